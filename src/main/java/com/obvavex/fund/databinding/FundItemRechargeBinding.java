/*
 * Implements ViewBinding with a FrameLayout root; getRoot returns the private rootView field, and
 * there are no child view fields.
 */
package com.obvavex.fund.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FundItemRechargeBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
