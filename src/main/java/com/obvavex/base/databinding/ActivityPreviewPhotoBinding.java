/*
 * Implements ViewBinding for a FrameLayout-rooted layout; getRoot just returns the rootView field
 * held by the instance.
 */
package com.obvavex.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 *  图片浏览界面
 */
public final class ActivityPreviewPhotoBinding implements ViewBinding {

  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
