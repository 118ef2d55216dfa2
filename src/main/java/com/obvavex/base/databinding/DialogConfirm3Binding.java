/*
 * Binds the dialog_confirm3 layout, fetching a SuperLinearLayout content container, the cancel and
 * ensure SuperTextViews, and the title and content TextViews under a LinearLayout root. inflate
 * delegates to bind, which checks the ids in order and throws a NullPointerException naming the
 * first missing one. The private constructor therefore only ever receives views that were found.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;
import com.obvavex.view.ss.SuperLinearLayout;
import com.obvavex.view.ss.SuperTextView;

public final class DialogConfirm3Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperLinearLayout llContent;

  @NonNull
  public final SuperTextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final SuperTextView tvDialogEnsure;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogConfirm3Binding(@NonNull LinearLayout rootView,
      @NonNull SuperLinearLayout llContent, @NonNull SuperTextView tvDialogCancel,
      @NonNull TextView tvDialogContent, @NonNull SuperTextView tvDialogEnsure,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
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
  public static DialogConfirm3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching is left to the addView call so it
    // happens only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirm3Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the code after the block can name the view that broke
    // out of it.
    missingId: {
      id = R.id.llContent;
      // llContent is fetched as a SuperLinearLayout here, so the view with this id in the layout
      // has to be of that class.
      SuperLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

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

      return new DialogConfirm3Binding((LinearLayout) rootView, llContent, tvDialogCancel,
          tvDialogContent, tvDialogEnsure, tvDialogTitle);
    }
    // For example, a layout lacking tvDialogTitle passes the first four lookups and reaches here
    // with id set to R.id.tvDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
