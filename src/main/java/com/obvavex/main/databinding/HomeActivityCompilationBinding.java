/*
 * Maps the home_activity_compilation view tree onto typed fields so callers reach views without
 * their own findViewById calls. There are three entry points: the two inflate overloads build the
 * tree and hand it to bind, while bind also accepts a tree that was already inflated. bind looks
 * up each required ID in a fixed order and stops at the first one it cannot find. Only after every
 * lookup succeeds does it call the private constructor, which copies the references into final
 * fields. No state is shared between instances, and each binding belongs to the root it was built
 * from.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;
import com.obvavex.main.view.NormalTaskFloatView;
import com.obvavex.main.view.VerticalViewPager;
import com.obvavex.view.ss.SuperFrameLayout;
import com.obvavex.view.ss.SuperLinearLayout;
import com.obvavex.view.ss.SuperTextView;

/**
 * Binding for the home_activity_compilation layout, whose root must be a RelativeLayout. All
 * forty-one fields are required views, so any instance has every one of them non-null.
 */
public final class HomeActivityCompilationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the rootView passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * The field name starts with a capital letter because it matches the view ID exactly, and
   * R.id.LlVip is looked up under that same spelling.
   */
  @NonNull
  public final LinearLayout LlVip;

  @NonNull
  public final FrameLayout flAdContinue;

  @NonNull
  public final FrameLayout flAdInfo;

  @NonNull
  public final FrameLayout flAdvert;

  /**
   * Typed as RelativeLayout, unlike the other fields with this prefix, because the view behind
   * this ID in the layout must be one.
   */
  @NonNull
  public final RelativeLayout flLock;

  @NonNull
  public final FrameLayout flLockAdInfo;

  @NonNull
  public final FrameLayout flLockAdvert;

  /**
   * The field type comes from the layout's view class, not from the name prefix, so this field is
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout flNormalAd;

  @NonNull
  public final LinearLayout flNormalDouble;

  @NonNull
  public final SuperFrameLayout flNormalDoubleAd;

  @NonNull
  public final SuperFrameLayout flNormalDoubleKCoin;

  @NonNull
  public final LinearLayout flVipAd;

  @NonNull
  public final ImageView gifNoAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivLockCloseAd;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llAdInit;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final SuperLinearLayout llSpeed;

  /**
   * A project-specific view class, so the layout's element for this ID must be that class or a
   * subclass, otherwise the assignment in bind fails.
   */
  @NonNull
  public final NormalTaskFloatView normalTaskFloatView;

  @NonNull
  public final SuperLinearLayout slNxt;

  @NonNull
  public final TextView tvCountTxt;

  @NonNull
  public final TextView tvHasLock;

  @NonNull
  public final SuperTextView tvKeep;

  @NonNull
  public final SuperTextView tvLock;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final SuperTextView tvNormalAd;

  @NonNull
  public final SuperTextView tvNormalKCoin;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedNormal;

  @NonNull
  public final SuperTextView tvTime;

  @NonNull
  public final SuperTextView tvVipnNumber;

  @NonNull
  public final View vEmpty;

  /**
   * Uses the project's own VerticalViewPager, so code that drives paging works with that class's
   * API rather than a platform pager.
   */
  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * Together with the four fields after it, this one is out of alphabetical order, but the
   * constructor parameters, the assignments and the lookups in bind all use this same order.
   */
  @NonNull
  public final FrameLayout flLockAdView;

  @NonNull
  public final SuperFrameLayout flNormalDoubleVip;

  @NonNull
  public final ImageView ivContinueClose;

  @NonNull
  public final TextView tvContinueUnlock;

  @NonNull
  public final TextView tvUnlockSuccess;

  /**
   * Takes the root and then forty-one views, in the same order as the fields, and does no checks
   * of its own because bind has already made sure none is null.
   */
  private HomeActivityCompilationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout LlVip, @NonNull FrameLayout flAdContinue,
      @NonNull FrameLayout flAdInfo, @NonNull FrameLayout flAdvert, @NonNull RelativeLayout flLock,
      @NonNull FrameLayout flLockAdInfo, @NonNull FrameLayout flLockAdvert,
      @NonNull LinearLayout flNormalAd, @NonNull LinearLayout flNormalDouble,
      @NonNull SuperFrameLayout flNormalDoubleAd, @NonNull SuperFrameLayout flNormalDoubleKCoin,
      @NonNull LinearLayout flVipAd, @NonNull ImageView gifNoAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivCloseAd, @NonNull ImageView ivLockCloseAd,
      @NonNull ImageView ivMark, @NonNull LinearLayout llAdInit, @NonNull LinearLayout llGuide,
      @NonNull SuperLinearLayout llSpeed, @NonNull NormalTaskFloatView normalTaskFloatView,
      @NonNull SuperLinearLayout slNxt, @NonNull TextView tvCountTxt, @NonNull TextView tvHasLock,
      @NonNull SuperTextView tvKeep, @NonNull SuperTextView tvLock, @NonNull TextView tvNext,
      @NonNull SuperTextView tvNormalAd, @NonNull SuperTextView tvNormalKCoin,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedNormal, @NonNull SuperTextView tvTime,
      @NonNull SuperTextView tvVipnNumber, @NonNull View vEmpty,
      @NonNull VerticalViewPager viewPager, @NonNull FrameLayout flLockAdView,
      @NonNull SuperFrameLayout flNormalDoubleVip, @NonNull ImageView ivContinueClose,
      @NonNull TextView tvContinueUnlock, @NonNull TextView tvUnlockSuccess) {
    // Plain reference copies with no defensive handling, so the fields point at the live views in
    // the inflated tree.
    this.rootLayout = rootLayout;
    this.LlVip = LlVip;
    this.flAdContinue = flAdContinue;
    this.flAdInfo = flAdInfo;
    this.flAdvert = flAdvert;
    this.flLock = flLock;
    this.flLockAdInfo = flLockAdInfo;
    this.flLockAdvert = flLockAdvert;
    this.flNormalAd = flNormalAd;
    this.flNormalDouble = flNormalDouble;
    this.flNormalDoubleAd = flNormalDoubleAd;
    this.flNormalDoubleKCoin = flNormalDoubleKCoin;
    this.flVipAd = flVipAd;
    this.gifNoAd = gifNoAd;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCloseAd = ivCloseAd;
    this.ivLockCloseAd = ivLockCloseAd;
    this.ivMark = ivMark;
    this.llAdInit = llAdInit;
    this.llGuide = llGuide;
    this.llSpeed = llSpeed;
    this.normalTaskFloatView = normalTaskFloatView;
    this.slNxt = slNxt;
    this.tvCountTxt = tvCountTxt;
    this.tvHasLock = tvHasLock;
    this.tvKeep = tvKeep;
    this.tvLock = tvLock;
    this.tvNext = tvNext;
    this.tvNormalAd = tvNormalAd;
    this.tvNormalKCoin = tvNormalKCoin;
    this.tvSpeed = tvSpeed;
    this.tvSpeedNormal = tvSpeedNormal;
    this.tvTime = tvTime;
    this.tvVipnNumber = tvVipnNumber;
    this.vEmpty = vEmpty;
    this.viewPager = viewPager;
    this.flLockAdView = flLockAdView;
    this.flNormalDoubleVip = flNormalDoubleVip;
    this.ivContinueClose = ivContinueClose;
    this.tvContinueUnlock = tvContinueUnlock;
    this.tvUnlockSuccess = tvUnlockSuccess;
  }

  /**
   * The return type is narrowed to RelativeLayout so callers can use layout-specific methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeActivityCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and does the attach below, so parent only supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.home_activity_compilation, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and that holds every required ID among
   * its descendants. This includes trees that were inflated elsewhere, for example by an
   * activity's setContentView.
   */
  @NonNull
  public static HomeActivityCompilationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block can name the first ID that was
    // not found.
    int id;
    // A labeled block, not a loop. Each break jumps straight to the code that builds the error
    // message.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first in this
      // sequence is reported.
      id = R.id.LlVip;
      LinearLayout LlVip = ViewBindings.findChildViewById(rootView, id);
      if (LlVip == null) {
        break missingId;
      }

      id = R.id.flAdContinue;
      FrameLayout flAdContinue = ViewBindings.findChildViewById(rootView, id);
      if (flAdContinue == null) {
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

      // findChildViewById is generic and the target variable fixes its type, so a view of the
      // wrong class under this ID throws ClassCastException here rather than taking the missing-ID
      // path.
      id = R.id.flLock;
      RelativeLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.flLockAdInfo;
      FrameLayout flLockAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (flLockAdInfo == null) {
        break missingId;
      }

      id = R.id.flLockAdvert;
      FrameLayout flLockAdvert = ViewBindings.findChildViewById(rootView, id);
      if (flLockAdvert == null) {
        break missingId;
      }

      id = R.id.flNormalAd;
      LinearLayout flNormalAd = ViewBindings.findChildViewById(rootView, id);
      if (flNormalAd == null) {
        break missingId;
      }

      id = R.id.flNormalDouble;
      LinearLayout flNormalDouble = ViewBindings.findChildViewById(rootView, id);
      if (flNormalDouble == null) {
        break missingId;
      }

      id = R.id.flNormalDoubleAd;
      SuperFrameLayout flNormalDoubleAd = ViewBindings.findChildViewById(rootView, id);
      if (flNormalDoubleAd == null) {
        break missingId;
      }

      id = R.id.flNormalDoubleKCoin;
      SuperFrameLayout flNormalDoubleKCoin = ViewBindings.findChildViewById(rootView, id);
      if (flNormalDoubleKCoin == null) {
        break missingId;
      }

      id = R.id.flVipAd;
      LinearLayout flVipAd = ViewBindings.findChildViewById(rootView, id);
      if (flVipAd == null) {
        break missingId;
      }

      id = R.id.gifNoAd;
      ImageView gifNoAd = ViewBindings.findChildViewById(rootView, id);
      if (gifNoAd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseAd;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.ivLockCloseAd;
      ImageView ivLockCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivLockCloseAd == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.llAdInit;
      LinearLayout llAdInit = ViewBindings.findChildViewById(rootView, id);
      if (llAdInit == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      SuperLinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      // Like every other lookup, finding this view is required, so a layout variant that leaves it
      // out cannot be bound.
      id = R.id.normalTaskFloatView;
      NormalTaskFloatView normalTaskFloatView = ViewBindings.findChildViewById(rootView, id);
      if (normalTaskFloatView == null) {
        break missingId;
      }

      id = R.id.slNxt;
      SuperLinearLayout slNxt = ViewBindings.findChildViewById(rootView, id);
      if (slNxt == null) {
        break missingId;
      }

      id = R.id.tvCountTxt;
      TextView tvCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTxt == null) {
        break missingId;
      }

      id = R.id.tvHasLock;
      TextView tvHasLock = ViewBindings.findChildViewById(rootView, id);
      if (tvHasLock == null) {
        break missingId;
      }

      id = R.id.tvKeep;
      SuperTextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tvLock;
      SuperTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNormalAd;
      SuperTextView tvNormalAd = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAd == null) {
        break missingId;
      }

      id = R.id.tvNormalKCoin;
      SuperTextView tvNormalKCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalKCoin == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedNormal;
      TextView tvSpeedNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNormal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      SuperTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVipnNumber;
      SuperTextView tvVipnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVipnNumber == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Checks the pager's presence only; bind does not set an adapter or page, so callers must do
      // that themselves.
      id = R.id.viewPager;
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // First of the five trailing lookups, which keep the same order as the constructor
      // parameters they feed.
      id = R.id.flLockAdView;
      FrameLayout flLockAdView = ViewBindings.findChildViewById(rootView, id);
      if (flLockAdView == null) {
        break missingId;
      }

      id = R.id.flNormalDoubleVip;
      SuperFrameLayout flNormalDoubleVip = ViewBindings.findChildViewById(rootView, id);
      if (flNormalDoubleVip == null) {
        break missingId;
      }

      id = R.id.ivContinueClose;
      ImageView ivContinueClose = ViewBindings.findChildViewById(rootView, id);
      if (ivContinueClose == null) {
        break missingId;
      }

      id = R.id.tvContinueUnlock;
      TextView tvContinueUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueUnlock == null) {
        break missingId;
      }

      // Last check. Passing it means all forty-one references are non-null.
      id = R.id.tvUnlockSuccess;
      TextView tvUnlockSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSuccess == null) {
        break missingId;
      }

      // Reached only after all forty-one lookups succeeded. The argument order must match the
      // constructor parameter order exactly, since many neighbouring parameters share a type and a
      // swap would still compile.
      return new HomeActivityCompilationBinding((RelativeLayout) rootView, LlVip, flAdContinue,
          flAdInfo, flAdvert, flLock, flLockAdInfo, flLockAdvert, flNormalAd, flNormalDouble,
          flNormalDoubleAd, flNormalDoubleKCoin, flVipAd, gifNoAd, ivBack, ivClose, ivCloseAd,
          ivLockCloseAd, ivMark, llAdInit, llGuide, llSpeed, normalTaskFloatView, slNxt,
          tvCountTxt, tvHasLock, tvKeep, tvLock, tvNext, tvNormalAd, tvNormalKCoin, tvSpeed,
          tvSpeedNormal, tvTime, tvVipnNumber, vEmpty, viewPager, flLockAdView, flNormalDoubleVip,
          ivContinueClose, tvContinueUnlock, tvUnlockSuccess);
    }
    // Example: if the tree lacks tvNext, the lookups from LlVip through tvLock succeed, id then
    // holds R.id.tvNext, and the name ends with id/tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, so a caller catching ClassCastException for
    // a wrong root type will not catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
