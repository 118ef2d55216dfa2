/*
 * Declares a ViewBinding whose getRoot returns the LinearLayout held in rootLayout, and it has no
 * inflate or bind method.
 */
package com.obvavex.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeFragmentComilationHeaderBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
