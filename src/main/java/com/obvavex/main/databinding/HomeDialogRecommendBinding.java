/*
 * Gives typed access to the home_dialog_recommend layout: a SuperFrameLayout root with an
 * ImageView ivClose and a RecyclerView rcList. The inflate overloads produce the root view and
 * hand it to bind. bind finds both children by id, in that order, before calling the private
 * constructor.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperFrameLayout;

public final class HomeDialogRecommendBinding implements ViewBinding {
  @NonNull
  private final SuperFrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Nothing here sets an adapter or layout manager. Callers must configure rcList after binding
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rcList;

  private HomeDialogRecommendBinding(@NonNull SuperFrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public SuperFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogRecommendBinding bind(@NonNull View rootView) {
    int id;
    // If ivClose is found but rcList is not, id holds rcList's id at the break and the exception
    // names rcList.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // The cast requires the root to be a SuperFrameLayout. A different root class throws
      // ClassCastException after both lookups have succeeded.
      return new HomeDialogRecommendBinding((SuperFrameLayout) rootView, ivClose, rcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
