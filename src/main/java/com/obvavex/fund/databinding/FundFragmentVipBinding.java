/*
 * Binds the VIP fragment layout to nine final typed fields, including the ImageView cbAgree and
 * the TextView tvTip. inflate creates the view tree from the layout resource and passes its root
 * to bind. bind searches for each child in field order and constructs the binding only when all
 * nine are present. On the first absent child it throws an exception naming that ID. getRoot
 * returns the FrameLayout root.
 */
package com.obvavex.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.fund.R;
import com.obvavex.view.ss.SuperFrameLayout;
import com.obvavex.view.ss.SuperTextView;

public final class FundFragmentVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final SuperFrameLayout flBao;

  @NonNull
  public final SuperFrameLayout flWei;

  @NonNull
  public final ImageView ivAliChoose;

  @NonNull
  public final ImageView ivWeChatChoose;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final SuperTextView tvGo;

  @NonNull
  public final TextView tvTip;

  private FundFragmentVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView cbAgree,
      @NonNull SuperFrameLayout flBao, @NonNull SuperFrameLayout flWei,
      @NonNull ImageView ivAliChoose, @NonNull ImageView ivWeChatChoose,
      @NonNull RecyclerView rcList, @NonNull TextView tvAgree, @NonNull SuperTextView tvGo,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.flBao = flBao;
    this.flWei = flWei;
    this.ivAliChoose = ivAliChoose;
    this.ivWeChatChoose = ivWeChatChoose;
    this.rcList = rcList;
    this.tvAgree = tvAgree;
    this.tvGo = tvGo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, and bind
    // searches the correct subtree.
    View root = inflater.inflate(R.layout.fund_fragment_vip, parent, false);
    // Attaching is done separately after inflation, and a true flag with a null parent cannot be
    // honoured.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundFragmentVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // cbAgree is checked first, so if it and any later view are both absent, the message names
      // cbAgree. id always holds the ID of the lookup that just failed.
      id = R.id.cbAgree;
      ImageView cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.flBao;
      SuperFrameLayout flBao = ViewBindings.findChildViewById(rootView, id);
      if (flBao == null) {
        break missingId;
      }

      id = R.id.flWei;
      SuperFrameLayout flWei = ViewBindings.findChildViewById(rootView, id);
      if (flWei == null) {
        break missingId;
      }

      id = R.id.ivAliChoose;
      ImageView ivAliChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivAliChoose == null) {
        break missingId;
      }

      id = R.id.ivWeChatChoose;
      ImageView ivWeChatChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatChoose == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvGo;
      SuperTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All nine children were found by this point. The cast requires the root to be a FrameLayout
      // and throws otherwise.
      return new FundFragmentVipBinding((FrameLayout) rootView, cbAgree, flBao, flWei, ivAliChoose,
          ivWeChatChoose, rcList, tvAgree, tvGo, tvTip);
    }
    // The resource name reads like "package:id/tvTip", which identifies the missing view more
    // clearly than a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, because the exception reaches the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
