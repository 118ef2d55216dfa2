/*
 * Implements ViewBinding, with getRoot returning the RelativeLayout stored in its rootView field
 * as the root.
 */
package com.obvavex.base.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSortableNinePhotoBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
