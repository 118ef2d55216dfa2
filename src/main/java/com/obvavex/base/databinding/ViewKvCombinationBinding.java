/*
 * Keeps a root of plain View type and returns it from getRoot, with no child bindings or factory
 * methods.
 */
package com.obvavex.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewKvCombinationBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
