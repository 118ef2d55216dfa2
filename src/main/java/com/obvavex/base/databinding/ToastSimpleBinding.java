/*
 * The binding's root is a single SuperTextView, returned as stored by getRoot, with no child views
 * or factories.
 */
package com.obvavex.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvavex.view.ss.SuperTextView;

public final class ToastSimpleBinding implements ViewBinding {
  @NonNull
  private SuperTextView rootView;

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

}
