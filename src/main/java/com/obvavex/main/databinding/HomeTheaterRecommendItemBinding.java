/*
 * Binding for a layout rooted in a ConstraintLayout; getRoot returns the rootView field, so
 * callers get the constraint layout type directly.
 */
package com.obvavex.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeTheaterRecommendItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
