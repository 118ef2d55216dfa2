/*
 * Wraps the inflated usr_activity_set layout so callers reach its twenty-three child views through
 * typed final fields instead of repeated lookups. Both inflate overloads funnel into bind. bind
 * looks up each view by id under the given root and stops at the first one that is absent,
 * throwing with that id's name. Otherwise it hands every view to the private constructor. The
 * binding keeps no state beyond these references, and getRoot returns the RelativeLayout that bind
 * received.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.obvavex.base.view.KVCombinationView;
import com.obvavex.base.view.TitleView;
import com.obvavex.user.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once to
 * a view that was actually found and none can be null afterwards.
 */
public final class UsrActivitySetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KVCombinationView aboutUs;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final KVCombinationView clear;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final KVCombinationView kvAboutUs;

  @NonNull
  public final KVCombinationView kvCancel;

  @NonNull
  public final KVCombinationView kvClear;

  @NonNull
  public final KVCombinationView kvNotification;

  @NonNull
  public final KVCombinationView kvPrivacy;

  @NonNull
  public final KVCombinationView kvSwitchServer;

  @NonNull
  public final KVCombinationView kvTeenager;

  @NonNull
  public final RelativeLayout kvUpdate;

  @NonNull
  public final LinearLayout llWeiXin;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final KVCombinationView notification;

  @NonNull
  public final KVCombinationView permissions;

  @NonNull
  public final KVCombinationView teenager;

  @NonNull
  public final TextView tvCloseRenew;

  @NonNull
  public final SuperTextView tvLoginOut;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final RelativeLayout update;

  @NonNull
  public final TextView updateTip;

  /**
   * Stores references only and does no checking of its own, relying on bind having confirmed that
   * each argument was found.
   */
  private UsrActivitySetBinding(@NonNull RelativeLayout rootView,
      @NonNull KVCombinationView aboutUs, @NonNull RCImageView avatar,
      @NonNull KVCombinationView clear, @NonNull RCImageView ivAvatar,
      @NonNull KVCombinationView kvAboutUs, @NonNull KVCombinationView kvCancel,
      @NonNull KVCombinationView kvClear, @NonNull KVCombinationView kvNotification,
      @NonNull KVCombinationView kvPrivacy, @NonNull KVCombinationView kvSwitchServer,
      @NonNull KVCombinationView kvTeenager, @NonNull RelativeLayout kvUpdate,
      @NonNull LinearLayout llWeiXin, @NonNull TextView nickname,
      @NonNull KVCombinationView notification, @NonNull KVCombinationView permissions,
      @NonNull KVCombinationView teenager, @NonNull TextView tvCloseRenew,
      @NonNull SuperTextView tvLoginOut, @NonNull TextView tvNickname, @NonNull TitleView tvTitle,
      @NonNull RelativeLayout update, @NonNull TextView updateTip) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.avatar = avatar;
    this.clear = clear;
    this.ivAvatar = ivAvatar;
    this.kvAboutUs = kvAboutUs;
    this.kvCancel = kvCancel;
    this.kvClear = kvClear;
    this.kvNotification = kvNotification;
    this.kvPrivacy = kvPrivacy;
    this.kvSwitchServer = kvSwitchServer;
    this.kvTeenager = kvTeenager;
    this.kvUpdate = kvUpdate;
    this.llWeiXin = llWeiXin;
    this.nickname = nickname;
    this.notification = notification;
    this.permissions = permissions;
    this.teenager = teenager;
    this.tvCloseRenew = tvCloseRenew;
    this.tvLoginOut = tvLoginOut;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.update = update;
    this.updateTip = updateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsrActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root element's layout params
    // from, so its layout_ attributes are not applied; the three-argument form avoids that when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsrActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated by it, and attachToRoot
    // stays false so inflate returns the layout's own root rather than parent, which is what bind
    // needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.usr_activity_set, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsrActivitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    // For example, if clear and tvTitle were both absent, id would hold R.id.clear on leaving the
    // block, because clear is checked third.
    missingId: {
      id = R.id.aboutUs;
      // findChildViewById searches the views below rootView and returns null when none carries
      // this id.
      KVCombinationView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clear;
      KVCombinationView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.kvAboutUs;
      KVCombinationView kvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (kvAboutUs == null) {
        break missingId;
      }

      id = R.id.kvCancel;
      KVCombinationView kvCancel = ViewBindings.findChildViewById(rootView, id);
      if (kvCancel == null) {
        break missingId;
      }

      id = R.id.kvClear;
      KVCombinationView kvClear = ViewBindings.findChildViewById(rootView, id);
      if (kvClear == null) {
        break missingId;
      }

      id = R.id.kvNotification;
      KVCombinationView kvNotification = ViewBindings.findChildViewById(rootView, id);
      if (kvNotification == null) {
        break missingId;
      }

      id = R.id.kvPrivacy;
      KVCombinationView kvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (kvPrivacy == null) {
        break missingId;
      }

      id = R.id.kvSwitchServer;
      KVCombinationView kvSwitchServer = ViewBindings.findChildViewById(rootView, id);
      if (kvSwitchServer == null) {
        break missingId;
      }

      id = R.id.kvTeenager;
      KVCombinationView kvTeenager = ViewBindings.findChildViewById(rootView, id);
      if (kvTeenager == null) {
        break missingId;
      }

      id = R.id.kvUpdate;
      // The lookup is generic, so the declared type of the local decides the cast; a view with
      // this id that is not a RelativeLayout makes this assignment throw ClassCastException
      // instead of breaking out.
      RelativeLayout kvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (kvUpdate == null) {
        break missingId;
      }

      id = R.id.llWeiXin;
      LinearLayout llWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (llWeiXin == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.notification;
      KVCombinationView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.permissions;
      KVCombinationView permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.teenager;
      KVCombinationView teenager = ViewBindings.findChildViewById(rootView, id);
      if (teenager == null) {
        break missingId;
      }

      id = R.id.tvCloseRenew;
      TextView tvCloseRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseRenew == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      SuperTextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update;
      RelativeLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateTip;
      TextView updateTip = ViewBindings.findChildViewById(rootView, id);
      if (updateTip == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view, which is what backs the NonNull
      // fields.
      return new UsrActivitySetBinding((RelativeLayout) rootView, aboutUs, avatar, clear, ivAvatar,
          kvAboutUs, kvCancel, kvClear, kvNotification, kvPrivacy, kvSwitchServer, kvTeenager,
          kvUpdate, llWeiXin, nickname, notification, permissions, teenager, tvCloseRenew,
          tvLoginOut, tvNickname, tvTitle, update, updateTip);
    }
    // Reached only through a break, so id names the view that was not found. getResourceName turns
    // it into a package:type/entry string, such as one ending in id/updateTip, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
