/*
 * Binds the dialog_share layout's FrameLayout root and three child views, one ImageView and two
 * TextViews, to typed fields. Inflating goes through bind, which finds each view by id before the
 * private constructor runs. A returned instance therefore holds only views that were found.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWeiXinCircle;

  @NonNull
  public final TextView tvWeiXinPeople;

  private DialogShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvWeiXinCircle, @NonNull TextView tvWeiXinPeople) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWeiXinCircle = tvWeiXinCircle;
    this.tvWeiXinPeople = tvWeiXinPeople;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout parameters. attachToParent adds the root by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Stops at the first null. With tvWeiXinCircle absent, ivClose is found, id stays on
    // R.id.tvWeiXinCircle, and tvWeiXinPeople is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvWeiXinCircle;
      TextView tvWeiXinCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiXinCircle == null) {
        break missingId;
      }

      id = R.id.tvWeiXinPeople;
      TextView tvWeiXinPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiXinPeople == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a FrameLayout makes this
      // cast throw ClassCastException.
      return new DialogShareBinding((FrameLayout) rootView, ivClose, tvWeiXinCircle,
          tvWeiXinPeople);
    }
    // getResourceName gives the id's package:type/name form, so the exception message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
