/*
 * Implements ViewBinding with a LinearLayout root; getRoot returns the private rootView field, and
 * there is no inflate or bind here.
 */
package com.obvavex.fund.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FundItemKcoinRecordRechargeNewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
