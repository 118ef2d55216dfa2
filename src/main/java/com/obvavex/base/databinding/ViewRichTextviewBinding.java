/*
 * Keeps a single TextView as the binding root and returns it from getRoot; nothing else is
 * declared.
 */
package com.obvavex.base.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRichTextviewBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
