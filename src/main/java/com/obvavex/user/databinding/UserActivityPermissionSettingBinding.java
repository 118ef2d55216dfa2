/*
 * Connects the permission-settings layout to typed fields: two Switch widgets and three TextViews
 * under a LinearLayout root. An instance comes from inflate or bind; inflate builds the view tree
 * and forwards its root to bind. bind resolves the five children in declaration order. It returns
 * a holder whose fields are all non-null, or throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.obvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavex.user.R;

public final class UserActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Switch; if the view at this id is not a Switch or a subclass of it,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchAd;

  @NonNull
  public final Switch switchRecommend;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStorage;

  private UserActivityPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchAd, @NonNull Switch switchRecommend, @NonNull TextView tvCamera,
      @NonNull TextView tvDate, @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.switchAd = switchAd;
    this.switchRecommend = switchRecommend;
    this.tvCamera = tvCamera;
    this.tvDate = tvDate;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root that bind casts; passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.user_activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: with both switches present but tvCamera
    // and tvDate absent, the message names tvCamera.
    missingId: {
      id = R.id.switchAd;
      Switch switchAd = ViewBindings.findChildViewById(rootView, id);
      if (switchAd == null) {
        break missingId;
      }

      id = R.id.switchRecommend;
      Switch switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      return new UserActivityPermissionSettingBinding((LinearLayout) rootView, switchAd,
          switchRecommend, tvCamera, tvDate, tvStorage);
    }
    // getResourceName turns the int id back into its resource name, which is easier to read in a
    // crash report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
