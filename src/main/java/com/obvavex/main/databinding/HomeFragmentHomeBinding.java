/*
 * Inflates home_fragment_home, whose root is a RelativeLayout, and binds seventeen direct children
 * plus two included layouts wrapped in nested bindings. Both inflate overloads end in bind, which
 * walks the ids in a fixed order inside a labeled block. The first absent id breaks out to a
 * single NullPointerException naming it; otherwise the constructor stores every reference. The
 * included layouts are only checked for presence here. Their contents are checked by
 * HomeEmptyWhiteBinding.bind and HomeNoResultWhiteBinding.bind, which are called partway through
 * the sequence.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gcssloop.widget.RCImageView;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.obvavex.base.view.pager.CycleViewPager;
import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeFragmentHomeBinding implements ViewBinding {
    /**
     * This is the inflated root itself, returned by getRoot. bind takes it from its rootView
     * argument rather than looking it up by id.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout flTab;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RCImageView ivHistoryImg;

    @NonNull
    public final ImageView ivHistoryImgBlur;

    @NonNull
    public final SVGAImageView ivRankList;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final FrameLayout llSearch;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final CardView llWatchHistory;

    /**
     * Nested binding over the luEmpty child. Through it, emptyBinding.tvRefresh and
     * emptyBinding.container are reached, and container is the luEmpty view itself cast to
     * LinearLayout.
     */
    @NonNull
    public final HomeEmptyWhiteBinding emptyBinding;

    /**
     * Nested binding over the luNoResultEmpty child, built by HomeNoResultWhiteBinding.bind while
     * bind runs.
     */
    @NonNull
    public final HomeNoResultWhiteBinding noResultBinding;

    @NonNull
    public final TabLayout trendTabLayout;

    /**
     * trendViewPager and trendTabLayout are looked up separately, and nothing in this class links
     * them together.
     */
    @NonNull
    public final ViewPager2 trendViewPager;

    @NonNull
    public final TextView tvNoSearch;

    @NonNull
    public final SuperTextView tvPlay;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vEmpty;

    /**
     * A CycleViewPager held separately from trendViewPager, which is a ViewPager2; the two are
     * found by different ids.
     */
    @NonNull
    public final CycleViewPager viewPager;

    private HomeFragmentHomeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout flTab, @NonNull ImageView ivClose,
            @NonNull RCImageView ivHistoryImg, @NonNull ImageView ivHistoryImgBlur,
            @NonNull SVGAImageView ivRankList, @NonNull ImageView ivRightIcon,
            @NonNull FrameLayout llSearch, @NonNull LinearLayout llTop,
            @NonNull CardView llWatchHistory, @NonNull HomeEmptyWhiteBinding emptyBinding,
            @NonNull HomeNoResultWhiteBinding noResultBinding, @NonNull TabLayout trendTabLayout,
            @NonNull ViewPager2 trendViewPager, @NonNull TextView tvNoSearch,
            @NonNull SuperTextView tvPlay, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull View vEmpty, @NonNull CycleViewPager viewPager) {  
        this.rootLayout = rootLayout;
        this.flTab = flTab;
        this.ivClose = ivClose;
        this.ivHistoryImg = ivHistoryImg;
        this.ivHistoryImgBlur = ivHistoryImgBlur;
        this.ivRankList = ivRankList;
        this.ivRightIcon = ivRightIcon;
        this.llSearch = llSearch;
        this.llTop = llTop;
        this.llWatchHistory = llWatchHistory;
        this.emptyBinding = emptyBinding;
        this.noResultBinding = noResultBinding;
        this.trendTabLayout = trendTabLayout;
        this.trendViewPager = trendViewPager;
        this.tvNoSearch = tvNoSearch;
        this.tvPlay = tvPlay;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vEmpty = vEmpty;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // Inflating with attachToRoot false lets a given parent supply layout params. The
                // root is added by hand only when attachToParent is true, which then requires a
                // non-null parent, or addView throws a NullPointerException.
                View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
                // On the first missing view, leave the block with its id.
        int id;  
        // Nineteen lookups share this block. For example, if flTab through llWatchHistory are
        // found but luEmpty is not, id becomes R.id.luEmpty and neither nested binding is built.
        missingId: {  
                        // flTab is checked first, so it is the id reported when several views are
                        // absent at once.
                        FrameLayout flTab = ViewBindings.findChildViewById(rootView, R.id.flTab);
                        if (flTab == null) {
                id = R.id.flTab;
                break missingId;
              }
                                ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
                        if (ivClose == null) {
                id = R.id.ivClose;
                break missingId;
              }
                                RCImageView ivHistoryImg = ViewBindings.findChildViewById(rootView, R.id.ivHistoryImg);
                        if (ivHistoryImg == null) {
                id = R.id.ivHistoryImg;
                break missingId;
              }
                                ImageView ivHistoryImgBlur = ViewBindings.findChildViewById(rootView, R.id.ivHistoryImgBlur);
                        if (ivHistoryImgBlur == null) {
                id = R.id.ivHistoryImgBlur;
                break missingId;
              }
                                SVGAImageView ivRankList = ViewBindings.findChildViewById(rootView, R.id.ivRankList);
                        if (ivRankList == null) {
                id = R.id.ivRankList;
                break missingId;
              }
                                ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, R.id.ivRightIcon);
                        if (ivRightIcon == null) {
                id = R.id.ivRightIcon;
                break missingId;
              }
                                FrameLayout llSearch = ViewBindings.findChildViewById(rootView, R.id.llSearch);
                        if (llSearch == null) {
                id = R.id.llSearch;
                break missingId;
              }
                                LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.llTop);
                        if (llTop == null) {
                id = R.id.llTop;
                break missingId;
              }
                                CardView llWatchHistory = ViewBindings.findChildViewById(rootView, R.id.llWatchHistory);
                        if (llWatchHistory == null) {
                id = R.id.llWatchHistory;
                break missingId;
              }
                                // Fetched as a plain View because the included layout is only
                                // checked for presence here. HomeEmptyWhiteBinding.bind then casts
                                // it to LinearLayout.
                                View luEmpty = ViewBindings.findChildViewById(rootView, R.id.luEmpty);
                        if (luEmpty == null) {
                id = R.id.luEmpty;
                break missingId;
              }
                                // This runs before luNoResultEmpty and the later views are looked
                                // up. If luEmpty is not a LinearLayout, or has no tvRefresh child,
                                // HomeEmptyWhiteBinding.bind throws a ClassCastException or its
                                // own NullPointerException. That exception leaves this method
                                // directly instead of through the missingId path.
                                HomeEmptyWhiteBinding emptyBinding = HomeEmptyWhiteBinding.bind(luEmpty);
                                View luNoResultEmpty = ViewBindings.findChildViewById(rootView, R.id.luNoResultEmpty);
                        if (luNoResultEmpty == null) {
                id = R.id.luNoResultEmpty;
                break missingId;
              }
                                // The same pattern applies to the second included layout: any
                                // exception from HomeNoResultWhiteBinding.bind propagates straight
                                // out, before trendTabLayout is looked up.
                                HomeNoResultWhiteBinding noResultBinding = HomeNoResultWhiteBinding.bind(luNoResultEmpty);
                                TabLayout trendTabLayout = ViewBindings.findChildViewById(rootView, R.id.trendTabLayout);
                        if (trendTabLayout == null) {
                id = R.id.trendTabLayout;
                break missingId;
              }
                                ViewPager2 trendViewPager = ViewBindings.findChildViewById(rootView, R.id.trendViewPager);
                        if (trendViewPager == null) {
                id = R.id.trendViewPager;
                break missingId;
              }
                                TextView tvNoSearch = ViewBindings.findChildViewById(rootView, R.id.tvNoSearch);
                        if (tvNoSearch == null) {
                id = R.id.tvNoSearch;
                break missingId;
              }
                                SuperTextView tvPlay = ViewBindings.findChildViewById(rootView, R.id.tvPlay);
                        if (tvPlay == null) {
                id = R.id.tvPlay;
                break missingId;
              }
                                TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
                        if (tvSubTitle == null) {
                id = R.id.tvSubTitle;
                break missingId;
              }
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
              }
                                View vEmpty = ViewBindings.findChildViewById(rootView, R.id.vEmpty);
                        if (vEmpty == null) {
                id = R.id.vEmpty;
                break missingId;
              }
                                // This is the last lookup; only once it succeeds does control fall
                                // through to the constructor call.
                                CycleViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                        if (viewPager == null) {
                id = R.id.viewPager;
                break missingId;
              }
                              
            // The argument order must match the private constructor, where neighbours such as
            // tvSubTitle and tvTitle share the type TextView, so swapping them would still
            // compile. The root must be a RelativeLayout, or the cast throws a ClassCastException.
            return new HomeFragmentHomeBinding((RelativeLayout) rootView, flTab, ivClose, ivHistoryImg,
                    ivHistoryImgBlur, ivRankList, ivRightIcon, llSearch, llTop, llWatchHistory,
                    emptyBinding, noResultBinding, trendTabLayout, trendViewPager, tvNoSearch, tvPlay,
                    tvSubTitle, tvTitle, vEmpty, viewPager);
                          }
                          // This point is reached only after a break. For example, an absent
                          // trendViewPager gives "Missing required view with ID:
                          // <package>:id/trendViewPager".
                          String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                      }
