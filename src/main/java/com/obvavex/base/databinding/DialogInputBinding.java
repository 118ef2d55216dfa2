/*
 * Implements ViewBinding with a FrameLayout root, and getRoot simply returns the rootView field.
 */
package com.obvavex.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogInputBinding implements ViewBinding {

  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
