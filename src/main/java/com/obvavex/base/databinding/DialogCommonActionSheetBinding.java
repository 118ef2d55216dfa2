/*
 * Satisfies the ViewBinding contract for a LinearLayout root, handing back the rootView field from
 * getRoot.
 */
package com.obvavex.base.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonActionSheetBinding implements ViewBinding {

  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
