/*
 * Provides the ViewBinding getRoot for a FrameLayout-rooted layout by returning its rootView
 * field.
 */
package com.obvavex.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogModuleLockedBinding implements ViewBinding {

  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
