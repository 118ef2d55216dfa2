/*
 * Binds a layout whose root is a SuperLinearLayout holding a CircleImageView, a SuperImageView and
 * a TextView. inflate builds the view_anim_global_gift layout and passes its root to bind. bind
 * finds the three children by id and creates the binding through the private constructor. A
 * missing child stops bind with a NullPointerException that names that id.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;
import com.obvavex.base.view.image.CircleImageView;
import com.obvavex.view.ss.SuperImageView;
import com.obvavex.view.ss.SuperLinearLayout;

public final class ViewAnimGlobalGiftBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final CircleImageView ivGlobalAvatar;

  @NonNull
  public final SuperImageView ivOperate;

  @NonNull
  public final TextView tvGlobalText;

  private ViewAnimGlobalGiftBinding(@NonNull SuperLinearLayout rootView,
      @NonNull CircleImageView ivGlobalAvatar, @NonNull SuperImageView ivOperate,
      @NonNull TextView tvGlobalText) {
    this.rootView = rootView;
    this.ivGlobalAvatar = ivGlobalAvatar;
    this.ivOperate = ivOperate;
    this.tvGlobalText = tvGlobalText;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimGlobalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // searches that new view; a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.view_anim_global_gift, parent, false);
    // Attaching is done here, after inflation, so the root handed to bind is the new view whether
    // or not it joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimGlobalGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a child is missing the break leaves id
    // naming that child; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.ivGlobalAvatar;
      CircleImageView ivGlobalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalAvatar == null) {
        break missingId;
      }

      id = R.id.ivOperate;
      SuperImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tvGlobalText;
      TextView tvGlobalText = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SuperLinearLayout; any other type throws
      // ClassCastException here, even after all three children were found.
      return new ViewAnimGlobalGiftBinding((SuperLinearLayout) rootView, ivGlobalAvatar, ivOperate,
          tvGlobalText);
    }
    // getResourceName gives the full name, of the form package:id/ivOperate when the second lookup
    // failed, and this name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
