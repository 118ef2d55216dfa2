/*
 * Holds a ViewAnimator as the binding root and returns it from getRoot, without child fields or
 * factory methods.
 */
package com.obvavex.base.databinding;

import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRecordingBinding implements ViewBinding {
  @NonNull
  private ViewAnimator rootView;

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }
}
