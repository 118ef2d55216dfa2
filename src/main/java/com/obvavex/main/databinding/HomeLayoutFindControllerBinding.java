/*
 * Binds the layout home_layout_find_controller to typed references for its seven required
 * children: two time labels, a thumbnail, a SuperFrameLayout tip area, a play button, a seek bar
 * and a SurfaceView. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by ID and either returns a fully populated binding or throws with the first ID it could
 * not find. The constructor is private, so every instance is created through bind.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperFrameLayout;

public final class HomeLayoutFindControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final SuperFrameLayout llTip;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView totalTime;

  private HomeLayoutFindControllerBinding(@NonNull FrameLayout rootView, @NonNull TextView currTime,
      @NonNull ImageView ivThumb, @NonNull SuperFrameLayout llTip, @NonNull ImageView playBtn,
      @NonNull SeekBar seekBar, @NonNull SurfaceView surfaceView, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.ivThumb = ivThumb;
    this.llTip = llTip;
    this.playBtn = playBtn;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFindControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflating returns the layout's own root rather than parent, and
    // bind needs that root. parent is still passed so the root gets layout parameters suited to
    // it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_layout_find_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFindControllerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so when a null check breaks out of the labeled
    // block, the code after it knows which view was absent.
    int id;
    missingId: {
      id = R.id.currTime;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llTip;
      SuperFrameLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // even when all seven children were found.
      return new HomeLayoutFindControllerBinding((FrameLayout) rootView, currTime, ivThumb, llTip,
          playBtn, seekBar, surfaceView, totalTime);
    }
    // Only reached through a break. For example, a layout without a seek bar stops at the seekBar
    // check, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
