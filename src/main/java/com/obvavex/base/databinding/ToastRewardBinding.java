/*
 * Stores a SuperLinearLayout root and returns it from getRoot; the class has no factory methods
 * and no child view fields.
 */
package com.obvavex.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvavex.view.ss.SuperLinearLayout;

public final class ToastRewardBinding implements ViewBinding {
  @NonNull
  private SuperLinearLayout rootView;

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

}
