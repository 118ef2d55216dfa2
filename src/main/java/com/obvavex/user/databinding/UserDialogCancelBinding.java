/*
 * Binds the user_dialog_cancel layout, a FrameLayout root with six required children: a CheckBox,
 * a LinearLayout, a plain TextView and three SuperTextViews. Either inflate overload builds the
 * tree and passes its root to bind, which looks up each child in field order and throws on the
 * first one missing. Only a full set reaches the private constructor, so no field of a returned
 * binding is null.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.user.R;
import com.obvavex.view.ss.SuperTextView;

public final class UserDialogCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cbAgree is the only CheckBox, and the binding keeps no checked state of its own, so callers
   * read that state from this view.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvOK;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final SuperTextView tvTip;

  private UserDialogCancelBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llBottom, @NonNull SuperTextView tvCancel, @NonNull SuperTextView tvOK,
      @NonNull TextView tvProtocol, @NonNull SuperTextView tvTip) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
    this.tvProtocol = tvProtocol;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog content with no parent and no attachment, so the caller places getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root; when attaching is asked for, it is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogCancelBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and is reported by its resource name.
    int id;
    // If cbAgree, llBottom and tvCancel are found but tvOK is not, id is R.id.tvOK at the break
    // and the thrown message names tvOK; tvProtocol and tvTip are never looked up.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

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

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTip;
      SuperTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new UserDialogCancelBinding((FrameLayout) rootView, cbAgree, llBottom, tvCancel, tvOK,
          tvProtocol, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
