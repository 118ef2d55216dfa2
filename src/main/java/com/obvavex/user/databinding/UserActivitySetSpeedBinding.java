/*
 * Binds the user_activity_set_speed layout, a LinearLayout root holding fifteen required children:
 * five SuperLinearLayouts, five ImageViews and five TextViews, named first through fifth. The
 * inflate overloads create the tree and route its root through bind. bind resolves each child by
 * id in a fixed order and fails fast on the first absent one. Only bind reaches the private
 * constructor, so a returned binding never carries a null field, and getRoot returns the same
 * LinearLayout that was bound.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.user.R;
import com.obvavex.view.ss.SuperLinearLayout;

public final class UserActivitySetSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ordinal appears in three fields, ivX, llX and tvX, but the binding sets up no link
   * between them, so any pairing is up to the layout and its callers.
   */
  @NonNull
  public final ImageView ivFifth;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final SuperLinearLayout llFifth;

  @NonNull
  public final SuperLinearLayout llFirst;

  @NonNull
  public final SuperLinearLayout llFourth;

  @NonNull
  public final SuperLinearLayout llSecond;

  @NonNull
  public final SuperLinearLayout llThird;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Arguments come from bind in the same order the lookups run, and all sixteen are stored as
   * given without being checked again here.
   */
  private UserActivitySetSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFifth,
      @NonNull ImageView ivFirst, @NonNull ImageView ivFourth, @NonNull ImageView ivSecond,
      @NonNull ImageView ivThird, @NonNull SuperLinearLayout llFifth,
      @NonNull SuperLinearLayout llFirst, @NonNull SuperLinearLayout llFourth,
      @NonNull SuperLinearLayout llSecond, @NonNull SuperLinearLayout llThird,
      @NonNull TextView tvFifth, @NonNull TextView tvFirst, @NonNull TextView tvFourth,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.ivFifth = ivFifth;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.llFifth = llFifth;
    this.llFirst = llFirst;
    this.llFourth = llFourth;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root; with true, LayoutInflater
    // would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.user_activity_set_speed, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, exactly once; attachToParent set to true with a null
      // parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySetSpeedBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and is reported by its resource name.
    int id;
    // Lookups run from ivFifth to tvThird. If ivFifth and ivFirst exist but ivFourth does not, id
    // still holds R.id.ivFourth at the break, the remaining twelve lookups are skipped, and the
    // message names ivFourth.
    missingId: {
      id = R.id.ivFifth;
      ImageView ivFifth = ViewBindings.findChildViewById(rootView, id);
      if (ivFifth == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivFourth;
      ImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivFourth == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.llFifth;
      SuperLinearLayout llFifth = ViewBindings.findChildViewById(rootView, id);
      if (llFifth == null) {
        break missingId;
      }

      id = R.id.llFirst;
      SuperLinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llFourth;
      SuperLinearLayout llFourth = ViewBindings.findChildViewById(rootView, id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.llSecond;
      SuperLinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llThird;
      SuperLinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tvFifth;
      TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new UserActivitySetSpeedBinding((LinearLayout) rootView, ivFifth, ivFirst, ivFourth,
          ivSecond, ivThird, llFifth, llFirst, llFourth, llSecond, llThird, tvFifth, tvFirst,
          tvFourth, tvSecond, tvThird);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the failure names
    // the child rather than a raw number; an id unknown to these resources makes it throw
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
