/*
 * Binds the dialog_report layout's LinearLayout root and six child views to typed fields: two
 * FlowLayouts, three SuperTextViews and a ViewAnimator. Both inflate methods inflate the layout
 * and pass the root to bind, and bind can also be called on a root inflated elsewhere. bind finds
 * every view by id before calling the private constructor, so an instance never holds a missing
 * view.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.obvavex.base.R;
import com.obvavex.view.ss.SuperTextView;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout chatArea;

  @NonNull
  public final SuperTextView tvChatInfo;

  @NonNull
  public final SuperTextView tvEnsure;

  @NonNull
  public final SuperTextView tvUserInfo;

  @NonNull
  public final FlowLayout userArea;

  @NonNull
  public final ViewAnimator viewAnimator;

  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout chatArea,
      @NonNull SuperTextView tvChatInfo, @NonNull SuperTextView tvEnsure,
      @NonNull SuperTextView tvUserInfo, @NonNull FlowLayout userArea,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.chatArea = chatArea;
    this.tvChatInfo = tvChatInfo;
    this.tvEnsure = tvEnsure;
    this.tvUserInfo = tvUserInfo;
    this.userArea = userArea;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so parent only shapes layout parameters and the inflated root is what
    // bind receives. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null, with id left on that view. If userArea is absent, the four
    // earlier views are found and only R.id.userArea is named in the message.
    missingId: {
      id = R.id.chatArea;
      FlowLayout chatArea = ViewBindings.findChildViewById(rootView, id);
      if (chatArea == null) {
        break missingId;
      }

      id = R.id.tvChatInfo;
      SuperTextView tvChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatInfo == null) {
        break missingId;
      }

      id = R.id.tvEnsure;
      SuperTextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      SuperTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.userArea;
      FlowLayout userArea = ViewBindings.findChildViewById(rootView, id);
      if (userArea == null) {
        break missingId;
      }

      id = R.id.viewAnimator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new DialogReportBinding((LinearLayout) rootView, chatArea, tvChatInfo, tvEnsure,
          tvUserInfo, userArea, viewAnimator);
    }
    // The numeric id is turned into its package:type/name resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
