/*
 * Gives typed access to the views of the rank layout, whose root is a CoordinatorLayout holding an
 * app bar, tabs and a ViewPager2. inflate builds the tree and always passes it to bind. bind
 * resolves nine children one after another and builds an immutable holder through the private
 * constructor. The first child it cannot find stops the search and turns into an exception that
 * names its id.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obvavex.main.R;

public final class HomeActivityRankBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with its CoordinatorLayout type kept.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so no cast narrower than View is applied to whatever has this id.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, once all nine views are known to be non-null.
   */
  private HomeActivityRankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout flTop, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlContent, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull View vEmpty, @NonNull View vLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.rlContent = rlContent;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the root no parent, so layout params from the root tag are not
    // built until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root even when a parent is
    // given; the parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.home_activity_rank, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so bind always receives the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRankBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the message reports after a break.
    int id;
    missingId: {
      id = R.id.appBar;
      // The lookup searches under the root only, in this order: appBar first, viewPager last, so
      // the first missing id in this order is the one reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout.
      return new HomeActivityRankBinding((CoordinatorLayout) rootView, appBar, flTop, ivBack,
          rlContent, tabLayout, tvTitle, vEmpty, vLine, viewPager);
    }
    // getResourceName gives the package:id/entry form of the id, so a missing tabLayout is
    // reported by its full name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
