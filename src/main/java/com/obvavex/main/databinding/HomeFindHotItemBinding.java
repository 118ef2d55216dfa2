/*
 * Declares a ViewBinding whose getRoot returns whatever RelativeLayout the rootLayout field holds,
 * with no inflate or bind method.
 */
package com.obvavex.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeFindHotItemBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
