/*
 * Binds the fragment_holidays layout to typed, final view references. These include six circular
 * progress bars from an external library and a list of the app's own MyListView type. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by id, in a fixed order, and constructs the binding only when all of them exist. Otherwise
 * it resolves the first missing id to its resource name and throws NullPointerException. The root
 * must be a RelativeLayout. getRoot returns that root, and it is also exposed as basedlayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import dps.Kuwaitfunds.R;
import dps.Kuwaitfunds.utils.MyListView;

public final class FragmentHolidaysBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to RelativeLayout, so a root of any other type fails
   * with ClassCastException and no binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the six CircularProgressBar fields shares its name suffix with a TextView field in
   * this class, for example availableExcuseBalance. They are still separate views, each found by
   * its own id.
   */
  @NonNull
  public final CircularProgressBar CPBAvailableExcuseBalance;

  @NonNull
  public final CircularProgressBar CPBLateBalance;

  @NonNull
  public final CircularProgressBar CPBLeavDaysTaken;

  @NonNull
  public final CircularProgressBar CPBLeavebalance;

  @NonNull
  public final CircularProgressBar CPBShortSickDays;

  @NonNull
  public final CircularProgressBar CPBTotalExcuses;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView applicationDate;

  @NonNull
  public final TextView availableExcuseBalance;

  /**
   * Refers to the same object as rootView, because bind takes it from the cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final LinearLayout dashboardView;

  @NonNull
  public final TextView emergencyBalance;

  @NonNull
  public final TextView emergencyTransferred;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Typed as the app's own MyListView, so the view that carries this id in the layout must be of
   * that class or a subclass.
   */
  @NonNull
  public final MyListView inoutList;

  @NonNull
  public final TextView lateBalance;

  @NonNull
  public final TextView leavDaysTaken;

  @NonNull
  public final TextView leavebalance;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final RelativeLayout noInformationBody;

  @NonNull
  public final TextView noVocation;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shortSickDays;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView totalExcuses;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, which passes each of the 36 looked-up views after
   * checking it against null; those fields therefore never hold null.
   */
  private FragmentHolidaysBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar CPBAvailableExcuseBalance,
      @NonNull CircularProgressBar CPBLateBalance,
      @NonNull CircularProgressBar CPBLeavDaysTaken, @NonNull CircularProgressBar CPBLeavebalance,
      @NonNull CircularProgressBar CPBShortSickDays, @NonNull CircularProgressBar CPBTotalExcuses,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView Status,
      @NonNull TextView applicationDate, @NonNull TextView availableExcuseBalance,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnSend,
      @NonNull LinearLayout contentBody, @NonNull LinearLayout dashboardView,
      @NonNull TextView emergencyBalance, @NonNull TextView emergencyTransferred,
      @NonNull TextView endDate, @NonNull RelativeLayout headerView, @NonNull MyListView inoutList,
      @NonNull TextView lateBalance, @NonNull TextView leavDaysTaken,
      @NonNull TextView leavebalance, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull RelativeLayout naviMenu, @NonNull RelativeLayout noInformationBody,
      @NonNull TextView noVocation, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView,
      @NonNull TextView shortSickDays, @NonNull TextView startDate,
      @NonNull LinearLayout statusLayout, @NonNull TextView title,
      @NonNull RelativeLayout topView, @NonNull TextView totalExcuses, @NonNull TextView type) {
    this.rootView = rootView;
    this.CPBAvailableExcuseBalance = CPBAvailableExcuseBalance;
    this.CPBLateBalance = CPBLateBalance;
    this.CPBLeavDaysTaken = CPBLeavDaysTaken;
    this.CPBLeavebalance = CPBLeavebalance;
    this.CPBShortSickDays = CPBShortSickDays;
    this.CPBTotalExcuses = CPBTotalExcuses;
    this.SRLHolidays = SRLHolidays;
    this.Status = Status;
    this.applicationDate = applicationDate;
    this.availableExcuseBalance = availableExcuseBalance;
    this.basedlayout = basedlayout;
    this.btnSend = btnSend;
    this.contentBody = contentBody;
    this.dashboardView = dashboardView;
    this.emergencyBalance = emergencyBalance;
    this.emergencyTransferred = emergencyTransferred;
    this.endDate = endDate;
    this.headerView = headerView;
    this.inoutList = inoutList;
    this.lateBalance = lateBalance;
    this.leavDaysTaken = leavDaysTaken;
    this.leavebalance = leavebalance;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.naviMenu = naviMenu;
    this.noInformationBody = noInformationBody;
    this.noVocation = noVocation;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.shortSickDays = shortSickDays;
    this.startDate = startDate;
    this.statusLayout = statusLayout;
    this.title = title;
    this.topView = topView;
    this.totalExcuses = totalExcuses;
    this.type = type;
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
  public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attaching happens at addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the binding's getRoot() is this
    // same view, already inside parent when attaching was requested.
    return bind(root);
  }

  @NonNull
  public static FragmentHolidaysBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the end of this block to the throw below, and the normal path
    // returns from inside it. Because the lookups run in this fixed order, when several views are
    // missing only the first in the order is named. For example, with both logo and type absent,
    // the error names logo.
    missingId: {
      id = R.id.CPBAvailableExcuseBalance;
      // findChildViewById is generic, so the result is cast to CircularProgressBar at this
      // assignment; a view with this id but of another type throws ClassCastException instead of
      // reaching the null check.
      CircularProgressBar CPBAvailableExcuseBalance = ViewBindings.findChildViewById(rootView, id);
      if (CPBAvailableExcuseBalance == null) {
        break missingId;
      }

      id = R.id.CPBLateBalance;
      CircularProgressBar CPBLateBalance = ViewBindings.findChildViewById(rootView, id);
      if (CPBLateBalance == null) {
        break missingId;
      }

      id = R.id.CPBLeavDaysTaken;
      CircularProgressBar CPBLeavDaysTaken = ViewBindings.findChildViewById(rootView, id);
      if (CPBLeavDaysTaken == null) {
        break missingId;
      }

      id = R.id.CPBLeavebalance;
      CircularProgressBar CPBLeavebalance = ViewBindings.findChildViewById(rootView, id);
      if (CPBLeavebalance == null) {
        break missingId;
      }

      id = R.id.CPBShortSickDays;
      CircularProgressBar CPBShortSickDays = ViewBindings.findChildViewById(rootView, id);
      if (CPBShortSickDays == null) {
        break missingId;
      }

      id = R.id.CPBTotalExcuses;
      CircularProgressBar CPBTotalExcuses = ViewBindings.findChildViewById(rootView, id);
      if (CPBTotalExcuses == null) {
        break missingId;
      }

      // The id name matches the SRLHolidays lookup in the health binding, but this search runs
      // only inside this root, so the two bindings find different views.
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.Status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.applicationDate;
      TextView applicationDate = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate == null) {
        break missingId;
      }

      id = R.id.availableExcuseBalance;
      TextView availableExcuseBalance = ViewBindings.findChildViewById(rootView, id);
      if (availableExcuseBalance == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast here, after ten lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException only once those ten views have been found.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      // The field name btnSend and the resource id btn_send differ, so renaming the id in the
      // layout means changing this reference, not the field.
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.dashboardView;
      LinearLayout dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.emergencyBalance;
      TextView emergencyBalance = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBalance == null) {
        break missingId;
      }

      id = R.id.emergencyTransferred;
      TextView emergencyTransferred = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTransferred == null) {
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

      id = R.id.inoutList;
      // The generic result is cast to MyListView at this assignment, so a plain ListView or any
      // other view with this id throws ClassCastException here rather than breaking out to the
      // missing-view error.
      MyListView inoutList = ViewBindings.findChildViewById(rootView, id);
      if (inoutList == null) {
        break missingId;
      }

      id = R.id.lateBalance;
      TextView lateBalance = ViewBindings.findChildViewById(rootView, id);
      if (lateBalance == null) {
        break missingId;
      }

      id = R.id.leavDaysTaken;
      TextView leavDaysTaken = ViewBindings.findChildViewById(rootView, id);
      if (leavDaysTaken == null) {
        break missingId;
      }

      id = R.id.leavebalance;
      TextView leavebalance = ViewBindings.findChildViewById(rootView, id);
      if (leavebalance == null) {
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

      id = R.id.noVocation;
      TextView noVocation = ViewBindings.findChildViewById(rootView, id);
      if (noVocation == null) {
        break missingId;
      }

      // As with btn_send, these ids use underscores (profile_logo, progress_br) while the fields
      // are profileLogo and progressBr; the id names must match the layout.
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortSickDays;
      TextView shortSickDays = ViewBindings.findChildViewById(rootView, id);
      if (shortSickDays == null) {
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

      id = R.id.totalExcuses;
      TextView totalExcuses = ViewBindings.findChildViewById(rootView, id);
      if (totalExcuses == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The cast root is passed twice, as the root and
      // again as basedlayout, so the constructor receives 38 arguments for 37 public fields plus
      // rootView.
      return new FragmentHolidaysBinding((RelativeLayout) rootView, CPBAvailableExcuseBalance,
          CPBLateBalance, CPBLeavDaysTaken, CPBLeavebalance, CPBShortSickDays, CPBTotalExcuses,
          SRLHolidays, Status, applicationDate, availableExcuseBalance, basedlayout, btnSend,
          contentBody, dashboardView, emergencyBalance, emergencyTransferred, endDate, headerView,
          inoutList, lateBalance, leavDaysTaken, leavebalance, logo, logoScreen, naviMenu,
          noInformationBody, noVocation, profileLogo, progressBr, scrollView, shortSickDays,
          startDate, statusLayout, title, topView, totalExcuses, type);
    }
    // Example: if noInformationBody is absent, id still holds R.id.noInformationBody, and
    // getResourceName returns a name of the form package:id/noInformationBody, which becomes the
    // end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return true, so a layout lacking any of the 36 ids fails
    // when bind runs rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
