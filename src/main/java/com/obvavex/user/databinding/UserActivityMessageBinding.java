/*
 * Holds references into the message screen layout: a LinearLayout named llEmpty, a RecyclerView
 * and a SuperTextView, all under a LinearLayout root. bind is the one place the views are looked
 * up, and both inflate overloads create the root and defer to it. bind returns only after all
 * three lookups succeed; otherwise it throws with the missing view's resource name.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.user.R;
import com.obvavex.view.ss.SuperTextView;

public final class UserActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SuperTextView tvBack;

  private UserActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcList, @NonNull SuperTextView tvBack) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rcList = rcList;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root that the caller must add to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_message, parent, false);
    // If attachToParent is true but parent is null, addView throws here before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEmpty;
      // llEmpty has the same type as the root but is looked up under rootView by its own id.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvBack;
      SuperTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its type comes only from the layout file.
      return new UserActivityMessageBinding((LinearLayout) rootView, llEmpty, rcList, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
