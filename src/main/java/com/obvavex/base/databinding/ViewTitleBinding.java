/*
 * Binds six child views of the view_title layout: two ImageViews, three TextViews and a
 * FrameLayout, all under a root of plain View type. inflate adds the layout to a parent the caller
 * supplies and then binds that parent itself. bind looks up each id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;

public final class ViewTitleBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate passes the parent container here, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final TextView btnTitleBack;

  @NonNull
  public final ImageView btnTitleClose;

  @NonNull
  public final FrameLayout llAction;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitleText;

  private ViewTitleBinding(@NonNull View rootView, @NonNull ImageView btnAction,
      @NonNull TextView btnTitleBack, @NonNull ImageView btnTitleClose,
      @NonNull FrameLayout llAction, @NonNull TextView tvAction, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnTitleBack = btnTitleBack;
    this.btnTitleClose = btnTitleClose;
    this.llAction = llAction;
    this.tvAction = tvAction;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with the message "parent" before any inflation
    // work starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is not
    // kept, since parent is the view bind searches.
    inflater.inflate(R.layout.view_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in a fixed order; the first that returns null breaks out with id still set
    // to its id and skips the constructor.
    missingId: {
      id = R.id.btnAction;
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnTitleBack;
      TextView btnTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }

      id = R.id.btnTitleClose;
      ImageView btnTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleClose == null) {
        break missingId;
      }

      id = R.id.llAction;
      FrameLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // rootView is not cast, so any View is accepted as the root, including the parent passed in
      // by inflate.
      return new ViewTitleBinding(rootView, btnAction, btnTitleBack, btnTitleClose, llAction,
          tvAction, tvTitleText);
    }
    // Turns the failed id into its resource name, for example package:id/llAction when the fourth
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
