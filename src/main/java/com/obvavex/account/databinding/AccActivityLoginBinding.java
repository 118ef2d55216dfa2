/*
 * View binding for acc_activity_login. Both inflate overloads end in bind, which resolves seven
 * required children by id and wraps them with the root in a new instance; the constructor is
 * private, so bind is the only way to get one. A missing child aborts binding with a
 * NullPointerException that carries its resource name.
 */
package com.obvavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.account.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * Holds the login screen root and its seven required children; the root must be a LinearLayout.
 */
public final class AccActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SuperTextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSwitchAccount;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final View vEmpty;

  private AccActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgreement, @NonNull ImageView btnClose, @NonNull SuperTextView btnLogin, @NonNull TextView btnRegister, @NonNull TextView btnSwitchAccount, @NonNull CheckBox cbAgree, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnSwitchAccount = btnSwitchAccount;
    this.cbAgree = cbAgree;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root's XML layout params are not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but with attachToParent false: the root gets layout params from parent
    // and is itself returned, then added by hand below if asked.
    View root = inflater.inflate(R.layout.acc_activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the first null breaks out with id left at the missing view,
    // so later ids are never checked.
    missingId: {
      id = R.id.btnAgreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      SuperTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSwitchAccount;
      TextView btnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAccount == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Only reached when all seven views exist; a root of any type other than LinearLayout throws
      // ClassCastException at this cast.
      return new AccActivityLoginBinding((LinearLayout) rootView, btnAgreement, btnClose, btnLogin, btnRegister, btnSwitchAccount, cbAgree, vEmpty);
    }
    // Turns the id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
