/*
 * Binds an already inflated view whose root is a LinearLayout and which contains a refresh
 * TextView. bind is the only factory here, so callers inflate the layout themselves and pass in
 * its root.
 */
package com.obvavex.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;

public final class HomeNoResultWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView refreshText;

  private HomeNoResultWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNoResultWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, not a looked-up child, so contentLayout and rootView
      // refer to the same object. The cast runs first, so a non-LinearLayout root throws
      // ClassCastException before any ID check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvRefresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // Reached only when the tvRefresh lookup found a view.
      return new HomeNoResultWhiteBinding((LinearLayout) rootView, contentLayout, refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
