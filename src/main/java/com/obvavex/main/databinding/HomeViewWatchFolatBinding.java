/*
 * Binding whose root is held only as a plain View; getRoot returns the rootView field without a
 * narrower type.
 */
package com.obvavex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeViewWatchFolatBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
