/*
 * Implements ViewBinding with a CardView root returned by getRoot; it declares no constructor,
 * inflate or bind method.
 */
package com.obvavex.main.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class HomeItemSubscribeBindgeBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
