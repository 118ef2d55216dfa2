/*
 * Ties a floating layout's two image views to typed fields. inflate adds the layout's content
 * straight into the given parent, then bind looks up each required child under that parent and
 * builds the binding, or throws naming the first absent view.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.obvavex.main.R;

public final class HomeViewEarnFolatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCloseFloat;

  @NonNull
  public final RCImageView ivEarn;

  private HomeViewEarnFolatBinding(@NonNull View rootView, @NonNull ImageView ivCloseFloat,
      @NonNull RCImageView ivEarn) {
    this.rootView = rootView;
    this.ivCloseFloat = ivCloseFloat;
    this.ivEarn = ivEarn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewEarnFolatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflated content is attached to parent, so parent
    // itself becomes the binding's root.
    inflater.inflate(R.layout.home_view_earn_folat, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeViewEarnFolatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves the missing view's ID for the message
    // below; if ivCloseFloat is found and ivEarn is absent, the error names ivEarn.
    missingId: {
      id = R.id.ivCloseFloat;
      ImageView ivCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.ivEarn;
      RCImageView ivEarn = ViewBindings.findChildViewById(rootView, id);
      if (ivEarn == null) {
        break missingId;
      }

      return new HomeViewEarnFolatBinding(rootView, ivCloseFloat, ivEarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
