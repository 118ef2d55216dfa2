/*
 * Gives typed access to the home_dialog_video_list layout. It has the same eight children as the
 * teen video list binding plus three more: the flLabel FlowLayout, tvBinge and tvDetail. The root
 * is a LinearLayout. Both inflate overloads pass through bind. bind looks up all eleven children
 * in a fixed order and throws, naming the first one absent, so a layout missing any of the three
 * extra views cannot be bound here.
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

import com.nex3z.flowlayout.FlowLayout;
import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeDialogVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlowLayout from com.nex3z.flowlayout. bind only locates it, so any label children come from
   * the layout XML or from later code.
   */
  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final FrameLayout flUpdate;

  @NonNull
  public final FrameLayout llTitle;

  /**
   * Neither RecyclerView gets an adapter or layout manager here. Callers configure rvList and
   * rvTab after binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvBinge;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final SuperTextView tvUpdate;

  /**
   * Eight TextView-typed parameters sit next to each other. The call in bind must keep this exact
   * order, since a swap compiles but wires the wrong views.
   */
  private HomeDialogVideoListBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flLabel,
      @NonNull FrameLayout flUpdate, @NonNull FrameLayout llTitle, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTab, @NonNull TextView tvBinge, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvTotal,
      @NonNull SuperTextView tvUpdate) {
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.flUpdate = flUpdate;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.rvTab = rvTab;
    this.tvBinge = tvBinge;
    this.tvDetail = tvDetail;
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
  public static HomeDialogVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dialog_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogVideoListBinding bind(@NonNull View rootView) {
    int id;
    // flLabel is checked first. If it is the only view missing, the first lookup breaks with id
    // holding flLabel's id, and none of the other ten are searched. If only tvDetail is missing,
    // six lookups succeed before the break.
    missingId: {
      id = R.id.flLabel;
      FlowLayout flLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLabel == null) {
        break missingId;
      }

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

      id = R.id.tvBinge;
      TextView tvBinge = ViewBindings.findChildViewById(rootView, id);
      if (tvBinge == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      // The root must be a LinearLayout. Another type throws ClassCastException here after every
      // child has been found.
      return new HomeDialogVideoListBinding((LinearLayout) rootView, flLabel, flUpdate, llTitle,
          rvList, rvTab, tvBinge, tvDetail, tvName, tvState, tvTotal, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
