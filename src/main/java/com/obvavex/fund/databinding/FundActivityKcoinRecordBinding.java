/*
 * Binds the views of the fund_activity_kcoin_record layout: a root LinearLayout holding a
 * TabLayout, a TitleView and a ViewPager2. Both inflate overloads create the view tree and hand it
 * to bind. bind looks up each child by id and either returns a binding whose fields point at those
 * views, or throws naming the first id it could not find. Callers then use getRoot as the top view
 * and read the public fields directly.
 */
package com.obvavex.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvavex.base.view.TitleView;
import com.obvavex.fund.R;

public final class FundActivityKcoinRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to build one, which keeps every field non-null.
     */
    private FundActivityKcoinRecordBinding(@NonNull LinearLayout linearLayout,
            @NonNull TabLayout tabLayout, @NonNull TitleView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundActivityKcoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundActivityKcoinRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fund_activity_kcoin_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundActivityKcoinRecordBinding bind(@NonNull View rootView) {
        int id = R.id.tabLayout;
        missingId: {
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires rootView to be this layout's root LinearLayout; a root of another
            // type throws ClassCastException here.
            return new FundActivityKcoinRecordBinding((LinearLayout) rootView, tabLayout, tvTitle, viewPager);
        }
        // Reached only through a break, so id still holds the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
