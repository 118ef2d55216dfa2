/*
 * Binding for a layout whose root is a CardView; getRoot hands back the rootView field with that
 * exact type.
 */
package com.obvavex.main.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class HomeTheaterPlayRecommendBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
