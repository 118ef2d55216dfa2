/*
 * The root of this binding is a DeletableEditText, returned as stored by getRoot; the class has no
 * child views or factories.
 */
package com.obvavex.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvavex.base.view.text.DeletableEditText;

public final class ViewRichEdittextBinding implements ViewBinding {
  @NonNull
  private DeletableEditText rootView;

  @Override
  @NonNull
  public DeletableEditText getRoot() {
    return rootView;
  }
}
