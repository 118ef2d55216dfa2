/*
 * Binds the home_activity_watch_record layout, whose RelativeLayout root holds a record list, an
 * empty-state LinearLayout, a bottom LinearLayout, a vBottom view, back, cancel, delete and edit
 * controls, and a TitleView. inflate builds the tree and hands it to bind. bind finds the nine
 * children by id in declaration order and throws a NullPointerException naming the first one that
 * is missing. After construction the fields are final, so they refer to the same views for the
 * life of the binding.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.view.TitleView;
import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeActivityWatchRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rcList;

    /**
     * tvBack is a SuperTextView, so the layout must use that class, or a subclass, for this id.
     */
    @NonNull
    public final SuperTextView tvBack;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    /**
     * A TitleView rather than a TextView, despite the tv prefix.
     */
    @NonNull
    public final TitleView tvTitle;

    @NonNull
    public final View vBottom;

    /**
     * Private, so instances come only from bind, which passes each argument only after its null
     * check.
     */
    private HomeActivityWatchRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView rcList, @NonNull SuperTextView tvBack,
            @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
            @NonNull TitleView tvTitle, @NonNull View vBottom) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.rcList = rcList;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityWatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityWatchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done below so that bind gets
        // this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.home_activity_watch_record, parent, false);
        // A true flag with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityWatchRecordBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block, with id set to the view just searched, is the only way to
        // reach the throw.
        missingId: {
            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rcList;
            RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.tvBack;
            SuperTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vBottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            // Throws a ClassCastException if the bound view is not a RelativeLayout.
            return new HomeActivityWatchRecordBinding((RelativeLayout) rootView, llBottom, llEmpty,
                rcList, tvBack, tvCancel, tvDelete, tvEdit, tvTitle, vBottom);
        }
        // For example, if llBottom is found but llEmpty is absent, id is R.id.llEmpty, and its
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
