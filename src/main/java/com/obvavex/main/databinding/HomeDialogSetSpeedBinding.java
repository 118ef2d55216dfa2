/*
 * Gives typed access to the home_dialog_set_speed layout: a FrameLayout root with a close view and
 * five option text views, tvFirst to tvFifth. tvFirst and tvFifth are SuperTextViews and the
 * middle three are plain TextViews. Both inflate paths end in bind. bind checks six ids in a fixed
 * order and throws, naming the first one absent.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeDialogSetSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so the view with id ivClose can be of any class.
   */
  @NonNull
  public final View ivClose;

  /**
   * Fields run in name order, not option order: tvFifth comes before tvFirst. The constructor and
   * the call in bind follow the same order.
   */
  @NonNull
  public final SuperTextView tvFifth;

  @NonNull
  public final SuperTextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * The argument order must match the call in bind. tvFifth and tvFirst share a type, and
   * tvFourth, tvSecond and tvThird share a type, so swapping two of them still compiles but binds
   * the wrong views.
   */
  private HomeDialogSetSpeedBinding(@NonNull FrameLayout rootView, @NonNull View ivClose,
      @NonNull SuperTextView tvFifth, @NonNull SuperTextView tvFirst, @NonNull TextView tvFourth,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogSetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogSetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching happens by hand below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_dialog_set_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogSetSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivClose, tvFifth, tvFirst, tvFourth, tvSecond, tvThird. If tvFourth is absent,
    // the first three succeed, id holds tvFourth's id at the break, and tvSecond and tvThird are
    // never searched.
    missingId: {
      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFifth;
      SuperTextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      SuperTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a FrameLayout. Another root type throws ClassCastException here.
      return new HomeDialogSetSpeedBinding((FrameLayout) rootView, ivClose, tvFifth, tvFirst,
          tvFourth, tvSecond, tvThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
