/*
 * Binds the user_frament_person layout, a RelativeLayout root with twenty-three required children
 * of mixed types, to typed fields. The single inflate method takes a LayoutInflater, an optional
 * parent and an attach flag; it inflates the tree and passes the root to bind. bind looks up every
 * child by id in field order and throws on the first absent one. Only then does it call the
 * private constructor, so getRoot and all public fields are non-null on any returned binding.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.obvavex.user.R;
import com.obvavex.view.ss.SuperFrameLayout;
import com.obvavex.view.ss.SuperLinearLayout;

public final class UserFramentPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperFrameLayout flCoin;

  @NonNull
  public final SuperFrameLayout flVip;

  /**
   * The binding only finds and stores this view; loading an avatar image is left to callers.
   */
  @NonNull
  public final RCImageView ivAvatar;

  /**
   * Although it has a kv prefix, this field is a plain TextView found by R.id.kvWatchRecord.
   */
  @NonNull
  public final TextView kvWatchRecord;

  @NonNull
  public final LinearLayout llOpenText;

  @NonNull
  public final SuperLinearLayout llWatchRecord;

  /**
   * nsContent and rcWatch are both found as descendants of the root. The binding does not check
   * whether rcWatch sits inside nsContent, and it sets no adapter or layout manager on rcWatch.
   */
  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rcWatch;

  @NonNull
  public final TextView tvBinge;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRechargeRecord;

  @NonNull
  public final TextView tvService;

  /**
   * Despite the tv prefix this is a FrameLayout, so code that uses it must treat it as a
   * container; a TextView cast would fail at runtime.
   */
  @NonNull
  public final FrameLayout tvSet;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipState;

  /**
   * vEmpty and vSetUpdate are typed only as View, so any view class in the layout with these ids
   * satisfies bind.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vSetUpdate;

  /**
   * Called only from bind, with arguments in the same order as the lookups; the twenty-four values
   * are stored unchanged.
   */
  private UserFramentPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperFrameLayout flCoin, @NonNull SuperFrameLayout flVip,
      @NonNull RCImageView ivAvatar, @NonNull TextView kvWatchRecord,
      @NonNull LinearLayout llOpenText, @NonNull SuperLinearLayout llWatchRecord,
      @NonNull NestedScrollView nsContent, @NonNull RecyclerView rcWatch,
      @NonNull TextView tvBinge, @NonNull TextView tvCash, @NonNull TextView tvCoin,
      @NonNull TextView tvId, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvRechargeRecord, @NonNull TextView tvService,
      @NonNull FrameLayout tvSet, @NonNull TextView tvSpeed, @NonNull TextView tvSuggest,
      @NonNull TextView tvVipDate, @NonNull TextView tvVipState, @NonNull View vEmpty,
      @NonNull View vSetUpdate) {
    this.rootView = rootView;
    this.flCoin = flCoin;
    this.flVip = flVip;
    this.ivAvatar = ivAvatar;
    this.kvWatchRecord = kvWatchRecord;
    this.llOpenText = llOpenText;
    this.llWatchRecord = llWatchRecord;
    this.nsContent = nsContent;
    this.rcWatch = rcWatch;
    this.tvBinge = tvBinge;
    this.tvCash = tvCash;
    this.tvCoin = tvCoin;
    this.tvId = tvId;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvService = tvService;
    this.tvSet = tvSet;
    this.tvSpeed = tvSpeed;
    this.tvSuggest = tvSuggest;
    this.tvVipDate = tvVipDate;
    this.tvVipState = tvVipState;
    this.vEmpty = vEmpty;
    this.vSetUpdate = vSetUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFramentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root; with true, LayoutInflater
    // returns the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.user_frament_person, parent, false);
    if (attachToParent) {
      // Attaching is done here once; a true flag with a null parent throws NullPointerException on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFramentPersonBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and is reported by its resource name.
    int id;
    // Twenty-three lookups run from flCoin to vSetUpdate. If the first eleven succeed but tvId is
    // absent, id is R.id.tvId at the break, the remaining eleven are skipped, and the message
    // names tvId.
    missingId: {
      id = R.id.flCoin;
      SuperFrameLayout flCoin = ViewBindings.findChildViewById(rootView, id);
      if (flCoin == null) {
        break missingId;
      }

      id = R.id.flVip;
      SuperFrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.kvWatchRecord;
      TextView kvWatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (kvWatchRecord == null) {
        break missingId;
      }

      id = R.id.llOpenText;
      LinearLayout llOpenText = ViewBindings.findChildViewById(rootView, id);
      if (llOpenText == null) {
        break missingId;
      }

      id = R.id.llWatchRecord;
      SuperLinearLayout llWatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (llWatchRecord == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.rcWatch;
      RecyclerView rcWatch = ViewBindings.findChildViewById(rootView, id);
      if (rcWatch == null) {
        break missingId;
      }

      id = R.id.tvBinge;
      TextView tvBinge = ViewBindings.findChildViewById(rootView, id);
      if (tvBinge == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRechargeRecord;
      TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvSet;
      // The generic result of findChildViewById is cast on assignment, so a different view class
      // under this id throws ClassCastException here rather than returning null.
      FrameLayout tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tvVipState;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vSetUpdate;
      View vSetUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vSetUpdate == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new UserFramentPersonBinding((RelativeLayout) rootView, flCoin, flVip, ivAvatar,
          kvWatchRecord, llOpenText, llWatchRecord, nsContent, rcWatch, tvBinge, tvCash, tvCoin,
          tvId, tvLike, tvName, tvRechargeRecord, tvService, tvSet, tvSpeed, tvSuggest, tvVipDate,
          tvVipState, vEmpty, vSetUpdate);
    }
    // getResourceName yields the package:type/entry name of the last id tried, which is the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
