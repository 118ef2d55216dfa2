/*
 * Wraps an already inflated layout whose root is a LinearLayout and keeps a reference to its
 * tvRefresh child. The constructor is private, so bind is the only way in, and
 * HomeFragmentHomeBinding calls it on its luEmpty child.
 */
package com.obvavex.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;

public final class HomeEmptyWhiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvRefresh;

    private HomeEmptyWhiteBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container,
            @NonNull TextView tvRefresh) {  
        this.rootLayout = rootLayout;
        this.container = container;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeEmptyWhiteBinding bind(@NonNull View rootView) {
                // The root itself is reused as container, so container and getRoot() return the
                // same object. A root that is not a LinearLayout fails here with a
                // ClassCastException.
                LinearLayout container = (LinearLayout) rootView;
                TextView tvRefresh = ViewBindings.findChildViewById(rootView, R.id.tvRefresh);
                        if (tvRefresh == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvRefresh)));
                              }
                              
                            
          return new HomeEmptyWhiteBinding((LinearLayout) rootView, container, tvRefresh);
  }
}
