/*
 * Gives typed access to the views of the fragment_view_childern_status layout. An instance comes
 * from inflate, which creates the tree and hands it to bind, or from calling bind on an existing
 * tree. bind checks fourteen child IDs in a fixed order and throws with the first one missing, so
 * a returned binding never holds a null field. The root view is exposed twice, through getRoot and
 * through basedlayout, and both refer to the same RelativeLayout. Nothing changes after
 * construction.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class FragmentViewChildernStatusBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SwipeRefreshLayout SRLHolidays;

  public final ImageView addNew;

  /**
   * This is the same object as rootView, because bind assigns it from the root itself instead of
   * searching the children.
   */
  public final RelativeLayout basedlayout;

  public final TextView btnBack;

  public final LinearLayout contentBody;

  public final RelativeLayout headerView;

  /**
   * Declared as a plain ListView, so the layout must place a ListView or one of its subclasses
   * under this ID.
   */
  public final ListView listSpouse;

  public final ImageView logo;

  public final ImageView logoScreen;

  public final ImageView profileLogo;

  public final ProgressBar progressBr;

  public final TextView subtitle;

  public final TextView title;

  public final TextView title1;

  public final RelativeLayout topView;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * confirmed non-null.
   */
  private FragmentViewChildernStatusBinding(RelativeLayout rootView, SwipeRefreshLayout SRLHolidays,
      ImageView addNew, RelativeLayout basedlayout, TextView btnBack, LinearLayout contentBody,
      RelativeLayout headerView, ListView listSpouse, ImageView logo, ImageView logoScreen,
      ImageView profileLogo, ProgressBar progressBr, TextView subtitle, TextView title,
      TextView title1, RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.addNew = addNew;
    this.basedlayout = basedlayout;
    this.btnBack = btnBack;
    this.contentBody = contentBody;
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

  public static FragmentViewChildernStatusBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and its layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static FragmentViewChildernStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view handed to bind is the layout root itself. The
    // parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_view_childern_status, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentViewChildernStatusBinding bind(View rootView) {
    // id is updated before every lookup, so a break out of the labelled block leaves it naming the
    // first view in this order that could not be found.
    int id;
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.addNew;
      ImageView addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      // There is no ID lookup here; the root is cast directly. A root that is not a RelativeLayout
      // throws ClassCastException at this point, before btnBack and the later views are checked.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listSpouse;
      // The return type is inferred from the variable, so a view with this ID that is not a
      // ListView causes a ClassCastException rather than a null.
      ListView listSpouse = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all fourteen lookups succeed. rootView is passed twice, once as the
      // root and again as basedlayout.
      return new FragmentViewChildernStatusBinding((RelativeLayout) rootView, SRLHolidays, addNew,
          basedlayout, btnBack, contentBody, headerView, listSpouse, logo, logoScreen, profileLogo,
          progressBr, subtitle, title, title1, topView);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the message. For example, a missing topView yields a name ending in id/topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
