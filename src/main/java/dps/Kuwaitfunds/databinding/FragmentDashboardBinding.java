/*
 * Binds the dashboard layout, giving callers typed, final references to its text, image and
 * LinearLayout views, its scroll container and its progress bar. inflate inflates the dashboard
 * layout resource and passes the root to bind. bind looks up each required child by id in a fixed
 * order and builds the binding through the private constructor. The first lookup that fails ends
 * bind with an exception naming that id, so a returned binding never has a null field. The layout
 * root must be a RelativeLayout and is exposed both by getRoot and as basedlayout.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Instances capture one view hierarchy at bind time and keep it; nothing in the class re-queries
 * or replaces a view later.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView NameText;

  @NonNull
  public final LinearLayout alertBtn;

  @NonNull
  public final ImageView alertIcon;

  /**
   * Filled with the root view itself rather than a child found by id, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final LinearLayout coursesBtn;

  @NonNull
  public final LinearLayout documentBtn;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LinearLayout healthBtn;

  @NonNull
  public final LinearLayout holidayBtn;

  @NonNull
  public final LinearLayout loanBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout urgentRequest;

  @NonNull
  public final TextView welcomeText;

  /**
   * Only bind calls this, after confirming that all 19 views it looks up are non-null.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView, @NonNull TextView NameText,
      @NonNull LinearLayout alertBtn, @NonNull ImageView alertIcon,
      @NonNull RelativeLayout basedlayout, @NonNull ScrollView contentView,
      @NonNull LinearLayout coursesBtn, @NonNull LinearLayout documentBtn,
      @NonNull RelativeLayout headerView, @NonNull LinearLayout healthBtn,
      @NonNull LinearLayout holidayBtn, @NonNull LinearLayout loanBtn, @NonNull ImageView logo,
      @NonNull ImageView logoScreen, @NonNull TextView notificationCount,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull TextView title,
      @NonNull RelativeLayout topView, @NonNull LinearLayout urgentRequest,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.NameText = NameText;
    this.alertBtn = alertBtn;
    this.alertIcon = alertIcon;
    this.basedlayout = basedlayout;
    this.contentView = contentView;
    this.coursesBtn = coursesBtn;
    this.documentBtn = documentBtn;
    this.headerView = headerView;
    this.healthBtn = healthBtn;
    this.holidayBtn = holidayBtn;
    this.loanBtn = loanBtn;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.notificationCount = notificationCount;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.title = title;
    this.topView = topView;
    this.urgentRequest = urgentRequest;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the caller is responsible for
    // placing getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the dashboard's own root, which
    // bind requires; the parent, when given, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still names that view's id for the
    // error message.
    int id;
    missingId: {
      id = R.id.NameText;
      // Null here means no descendant of the root carries this id, or the root is not a ViewGroup
      // with children to search.
      TextView NameText = ViewBindings.findChildViewById(rootView, id);
      if (NameText == null) {
        break missingId;
      }

      id = R.id.alert_btn;
      LinearLayout alertBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertBtn == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coursesBtn;
      LinearLayout coursesBtn = ViewBindings.findChildViewById(rootView, id);
      if (coursesBtn == null) {
        break missingId;
      }

      id = R.id.documentBtn;
      LinearLayout documentBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentBtn == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.health_btn;
      LinearLayout healthBtn = ViewBindings.findChildViewById(rootView, id);
      if (healthBtn == null) {
        break missingId;
      }

      id = R.id.holidayBtn;
      LinearLayout holidayBtn = ViewBindings.findChildViewById(rootView, id);
      if (holidayBtn == null) {
        break missingId;
      }

      id = R.id.loanBtn;
      LinearLayout loanBtn = ViewBindings.findChildViewById(rootView, id);
      if (loanBtn == null) {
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

      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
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

      id = R.id.urgentRequest;
      LinearLayout urgentRequest = ViewBindings.findChildViewById(rootView, id);
      if (urgentRequest == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Runs only if none of the 19 lookups broke out of the block; the root is cast once more for
      // the private root field, sharing the object with basedlayout.
      return new FragmentDashboardBinding((RelativeLayout) rootView, NameText, alertBtn, alertIcon,
          basedlayout, contentView, coursesBtn, documentBtn, headerView, healthBtn, holidayBtn,
          loanBtn, logo, logoScreen, notificationCount, profileLogo, progressBr, title, topView,
          urgentRequest, welcomeText);
    }
    // Resolves the failing id to its full resource name; for example, with alert_btn missing,
    // NameText is found first, the break happens at alert_btn, and the message names
    // package:id/alert_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps callers from ever receiving a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
