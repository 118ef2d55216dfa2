/*
 * A RelativeLayout serves as this binding's root, returned as stored by getRoot; no other views or
 * factories exist.
 */
package com.obvavex.base.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewEditImageviewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
