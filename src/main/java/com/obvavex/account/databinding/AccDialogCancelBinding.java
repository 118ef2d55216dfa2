/*
 * View binding for acc_dialog_cancel: inflate builds the layout, and bind looks up btnClose,
 * btnConfirm and tvRemain by id and holds them with the FrameLayout root. A missing child makes
 * bind throw a NullPointerException naming the first one absent.
 */
package com.obvavex.account.databinding;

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

import com.obvavex.account.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * Holds the pending-cancellation dialog root and its three required children; the root must be a FrameLayout.
 */
public final class AccDialogCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SuperTextView btnConfirm;

  @NonNull
  public final TextView tvRemain;

  private AccDialogCancelBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose, @NonNull SuperTextView btnConfirm, @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccDialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccDialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attaching, when requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.acc_dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccDialogCancelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id; later
    // lookups are skipped.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      SuperTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if the layout's root is not
      // a FrameLayout.
      return new AccDialogCancelBinding((FrameLayout) rootView, btnClose, btnConfirm, tvRemain);
    }
    // The message carries the full package:type/entry resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
