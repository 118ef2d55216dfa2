/*
 * Binds the user_dialog_close_sign layout, a FrameLayout root with two required SuperTextViews,
 * tvCancel and tvOK. The inflate overloads create the tree and pass its root to bind, which
 * resolves both children or throws, so a returned binding always holds both views.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.user.R;
import com.obvavex.view.ss.SuperTextView;

public final class UserDialogCloseSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvOK;

  private UserDialogCloseSignBinding(@NonNull FrameLayout rootView,
      @NonNull SuperTextView tvCancel, @NonNull SuperTextView tvOK) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogCloseSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogCloseSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; the
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.user_dialog_close_sign, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and the root is added once, here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogCloseSignBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and is reported by its resource name.
    int id;
    // tvCancel is checked first, so when both children are absent the message names tvCancel; tvOK
    // is reported only when tvCancel was found.
    missingId: {
      id = R.id.tvCancel;
      SuperTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      SuperTextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new UserDialogCloseSignBinding((FrameLayout) rootView, tvCancel, tvOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
