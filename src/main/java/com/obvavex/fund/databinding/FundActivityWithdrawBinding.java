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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.view.TitleView;
import com.obvavex.fund.R;
import com.obvavex.view.ss.SuperTextView;

/**
 * Binds the views of the fund_activity_withdraw layout. Construction is private, so instances come
 * only from inflate or bind, which guarantee every field is non-null.
 */
public final class FundActivityWithdrawBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llCash;

    @NonNull
    public final LinearLayout llCoin;

    @NonNull
    public final RecyclerView rcWithList;

    @NonNull
    public final TextView tvCash;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final SuperTextView tvGo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TitleView tvTitle;

    @NonNull
    public final View vEmpty;

    private FundActivityWithdrawBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView ivBg, @NonNull LinearLayout llCash, @NonNull LinearLayout llCoin,
            @NonNull RecyclerView rcWithList, @NonNull TextView tvCash, @NonNull TextView tvCoin,
            @NonNull SuperTextView tvGo, @NonNull TextView tvName, @NonNull TextView tvRule,
            @NonNull TitleView tvTitle, @NonNull View vEmpty) {
        this.rootView = relativeLayout;
        this.ivBg = ivBg;
        this.llCash = llCash;
        this.llCoin = llCoin;
        this.rcWithList = rcWithList;
        this.tvCash = tvCash;
        this.tvCoin = tvCoin;
        this.tvGo = tvGo;
        this.tvName = tvName;
        this.tvRule = tvRule;
        this.tvTitle = tvTitle;
        this.vEmpty = vEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the layout params come from parent while
        // the add happens only when requested; a null parent with attachToParent true throws in
        // addView.
        View root = inflater.inflate(R.layout.fund_activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eleven required children in declaration order and fails on the first missing one.
     * A view found with the right id but a different type is not reported here; it fails with
     * ClassCastException instead.
     */
    @NonNull
    public static FundActivityWithdrawBinding bind(@NonNull View rootView) {
        // Kept in step with each lookup so the error names the missing view; changing the order of
        // lookups changes which id is reported when several are absent.
        int id = R.id.ivBg;
        missingId: {
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.llCash;
            LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
            if (llCash == null) {
                break missingId;
            }

            id = R.id.llCoin;
            LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
            if (llCoin == null) {
                break missingId;
            }

            id = R.id.rcWithList;
            RecyclerView rcWithList = ViewBindings.findChildViewById(rootView, id);
            if (rcWithList == null) {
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

            id = R.id.tvGo;
            SuperTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vEmpty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FundActivityWithdrawBinding((RelativeLayout) rootView, ivBg, llCash, llCoin,
                    rcWithList, tvCash, tvCoin, tvGo, tvName, tvRule, tvTitle, vEmpty);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
