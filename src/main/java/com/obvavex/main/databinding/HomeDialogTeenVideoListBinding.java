/*
 * Gives typed access to the home_dialog_teen_video_list layout. The LinearLayout root holds two
 * RecyclerViews (rvTab and rvList), the llTitle frame, three text views (name, state, total) and
 * an update area made of the flUpdate frame plus the tvUpdate SuperTextView. Both inflate
 * overloads pass the inflated root to bind. bind looks up eight ids in a fixed order and builds
 * the binding only when all of them resolve. Otherwise it throws, naming the first missing id.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeDialogTeenVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUpdate;

  /**
   * Looked up as a FrameLayout, so the layout's llTitle view must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout llTitle;

  /**
   * rvList and rvTab are separate lists. This binding sets no adapter or layout manager on either,
   * so callers must configure both.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final SuperTextView tvUpdate;

  /**
   * Five parameters are TextView or RecyclerView pairs of the same type. The argument order in
   * bind must match this signature exactly, or views get swapped without a compile error.
   */
  private HomeDialogTeenVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flUpdate, @NonNull FrameLayout llTitle, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTab, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTotal, @NonNull SuperTextView tvUpdate) {
    this.rootView = rootView;
    this.flUpdate = flUpdate;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.rvTab = rvTab;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTotal = tvTotal;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogTeenVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogTeenVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens during inflation. The addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_teen_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogTeenVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Order: flUpdate, llTitle, rvList, rvTab, tvName, tvState, tvTotal, tvUpdate. If rvTab is
    // missing, the first three are found and the exception names rvTab. The last four are never
    // looked up.
    missingId: {
      id = R.id.flUpdate;
      FrameLayout flUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flUpdate == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      SuperTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all eight
      // lookups succeed.
      return new HomeDialogTeenVideoListBinding((LinearLayout) rootView, flUpdate, llTitle, rvList,
          rvTab, tvName, tvState, tvTotal, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
