/*
 * Ties the fund_activity_withdraw layout to typed fields: a RelativeLayout root with a background
 * image, two LinearLayout sections with their texts, a withdraw list, a go button, name and rule
 * texts, a title and a placeholder view. inflate builds the view tree, and bind resolves the
 * eleven child ids in the order they are declared, throwing on the first one that is absent. After
 * a successful bind the fields are final and non-null, so code holding the binding can use them
 * without checks.
 */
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

public final class FundActivityWithdrawBinding implements ViewBinding {
    /**
     * Not public. It is exposed only through getRoot, typed as RelativeLayout to match the cast in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout cashLayout;

    @NonNull
    public final LinearLayout coinLayout;

    @NonNull
    public final RecyclerView withdrawList;

    @NonNull
    public final TextView cashText;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final SuperTextView goButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TitleView tvTitle;

    @NonNull
    public final View vEmpty;

    /**
     * Parameter order mirrors the call in bind. cashText and coinText, like the two layouts, share
     * a type, so swapped arguments would still compile.
     */
    private FundActivityWithdrawBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView ivBg, @NonNull LinearLayout cashLayout, @NonNull LinearLayout coinLayout,
            @NonNull RecyclerView withdrawList, @NonNull TextView cashText, @NonNull TextView coinText,
            @NonNull SuperTextView goButton, @NonNull TextView nameText, @NonNull TextView ruleText,
            @NonNull TitleView tvTitle, @NonNull View vEmpty) {
        this.rootView = relativeLayout;
        this.ivBg = ivBg;
        this.cashLayout = cashLayout;
        this.coinLayout = coinLayout;
        this.withdrawList = withdrawList;
        this.cashText = cashText;
        this.coinText = coinText;
        this.goButton = goButton;
        this.nameText = nameText;
        this.ruleText = ruleText;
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
        // Same as the three-argument form with no parent and no attach; placing getRoot is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded. The inflater uses parent only for layout params, and
        // attaching happens below.
        View root = inflater.inflate(R.layout.fund_activity_withdraw, parent, false);
        if (attachToParent) {
            // parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundActivityWithdrawBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a break leaves the block it still names the view
        // that failed. For example, a missing ruleText leaves id at R.id.ruleText.
        int id = R.id.ivBg;
        missingId: {
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.cashLayout;
            // The two LinearLayouts are looked up by distinct ids. A view of another class under
            // either id fails the implicit cast at this assignment.
            LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashLayout == null) {
                break missingId;
            }

            id = R.id.coinLayout;
            LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
            if (coinLayout == null) {
                break missingId;
            }

            id = R.id.withdrawList;
            RecyclerView withdrawList = ViewBindings.findChildViewById(rootView, id);
            if (withdrawList == null) {
                break missingId;
            }

            id = R.id.cashText;
            TextView cashText = ViewBindings.findChildViewById(rootView, id);
            if (cashText == null) {
                break missingId;
            }

            id = R.id.coinText;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.goButton;
            SuperTextView goButton = ViewBindings.findChildViewById(rootView, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.ruleText;
            TextView ruleText = ViewBindings.findChildViewById(rootView, id);
            if (ruleText == null) {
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

            // Every local here is non-null, and this constructor call is the only normal exit from
            // the block.
            return new FundActivityWithdrawBinding((RelativeLayout) rootView, ivBg, cashLayout, coinLayout,
                    withdrawList, cashText, coinText, goButton, nameText, ruleText, tvTitle, vEmpty);
        }
        // Runs only after a break. The exception text joins a fixed prefix with getResourceName of
        // the failed id; for example, the name ends in id/vEmpty when vEmpty is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
