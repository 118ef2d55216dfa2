/*
 * Binds home_fragment_watch, a SwipeRefreshLayout root holding a RecyclerView, an ImageView and
 * two TextViews. The inflate overloads pass the inflated root to bind, which resolves each child
 * by id in field order and builds the binding only when every one exists. Otherwise it throws with
 * the first missing id's name. The swipeRefresh field is the root itself rather than a separate
 * child.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;

public final class HomeFragmentWatchBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as ImageView, so in bind the view with id tvNoContent must be an ImageView; a view of
   * another class would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView tvNoContent;

  @NonNull
  public final TextView tvUpdateTip;

  @NonNull
  public final TextView tvWatch;

  private HomeFragmentWatchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rcContent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ImageView tvNoContent, @NonNull TextView tvUpdateTip, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.swipeRefresh = swipeRefresh;
    this.tvNoContent = tvNoContent;
    this.tvUpdateTip = tvUpdateTip;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the return value is the layout root, adds it to parent only when asked
   * (parent must then be non-null), then binds it.
   */
  @NonNull
  public static HomeFragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentWatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Checks run in the order rcContent, tvNoContent, tvUpdateTip, tvWatch; for example, with both
    // tvUpdateTip and tvWatch absent, the break happens at tvUpdateTip and only that name appears
    // in the message.
    missingId: {
      id = R.id.rcContent;
      RecyclerView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      // Reuses the root as swipeRefresh without a lookup, so id still holds R.id.rcContent here
      // until the next assignment moves it on.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvNoContent;
      ImageView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateTip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      return new HomeFragmentWatchBinding((SwipeRefreshLayout) rootView, rcContent, swipeRefresh,
          tvNoContent, tvUpdateTip, tvWatch);
    }
    // getResourceName converts id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
