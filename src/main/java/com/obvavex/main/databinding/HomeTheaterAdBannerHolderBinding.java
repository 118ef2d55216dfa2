/*
 * Declares a FrameLayout root field and returns it from getRoot, fulfilling the ViewBinding
 * contract.
 */
package com.obvavex.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeTheaterAdBannerHolderBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
