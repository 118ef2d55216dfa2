/*
 * Binds the home_activty_like layout: a LinearLayout root containing a TabLayout, a TitleView and
 * a ViewPager2. inflate creates the tree and bind finds the three children by id. bind fails with
 * a NullPointerException naming the first one absent, and getRoot returns the LinearLayout.
 */
package com.obvavex.main.databinding;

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
import com.obvavex.main.R;

public final class HomeActivtyLikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleView tlTitle;

    /**
     * A ViewPager2, unlike the VerticalViewPager bound under the same field name by the teen play
     * binding.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private HomeActivtyLikeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TitleView tlTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tlTitle = tlTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivtyLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivtyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that bind receives this layout's root. A true
        // attachToParent with a null parent then throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.home_activty_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivtyLikeBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order tabLayout, tlTitle, viewPager. A break leaves id at the
        // one that failed, which the message below names.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tlTitle;
            TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tlTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a view of any other type throws a
            // ClassCastException.
            return new HomeActivtyLikeBinding((LinearLayout) rootView, tabLayout, tlTitle,
                viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
