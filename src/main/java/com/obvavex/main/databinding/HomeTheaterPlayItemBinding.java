/*
 * Declares a CardView root field and returns it from getRoot to satisfy the ViewBinding interface.
 */
package com.obvavex.main.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class HomeTheaterPlayItemBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
