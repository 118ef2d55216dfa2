/*
 * Inflates home_fragment_find and binds ten direct children, plus a nested binding over the
 * included luEmpty layout. inflate(inflater) delegates with no parent, and both inflate paths
 * finish in bind, which looks the views up in declaration order. The lookups run inside a labeled
 * block: the first null records its id and breaks out to one shared NullPointerException. When
 * every view is found, the constructor runs and its result is returned. The resulting object only
 * holds these references and keeps no other state.
 */
package com.obvavex.main.databinding;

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

import com.obvavex.base.view.SwipeRefreshLoading;
import com.obvavex.main.R;
import com.obvavex.main.view.NormalTaskFloatView;
import com.obvavex.main.view.VerticalViewPager;
import com.obvavex.view.ss.SuperTextView;

public final class HomeFragmentFindBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final ImageView ivRankState;

    /**
     * This is a nested binding, not a view. It is built from the child with id luEmpty, and the
     * included layout's children are reached through it.
     */
    @NonNull
    public final HomeEmptyBlackBinding emptyBinding;

    @NonNull
    public final NormalTaskFloatView normalTaskFloatView;

    @NonNull
    public final RecyclerView rcHot;

    @NonNull
    public final SwipeRefreshLoading swipeRefresh;

    @NonNull
    public final SuperTextView tvExpand;

    @NonNull
    public final TextView tvRankTotal;

    @NonNull
    public final SuperTextView tvTime;

    @NonNull
    public final View vTouch;

    @NonNull
    public final VerticalViewPager viewPager;

    private HomeFragmentFindBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView ivMark,
            @NonNull ImageView ivRankState, @NonNull HomeEmptyBlackBinding emptyBinding,
            @NonNull NormalTaskFloatView normalTaskFloatView, @NonNull RecyclerView rcHot,
            @NonNull SwipeRefreshLoading swipeRefresh, @NonNull SuperTextView tvExpand,
            @NonNull TextView tvRankTotal, @NonNull SuperTextView tvTime, @NonNull View vTouch,
            @NonNull VerticalViewPager viewPager) {  
        this.rootLayout = rootLayout;
        this.ivMark = ivMark;
        this.ivRankState = ivRankState;
        this.emptyBinding = emptyBinding;
        this.normalTaskFloatView = normalTaskFloatView;
        this.rcHot = rcHot;
        this.swipeRefresh = swipeRefresh;
        this.tvExpand = tvExpand;
        this.tvRankTotal = tvRankTotal;
        this.tvTime = tvTime;
        this.vTouch = vTouch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeFragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // Inflating with attachToRoot false lets a given parent supply layout params.
                // addView then attaches the root only when attachToParent is true, and a null
                // parent with true throws a NullPointerException there.
                View root = inflater.inflate(R.layout.home_fragment_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentFindBinding bind(@NonNull View rootView) {
                // On the first missing view, leave the block with its id.
        int id;  
        // Eleven lookups share this block. For example, if ivMark exists but ivRankState does not,
        // id becomes R.id.ivRankState, the later lookups are skipped and control jumps past the
        // return to the throw.
        missingId: {  
                        ImageView ivMark = ViewBindings.findChildViewById(rootView, R.id.ivMark);
                        if (ivMark == null) {
                id = R.id.ivMark;
                break missingId;
              }
                                ImageView ivRankState = ViewBindings.findChildViewById(rootView, R.id.ivRankState);
                        if (ivRankState == null) {
                id = R.id.ivRankState;
                break missingId;
              }
                                // luEmpty is fetched as a plain View because only its presence is
                                // checked here. Its typed children are resolved by the nested
                                // binding on the next step.
                                View luEmpty = ViewBindings.findChildViewById(rootView, R.id.luEmpty);
                        if (luEmpty == null) {
                id = R.id.luEmpty;
                break missingId;
              }
                                // This runs only once luEmpty is known to be non-null. Any
                                // exception thrown inside HomeEmptyBlackBinding.bind leaves this
                                // method directly, not through the missingId throw, and it does so
                                // before normalTaskFloatView and the later views are looked up.
                                HomeEmptyBlackBinding emptyBinding = HomeEmptyBlackBinding.bind(luEmpty);
                                NormalTaskFloatView normalTaskFloatView = ViewBindings.findChildViewById(rootView, R.id.normalTaskFloatView);
                        if (normalTaskFloatView == null) {
                id = R.id.normalTaskFloatView;
                break missingId;
              }
                                RecyclerView rcHot = ViewBindings.findChildViewById(rootView, R.id.rcHot);
                        if (rcHot == null) {
                id = R.id.rcHot;
                break missingId;
              }
                                SwipeRefreshLoading swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                        if (swipeRefresh == null) {
                id = R.id.swipeRefresh;
                break missingId;
              }
                                SuperTextView tvExpand = ViewBindings.findChildViewById(rootView, R.id.tvExpand);
                        if (tvExpand == null) {
                id = R.id.tvExpand;
                break missingId;
              }
                                TextView tvRankTotal = ViewBindings.findChildViewById(rootView, R.id.tvRankTotal);
                        if (tvRankTotal == null) {
                id = R.id.tvRankTotal;
                break missingId;
              }
                                SuperTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
                        if (tvTime == null) {
                id = R.id.tvTime;
                break missingId;
              }
                                View vTouch = ViewBindings.findChildViewById(rootView, R.id.vTouch);
                        if (vTouch == null) {
                id = R.id.vTouch;
                break missingId;
              }
                                VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                        if (viewPager == null) {
                id = R.id.viewPager;
                break missingId;
              }
                              
            // The raw luEmpty view is not kept; only its wrapping binding is passed on. The root
            // must be a FrameLayout, or the cast throws a ClassCastException.
            return new HomeFragmentFindBinding((FrameLayout) rootView, ivMark, ivRankState, emptyBinding,
                    normalTaskFloatView, rcHot, swipeRefresh, tvExpand, tvRankTotal, tvTime, vTouch,
                    viewPager);
                          }
                          // This point is reached only by a break. getResourceName turns the
                          // recorded id into a full name, such as "<package>:id/tvTime", for the
                          // exception message.
                          String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                      }
