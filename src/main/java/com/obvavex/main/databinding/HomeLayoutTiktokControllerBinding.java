/*
 * Binds the layout home_layout_tiktok_controller to typed references for its six required
 * children: current and total time labels, a thumbnail, a SuperFrameLayout tip area, a play button
 * and a seek bar. inflate creates the view tree and passes its root to bind, the only caller of
 * the private constructor. bind either returns a binding with every field set or throws, naming
 * the first child ID it could not find.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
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

public final class HomeLayoutTiktokControllerBinding implements ViewBinding {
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
  public final TextView totalTime;

  private HomeLayoutTiktokControllerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currTime, @NonNull ImageView ivThumb, @NonNull SuperFrameLayout llTip,
      @NonNull ImageView playBtn, @NonNull SeekBar seekBar, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.ivThumb = ivThumb;
    this.llTip = llTip;
    this.playBtn = playBtn;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false yields the layout root itself, which bind needs, while
    // parent still shapes its layout parameters. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_layout_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutTiktokControllerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the child whose lookup
    // returned null.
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

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws after all six lookups have succeeded.
      return new HomeLayoutTiktokControllerBinding((FrameLayout) rootView, currTime, ivThumb, llTip,
          playBtn, seekBar, totalTime);
    }
    // getResourceName converts the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
