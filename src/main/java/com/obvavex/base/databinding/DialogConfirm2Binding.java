/*
 * Binds the dialog_confirm2 layout. inflate creates the views, and bind collects the close icon,
 * the content container, the cancel and ensure SuperTextViews, and the title and content TextViews
 * beneath a LinearLayout root. Lookups run in a fixed order, and the first one that returns null
 * ends binding with a NullPointerException carrying that view's resource name. Because the
 * constructor is private and called only after every lookup succeeds, a binding object always
 * holds all six views.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;
import com.obvavex.view.ss.SuperTextView;

public final class DialogConfirm2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SuperTextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final SuperTextView tvDialogEnsure;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogConfirm2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull SuperTextView tvDialogCancel,
      @NonNull TextView tvDialogContent, @NonNull SuperTextView tvDialogEnsure,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogEnsure = tvDialogEnsure;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards still uses the parent's
    // layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirm2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // tvDialogCancel and tvDialogEnsure are typed as SuperTextView, so the layout must use that
      // class for these ids.
      id = R.id.tvDialogCancel;
      SuperTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogEnsure;
      SuperTextView tvDialogEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEnsure == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogConfirm2Binding((LinearLayout) rootView, ivClose, llContent, tvDialogCancel,
          tvDialogContent, tvDialogEnsure, tvDialogTitle);
    }
    // Example: if ivClose and llContent are found but tvDialogCancel is not, id is
    // R.id.tvDialogCancel here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
