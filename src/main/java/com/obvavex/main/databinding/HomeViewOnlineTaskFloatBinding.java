/*
 * Binds the online-task floating layout's fourteen child views to typed final fields. inflate
 * places the layout's content directly into the supplied parent and passes that parent to bind.
 * bind resolves the children in a fixed order and calls the private constructor only when all of
 * them are found. Any absent child stops the lookup with a NullPointerException carrying that
 * child's resource name, so a built binding never holds a null field.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.obvavex.base.view.CircleBar;
import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeViewOnlineTaskFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flFloat;

  @NonNull
  public final ImageView ivCloseFloat;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout llAction;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final CircleBar progressBar;

  @NonNull
  public final SVGAImageView svTask;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final SuperTextView tvCoinTotal;

  @NonNull
  public final TextView tvRewardLeft;

  @NonNull
  public final TextView tvRewardRight;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; the
   * arguments must line up with the fields in declaration order.
   */
  private HomeViewOnlineTaskFloatBinding(@NonNull View rootView, @NonNull FrameLayout flFloat,
      @NonNull ImageView ivCloseFloat, @NonNull ImageView ivPhoto, @NonNull FrameLayout llAction,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull CircleBar progressBar,
      @NonNull SVGAImageView svTask, @NonNull TextView tvCoinNumber,
      @NonNull SuperTextView tvCoinTotal, @NonNull TextView tvRewardLeft,
      @NonNull TextView tvRewardRight, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.flFloat = flFloat;
    this.ivCloseFloat = ivCloseFloat;
    this.ivPhoto = ivPhoto;
    this.llAction = llAction;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.progressBar = progressBar;
    this.svTask = svTask;
    this.tvCoinNumber = tvCoinNumber;
    this.tvCoinTotal = tvCoinTotal;
    this.tvRewardLeft = tvRewardLeft;
    this.tvRewardRight = tvRewardRight;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewOnlineTaskFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with a NullPointerException named parent,
    // because the content has to be added to an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and parent, not a new view, is what bind
    // receives as the root.
    inflater.inflate(R.layout.home_view_online_task_float, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeViewOnlineTaskFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call; id is
    // reassigned before every lookup so the error path knows which one failed.
    missingId: {
      // Lookups stop at the first absence, so if both flFloat and vRight are missing only flFloat
      // is reported.
      id = R.id.flFloat;
      FrameLayout flFloat = ViewBindings.findChildViewById(rootView, id);
      if (flFloat == null) {
        break missingId;
      }

      id = R.id.ivCloseFloat;
      ImageView ivCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llAction;
      FrameLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup result is cast to the local's declared type, so a view with this ID but
      // another class throws ClassCastException instead of the missing-view error.
      CircleBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svTask;
      SVGAImageView svTask = ViewBindings.findChildViewById(rootView, id);
      if (svTask == null) {
        break missingId;
      }

      id = R.id.tvCoinNumber;
      TextView tvCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumber == null) {
        break missingId;
      }

      id = R.id.tvCoinTotal;
      SuperTextView tvCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotal == null) {
        break missingId;
      }

      id = R.id.tvRewardLeft;
      TextView tvRewardLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLeft == null) {
        break missingId;
      }

      id = R.id.tvRewardRight;
      TextView tvRewardRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRight == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      return new HomeViewOnlineTaskFloatBinding(rootView, flFloat, ivCloseFloat, ivPhoto, llAction,
          llLeft, llRight, progressBar, svTask, tvCoinNumber, tvCoinTotal, tvRewardLeft,
          tvRewardRight, vLeft, vRight);
    }
    // The String missingId is separate from the block label of the same name; getResourceName
    // turns the failed numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
