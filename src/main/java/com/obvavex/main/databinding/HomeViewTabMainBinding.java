/*
 * Binding for a tab layout rooted in a LinearLayout; getRoot returns the rootView field typed as
 * LinearLayout.
 */
package com.obvavex.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeViewTabMainBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
