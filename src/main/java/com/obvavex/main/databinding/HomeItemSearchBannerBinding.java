/*
 * Implements ViewBinding with a LinearLayout root returned from getRoot; it declares no
 * constructor, inflate or bind method.
 */
package com.obvavex.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeItemSearchBannerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
