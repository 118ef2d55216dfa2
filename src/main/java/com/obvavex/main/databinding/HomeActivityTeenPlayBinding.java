/*
 * Wraps the home_activity_teen_play layout. The static inflate methods build the view tree. bind
 * then finds the back and mark images, the vEmpty view and a VerticalViewPager by id and passes
 * them to the private constructor. Callers read the public final fields instead of calling
 * findViewById, and use getRoot as the RelativeLayout to show.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.main.view.VerticalViewPager;

public final class HomeActivityTeenPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final View vEmpty;

    @NonNull
    public final VerticalViewPager viewPager;

    private HomeActivityTeenPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivMark, @NonNull View vEmpty,
            @NonNull VerticalViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMark = ivMark;
        this.vEmpty = vEmpty;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityTeenPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityTeenPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout params from
        // the parent without adding the view. Attaching is done below, so a true attachToParent
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.home_activity_teen_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityTeenPlayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id set
        // to the first view not found.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivMark;
            ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            id = R.id.vEmpty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            id = R.id.viewPager;
            VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the view given to bind is not a
            // RelativeLayout.
            return new HomeActivityTeenPlayBinding((RelativeLayout) rootView, ivBack, ivMark,
                vEmpty, viewPager);
        }
        // getResourceName turns the int id into its resource name, so the message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
