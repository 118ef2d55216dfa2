/*
 * Gives typed access to the views of the reservation record layout: a LinearLayout root holding
 * llEmpty, the rcList RecyclerView and the tvGoVideo SuperTextView. inflate builds the tree and
 * calls bind, which finds the three children by id. It fails with a named id if any child is
 * absent.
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
import com.obvavex.view.ss.SuperTextView;

public final class HomeActivityReservationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SuperTextView tvGoVideo;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private HomeActivityReservationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcList,
      @NonNull SuperTextView tvGoVideo) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rcList = rcList;
    this.tvGoVideo = tvGoVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityReservationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityReservationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is what reaches bind; attaching happens just below.
    View root = inflater.inflate(R.layout.home_activity_reservation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityReservationRecordBinding bind(@NonNull View rootView) {
    // After a failed lookup, this still holds that lookup's id.
    int id;
    missingId: {
      id = R.id.llEmpty;
      // Searched among the root's descendants; a view of another class under this id throws
      // ClassCastException.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvGoVideo;
      SuperTextView tvGoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVideo == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so it must be a LinearLayout.
      return new HomeActivityReservationRecordBinding((LinearLayout) rootView, llEmpty, rcList,
          tvGoVideo);
    }
    // The message names the first id missing, in the order llEmpty, rcList, tvGoVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
