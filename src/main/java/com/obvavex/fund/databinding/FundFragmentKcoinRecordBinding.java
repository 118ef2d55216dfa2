/*
 * Binds the kcoin-record fragment layout to typed view fields. inflate builds the view tree from
 * the layout resource and can attach it to a parent. It then passes the root to bind, which looks
 * up the LinearLayout, RecyclerView and SuperTextView children and builds the binding only when
 * all three exist. The instance holds no other state, and getRoot returns the inflated
 * FrameLayout.
 */
package com.obvavex.fund.databinding;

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

import com.obvavex.fund.R;
import com.obvavex.view.ss.SuperTextView;

public final class FundFragmentKcoinRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SuperTextView tvBack;

  private FundFragmentKcoinRecordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcList, @NonNull SuperTextView tvBack) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rcList = rcList;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundFragmentKcoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundFragmentKcoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and bind receives that root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fund_fragment_kcoin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundFragmentKcoinRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // For example, a missing rcList leaves id at R.id.rcList.
      id = R.id.llEmpty;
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

      // rootView must be a FrameLayout to match getRoot's type, or this cast throws.
      return new FundFragmentKcoinRecordBinding((FrameLayout) rootView, llEmpty, rcList, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
