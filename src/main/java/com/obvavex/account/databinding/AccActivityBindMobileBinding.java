/*
 * View binding for acc_activity_bind_mobile: inflate builds the layout and passes it to bind,
 * which finds each required child by id and keeps typed references in the public final fields.
 * bind stops at the first id it cannot find and throws a NullPointerException naming it.
 */
package com.obvavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.account.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * Holds the bind-mobile screen root and its five required children; the root must be a LinearLayout.
 */
public final class AccActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final SuperTextView tvBind;

  @NonNull
  public final SuperTextView tvSendCode;

  @NonNull
  public final View vEmpty;

  private AccActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull SuperTextView tvBind, @NonNull SuperTextView tvSendCode, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.tvBind = tvBind;
    this.tvSendCode = tvSendCode;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root take layout params from parent,
    // yet still returns the root itself, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.acc_activity_bind_mobile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccActivityBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, which the lines after the block report.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tvBind;
      SuperTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      SuperTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new AccActivityBindMobileBinding((LinearLayout) rootView, etCode, etMobile, tvBind, tvSendCode, vEmpty);
    }
    // getResourceName returns the name in package:type/entry form, so the message points at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
