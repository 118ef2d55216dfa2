/*
 * Binds a view tree inflated from the home_activity_bindge_watch layout to typed, non-null fields,
 * one per required view with an ID in that layout. Callers either inflate the layout through one
 * of the two inflate overloads or hand an existing tree to bind, and both paths end in bind. The
 * binding keeps only references, so its fields stay valid as long as the caller keeps the root
 * returned by getRoot. A missing view makes bind throw instead of returning a partial binding.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * The root must be a ConstraintLayout, and all twelve public fields are required, so every
 * instance holds non-null views.
 */
public final class HomeActivityBindgeWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final SuperTextView tvGoWatch;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private so that only bind creates instances, after it has checked every view.
   */
  private HomeActivityBindgeWatchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Group group, @NonNull ImageView ivBack, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvList, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull SuperTextView tvGoWatch, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull View vEmpty, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootLayout = rootLayout;
    this.group = group;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvGoWatch = tvGoWatch;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeActivityBindgeWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBindgeWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params and the attach happens
    // explicitly below.
    View root = inflater.inflate(R.layout.home_activity_bindge_watch, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBindgeWatchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call, ending at the
    // exception below.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvGoWatch;
      SuperTextView tvGoWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWatch == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all
      // children were found.
      return new HomeActivityBindgeWatchBinding((ConstraintLayout) rootView, group, ivBack,
          llEmpty, rvList, tvDelete, tvEdit, tvGoWatch, tvSelect, tvTitle, vEmpty, viewLine,
          viewLine2);
    }
    // The resource name is in the form package:id/name, for example ending in id/rvList when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
