/*
 * Inflates home_fragment_comilation and binds its three required children, ivRollback, rcContent
 * and swipeRefresh, into final fields. Both inflate overloads end in bind, which looks the
 * children up in a fixed order. It either returns a binding that holds all of them or throws a
 * NullPointerException naming the first absent id.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;

public final class HomeFragmentComilationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivRollback;

    @NonNull
    public final RecyclerView rcContent;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private HomeFragmentComilationBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView ivRollback, @NonNull RecyclerView rcContent,
            @NonNull SwipeRefreshLayout swipeRefresh) {  
        this.rootLayout = rootLayout;
        this.ivRollback = ivRollback;
        this.rcContent = rcContent;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeFragmentComilationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentComilationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // Inflating with attachToRoot false still lets a given parent supply layout
                // params. The view is then added by hand only when asked, so attachToParent true
                // with a null parent throws a NullPointerException at addView.
                View root = inflater.inflate(R.layout.home_fragment_comilation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentComilationBinding bind(@NonNull View rootView) {
                // On the first missing view, leave the block with its id.
                int id;  
        // The labeled block gives every lookup one shared throw site. Reaching the end of the
        // block means all three views exist and the method returns, so the code after the block
        // runs only when a break has set id.
        missingId: {  
                        ImageView ivRollback = ViewBindings.findChildViewById(rootView, R.id.ivRollback);
                        if (ivRollback == null) {
                id = R.id.ivRollback;
                break missingId;
              }
                                RecyclerView rcContent = ViewBindings.findChildViewById(rootView, R.id.rcContent);
                        if (rcContent == null) {
                id = R.id.rcContent;
                break missingId;
              }
                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                        if (swipeRefresh == null) {
                id = R.id.swipeRefresh;
                break missingId;
              }
                              
            // The root must be a FrameLayout, or this cast throws a ClassCastException even though
            // every child was found.
            return new HomeFragmentComilationBinding((FrameLayout) rootView, ivRollback, rcContent,
                    swipeRefresh);
                          }
                          // If rcContent is absent, the lookup of swipeRefresh is skipped and the
                          // message reads "Missing required view with ID: <package>:id/rcContent".
                          String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                      }
