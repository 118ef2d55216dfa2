/*
 * Holds direct references to the views of the fund_activity_recharge_new layout under a
 * RelativeLayout root: text views, buttons, frames, an image, a list, a title and a placeholder
 * view. inflate creates the tree and passes it to bind, which checks the sixteen ids one by one in
 * field order and stops at the first miss. A successful bind fills every field once. The fields
 * are final, so a binding points at the same views for its whole lifetime.
 */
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

public final class FundActivityRechargeNewBinding implements ViewBinding {
    /**
     * The inflated layout's top view. It is not a public field, so callers reach it only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView agreeCheckBox;

    @NonNull
    public final SuperFrameLayout flBao;

    @NonNull
    public final SuperFrameLayout flWei;

    @NonNull
    public final RCImageView ivAvtar;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView tvBao;

    @NonNull
    public final SuperTextView goButton;

    @NonNull
    public final TextView idText;

    @NonNull
    public final SuperTextView recordButton;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tipAgreeText;

    @NonNull
    public final TitleView tvTitle;

    @NonNull
    public final TextView vipStateText;

    @NonNull
    public final TextView weiText;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View vEmpty;

    /**
     * Private. The argument order must match the call in bind: most parameters share a type, so a
     * swap would still compile but bind the wrong view.
     */
    private FundActivityRechargeNewBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView agreeCheckBox, @NonNull SuperFrameLayout flBao,
            @NonNull SuperFrameLayout flWei, @NonNull RCImageView ivAvtar,
            @NonNull RecyclerView recordList, @NonNull TextView agreeText, @NonNull TextView tvBao,
            @NonNull SuperTextView goButton, @NonNull TextView idText, @NonNull SuperTextView recordButton,
            @NonNull TextView tvTip, @NonNull TextView tipAgreeText, @NonNull TitleView tvTitle,
            @NonNull TextView vipStateText, @NonNull TextView weiText, @NonNull View vEmpty) {
        this.rootView = relativeLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.flBao = flBao;
        this.flWei = flWei;
        this.ivAvtar = ivAvtar;
        this.recordList = recordList;
        this.agreeText = agreeText;
        this.tvBao = tvBao;
        this.goButton = goButton;
        this.idText = idText;
        this.recordButton = recordButton;
        this.tvTip = tvTip;
        this.tipAgreeText = tipAgreeText;
        this.tvTitle = tvTitle;
        this.vipStateText = vipStateText;
        this.weiText = weiText;
        this.vEmpty = vEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params for the root
        // from the parent's type, while the add itself is left to the next step.
        View root = inflater.inflate(R.layout.fund_activity_recharge_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after any add, so a missing id throws with the root already attached to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FundActivityRechargeNewBinding bind(@NonNull View rootView) {
        // Example: if agreeCheckBox through tvTip are found but tipAgreeText is not, id holds
        // R.id.tipAgreeText when the break fires, and the thrown message names that id.
        int id = R.id.agreeCheckBox;
        missingId: {
            ImageView agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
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

            id = R.id.recordList;
            // Each lookup searches the views under rootView. The generic result is assigned to the
            // declared local type without a check, so a view of another class under this id would
            // throw ClassCastException at this assignment.
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.agreeText;
            TextView agreeText = ViewBindings.findChildViewById(rootView, id);
            if (agreeText == null) {
                break missingId;
            }

            id = R.id.tvBao;
            TextView tvBao = ViewBindings.findChildViewById(rootView, id);
            if (tvBao == null) {
                break missingId;
            }

            id = R.id.goButton;
            SuperTextView goButton = ViewBindings.findChildViewById(rootView, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.idText;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.recordButton;
            SuperTextView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tipAgreeText;
            TextView tipAgreeText = ViewBindings.findChildViewById(rootView, id);
            if (tipAgreeText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vipStateText;
            TextView vipStateText = ViewBindings.findChildViewById(rootView, id);
            if (vipStateText == null) {
                break missingId;
            }

            id = R.id.weiText;
            TextView weiText = ViewBindings.findChildViewById(rootView, id);
            if (weiText == null) {
                break missingId;
            }

            id = R.id.vEmpty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. rootView must be a RelativeLayout
            // or the cast throws.
            return new FundActivityRechargeNewBinding((RelativeLayout) rootView, agreeCheckBox, flBao, flWei,
                    ivAvtar, recordList, agreeText, tvBao, goButton, idText, recordButton, tvTip, tipAgreeText, tvTitle,
                    vipStateText, weiText, vEmpty);
        }
        // The labeled block is left only by a break. getResourceName turns the failed id into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
