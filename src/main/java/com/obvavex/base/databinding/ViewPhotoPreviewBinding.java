/*
 * Uses a fully qualified FrameLayout as the root type and returns it from getRoot; nothing else is
 * bound.
 */
package com.obvavex.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private android.widget.FrameLayout rootView;

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }
}
