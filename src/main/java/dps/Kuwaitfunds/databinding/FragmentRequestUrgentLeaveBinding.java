/*
 * Gives typed, non-null access to the views of the fragment_request_urgent_leave layout through
 * one object of public final fields. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up every required id under that root in a fixed order. It either
 * returns a fully populated binding or throws, naming the first id it could not find. The layout
 * root must be a RelativeLayout; it is kept privately, returned by getRoot and also exposed as
 * basedlayout, and once built the binding never searches the tree again.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Only bind can create an instance, because the constructor is private, so a binding exists only
 * after every required view was found.
 */
public final class FragmentRequestUrgentLeaveBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is the same object that basedlayout refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView applicationDate;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RelativeLayout contentBody;

  @NonNull
  public final TextView emergencyBalance;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final TextView exitDate;

  @NonNull
  public final TextView exitTitle;

  @NonNull
  public final RelativeLayout exitView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final RelativeLayout noInformationBody;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final RelativeLayout startView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView type;

  /**
   * Only stores the references it is given and checks nothing, relying on bind to have found every
   * view.
   */
  private FragmentRequestUrgentLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView applicationDate,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnEdit, @NonNull TextView btnSend,
      @NonNull RelativeLayout contentBody, @NonNull TextView emergencyBalance,
      @NonNull TextView endDate, @NonNull RelativeLayout endView, @NonNull TextView exitDate,
      @NonNull TextView exitTitle, @NonNull RelativeLayout exitView,
      @NonNull RelativeLayout headerView, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull RelativeLayout naviMenu, @NonNull RelativeLayout noInformationBody,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull TextView startDate,
      @NonNull RelativeLayout startView, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull RelativeLayout topView, @NonNull TextView type) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.applicationDate = applicationDate;
    this.basedlayout = basedlayout;
    this.btnEdit = btnEdit;
    this.btnSend = btnSend;
    this.contentBody = contentBody;
    this.emergencyBalance = emergencyBalance;
    this.endDate = endDate;
    this.endView = endView;
    this.exitDate = exitDate;
    this.exitTitle = exitTitle;
    this.exitView = exitView;
    this.headerView = headerView;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.naviMenu = naviMenu;
    this.noInformationBody = noInformationBody;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.startDate = startDate;
    this.startView = startView;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.topView = topView;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the bound tree, the view a caller must place in a hierarchy for the other
    // fields to be displayed.
    return rootView;
  }

  @NonNull
  public static FragmentRequestUrgentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes in the XML are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestUrgentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the call returns the
    // layout's own root rather than parent; parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_request_urgent_leave, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, which needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The fresh tree goes through the same lookups as any other root, so a layout lacking a
    // required id fails here.
    return bind(root);
  }

  /**
   * Checks each required id below rootView in the order written and returns a binding only when
   * all of them are present.
   */
  @NonNull
  public static FragmentRequestUrgentLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after any break id names exactly the view that was
    // missing; the block ends in a return, so the code after it runs only via a break.
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.applicationDate;
      TextView applicationDate = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate == null) {
        break missingId;
      }

      // A cast instead of a lookup: if the root is not a RelativeLayout this throws
      // ClassCastException, after SRLHolidays and applicationDate were found but before btn_edit
      // is checked.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      // Resource ids use snake case while fields use camel case, so btn_edit fills btnEdit.
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.contentBody;
      RelativeLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.emergencyBalance;
      TextView emergencyBalance = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBalance == null) {
        break missingId;
      }

      // Order decides the report: if endDate and title are both absent, endDate is checked first,
      // so the exception names endDate.
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endView;
      RelativeLayout endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.exitDate;
      TextView exitDate = ViewBindings.findChildViewById(rootView, id);
      if (exitDate == null) {
        break missingId;
      }

      id = R.id.exitTitle;
      TextView exitTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitTitle == null) {
        break missingId;
      }

      id = R.id.exitView;
      RelativeLayout exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      id = R.id.naviMenu;
      RelativeLayout naviMenu = ViewBindings.findChildViewById(rootView, id);
      if (naviMenu == null) {
        break missingId;
      }

      id = R.id.noInformationBody;
      RelativeLayout noInformationBody = ViewBindings.findChildViewById(rootView, id);
      if (noInformationBody == null) {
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

      id = R.id.startView;
      RelativeLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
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

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // rootView is cast again here and basedlayout is that same cast root, so both fields point
      // at one object.
      return new FragmentRequestUrgentLeaveBinding((RelativeLayout) rootView, SRLHolidays,
          applicationDate, basedlayout, btnEdit, btnSend, contentBody, emergencyBalance, endDate,
          endView, exitDate, exitTitle, exitView, headerView, logo, logoScreen, naviMenu,
          noInformationBody, profileLogo, progressBr, startDate, startView, title, title1, title2,
          topView, type);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, so a missing
    // btn_send yields a message ending in id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
