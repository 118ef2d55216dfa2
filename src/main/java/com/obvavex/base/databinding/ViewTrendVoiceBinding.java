/*
 * Binds two ImageButtons, two ImageViews, a LinearLayout and a TextView found under a root of
 * plain View type. inflate adds view_trend_voice to the given parent and then binds that parent,
 * so the fields refer to views inside the caller's container. bind can also be called on its own
 * with any view that already holds these ids. Instances are created only through bind, which
 * checks every id and throws a NullPointerException naming the first one that is missing.
 */
package com.obvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.base.R;

public final class ViewTrendVoiceBinding implements ViewBinding {
  /**
   * The root is whatever view bind received; after inflate it is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnPlayDelete;

  @NonNull
  public final ImageButton btnPlayInit;

  @NonNull
  public final ImageView ivPlayStart;

  @NonNull
  public final ImageView ivPlayWave;

  @NonNull
  public final LinearLayout llPlayContent;

  @NonNull
  public final TextView tvPlayLength;

  private ViewTrendVoiceBinding(@NonNull View rootView, @NonNull ImageButton btnPlayDelete,
      @NonNull ImageButton btnPlayInit, @NonNull ImageView ivPlayStart,
      @NonNull ImageView ivPlayWave, @NonNull LinearLayout llPlayContent,
      @NonNull TextView tvPlayLength) {
    this.rootView = rootView;
    this.btnPlayDelete = btnPlayDelete;
    this.btnPlayInit = btnPlayInit;
    this.ivPlayStart = ivPlayStart;
    this.ivPlayWave = ivPlayWave;
    this.llPlayContent = llPlayContent;
    this.tvPlayLength = tvPlayLength;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the layout is inflated
    // directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent; the returned view is ignored because bind searches
    // parent directly.
    inflater.inflate(R.layout.view_trend_voice, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrendVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in declaration order, from btnPlayDelete to tvPlayLength; for example, if
    // ivPlayWave is absent, the first three lookups succeed, id is set to the id of ivPlayWave and
    // the break skips the constructor.
    missingId: {
      id = R.id.btnPlayDelete;
      ImageButton btnPlayDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayDelete == null) {
        break missingId;
      }

      id = R.id.btnPlayInit;
      ImageButton btnPlayInit = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayInit == null) {
        break missingId;
      }

      id = R.id.ivPlayStart;
      ImageView ivPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStart == null) {
        break missingId;
      }

      id = R.id.ivPlayWave;
      ImageView ivPlayWave = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWave == null) {
        break missingId;
      }

      id = R.id.llPlayContent;
      LinearLayout llPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (llPlayContent == null) {
        break missingId;
      }

      id = R.id.tvPlayLength;
      TextView tvPlayLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLength == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what makes the NonNull
      // annotations on the fields hold.
      return new ViewTrendVoiceBinding(rootView, btnPlayDelete, btnPlayInit, ivPlayStart, ivPlayWave,
          llPlayContent, tvPlayLength);
    }
    // The resource name of the first missing id, such as package:id/tvPlayLength, becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
