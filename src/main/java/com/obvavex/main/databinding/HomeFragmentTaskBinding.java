/*
 * Binds home_fragment_task, whose RelativeLayout root holds a WebView, a plain view and an
 * included layout wrapped in its own WebEmptyWhiteBinding. inflate delegates to bind, and bind
 * builds a nested binding for the included part before the remaining lookups. The outer object
 * therefore exposes the included views through luEmpty rather than through a raw View.
 */
package com.obvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.databinding.WebEmptyWhiteBinding;
import com.obvavex.main.R;

public final class HomeFragmentTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebEmptyWhiteBinding luEmpty;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final WebView webView;

  private HomeFragmentTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull WebEmptyWhiteBinding luEmpty, @NonNull View vEmpty, @NonNull WebView webView) {
    this.rootView = rootView;
    this.luEmpty = luEmpty;
    this.vEmpty = vEmpty;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached to get the layout root back, adds it to parent only when attachToParent is
   * true (parent must then be non-null) and binds that root.
   */
  @NonNull
  public static HomeFragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.luEmpty;
      View luEmpty = ViewBindings.findChildViewById(rootView, id);
      if (luEmpty == null) {
        break missingId;
      }
      // Binds the included layout as soon as its root is found; any exception
      // WebEmptyWhiteBinding.bind throws propagates from here before vEmpty or webView are looked
      // up.
      WebEmptyWhiteBinding binding_luEmpty = WebEmptyWhiteBinding.bind(luEmpty);

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The luEmpty field receives the nested binding, not the View that was found; the root cast
      // requires a RelativeLayout root.
      return new HomeFragmentTaskBinding((RelativeLayout) rootView, binding_luEmpty, vEmpty,
          webView);
    }
    // id holds whichever of luEmpty, vEmpty or webView was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
