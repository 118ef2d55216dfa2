package com.obvavex.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.obvavex.base.view.TitleView;
import com.obvavex.fund.R;
import com.obvavex.view.ss.SuperFrameLayout;
import com.obvavex.view.ss.SuperTextView;

/**
 * Binds the views of the fund_activity_recharge_new layout. All sixteen child views are required;
 * bind either returns a fully populated instance or throws.
 */
public final class FundActivityRechargeNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cbAgree;

    @NonNull
    public final SuperFrameLayout flBao;

    @NonNull
    public final SuperFrameLayout flWei;

    @NonNull
    public final RCImageView ivAvtar;

    @NonNull
    public final RecyclerView rcList;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvBao;

    @NonNull
    public final SuperTextView tvGo;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final SuperTextView tvRecord;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipAgree;

    @NonNull
    public final TitleView tvTitle;

    @NonNull
    public final TextView tvVipState;

    @NonNull
    public final TextView tvWeXin;

    @NonNull
    public final View vEmpty;

    private FundActivityRechargeNewBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView cbAgree, @NonNull SuperFrameLayout flBao,
            @NonNull SuperFrameLayout flWei, @NonNull RCImageView ivAvtar,
            @NonNull RecyclerView rcList, @NonNull TextView tvAgree, @NonNull TextView tvBao,
            @NonNull SuperTextView tvGo, @NonNull TextView tvId, @NonNull SuperTextView tvRecord,
            @NonNull TextView tvTip, @NonNull TextView tvTipAgree, @NonNull TitleView tvTitle,
            @NonNull TextView tvVipState, @NonNull TextView tvWeXin, @NonNull View vEmpty) {
        this.rootView = relativeLayout;
        this.cbAgree = cbAgree;
        this.flBao = flBao;
        this.flWei = flWei;
        this.ivAvtar = ivAvtar;
        this.rcList = rcList;
        this.tvAgree = tvAgree;
        this.tvBao = tvBao;
        this.tvGo = tvGo;
        this.tvId = tvId;
        this.tvRecord = tvRecord;
        this.tvTip = tvTip;
        this.tvTipAgree = tvTipAgree;
        this.tvTitle = tvTitle;
        this.tvVipState = tvVipState;
        this.tvWeXin = tvWeXin;
        this.vEmpty = vEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater compute layout params from it, while false defers
        // attaching until after inflation; with attachToParent true and a null parent, addView
        // throws.
        View root = inflater.inflate(R.layout.fund_activity_recharge_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in field order and stops at the first one absent. Duplicate ids
     * resolve to whichever match the lookup finds first, and a view whose type differs from the
     * field type fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static FundActivityRechargeNewBinding bind(@NonNull View rootView) {
        // id always holds the id of the view currently being looked up, so the exception below
        // reports exactly the one that was not found.
        int id = R.id.cbAgree;
        missingId: {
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

            id = R.id.ivAvtar;
            RCImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvtar == null) {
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

            id = R.id.tvBao;
            TextView tvBao = ViewBindings.findChildViewById(rootView, id);
            if (tvBao == null) {
                break missingId;
            }

            id = R.id.tvGo;
            SuperTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvRecord;
            SuperTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTipAgree;
            TextView tvTipAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvTipAgree == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVipState;
            TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
            if (tvVipState == null) {
                break missingId;
            }

            id = R.id.tvWeXin;
            TextView tvWeXin = ViewBindings.findChildViewById(rootView, id);
            if (tvWeXin == null) {
                break missingId;
            }

            id = R.id.vEmpty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout, matching the
            // getRoot return type.
            return new FundActivityRechargeNewBinding((RelativeLayout) rootView, cbAgree, flBao, flWei,
                    ivAvtar, rcList, tvAgree, tvBao, tvGo, tvId, tvRecord, tvTip, tvTipAgree, tvTitle,
                    tvVipState, tvWeXin, vEmpty);
        }
        // Reached only through a break; reports the missing view by its resource name rather than
        // its raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
