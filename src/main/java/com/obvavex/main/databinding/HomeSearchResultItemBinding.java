/*
 * Declares a RelativeLayout root field and returns it from getRoot, fulfilling the ViewBinding
 * contract.
 */
package com.obvavex.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeSearchResultItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
