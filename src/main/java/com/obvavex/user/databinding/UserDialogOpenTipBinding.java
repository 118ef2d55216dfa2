/*
 * Implements ViewBinding for a FrameLayout root with no child fields; getRoot returns the rootView
 * field as held.
 */
package com.obvavex.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserDialogOpenTipBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
