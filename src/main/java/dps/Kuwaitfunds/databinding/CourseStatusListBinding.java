/*
 * Wraps the course_status_list layout, a LinearLayout root with five TextViews under it, in one
 * object exposing a public final field per view. The inflate overloads build the tree and defer to
 * bind, which resolves every child by id before constructing the binding and throws if any is
 * absent.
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

public final class CourseStatusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView applicationDate;

  @NonNull
  public final TextView btnEditName;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView desination;

  private CourseStatusListBinding(@NonNull LinearLayout rootView, @NonNull TextView Name,
      @NonNull TextView applicationDate, @NonNull TextView btnEditName,
      @NonNull TextView courseName, @NonNull TextView desination) {
    this.rootView = rootView;
    this.Name = Name;
    this.applicationDate = applicationDate;
    this.btnEditName = btnEditName;
    this.courseName = courseName;
    this.desination = desination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent; addView below does the
    // attaching, and it needs a non-null parent when it runs.
    View root = inflater.inflate(R.layout.course_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStatusListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in declaration order; if Name is found but applicationDate is not, the block
      // exits with id equal to R.id.applicationDate and the error names that view.
      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.applicationDate;
      TextView applicationDate = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      TextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.desination;
      TextView desination = ViewBindings.findChildViewById(rootView, id);
      if (desination == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new CourseStatusListBinding((LinearLayout) rootView, Name, applicationDate,
          btnEditName, courseName, desination);
    }
    // getResourceName resolves the int id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
