/*
 * Maps the about-us layout onto nine typed child views, five KVCombinationView rows and four
 * TextViews, under a LinearLayout root. Both inflate overloads end in bind. bind checks each id in
 * the order the fields are declared and constructs the holder only after all nine lookups succeed.
 * Callers then read the public final fields directly, and none can be null once construction
 * finishes.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.view.KVCombinationView;
import com.obvavex.user.R;

public final class UserActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KVCombinationView kvICP;

  @NonNull
  public final KVCombinationView kvPrivacyPolicy;

  @NonNull
  public final KVCombinationView kvSelfInformation;

  @NonNull
  public final KVCombinationView kvThirdInformation;

  @NonNull
  public final KVCombinationView kvUserAgree;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private UserActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull KVCombinationView kvICP, @NonNull KVCombinationView kvPrivacyPolicy,
      @NonNull KVCombinationView kvSelfInformation, @NonNull KVCombinationView kvThirdInformation,
      @NonNull KVCombinationView kvUserAgree, @NonNull TextView tvCodeName,
      @NonNull TextView tvEmail, @NonNull TextView tvServicePhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.kvICP = kvICP;
    this.kvPrivacyPolicy = kvPrivacyPolicy;
    this.kvSelfInformation = kvSelfInformation;
    this.kvThirdInformation = kvThirdInformation;
    this.kvUserAgree = kvUserAgree;
    this.tvCodeName = tvCodeName;
    this.tvEmail = tvEmail;
    this.tvServicePhone = tvServicePhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the LinearLayout from the layout file, not the
    // parent. When a parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.user_activity_about_us, parent, false);
    // The root is added to parent before bind runs, so if bind throws, the view is already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutUsBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read only on the failure path, where it identifies the
    // view that was not found. Of the nine lookups, the earliest missing one is reported: a
    // missing tvEmail is named even if later ids are also missing.
    int id;
    missingId: {
      id = R.id.kvICP;
      KVCombinationView kvICP = ViewBindings.findChildViewById(rootView, id);
      if (kvICP == null) {
        break missingId;
      }

      id = R.id.kvPrivacyPolicy;
      KVCombinationView kvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (kvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.kvSelfInformation;
      KVCombinationView kvSelfInformation = ViewBindings.findChildViewById(rootView, id);
      if (kvSelfInformation == null) {
        break missingId;
      }

      id = R.id.kvThirdInformation;
      KVCombinationView kvThirdInformation = ViewBindings.findChildViewById(rootView, id);
      if (kvThirdInformation == null) {
        break missingId;
      }

      id = R.id.kvUserAgree;
      KVCombinationView kvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (kvUserAgree == null) {
        break missingId;
      }

      id = R.id.tvCodeName;
      TextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, so swapping two would still compile and bind the wrong views.
      return new UserActivityAboutUsBinding((LinearLayout) rootView, kvICP, kvPrivacyPolicy,
          kvSelfInformation, kvThirdInformation, kvUserAgree, tvCodeName, tvEmail, tvServicePhone,
          tvTitle);
    }
    // getResourceName returns the full package:id/name form. A missing kvICP, for example, yields
    // a name ending in id/kvICP, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
