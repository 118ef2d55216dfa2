/*
 * Gives typed access to the seven views of the usr_activity_teenager_password layout, whose root
 * is a LinearLayout. Both inflate overloads inflate the layout without attaching, optionally add
 * it to the parent and pass the result to bind. bind looks up each view by id in a fixed order and
 * either builds the binding or throws, naming the first missing id.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.view.TitleView;
import com.obvavex.base.view.VerificationCodeView;
import com.obvavex.user.R;

/**
 * Holds the views of the usr_activity_teenager_password layout. All seven are required, and bind()
 * throws on the first missing one.
 */
public final class UsrActivityTeenagerPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeView etPassword;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and every argument reaching it has already passed a null
   * check.
   */
  private UsrActivityTeenagerPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeView etPassword, @NonNull TextView tip, @NonNull TitleView title,
      @NonNull TextView titleText, @NonNull TextView tvForget, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.tip = tip;
    this.title = title;
    this.titleText = titleText;
    this.tvForget = tvForget;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsrActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsrActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is left to the branch below so that bind
    // gets the inflated LinearLayout rather than parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.usr_activity_teenager_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsrActivityTeenagerPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etPassword;
      // The declared type of the local sets the cast inside the generic lookup, so a view with
      // this id that is not a VerificationCodeView throws ClassCastException here rather than
      // breaking out.
      VerificationCodeView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a view that is not a LinearLayout,
      // even when all seven children are found.
      return new UsrActivityTeenagerPasswordBinding((LinearLayout) rootView, etPassword, tip, title,
          titleText, tvForget, tvTip, tvTitle);
    }
    // For example, if tip and tvTip were both absent, id holds R.id.tip, the second lookup, and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
