/*
 * Binds the fragment_health layout to typed, final view references, so callers can reach its views
 * without their own id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id and builds the binding only after every lookup
 * has found a view. A missing view ends in a NullPointerException that names its id. The root must
 * be a RelativeLayout, and getRoot hands it back for the caller to display or attach.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class FragmentHealthBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to RelativeLayout, so a root of any other type fails
   * with ClassCastException and no binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView InsuranceCompany;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView arabicEmployeeName;

  /**
   * Refers to the same object as rootView, because bind takes it from the cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView beneficiaries;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final LinearLayout contentList;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView insuranceCompanyName;

  @NonNull
  public final ListView listInsurance;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView noOfPersons;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final TextView programSubscribed;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so instances come only from bind, which passes each looked-up view after checking it
   * against null; those 21 fields therefore never hold null.
   */
  private FragmentHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView InsuranceCompany, @NonNull SwipeRefreshLayout SRLHolidays,
      @NonNull TextView arabicEmployeeName, @NonNull RelativeLayout basedlayout,
      @NonNull TextView beneficiaries, @NonNull TextView btnLogin,
      @NonNull LinearLayout contentBody, @NonNull LinearLayout contentList,
      @NonNull TextView endDate, @NonNull RelativeLayout headerView,
      @NonNull TextView insuranceCompanyName, @NonNull ListView listInsurance,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull TextView noOfPersons,
      @NonNull ImageView profileLogo, @NonNull TextView programSubscribed,
      @NonNull ProgressBar progressBr, @NonNull TextView startDate, @NonNull TextView statusLabel,
      @NonNull TextView title, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.InsuranceCompany = InsuranceCompany;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.basedlayout = basedlayout;
    this.beneficiaries = beneficiaries;
    this.btnLogin = btnLogin;
    this.contentBody = contentBody;
    this.contentList = contentList;
    this.endDate = endDate;
    this.headerView = headerView;
    this.insuranceCompanyName = insuranceCompanyName;
    this.listInsurance = listInsurance;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.noOfPersons = noOfPersons;
    this.profileLogo = profileLogo;
    this.programSubscribed = programSubscribed;
    this.progressBr = progressBr;
    this.startDate = startDate;
    this.statusLabel = statusLabel;
    this.title = title;
    this.topView = topView;
  }

  /**
   * Declared to return RelativeLayout rather than View, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attaching happens at addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the binding's getRoot() is this
    // same view.
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the end of this block to the throw below, and the normal path
    // returns from inside it. The lookups run in a fixed order, so when several views are missing
    // only the first in that order is reported.
    missingId: {
      id = R.id.InsuranceCompany;
      // findChildViewById is generic, so the result is cast to TextView at this assignment; a view
      // with this id but of another type throws ClassCastException instead of reaching the null
      // check.
      TextView InsuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceCompany == null) {
        break missingId;
      }

      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.arabicEmployeeName;
      TextView arabicEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (arabicEmployeeName == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast here, after three lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException only once those three views have been found.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.beneficiaries;
      TextView beneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaries == null) {
        break missingId;
      }

      // The field name btnLogin and the resource id btn_login differ, so renaming the id in the
      // layout means changing this reference, not the field.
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

      id = R.id.contentList;
      LinearLayout contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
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

      id = R.id.insuranceCompanyName;
      TextView insuranceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCompanyName == null) {
        break missingId;
      }

      id = R.id.listInsurance;
      ListView listInsurance = ViewBindings.findChildViewById(rootView, id);
      if (listInsurance == null) {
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

      id = R.id.noOfPersons;
      TextView noOfPersons = ViewBindings.findChildViewById(rootView, id);
      if (noOfPersons == null) {
        break missingId;
      }

      id = R.id.profile_logo;
      ImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.programSubscribed;
      TextView programSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (programSubscribed == null) {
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

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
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

      // Reached only after all 21 lookups succeed; the cast root is passed twice, once as the root
      // and once as basedlayout.
      return new FragmentHealthBinding((RelativeLayout) rootView, InsuranceCompany, SRLHolidays,
          arabicEmployeeName, basedlayout, beneficiaries, btnLogin, contentBody, contentList,
          endDate, headerView, insuranceCompanyName, listInsurance, logo, logoScreen, noOfPersons,
          profileLogo, programSubscribed, progressBr, startDate, statusLabel, title, topView);
    }
    // Example: if profile_logo is absent, id still holds R.id.profile_logo, and getResourceName
    // returns a name of the form package:id/profile_logo, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return true, so a layout lacking any listed id fails when
    // bind runs rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
