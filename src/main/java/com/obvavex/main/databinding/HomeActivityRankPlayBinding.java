/*
 * Gives typed access to the views of the rank play layout, whose root is a FrameLayout. The layout
 * holds an ad area, a hot-list RecyclerView, a VerticalViewPager and a task float view. Each
 * inflate path ends in bind. bind resolves sixteen children by id, in a fixed order, and passes
 * them with the root to the private constructor. No binding is created unless every lookup
 * succeeds. A missing id is reported by name through a thrown exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.main.view.NormalTaskFloatView;
import com.obvavex.main.view.VerticalViewPager;
import com.obvavex.view.ss.SuperTextView;

public final class HomeActivityRankPlayBinding implements ViewBinding {
  /**
   * The root is private and returned through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The name LlVip is used as it stands, matching its id; its type is FrameLayout.
   */
  @NonNull
  public final FrameLayout LlVip;

  @NonNull
  public final FrameLayout flAdInfo;

  @NonNull
  public final FrameLayout flAdvert;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final NormalTaskFloatView normalTaskFloatView;

  @NonNull
  public final RecyclerView rcHot;

  /**
   * Typed as a RelativeLayout: bind assigns the view found under this id to that type, so a view
   * of any other class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout swipeRefresh;

  @NonNull
  public final SuperTextView tvExpand;

  @NonNull
  public final TextView tvICP;

  @NonNull
  public final TextView tvRankTitle1;

  @NonNull
  public final TextView tvRankTitle2;

  @NonNull
  public final SuperTextView tvVipnNumber;

  @NonNull
  public final View vTouch;

  /**
   * The custom VerticalViewPager type, not the platform pager, is what bind assigns the found view
   * to.
   */
  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * Private, so each instance comes from bind with all sixteen views checked non-null.
   */
  private HomeActivityRankPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout LlVip,
      @NonNull FrameLayout flAdInfo, @NonNull FrameLayout flAdvert, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseAd, @NonNull ImageView ivMark,
      @NonNull NormalTaskFloatView normalTaskFloatView, @NonNull RecyclerView rcHot,
      @NonNull RelativeLayout swipeRefresh, @NonNull SuperTextView tvExpand, @NonNull TextView tvICP,
      @NonNull TextView tvRankTitle1, @NonNull TextView tvRankTitle2,
      @NonNull SuperTextView tvVipnNumber, @NonNull View vTouch,
      @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.LlVip = LlVip;
    this.flAdInfo = flAdInfo;
    this.flAdvert = flAdvert;
    this.ivBack = ivBack;
    this.ivCloseAd = ivCloseAd;
    this.ivMark = ivMark;
    this.normalTaskFloatView = normalTaskFloatView;
    this.rcHot = rcHot;
    this.swipeRefresh = swipeRefresh;
    this.tvExpand = tvExpand;
    this.tvICP = tvICP;
    this.tvRankTitle1 = tvRankTitle1;
    this.tvRankTitle2 = tvRankTitle2;
    this.tvVipnNumber = tvVipnNumber;
    this.vTouch = vTouch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRankPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is returned unattached and without
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityRankPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the FrameLayout root itself; a parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.home_activity_rank_play, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is used here directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRankPlayBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that failed.
    int id;
    // Any break leaves this block, skipping the constructor call and reaching the throw.
    missingId: {
      id = R.id.LlVip;
      // Each lookup searches below the root, not the root itself; the generic result is cast to
      // the declared type on assignment.
      FrameLayout LlVip = ViewBindings.findChildViewById(rootView, id);
      if (LlVip == null) {
        break missingId;
      }

      id = R.id.flAdInfo;
      FrameLayout flAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (flAdInfo == null) {
        break missingId;
      }

      id = R.id.flAdvert;
      FrameLayout flAdvert = ViewBindings.findChildViewById(rootView, id);
      if (flAdvert == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseAd;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.normalTaskFloatView;
      // A found view must be a NormalTaskFloatView, or the assignment throws ClassCastException
      // before any null check.
      NormalTaskFloatView normalTaskFloatView = ViewBindings.findChildViewById(rootView, id);
      if (normalTaskFloatView == null) {
        break missingId;
      }

      id = R.id.rcHot;
      RecyclerView rcHot = ViewBindings.findChildViewById(rootView, id);
      if (rcHot == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      RelativeLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      SuperTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvICP;
      TextView tvICP = ViewBindings.findChildViewById(rootView, id);
      if (tvICP == null) {
        break missingId;
      }

      id = R.id.tvRankTitle1;
      TextView tvRankTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle1 == null) {
        break missingId;
      }

      id = R.id.tvRankTitle2;
      TextView tvRankTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle2 == null) {
        break missingId;
      }

      id = R.id.tvVipnNumber;
      SuperTextView tvVipnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVipnNumber == null) {
        break missingId;
      }

      id = R.id.vTouch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last of the sixteen lookups, so it is reported only if all earlier ids were present.
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all children were
      // found.
      return new HomeActivityRankPlayBinding((FrameLayout) rootView, LlVip, flAdInfo, flAdvert,
          ivBack, ivCloseAd, ivMark, normalTaskFloatView, rcHot, swipeRefresh, tvExpand, tvICP,
          tvRankTitle1, tvRankTitle2, tvVipnNumber, vTouch, viewPager);
    }
    // For example, a layout without tvICP leaves id at R.id.tvICP, and the message carries that
    // id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
