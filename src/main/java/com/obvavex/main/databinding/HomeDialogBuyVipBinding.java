/*
 * Exposes a FrameLayout root through getRoot, with no inflate or bind method and no child view
 * fields.
 */
package com.obvavex.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeDialogBuyVipBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
