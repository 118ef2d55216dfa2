/*
 * Gives typed access to the views of the home_dialog_logout layout: the LinearLayout root, a
 * nested dialogRoot, the flAdvert frame and two SuperTextView buttons. Both inflate overloads end
 * in bind. bind looks up each required child by id and builds the binding only when all four are
 * found. Otherwise it throws, naming the missing id.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeDialogLogoutBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is a different view from dialogRoot, which is looked up as a
   * child by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final FrameLayout flAdvert;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvOk;

  private HomeDialogLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRoot, @NonNull FrameLayout flAdvert,
      @NonNull SuperTextView tvCancel, @NonNull SuperTextView tvOk) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.flAdvert = flAdvert;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it. attachToRoot is false and
    // the view is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first absent view. If
    // dialogRoot and flAdvert exist but tvCancel does not, the message names tvCancel and tvOk is
    // never searched.
    missingId: {
      id = R.id.dialogRoot;
      LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.flAdvert;
      FrameLayout flAdvert = ViewBindings.findChildViewById(rootView, id);
      if (flAdvert == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      SuperTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      SuperTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new HomeDialogLogoutBinding((LinearLayout) rootView, dialogRoot, flAdvert, tvCancel,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
