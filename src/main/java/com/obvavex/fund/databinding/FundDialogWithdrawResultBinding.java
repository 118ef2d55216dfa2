package com.obvavex.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.fund.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * Binds the views of the fund_dialog_withdraw_result layout. All nine child views are required,
 * including both close images and both result and update containers.
 */
public final class FundDialogWithdrawResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose1;

    @NonNull
    public final ImageView ivClose2;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final SuperTextView tvOk;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final SuperTextView tvUpdate;

    private FundDialogWithdrawResultBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView ivClose1, @NonNull ImageView ivClose2, @NonNull ImageView ivState,
            @NonNull LinearLayout llResult, @NonNull LinearLayout llUpdate,
            @NonNull SuperTextView tvOk, @NonNull TextView tvResult, @NonNull TextView tvTip,
            @NonNull SuperTextView tvUpdate) {
        this.rootView = relativeLayout;
        this.ivClose1 = ivClose1;
        this.ivClose2 = ivClose2;
        this.ivState = ivState;
        this.llResult = llResult;
        this.llUpdate = llUpdate;
        this.tvOk = tvOk;
        this.tvResult = tvResult;
        this.tvTip = tvTip;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then adds only on request; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fund_dialog_withdraw_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundDialogWithdrawResultBinding bind(@NonNull View rootView) {
        // Lookups run in field order and id is updated before each one, so a failure reports the
        // first missing view; if ivClose1 and tvUpdate are both absent, only ivClose1 is named.
        int id = R.id.ivClose1;
        missingId: {
            ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose1 == null) {
                break missingId;
            }

            id = R.id.ivClose2;
            ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose2 == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.llResult;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.llUpdate;
            LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            id = R.id.tvOk;
            SuperTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            SuperTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout with a different top element throws
            // ClassCastException here.
            return new FundDialogWithdrawResultBinding((RelativeLayout) rootView, ivClose1, ivClose2,
                    ivState, llResult, llUpdate, tvOk, tvResult, tvTip, tvUpdate);
        }
        // Reached only when a lookup returned null; the message uses the resource name of the id
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
