/*
 * Binds the activity_task_web layout. inflate builds the view tree, and bind looks up the luEmpty
 * include, the vEmpty view and the WebView by id, keeping them with the RelativeLayout root in
 * final fields. A missing id stops binding with a NullPointerException naming that id.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;

public final class ActivityTaskWebBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebEmptyWhiteBinding luEmpty;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final WebView webView;

  private ActivityTaskWebBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTaskWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first missing view; for example, if only webView is absent, the message names
    // R.id.webView.
    missingId: {
      id = R.id.luEmpty;
      View luEmpty = ViewBindings.findChildViewById(rootView, id);
      if (luEmpty == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before vEmpty and webView are
      // checked.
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

      // The cast assumes the inflated root is a RelativeLayout.
      return new ActivityTaskWebBinding((RelativeLayout) rootView, binding_luEmpty, vEmpty,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
