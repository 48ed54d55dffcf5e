/*
 * Binds the detail_director_leave_list layout, a LinearLayout root with six TextViews, each
 * exposed as a public final field. Either inflate overload creates the views and calls bind. bind
 * checks all six ids in turn and builds the object only when every one is present; the first
 * absent id ends the checks and is reported in a NullPointerException.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class DetailDirectorLeaveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LevelName;

  @NonNull
  public final TextView event;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView type;

  /**
   * Takes views already found by bind; nothing here checks them again.
   */
  private DetailDirectorLeaveListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LevelName, @NonNull TextView event, @NonNull TextView fromDate,
      @NonNull TextView place, @NonNull TextView toDate, @NonNull TextView type) {
    this.rootView = rootView;
    this.LevelName = LevelName;
    this.event = event;
    this.fromDate = fromDate;
    this.place = place;
    this.toDate = toDate;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDirectorLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout params are not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDirectorLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit it; false keeps the inflater from
    // attaching, and the branch below attaches instead.
    View root = inflater.inflate(R.layout.detail_director_leave_list, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDirectorLeaveListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the error can name an absent view; with
      // LevelName, event and fromDate found but place absent, id is R.id.place on exit.
      id = R.id.LevelName;
      TextView LevelName = ViewBindings.findChildViewById(rootView, id);
      if (LevelName == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casts to LinearLayout, so a root of another type fails here with ClassCastException.
      return new DetailDirectorLeaveListBinding((LinearLayout) rootView, LevelName, event, fromDate,
          place, toDate, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
