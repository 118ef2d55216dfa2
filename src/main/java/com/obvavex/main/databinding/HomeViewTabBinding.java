/*
 * Binding for a tab layout rooted in a FrameLayout; getRoot returns the rootView field typed as
 * FrameLayout.
 */
package com.obvavex.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeViewTabBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
