/*
 * Implements ViewBinding with a ConstraintLayout root returned by getRoot; the class declares no
 * factory methods and no child views.
 */
package com.obvavex.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MineItemWatchRecordBindgeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
