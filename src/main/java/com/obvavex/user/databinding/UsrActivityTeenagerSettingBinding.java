/*
 * Gives typed access to the seven views of the usr_activity_teenager_setting layout under its
 * LinearLayout root. Callers either inflate, which inflates the layout unattached, optionally adds
 * it to the parent and then binds, or call bind directly on a view that is already inflated.
 * Either way the final fields are filled once, and the binding holds nothing else.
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

import com.obvavex.base.view.TitleView;
import com.obvavex.user.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * Holds the views of the usr_activity_teenager_setting layout. All seven views are required, and
 * bind() throws if any is absent.
 */
public final class UsrActivityTeenagerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agree;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final SuperTextView btnOperate;

  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final SuperTextView operate;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAgree;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private UsrActivityTeenagerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView agree, @NonNull TextView agreeText, @NonNull SuperTextView btnOperate,
      @NonNull ImageView cbAgree, @NonNull SuperTextView operate, @NonNull TitleView title,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeText = agreeText;
    this.btnOperate = btnOperate;
    this.cbAgree = cbAgree;
    this.operate = operate;
    this.title = title;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsrActivityTeenagerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsrActivityTeenagerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of parent, which is what
    // bind needs; parent still supplies layout params. It must be non-null when attachToParent is
    // true, because addView is called on it without a check.
    View root = inflater.inflate(R.layout.usr_activity_teenager_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the seven views in order and stops at the first one missing. rootView must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static UsrActivityTeenagerSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agree;
      // Each lookup searches below rootView and yields null when the id is absent. A view of the
      // wrong class makes the assignment throw ClassCastException instead.
      ImageView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreeText;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.btnOperate;
      SuperTextView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      ImageView cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.operate;
      SuperTextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      return new UsrActivityTeenagerSettingBinding((LinearLayout) rootView, agree, agreeText,
          btnOperate, cbAgree, operate, title, tvAgree);
    }
    // The exception carries the resource name. For example, if operate, the fifth lookup, is the
    // first view absent, the message ends in id/operate and the views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
