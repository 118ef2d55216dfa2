/*
 * Implements ViewBinding with a FrameLayout root returned by getRoot; it declares no constructor,
 * inflate or bind method.
 */
package com.obvavex.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeItemCompilationPlayerBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
