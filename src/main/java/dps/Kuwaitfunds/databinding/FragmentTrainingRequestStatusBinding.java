/*
 * Gives typed access to the views of the training request status layout, so a screen can use them
 * without looking each one up again. An instance comes from inflate, which builds the tree from
 * R.layout.fragment_training_request_status and passes it to bind, or from calling bind on a tree
 * that already exists. bind looks up every required child by ID in a fixed order. It either
 * returns a binding whose fields all point at found views or throws an exception naming the first
 * missing ID. The binding keeps no state beyond these final references, which are set once and
 * never change.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Every field is final and assigned once by the private constructor, so an instance can only be
 * obtained through bind and cannot be rebound to another tree.
 */
public final class FragmentTrainingRequestStatusBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's root must be that type.
   */
  private final RelativeLayout rootView;

  public final SwipeRefreshLayout SRLHolidays;

  public final TextView applicationDate;

  public final TextView btnLogin;

  public final LinearLayout contentBody;

  public final LinearLayout contentDetails;

  public final TextView courseName;

  public final TextView courseStatus;

  public final TextView endDate;

  public final RelativeLayout headerView;

  public final LinearLayout l1;

  public final LinearLayout l2;

  public final LinearLayout l3;

  public final ImageView logo;

  public final ImageView logoScreen;

  public final ImageView profileLogo;

  public final ProgressBar progressBr;

  public final TextView startDate;

  public final LinearLayout statusLayout;

  public final TextView title;

  public final RelativeLayout topView;

  /**
   * The constructor is private, so every instance passes through bind, which has already checked
   * that each argument is non-null. The constructor itself stores the views without checking them.
   */
  private FragmentTrainingRequestStatusBinding(RelativeLayout rootView,
      SwipeRefreshLayout SRLHolidays, TextView applicationDate, TextView btnLogin,
      LinearLayout contentBody, LinearLayout contentDetails, TextView courseName,
      TextView courseStatus, TextView endDate, RelativeLayout headerView, LinearLayout l1,
      LinearLayout l2, LinearLayout l3, ImageView logo, ImageView logoScreen, ImageView profileLogo,
      ProgressBar progressBr, TextView startDate, LinearLayout statusLayout, TextView title,
      RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.applicationDate = applicationDate;
    this.btnLogin = btnLogin;
    this.contentBody = contentBody;
    this.contentDetails = contentDetails;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.endDate = endDate;
    this.headerView = headerView;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.startDate = startDate;
    this.statusLayout = statusLayout;
    this.title = title;
    this.topView = topView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentTrainingRequestStatusBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and its
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static FragmentTrainingRequestStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so bind receives the
    // layout's own root rather than the parent. A non-null parent is still passed so the root gets
    // layout parameters that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_training_request_status, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching. When a lookup returns null and breaks out of
   * the labelled block, id still holds that missing view's ID. Only the first absent ID in this
   * order is reported: if both title and topView are missing, the message names title.
   */
  public static FragmentTrainingRequestStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.SRLHolidays;
      // findChildViewById takes its return type from the variable, so a view with this ID but of
      // another class fails here with ClassCastException rather than returning null.
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.applicationDate;
      TextView applicationDate = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.contentDetails;
      LinearLayout contentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentDetails == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.courseStatus;
      TextView courseStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoScreen;
      ImageView logoScreen = ViewBindings.findChildViewById(rootView, id);
      if (logoScreen == null) {
        break missingId;
      }

      id = R.id.profile_logo;
      ImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast of rootView is the one unchecked
      // step and throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentTrainingRequestStatusBinding((RelativeLayout) rootView, SRLHolidays,
          applicationDate, btnLogin, contentBody, contentDetails, courseName, courseStatus, endDate,
          headerView, l1, l2, l3, logo, logoScreen, profileLogo, progressBr, startDate,
          statusLayout, title, topView);
    }
    // getResourceName turns the saved ID into its full package:type/entry name for the message, so
    // a missing title yields a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
