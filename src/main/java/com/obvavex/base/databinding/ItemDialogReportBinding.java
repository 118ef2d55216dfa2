/*
 * Implements ViewBinding by returning the SuperTextView held in its rootView field from getRoot as
 * root.
 */
package com.obvavex.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvavex.view.ss.SuperTextView;

public final class ItemDialogReportBinding implements ViewBinding {
  @NonNull
  private SuperTextView rootView;

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }
}
