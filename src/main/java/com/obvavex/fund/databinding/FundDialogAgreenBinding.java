/*
 * Binds the fund_dialog_agreen layout: a RelativeLayout root wrapping a LinearLayout with a
 * content text and cancel and confirm buttons. inflate creates the tree, and bind finds the four
 * children by id, in order, returning a binding or throwing for the first absent one.
 */
package com.obvavex.fund.databinding;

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

import com.obvavex.fund.R;
import com.obvavex.view.ss.SuperTextView;

public final class FundDialogAgreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * An inner container separate from rootView; getRoot returns the outer RelativeLayout, not
     * this one.
     */
    @NonNull
    public final LinearLayout dialogRoot;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final SuperTextView cancelButton;

    @NonNull
    public final SuperTextView confirmButton;

    /**
     * Private. cancelButton and confirmButton share a type, so their order here must stay matched
     * to the call in bind.
     */
    private FundDialogAgreenBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull LinearLayout dialogRoot, @NonNull TextView contentText,
            @NonNull SuperTextView cancelButton, @NonNull SuperTextView confirmButton) {
        this.rootView = relativeLayout;
        this.dialogRoot = dialogRoot;
        this.contentText = contentText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundDialogAgreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundDialogAgreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The add is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fund_dialog_agreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundDialogAgreenBinding bind(@NonNull View rootView) {
        // Example: if contentText is absent, the break at that check leaves id at R.id.contentText
        // and the exception names it; the later views are never looked up.
        int id = R.id.dialogRoot;
        missingId: {
            LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogRoot == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            SuperTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            SuperTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root is cast, not looked up, so the view passed to bind must itself be a
            // RelativeLayout.
            return new FundDialogAgreenBinding((RelativeLayout) rootView, dialogRoot, contentText, cancelButton,
                    confirmButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
