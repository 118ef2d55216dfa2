/*
 * Turns the home_fragment_rank layout into a typed holder of three RecyclerViews and one plain
 * view. Callers go through inflate, which delegates to bind. bind resolves each child by id in a
 * fixed order and either returns a fully filled binding or throws, so no partly bound object is
 * ever handed out.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.main.R;

/**
 * Binds the home_fragment_rank layout. The root must be a LinearLayout holding rcContent, rcTag,
 * vTop and rcList.
 */
public final class HomeFragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final RecyclerView rcTag;

  @NonNull
  public final View vTop;

  @NonNull
  public final RecyclerView rcList;

  private HomeFragmentRankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcContent,
      @NonNull RecyclerView rcTag, @NonNull View vTop, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcTag = rcTag;
    this.vTop = vTop;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then attaches it by hand
   * if requested; bind always receives that root, never the parent. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static HomeFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in the order rcContent, rcTag, vTop, rcList; the first one that returns null
    // breaks out, so only the earliest missing id is reported even if several are absent.
    missingId: {
      id = R.id.rcContent;
      RecyclerView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rcTag;
      RecyclerView rcTag = ViewBindings.findChildViewById(rootView, id);
      if (rcTag == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      return new HomeFragmentRankBinding((LinearLayout) rootView, rcContent, rcTag, vTop, rcList);
    }
    // Resolves the failing numeric id to its resource name so the exception message names the
    // view; id was always set to the missing child just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
