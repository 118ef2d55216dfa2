/*
 * Binds a layout whose root is a LinearLayout containing a TextView with the id tvRefresh. The
 * root is exposed both by getRoot and by the container field. bind is the only factory, and it
 * requires tvRefresh to be present under the root.
 */
package com.obvavex.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;

public final class WebEmptyWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvRefresh;

  private WebEmptyWhiteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.container = container;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebEmptyWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // The cast made just above runs before this lookup, so a root that is not a LinearLayout
    // throws ClassCastException before any id is checked; container and the root end up as the
    // same object.
    missingId: {
      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new WebEmptyWhiteBinding((LinearLayout) rootView, container, tvRefresh);
    }
    // Only tvRefresh can be missing here, so the message always names its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
