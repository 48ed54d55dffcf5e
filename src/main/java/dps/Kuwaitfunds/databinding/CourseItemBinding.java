/*
 * Gives direct access to the views of the course_item layout, a ConstraintLayout root with five
 * TextViews and five LinearLayouts below it, so callers need no lookups of their own. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id in
 * a fixed order, and either throws at the first absent one or hands all of them to the private
 * constructor. The object then keeps those references unchanged, and getRoot returns the root for
 * attaching or display.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicationDate1;

  @NonNull
  public final LinearLayout contentBody3;

  @NonNull
  public final TextView courseName1;

  @NonNull
  public final TextView courseStatus1;

  @NonNull
  public final TextView endDate1;

  @NonNull
  public final LinearLayout l12;

  @NonNull
  public final LinearLayout l22;

  @NonNull
  public final LinearLayout l32;

  @NonNull
  public final TextView startDate1;

  @NonNull
  public final LinearLayout statusLayout1;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is a non-null view under the root.
   */
  private CourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicationDate1, @NonNull LinearLayout contentBody3,
      @NonNull TextView courseName1, @NonNull TextView courseStatus1, @NonNull TextView endDate1,
      @NonNull LinearLayout l12, @NonNull LinearLayout l22, @NonNull LinearLayout l32,
      @NonNull TextView startDate1, @NonNull LinearLayout statusLayout1) {
    this.rootView = rootView;
    this.applicationDate1 = applicationDate1;
    this.contentBody3 = contentBody3;
    this.courseName1 = courseName1;
    this.courseStatus1 = courseStatus1;
    this.endDate1 = endDate1;
    this.l12 = l12;
    this.l22 = l22;
    this.l32 = l32;
    this.startDate1 = startDate1;
    this.statusLayout1 = statusLayout1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params shaped by a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the root's layout params match the parent's type
    // without adding the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the message below name the right view: with
      // applicationDate1 and contentBody3 found but courseName1 absent, the block is left holding
      // R.id.courseName1.
      id = R.id.applicationDate1;
      TextView applicationDate1 = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate1 == null) {
        break missingId;
      }

      id = R.id.contentBody3;
      LinearLayout contentBody3 = ViewBindings.findChildViewById(rootView, id);
      if (contentBody3 == null) {
        break missingId;
      }

      id = R.id.courseName1;
      TextView courseName1 = ViewBindings.findChildViewById(rootView, id);
      if (courseName1 == null) {
        break missingId;
      }

      id = R.id.courseStatus1;
      TextView courseStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (courseStatus1 == null) {
        break missingId;
      }

      id = R.id.endDate1;
      TextView endDate1 = ViewBindings.findChildViewById(rootView, id);
      if (endDate1 == null) {
        break missingId;
      }

      id = R.id.l12;
      LinearLayout l12 = ViewBindings.findChildViewById(rootView, id);
      if (l12 == null) {
        break missingId;
      }

      id = R.id.l22;
      LinearLayout l22 = ViewBindings.findChildViewById(rootView, id);
      if (l22 == null) {
        break missingId;
      }

      id = R.id.l32;
      LinearLayout l32 = ViewBindings.findChildViewById(rootView, id);
      if (l32 == null) {
        break missingId;
      }

      id = R.id.startDate1;
      TextView startDate1 = ViewBindings.findChildViewById(rootView, id);
      if (startDate1 == null) {
        break missingId;
      }

      id = R.id.statusLayout1;
      LinearLayout statusLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new CourseItemBinding((ConstraintLayout) rootView, applicationDate1, contentBody3,
          courseName1, courseStatus1, endDate1, l12, l22, l32, startDate1, statusLayout1);
    }
    // Turns the numeric id into its package:type/entry name for the message; views after the
    // missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
