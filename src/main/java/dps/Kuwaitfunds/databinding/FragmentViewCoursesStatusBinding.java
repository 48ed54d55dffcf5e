/*
 * Gives typed access to the views of the fragment_view_courses_status layout, including two lists
 * typed as the app's MyListView. An instance comes from inflate, which builds the tree and passes
 * it to bind, or from calling bind on a tree the caller already holds. bind checks fourteen child
 * IDs in a fixed order and throws with the first one missing, so every field of a returned binding
 * is non-null. basedlayout and getRoot both refer to the root RelativeLayout, and no field changes
 * after construction.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;
import dps.Kuwaitfunds.utils.MyListView;

public final class FragmentViewCoursesStatusBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SwipeRefreshLayout SRLHolidays;

  /**
   * Typed as MyListView, so the layout must declare that class under this ID. A plain ListView
   * there fails with ClassCastException in bind.
   */
  public final MyListView approvalList;

  public final TextView approvalSubtitle;

  /**
   * This is the same object as rootView, taken from the root itself rather than found by a child
   * search.
   */
  public final RelativeLayout basedlayout;

  public final TextView btnBack;

  public final RelativeLayout headerView;

  public final MyListView listSpouse;

  public final ImageView logo;

  public final ImageView logoScreen;

  public final ImageView profileLogo;

  public final ProgressBar progressBr;

  public final TextView subtitle;

  public final TextView title;

  public final TextView title1;

  public final RelativeLayout topView;

  /**
   * The constructor is private, so only bind creates instances, and bind supplies views it has
   * already found.
   */
  private FragmentViewCoursesStatusBinding(RelativeLayout rootView, SwipeRefreshLayout SRLHolidays,
      MyListView approvalList, TextView approvalSubtitle, RelativeLayout basedlayout,
      TextView btnBack, RelativeLayout headerView, MyListView listSpouse, ImageView logo,
      ImageView logoScreen, ImageView profileLogo, ProgressBar progressBr, TextView subtitle,
      TextView title, TextView title1, RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.approvalList = approvalList;
    this.approvalSubtitle = approvalSubtitle;
    this.basedlayout = basedlayout;
    this.btnBack = btnBack;
    this.headerView = headerView;
    this.listSpouse = listSpouse;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.subtitle = subtitle;
    this.title = title;
    this.title1 = title1;
    this.topView = topView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentViewCoursesStatusBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentViewCoursesStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout's own root. A parent that is passed
    // only determines the kind of layout parameters the root receives.
    View root = inflater.inflate(R.layout.fragment_view_courses_status, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentViewCoursesStatusBinding bind(View rootView) {
    // Each lookup stores its ID in id first, so a null result that breaks the labelled block
    // leaves id pointing at the first missing view in this order.
    int id;
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.approvalList;
      // The generic lookup casts to the variable's type, so a view under approvalList that is not
      // a MyListView throws ClassCastException instead of returning null.
      MyListView approvalList = ViewBindings.findChildViewById(rootView, id);
      if (approvalList == null) {
        break missingId;
      }

      id = R.id.approvalSubtitle;
      TextView approvalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (approvalSubtitle == null) {
        break missingId;
      }

      // The root is cast directly with no ID check. A root that is not a RelativeLayout throws
      // ClassCastException here, before btnBack and the later views are looked up.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listSpouse;
      MyListView listSpouse = ViewBindings.findChildViewById(rootView, id);
      if (listSpouse == null) {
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView is passed both as the root and
      // as basedlayout, so both fields hold one view.
      return new FragmentViewCoursesStatusBinding((RelativeLayout) rootView, SRLHolidays,
          approvalList, approvalSubtitle, basedlayout, btnBack, headerView, listSpouse, logo,
          logoScreen, profileLogo, progressBr, subtitle, title, title1, topView);
    }
    // getResourceName expands the saved ID into its full package:type/entry name for the message.
    // For example, a missing approvalSubtitle gives a name ending in id/approvalSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
