/*
 * Binds the visitor_details_view layout, whose top view is a LinearLayout, to six TextView fields
 * found by id among its descendants. Inflating through either inflate overload ends in bind. bind
 * can also wrap a tree that was built elsewhere. Lookups run in a fixed order, and the first
 * absent id makes bind throw with that id's resource name. As a result, no returned instance has a
 * null field.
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

public final class VisitorDetailsViewBinding implements ViewBinding {
  /**
   * The root view, which is not a descendant lookup. getRoot hands it out, and bind fills it by
   * casting the passed view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView delegation;

  @NonNull
  public final TextView reasonVisit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private VisitorDetailsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView Name,
      @NonNull TextView courseName, @NonNull TextView delegation, @NonNull TextView reasonVisit,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.Name = Name;
    this.courseName = courseName;
    this.delegation = delegation;
    this.reasonVisit = reasonVisit;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the fuller overload with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the code below attaches the root
    // itself, which fails if parent is null.
    View root = inflater.inflate(R.layout.visitor_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id still naming that view.
    // Because the order is fixed, only the first missing one is reported, even if several are
    // absent.
    missingId: {
      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.delegation;
      TextView delegation = ViewBindings.findChildViewById(rootView, id);
      if (delegation == null) {
        break missingId;
      }

      id = R.id.reasonVisit;
      TextView reasonVisit = ViewBindings.findChildViewById(rootView, id);
      if (reasonVisit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, after all six lookups
      // have passed.
      return new VisitorDetailsViewBinding((LinearLayout) rootView, Name, courseName, delegation,
          reasonVisit, time, type);
    }
    // Only a break reaches this point; the numeric id becomes a readable resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
