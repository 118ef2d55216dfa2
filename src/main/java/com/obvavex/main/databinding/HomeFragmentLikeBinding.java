/*
 * Inflates home_fragment_like and binds llEmpty, rcList and tvWatch under a FrameLayout root.
 * inflate(inflater) passes a null parent, and both overloads call bind. bind checks the ids in
 * that order and either returns a complete binding or throws a NullPointerException naming the
 * first absent one.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.view.ss.SuperTextView;

public final class HomeFragmentLikeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rcList;

    @NonNull
    public final SuperTextView tvWatch;

    private HomeFragmentLikeBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView rcList, @NonNull SuperTextView tvWatch) {  
        this.rootLayout = rootLayout;
        this.llEmpty = llEmpty;
        this.rcList = rcList;
        this.tvWatch = tvWatch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeFragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is false here, so a given parent only supplies layout params.
                // addView adds the root when attachToParent is true, and the parent must then be
                // non-null.
                View root = inflater.inflate(R.layout.home_fragment_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentLikeBinding bind(@NonNull View rootView) {
                // On the first missing view, leave the block with its id.
        int id;  
        // For example, if llEmpty is found but rcList is not, id becomes R.id.rcList, tvWatch is
        // never looked up and the break skips the return.
        missingId: {  
                        LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.llEmpty);
                        if (llEmpty == null) {
                id = R.id.llEmpty;
                break missingId;
              }
                                RecyclerView rcList = ViewBindings.findChildViewById(rootView, R.id.rcList);
                        if (rcList == null) {
                id = R.id.rcList;
                break missingId;
              }
                                SuperTextView tvWatch = ViewBindings.findChildViewById(rootView, R.id.tvWatch);
                        if (tvWatch == null) {
                id = R.id.tvWatch;
                break missingId;
              }
                              
            // The root must be a FrameLayout, or this cast throws a ClassCastException after all
            // three lookups have succeeded.
            return new HomeFragmentLikeBinding((FrameLayout) rootView, llEmpty, rcList, tvWatch);
                          }
                          // This point is reached only through a break. getResourceName gives a
                          // full name, such as "<package>:id/tvWatch", for the exception message.
                          String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                      }
