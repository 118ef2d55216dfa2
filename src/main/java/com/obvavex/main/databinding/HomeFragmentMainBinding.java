/*
 * Wraps a RelativeLayout inflated from home_fragment_main and gives callers typed references to
 * its search icon, tab strip, pager and one plain view. Both inflate overloads end in bind, which
 * looks up each required child by id and builds the instance through the private constructor. A
 * binding exists only once all four children were found, so its public fields can be read without
 * null checks.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvavex.main.R;

public final class HomeFragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout trendTabLayout;

  @NonNull
  public final ViewPager2 trendViewPager;

  @NonNull
  public final View vEmpty;

  private HomeFragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TabLayout trendTabLayout, @NonNull ViewPager2 trendViewPager,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.trendTabLayout = trendTabLayout;
    this.trendViewPager = trendViewPager;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater returns the layout root rather than the
   * parent, then adds that root by hand when asked. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The labeled block lets each lookup exit early while id still holds the id that failed; for
    // example, if trendTabLayout is absent, id equals R.id.trendTabLayout when control reaches the
    // throw below.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.trendTabLayout;
      TabLayout trendTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendTabLayout == null) {
        break missingId;
      }

      id = R.id.trendViewPager;
      ViewPager2 trendViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trendViewPager == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type would
      // throw ClassCastException here instead of the missing-view exception.
      return new HomeFragmentMainBinding((RelativeLayout) rootView, ivSearch, trendTabLayout,
          trendViewPager, vEmpty);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
