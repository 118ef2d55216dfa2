/*
 * Implements ViewBinding by returning the SuperLinearLayout held in its rootView field from
 * getRoot as the root view.
 */
package com.obvavex.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvavex.view.ss.SuperLinearLayout;

public final class DialogSuccessToastBinding implements ViewBinding {
  @NonNull
  private SuperLinearLayout rootView;

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }
}
