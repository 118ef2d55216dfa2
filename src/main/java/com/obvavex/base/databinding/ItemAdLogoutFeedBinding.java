/*
 * Implements ViewBinding by returning the FrameLayout stored in its rootView field from getRoot as
 * root.
 */
package com.obvavex.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAdLogoutFeedBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
