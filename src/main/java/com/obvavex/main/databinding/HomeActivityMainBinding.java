/*
 * Gives typed access to the views of the home main layout, so callers never look them up by id
 * themselves. Both inflate overloads build the view tree and then hand its root to bind. Code that
 * already holds an inflated root can call bind directly. bind resolves each listed child in a
 * fixed order and passes them all to the private constructor, so a returned binding always has
 * every view set. A root that lacks any listed id makes bind throw, naming that id, instead of
 * returning a partly filled binding.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.main.view.HomeEarnFloatView;
import com.obvavex.view.ss.SuperTextView;

public final class HomeActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final FrameLayout flTask;

  @NonNull
  public final HomeEarnFloatView homeEarnFloatView;

  /**
   * This is the same object as rootView, because bind casts the root for this field instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivTaskBg;

  @NonNull
  public final LinearLayout llMainBottom;

  @NonNull
  public final LinearLayout llTaskTotal;

  @NonNull
  public final SuperTextView mainTabFindIcon;

  @NonNull
  public final SuperTextView mainTabHomeIcon;

  @NonNull
  public final SuperTextView mainTabMineIcon;

  @NonNull
  public final SuperTextView mainTabWatchIcon;

  @NonNull
  public final SuperTextView tvTaskTip;

  @NonNull
  public final SuperTextView tvTaskTitle;

  @NonNull
  public final SuperTextView tvTaskTotal;

  /**
   * Only bind calls this, after it has checked every argument for null, so each public field of an
   * instance is a live view of one tree.
   */
  private HomeActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMainContainer, @NonNull FrameLayout flTask,
      @NonNull HomeEarnFloatView homeEarnFloatView, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivTaskBg, @NonNull LinearLayout llMainBottom,
      @NonNull LinearLayout llTaskTotal, @NonNull SuperTextView mainTabFindIcon,
      @NonNull SuperTextView mainTabHomeIcon, @NonNull SuperTextView mainTabMineIcon,
      @NonNull SuperTextView mainTabWatchIcon, @NonNull SuperTextView tvTaskTip,
      @NonNull SuperTextView tvTaskTitle, @NonNull SuperTextView tvTaskTotal) {
    this.rootView = rootView;
    this.flMainContainer = flMainContainer;
    this.flTask = flTask;
    this.homeEarnFloatView = homeEarnFloatView;
    this.rootLayout = rootLayout;
    this.ivTaskBg = ivTaskBg;
    this.llMainBottom = llMainBottom;
    this.llTaskTotal = llTaskTotal;
    this.mainTabFindIcon = mainTabFindIcon;
    this.mainTabHomeIcon = mainTabHomeIcon;
    this.mainTabMineIcon = mainTabMineIcon;
    this.mainTabWatchIcon = mainTabWatchIcon;
    this.tvTaskTip = tvTaskTip;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskTotal = tvTaskTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the root tag are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.home_activity_main, parent, false);
    if (attachToParent) {
      // The parent is touched only on this path, so it must be a real container whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMainBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, this still holds
    // the id that was missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.flMainContainer;
      // The search covers views under the root but not the root itself, and a view found under the
      // id with another class fails the cast on assignment.
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.flTask;
      FrameLayout flTask = ViewBindings.findChildViewById(rootView, id);
      if (flTask == null) {
        break missingId;
      }

      id = R.id.homeEarnFloatView;
      HomeEarnFloatView homeEarnFloatView = ViewBindings.findChildViewById(rootView, id);
      if (homeEarnFloatView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because a search below the root would never
      // return the root; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ivTaskBg;
      ImageView ivTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskBg == null) {
        break missingId;
      }

      id = R.id.llMainBottom;
      LinearLayout llMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMainBottom == null) {
        break missingId;
      }

      id = R.id.llTaskTotal;
      LinearLayout llTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTotal == null) {
        break missingId;
      }

      id = R.id.mainTabFindIcon;
      SuperTextView mainTabFindIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTabFindIcon == null) {
        break missingId;
      }

      id = R.id.mainTabHomeIcon;
      SuperTextView mainTabHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTabHomeIcon == null) {
        break missingId;
      }

      id = R.id.mainTabMineIcon;
      SuperTextView mainTabMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMineIcon == null) {
        break missingId;
      }

      id = R.id.mainTabWatchIcon;
      SuperTextView mainTabWatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTabWatchIcon == null) {
        break missingId;
      }

      id = R.id.tvTaskTip;
      SuperTextView tvTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTip == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      SuperTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskTotal;
      SuperTextView tvTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTotal == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as rootLayout.
      return new HomeActivityMainBinding((RelativeLayout) rootView, flMainContainer, flTask,
          homeEarnFloatView, rootLayout, ivTaskBg, llMainBottom, llTaskTotal, mainTabFindIcon,
          mainTabHomeIcon, mainTabMineIcon, mainTabWatchIcon, tvTaskTip, tvTaskTitle, tvTaskTotal);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a layout without tvTaskTip gets this far with id still equal to R.id.tvTaskTip, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, even though no null was dereferenced, and
    // it reports only the first id that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
