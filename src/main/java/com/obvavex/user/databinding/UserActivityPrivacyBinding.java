/*
 * Binds the user_activity_privacy layout, a LinearLayout root with one required KVCombinationView
 * child, to typed fields. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks the child up and throws if it is absent; otherwise it calls the private constructor,
 * so every returned binding has non-null fields.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.view.KVCombinationView;
import com.obvavex.user.R;

public final class UserActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KVCombinationView kvService;

  private UserActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull KVCombinationView kvService) {
    this.rootView = rootView;
    this.kvService = kvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than the parent, while
    // a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.user_activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPrivacyBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.kvService;
      KVCombinationView kvService = ViewBindings.findChildViewById(rootView, id);
      if (kvService == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UserActivityPrivacyBinding((LinearLayout) rootView, kvService);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
