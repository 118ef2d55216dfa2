/*
 * Gives typed access to the cancellation screen's views: a TitleView and three TextViews inside a
 * RelativeLayout root. The static inflate overloads produce the root and delegate to bind. bind
 * finds each child by id and throws with the missing resource name if any lookup fails, so a
 * returned instance always holds four non-null views.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.view.TitleView;
import com.obvavex.user.R;

public final class UserActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTime;

  private UserActivityCancellationBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleView title, @NonNull TextView tv1, @NonNull TextView tvEnsure,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.title = title;
    this.tv1 = tv1;
    this.tvEnsure = tvEnsure;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a RelativeLayout, because bind casts to that type before
    // construction.
    View root = inflater.inflate(R.layout.user_activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCancellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title, tv1, tvEnsure, tvTime. The first null exits the block, so no later
      // views are searched once one is missing.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvEnsure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast is the last step that can
      // fail.
      return new UserActivityCancellationBinding((RelativeLayout) rootView, title, tv1, tvEnsure,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
