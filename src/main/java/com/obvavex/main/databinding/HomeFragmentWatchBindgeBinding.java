/*
 * Binds home_fragment_watch_bindge, whose root is a SwipeRefreshLayout containing a RecyclerView
 * and a plain view. The inflate overloads funnel into bind, which checks the two children by id.
 * It builds the instance when both exist and otherwise throws with the missing id's resource name.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;

public final class HomeFragmentWatchBindgeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View vEmpty;

  private HomeFragmentWatchBindgeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rcContent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.swipeRefresh = swipeRefresh;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentWatchBindgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the inflated root; parent must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static HomeFragmentWatchBindgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_watch_bindge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentWatchBindgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.rcContent;
      RecyclerView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh, so no lookup is done for it and id is not updated;
      // rootView and swipeRefresh in the result refer to the same object. A root that is not a
      // SwipeRefreshLayout fails here with ClassCastException rather than the missing-view
      // exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      return new HomeFragmentWatchBindgeBinding((SwipeRefreshLayout) rootView, rcContent,
          swipeRefresh, vEmpty);
    }
    // Only rcContent or vEmpty can be reported here, because swipeRefresh never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
