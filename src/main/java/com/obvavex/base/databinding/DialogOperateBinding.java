/*
 * Binds the eleven child views of the dialog_operate layout, plus its LinearLayout root, to typed
 * fields. Both inflate methods inflate the layout and pass the root to bind, which callers may
 * also call directly on a root they already have. bind looks up each view by id and only then
 * calls the private constructor. So every field of a returned instance refers to a view that was
 * found, and no field is reassigned afterwards.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;

public final class DialogOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOperate;

  @NonNull
  public final FrameLayout flOperate1;

  @NonNull
  public final FrameLayout flOperate2;

  @NonNull
  public final FrameLayout flOperate3;

  @NonNull
  public final FrameLayout flOperate4;

  @NonNull
  public final TextView tvMoreCancel;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOperate1;

  @NonNull
  public final TextView tvOperate2;

  @NonNull
  public final TextView tvOperate3;

  @NonNull
  public final TextView tvOperate4;

  /**
   * Only bind calls this, passing views in parameter order. Two arguments of the same type that
   * were swapped would still compile but bind the wrong views.
   */
  private DialogOperateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOperate,
      @NonNull FrameLayout flOperate1, @NonNull FrameLayout flOperate2,
      @NonNull FrameLayout flOperate3, @NonNull FrameLayout flOperate4,
      @NonNull TextView tvMoreCancel, @NonNull TextView tvOperate, @NonNull TextView tvOperate1,
      @NonNull TextView tvOperate2, @NonNull TextView tvOperate3, @NonNull TextView tvOperate4) {
    this.rootView = rootView;
    this.flOperate = flOperate;
    this.flOperate1 = flOperate1;
    this.flOperate2 = flOperate2;
    this.flOperate3 = flOperate3;
    this.flOperate4 = flOperate4;
    this.tvMoreCancel = tvMoreCancel;
    this.tvOperate = tvOperate;
    this.tvOperate1 = tvOperate1;
    this.tvOperate2 = tvOperate2;
    this.tvOperate3 = tvOperate3;
    this.tvOperate4 = tvOperate4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. That way parent only
    // supplies layout parameters, and the inflated root, not parent, is what gets bound; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_operate, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if tvOperate2 is
    // absent, the eight earlier lookups succeed and id is left on R.id.tvOperate2. Only that view
    // is named, even if later ones are missing too.
    missingId: {
      id = R.id.flOperate;
      FrameLayout flOperate = ViewBindings.findChildViewById(rootView, id);
      if (flOperate == null) {
        break missingId;
      }

      id = R.id.flOperate1;
      FrameLayout flOperate1 = ViewBindings.findChildViewById(rootView, id);
      if (flOperate1 == null) {
        break missingId;
      }

      id = R.id.flOperate2;
      FrameLayout flOperate2 = ViewBindings.findChildViewById(rootView, id);
      if (flOperate2 == null) {
        break missingId;
      }

      id = R.id.flOperate3;
      FrameLayout flOperate3 = ViewBindings.findChildViewById(rootView, id);
      if (flOperate3 == null) {
        break missingId;
      }

      id = R.id.flOperate4;
      FrameLayout flOperate4 = ViewBindings.findChildViewById(rootView, id);
      if (flOperate4 == null) {
        break missingId;
      }

      id = R.id.tvMoreCancel;
      TextView tvMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCancel == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvOperate1;
      TextView tvOperate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate1 == null) {
        break missingId;
      }

      id = R.id.tvOperate2;
      TextView tvOperate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate2 == null) {
        break missingId;
      }

      id = R.id.tvOperate3;
      TextView tvOperate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate3 == null) {
        break missingId;
      }

      id = R.id.tvOperate4;
      TextView tvOperate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast needs the root itself to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogOperateBinding((LinearLayout) rootView, flOperate, flOperate1, flOperate2,
          flOperate3, flOperate4, tvMoreCancel, tvOperate, tvOperate1, tvOperate2, tvOperate3,
          tvOperate4);
    }
    // getResourceName turns the numeric id into its package:type/name form, which gives the
    // exception message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
