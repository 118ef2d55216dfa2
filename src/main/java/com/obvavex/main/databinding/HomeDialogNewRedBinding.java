/*
 * Gives typed access to the home_dialog_new_red layout: a FrameLayout root holding an ImageView
 * ivClose and an SVGAImageView svRed from the SVGA player library. bind resolves ivClose, then
 * svRed, and builds the binding only when both exist. If either is missing, it throws with that
 * view's resource name.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.obvavex.main.R;

public final class HomeDialogNewRedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view with id svRed must be an SVGAImageView or a subclass. Otherwise the typed assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final SVGAImageView svRed;

  private HomeDialogNewRedBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull SVGAImageView svRed) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.svRed = svRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogNewRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogNewRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The optional addView below is the only attach, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.home_dialog_new_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogNewRedBinding bind(@NonNull View rootView) {
    int id;
    // The order is fixed: ivClose is checked before svRed. When both are missing, the message
    // names ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.svRed;
      SVGAImageView svRed = ViewBindings.findChildViewById(rootView, id);
      if (svRed == null) {
        break missingId;
      }

      // The inflated root must be a FrameLayout. Any other root type throws ClassCastException
      // here instead of the missing-view exception.
      return new HomeDialogNewRedBinding((FrameLayout) rootView, ivClose, svRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
