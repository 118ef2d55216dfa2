/*
 * Gives typed access to the views of the fund_dialog_withdraw_result layout under a RelativeLayout
 * root: three images, two LinearLayout groups, two texts, and ok and update buttons. inflate
 * creates the tree and hands it to bind, which must find all nine ids. The first absent id ends
 * bind with an exception; otherwise every field is filled once and stays non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.fund.R;
import com.obvavex.view.ss.SuperTextView;

public final class FundDialogWithdrawResultBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, whose RelativeLayout return type saves callers a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeImage1;

    @NonNull
    public final ImageView closeImage2;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final SuperTextView okButton;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final SuperTextView updateButton;

    /**
     * Private, so a binding exists only after bind has found all nine views. Three parameters are
     * ImageViews and two are SuperTextViews, so the argument order in bind must stay aligned.
     */
    private FundDialogWithdrawResultBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView closeImage1, @NonNull ImageView closeImage2, @NonNull ImageView stateImage,
            @NonNull LinearLayout llResult, @NonNull LinearLayout llUpdate,
            @NonNull SuperTextView okButton, @NonNull TextView resultText, @NonNull TextView tipText,
            @NonNull SuperTextView updateButton) {
        this.rootView = relativeLayout;
        this.closeImage1 = closeImage1;
        this.closeImage2 = closeImage2;
        this.stateImage = stateImage;
        this.llResult = llResult;
        this.llUpdate = llUpdate;
        this.okButton = okButton;
        this.resultText = resultText;
        this.tipText = tipText;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gives the root no layout params; they come from whatever
        // container the caller later adds it to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundDialogWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false uses it for layout params only; the add is done just
        // below.
        View root = inflater.inflate(R.layout.fund_dialog_withdraw_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // bind runs after the add, so a failed lookup throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static FundDialogWithdrawResultBinding bind(@NonNull View rootView) {
        // Lookups run in field order and id is updated before each one, so a failure reports the
        // first missing view; if closeImage1 and updateButton are both absent, only closeImage1 is named.
        int id = R.id.closeImage1;
        missingId: {
            ImageView closeImage1 = ViewBindings.findChildViewById(rootView, id);
            if (closeImage1 == null) {
                break missingId;
            }

            id = R.id.closeImage2;
            ImageView closeImage2 = ViewBindings.findChildViewById(rootView, id);
            if (closeImage2 == null) {
                break missingId;
            }

            id = R.id.stateImage;
            ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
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

            id = R.id.okButton;
            // The found view is assigned to a SuperTextView local. If the id points at a view of
            // another class, the implicit cast here throws ClassCastException instead of the
            // missing-view exception.
            SuperTextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.updateButton;
            SuperTextView updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // rootView itself is cast, not searched, so it must be a RelativeLayout.
            return new FundDialogWithdrawResultBinding((RelativeLayout) rootView, closeImage1, closeImage2,
                    stateImage, llResult, llUpdate, okButton, resultText, tipText, updateButton);
        }
        // Reached only after a break. getResourceName converts the id held at that moment into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
