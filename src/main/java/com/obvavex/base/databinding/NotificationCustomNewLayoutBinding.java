/*
 * Another binding rooted in a LinearLayout; getRoot returns the stored rootView field, and there
 * is no inflate or bind.
 */
package com.obvavex.base.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationCustomNewLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
