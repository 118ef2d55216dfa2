/*
 * Binds the home_dialog_teenager layout, whose root is a FrameLayout, to typed fields for three
 * TextViews and a SuperTextView. Callers either inflate through one of the overloads or call bind
 * on an existing view, and both paths end in bind. bind resolves the four children in declaration
 * order and builds the holder only when all are present.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.user.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeDialogTeenagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogEnter;

  @NonNull
  public final SuperTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private HomeDialogTeenagerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvDialogEnter, @NonNull SuperTextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDialogEnter = tvDialogEnter;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the FrameLayout itself; the cast in bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.home_dialog_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogTeenagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDialogEnter;
      TextView tvDialogEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEnter == null) {
        break missingId;
      }

      // tvOk is assigned as a SuperTextView, so if the view with this id is some other type the
      // assignment throws ClassCastException instead of taking the null branch.
      id = R.id.tvOk;
      SuperTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; binding any other view type throws
      // ClassCastException here.
      return new HomeDialogTeenagerBinding((FrameLayout) rootView, tvContent, tvDialogEnter, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
