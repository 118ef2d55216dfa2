/*
 * Binds the search screen layout home_search_activity to twelve typed child views under a
 * RelativeLayout root. These include a banner, the search input and button, tip and history areas,
 * two RecyclerViews and an empty-state view. Both inflate overloads funnel into bind, which looks
 * up each child by ID in a fixed order. bind returns a binding with every field set, or throws
 * naming the first absent ID. The private constructor is reached only from bind.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.obvavex.main.R;
import com.youth.banner.Banner;

public final class HomeSearchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FlowLayout tipLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final NestedScrollView firstLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView thinkList;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final View emptyView;

  private HomeSearchActivityBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull EditText searchInput, @NonNull FlowLayout tipLayout, @NonNull ImageView backImage,
      @NonNull ImageView clearImage, @NonNull ImageView deleteImage,
      @NonNull NestedScrollView firstLayout, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView resultList, @NonNull RecyclerView thinkList,
      @NonNull TextView searchButton, @NonNull View emptyView) {
    this.rootView = rootView;
    this.banner = banner;
    this.searchInput = searchInput;
    this.tipLayout = tipLayout;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.deleteImage = deleteImage;
    this.firstLayout = firstLayout;
    this.historyLayout = historyLayout;
    this.resultList = resultList;
    this.thinkList = thinkList;
    this.searchButton = searchButton;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout
    // parameters. This suits an activity that sets the root as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind. When attachToParent is true, the root
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchActivityBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup, so the message after a break names the exact child
    // that returned null.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Field names differ from ID names here: searchInput comes from etSearch, tipLayout from
      // flTip, and so on. Renaming an ID in the layout must be matched in these lookups, not in
      // the field names.
      id = R.id.etSearch;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.flTip;
      FlowLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.llFirst;
      NestedScrollView firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.rcResult;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.rcThink;
      RecyclerView thinkList = ViewBindings.findChildViewById(rootView, id);
      if (thinkList == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // vEmpty is typed as a plain View, so any widget with this ID passes the lookup.
      id = R.id.vEmpty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // A ClassCastException follows if the root is not a RelativeLayout, even after all twelve
      // lookups succeed.
      return new HomeSearchActivityBinding((RelativeLayout) rootView, banner, searchInput,
          tipLayout, backImage, clearImage, deleteImage, firstLayout, historyLayout, resultList,
          thinkList, searchButton, emptyView);
    }
    // getResourceName expands the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
