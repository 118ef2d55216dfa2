/*
 * Binds the filing layout's two TextViews, tvIcp and tvIcpLink, under a LinearLayout root. Both
 * inflate overloads inflate detached, optionally add the root to a parent, and call bind. bind
 * resolves the two ids in order and either returns the filled holder or throws naming the first
 * absent id.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.user.R;

public final class UserActivityFilingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvIcpLink;

  private UserActivityFilingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIcp,
      @NonNull TextView tvIcpLink) {
    this.rootView = rootView;
    this.tvIcp = tvIcp;
    this.tvIcpLink = tvIcpLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout params while returning the
    // root itself for bind.
    View root = inflater.inflate(R.layout.user_activity_filing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFilingBinding bind(@NonNull View rootView) {
    int id;
    // If tvIcp is missing, tvIcpLink is never looked up and the exception names tvIcp.
    missingId: {
      id = R.id.tvIcp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tvIcpLink;
      TextView tvIcpLink = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpLink == null) {
        break missingId;
      }

      return new UserActivityFilingBinding((LinearLayout) rootView, tvIcp, tvIcpLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial holder, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
