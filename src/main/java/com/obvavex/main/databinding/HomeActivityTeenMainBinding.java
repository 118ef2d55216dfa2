/*
 * Gives typed access to the views of the teen main layout: a RelativeLayout root with a
 * RecyclerView, an exit SuperTextView, a title and an empty view. inflate builds the tree and
 * passes it to bind. bind checks the four children in order and builds the binding only when all
 * are present. Otherwise it throws with the first missing id's name.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeActivityTeenMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SuperTextView tvExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, so whatever class the layout uses under this id is accepted.
   */
  @NonNull
  public final View vEmpty;

  /**
   * Called only from bind, after the four lookups succeed.
   */
  private HomeActivityTeenMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcList, @NonNull SuperTextView tvExit, @NonNull TextView tvTitle,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityTeenMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityTeenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root and bind sees that root even
    // when a parent is passed.
    View root = inflater.inflate(R.layout.home_activity_teen_main, parent, false);
    if (attachToParent) {
      // The parent is added to only here, so a null parent with attachToParent true fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityTeenMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below can name it.
    int id;
    missingId: {
      id = R.id.rcList;
      // Only views under the root are searched, starting with rcList and ending with vEmpty.
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvExit;
      SuperTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new HomeActivityTeenMainBinding((RelativeLayout) rootView, rcList, tvExit, tvTitle,
          vEmpty);
    }
    // For example, without tvExit the block breaks with id equal to R.id.tvExit, and the exception
    // names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
