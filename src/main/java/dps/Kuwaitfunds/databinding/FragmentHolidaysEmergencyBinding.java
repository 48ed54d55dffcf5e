/*
 * Holds typed references to the views of the fragment_holidays_emergency layout, so callers reach
 * each child without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds every required child by id under the root and only then builds the binding
 * through the private constructor, so any instance it returns has all its view fields set. If a
 * child is absent, no instance is made and bind throws with the resource name of the first missing
 * id.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Immutable after construction: every view field is final, and bind is the only caller of the
 * constructor.
 */
public final class FragmentHolidaysEmergencyBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind; basedlayout below refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read these public final views directly. Their types are the casts that
   * findChildViewById infers in bind, so a layout view of a different type fails there with
   * ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  /**
   * Not looked up by id: bind casts the root itself to RelativeLayout and stores it here, so it is
   * the same object as rootView.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RelativeLayout calanderView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final Spinner daysSelectorSP;

  @NonNull
  public final TextView emergencyBalance;

  @NonNull
  public final TextView emergencyDate;

  @NonNull
  public final TextView emergencyString;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final TextView noInfoText;

  @NonNull
  public final RelativeLayout noInformationBody;

  @NonNull
  public final TextView numberOfDaysRequired;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; it stores each
   * argument unchanged and does no checks of its own.
   */
  private FragmentHolidaysEmergencyBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnLeave, @NonNull TextView btnSend, @NonNull RelativeLayout calanderView,
      @NonNull LinearLayout content, @NonNull LinearLayout contentBody,
      @NonNull Spinner daysSelectorSP, @NonNull TextView emergencyBalance,
      @NonNull TextView emergencyDate, @NonNull TextView emergencyString,
      @NonNull RelativeLayout headerView, @NonNull TextView label2, @NonNull TextView labelDate,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull RelativeLayout naviMenu,
      @NonNull TextView noInfoText, @NonNull RelativeLayout noInformationBody,
      @NonNull TextView numberOfDaysRequired, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull TextView title, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.basedlayout = basedlayout;
    this.btnLeave = btnLeave;
    this.btnSend = btnSend;
    this.calanderView = calanderView;
    this.content = content;
    this.contentBody = contentBody;
    this.daysSelectorSP = daysSelectorSP;
    this.emergencyBalance = emergencyBalance;
    this.emergencyDate = emergencyDate;
    this.emergencyString = emergencyString;
    this.headerView = headerView;
    this.label2 = label2;
    this.labelDate = labelDate;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.naviMenu = naviMenu;
    this.noInfoText = noInfoText;
    this.noInformationBody = noInformationBody;
    this.numberOfDaysRequired = numberOfDaysRequired;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.title = title;
    this.topView = topView;
  }

  /**
   * Returns the root given to bind; on the inflate paths this is the freshly inflated layout,
   * added to the parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, and the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentHolidaysEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidaysEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. inflate then returns the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_holidays_emergency, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, including a root inflated elsewhere. Lookups
   * run in a fixed order, so if both btn_leave and title are absent the exception names btn_leave.
   */
  @NonNull
  public static FragmentHolidaysEmergencyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      // The root doubles as basedlayout. This cast runs after the SRLHolidays lookup, so a missing
      // SRLHolidays is reported before a root of the wrong type fails with ClassCastException.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_leave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.calanderView;
      RelativeLayout calanderView = ViewBindings.findChildViewById(rootView, id);
      if (calanderView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.daysSelectorSP;
      Spinner daysSelectorSP = ViewBindings.findChildViewById(rootView, id);
      if (daysSelectorSP == null) {
        break missingId;
      }

      id = R.id.emergencyBalance;
      TextView emergencyBalance = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBalance == null) {
        break missingId;
      }

      id = R.id.emergencyDate;
      TextView emergencyDate = ViewBindings.findChildViewById(rootView, id);
      if (emergencyDate == null) {
        break missingId;
      }

      id = R.id.emergencyString;
      TextView emergencyString = ViewBindings.findChildViewById(rootView, id);
      if (emergencyString == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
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

      id = R.id.noInfoText;
      TextView noInfoText = ViewBindings.findChildViewById(rootView, id);
      if (noInfoText == null) {
        break missingId;
      }

      id = R.id.noInformationBody;
      RelativeLayout noInformationBody = ViewBindings.findChildViewById(rootView, id);
      if (noInformationBody == null) {
        break missingId;
      }

      id = R.id.numberOfDaysRequired;
      TextView numberOfDaysRequired = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDaysRequired == null) {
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

      // Reached only when every lookup above returned non-null, so the constructor never receives
      // a null view.
      return new FragmentHolidaysEmergencyBinding((RelativeLayout) rootView, SRLHolidays,
          basedlayout, btnLeave, btnSend, calanderView, content, contentBody, daysSelectorSP,
          emergencyBalance, emergencyDate, emergencyString, headerView, label2, labelDate, logo,
          logoScreen, naviMenu, noInfoText, noInformationBody, numberOfDaysRequired, profileLogo,
          progressBr, title, topView);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
