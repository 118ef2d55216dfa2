/*
 * Gives typed access to an already-inflated view whose root is a LinearLayout containing a
 * SuperTextView tvRefresh. Only bind is offered, so callers inflate or include the layout
 * themselves and pass its root in.
 */
package com.obvavex.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeEmptyBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object that getRoot returns, so changes through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SuperTextView tvRefresh;

  private HomeEmptyBlackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull SuperTextView tvRefresh) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyBlackBinding bind(@NonNull View rootView) {
    // Only tvRefresh's lookup assigns id, and it is the only lookup that can reach the throw
    // below.
    int id;
    missingId: {
      // The root view itself is the container.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tvRefresh;
      SuperTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new HomeEmptyBlackBinding((LinearLayout) rootView, rootContainer, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
