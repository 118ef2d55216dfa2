/*
 * Binds the home_activity_video_detail layout, whose RelativeLayout root holds frames, a label
 * FlowLayout, images, a NestedScrollView, two RecyclerViews, text views, SuperLinearLayout and
 * SuperTextView items and a TitleView. inflate creates the tree and passes it to bind. bind looks
 * up all 25 child views by id in a fixed order and throws a NullPointerException at the first one
 * absent. Once built, every field is final and non-null, so callers can use them directly; getRoot
 * returns the RelativeLayout.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.nex3z.flowlayout.FlowLayout;
import com.obvavex.base.view.TitleView;
import com.obvavex.main.R;
import com.obvavex.view.ss.SuperLinearLayout;
import com.obvavex.view.ss.SuperTextView;

public final class HomeActivityVideoDetailBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is typed RelativeLayout because bind casts the
     * bound view to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final FrameLayout frameCover;

    @NonNull
    public final FlowLayout flLabel;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBinge;

    /**
     * Declared as RCImageView, so the view under the ivCover id must be that class or a subclass
     * of it.
     */
    @NonNull
    public final RCImageView ivCover;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final SuperLinearLayout llBinge;

    @NonNull
    public final NestedScrollView nsScroll;

    @NonNull
    public final RecyclerView rcList;

    @NonNull
    public final RecyclerView rcNumberList;

    @NonNull
    public final TextView tvBinge;

    @NonNull
    public final TextView tvChange;

    /**
     * Despite the tv prefix this is a SuperLinearLayout, not a TextView, and cannot be used as
     * one.
     */
    @NonNull
    public final SuperLinearLayout tvGoWatch;

    @NonNull
    public final TextView tvIntroduce;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final SuperTextView tvState;

    @NonNull
    public final TextView tvSubscribePeople;

    /**
     * A TitleView, not a plain TextView, although its name shares the tv prefix.
     */
    @NonNull
    public final TitleView tvTitle;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final TextView tvUpdateState;

    @NonNull
    public final View vEmpty;

    /**
     * Many parameters share a type, such as the ten plain TextViews. Swapping two arguments would
     * still compile and would silently bind the wrong widget, so callers must keep the declared
     * order.
     */
    private HomeActivityVideoDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frame1, @NonNull FrameLayout frameCover,
            @NonNull FlowLayout flLabel, @NonNull FrameLayout flTop, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg, @NonNull ImageView ivBinge, @NonNull RCImageView ivCover,
            @NonNull LinearLayout linearLayout1, @NonNull SuperLinearLayout llBinge,
            @NonNull NestedScrollView nsScroll, @NonNull RecyclerView rcList,
            @NonNull RecyclerView rcNumberList, @NonNull TextView tvBinge,
            @NonNull TextView tvChange, @NonNull SuperLinearLayout tvGoWatch,
            @NonNull TextView tvIntroduce, @NonNull TextView tvLike, @NonNull TextView tvNameTitle,
            @NonNull SuperTextView tvState, @NonNull TextView tvSubscribePeople,
            @NonNull TitleView tvTitle, @NonNull TextView tvTitleName,
            @NonNull TextView tvUpdateState, @NonNull View vEmpty) {
        this.rootView = rootView;
        this.frame1 = frame1;
        this.frameCover = frameCover;
        this.flLabel = flLabel;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivBinge = ivBinge;
        this.ivCover = ivCover;
        this.linearLayout1 = linearLayout1;
        this.llBinge = llBinge;
        this.nsScroll = nsScroll;
        this.rcList = rcList;
        this.rcNumberList = rcNumberList;
        this.tvBinge = tvBinge;
        this.tvChange = tvChange;
        this.tvGoWatch = tvGoWatch;
        this.tvIntroduce = tvIntroduce;
        this.tvLike = tvLike;
        this.tvNameTitle = tvNameTitle;
        this.tvState = tvState;
        this.tvSubscribePeople = tvSubscribePeople;
        this.tvTitle = tvTitle;
        this.tvTitleName = tvTitleName;
        this.tvUpdateState = tvUpdateState;
        this.vEmpty = vEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind always receives this layout's root. With attach
        // set to true the inflater would return the parent instead, and bind would search and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.home_activity_video_detail, parent, false);
        // A true flag with a null parent throws a NullPointerException at the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityVideoDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched. It is read after the block to build the error
        // message.
        int id;
        // Any break skips the constructor call and falls through to the throw below. Reaching the
        // return means all 25 views were found.
        missingId: {
            // Field names differ from ids here: fl1 binds to frame1, flCover to frameCover and ll1
            // to linearLayout1. Renaming an id in the layout needs the matching change here.
            id = R.id.fl1;
            FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
            if (frame1 == null) {
                break missingId;
            }

            id = R.id.flCover;
            FrameLayout frameCover = ViewBindings.findChildViewById(rootView, id);
            if (frameCover == null) {
                break missingId;
            }

            id = R.id.flLabel;
            FlowLayout flLabel = ViewBindings.findChildViewById(rootView, id);
            if (flLabel == null) {
                break missingId;
            }

            id = R.id.flTop;
            FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivBinge;
            ImageView ivBinge = ViewBindings.findChildViewById(rootView, id);
            if (ivBinge == null) {
                break missingId;
            }

            id = R.id.ivCover;
            // The assignment throws a ClassCastException if the layout holds a view of another
            // type under this id.
            RCImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.llBinge;
            SuperLinearLayout llBinge = ViewBindings.findChildViewById(rootView, id);
            if (llBinge == null) {
                break missingId;
            }

            id = R.id.nsScroll;
            NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
            if (nsScroll == null) {
                break missingId;
            }

            id = R.id.rcList;
            RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.rcNumberList;
            RecyclerView rcNumberList = ViewBindings.findChildViewById(rootView, id);
            if (rcNumberList == null) {
                break missingId;
            }

            id = R.id.tvBinge;
            TextView tvBinge = ViewBindings.findChildViewById(rootView, id);
            if (tvBinge == null) {
                break missingId;
            }

            id = R.id.tvChange;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvGoWatch;
            // The layout element with this id must be a SuperLinearLayout, or the assignment fails
            // with a ClassCastException.
            SuperLinearLayout tvGoWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvGoWatch == null) {
                break missingId;
            }

            id = R.id.tvIntroduce;
            TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduce == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvNameTitle;
            TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTitle == null) {
                break missingId;
            }

            id = R.id.tvState;
            SuperTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvSubscribePeople;
            TextView tvSubscribePeople = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribePeople == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // Same type rule: a TitleView is expected, not a TextView.
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleName;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            id = R.id.tvUpdateState;
            TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateState == null) {
                break missingId;
            }

            id = R.id.vEmpty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which is also the lookup
            // order above.
            return new HomeActivityVideoDetailBinding((RelativeLayout) rootView, frame1, frameCover,
                flLabel, flTop, ivBack, ivBg, ivBinge, ivCover, linearLayout1, llBinge,
                nsScroll, rcList, rcNumberList, tvBinge, tvChange, tvGoWatch, tvIntroduce, tvLike,
                tvNameTitle, tvState, tvSubscribePeople, tvTitle, tvTitleName, tvUpdateState,
                vEmpty);
        }
        // id still holds the first id that was not found. For example, if every view before tvLike
        // was present and tvLike is absent, id is R.id.tvLike and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
