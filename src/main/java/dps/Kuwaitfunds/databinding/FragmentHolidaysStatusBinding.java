/*
 * Binds the views of the fragment_holidays_status layout to typed final fields, so callers reach
 * each child without doing their own id lookups. Callers get an instance in one of two ways. They
 * can use an inflate method, which inflates the layout and hands its root to bind. Or they can
 * call bind on a root they inflated themselves. bind looks up every required child by id in a
 * fixed order, then either returns a fully populated binding or throws an exception naming the
 * first id it could not find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Holds references into a single inflated view tree; the instance keeps no other state, so it is
 * only valid for as long as that tree is the one being shown.
 */
public final class FragmentHolidaysStatusBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind passes the same object here and as basedlayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below except basedlayout is found by id under the root in bind. bind
   * refuses to build the binding if any lookup returns null, so none of these fields is null once
   * an instance exists.
   */
  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView applicationDate;

  /**
   * This field is not looked up by id: bind casts the root view itself into it.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RelativeLayout calanderView;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView emergencyBalance;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView extensionDate;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView labelDate;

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
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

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
  public final TextView type;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores its
   * arguments without checking them and relies on bind's null checks having run first.
   */
  private FragmentHolidaysStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView Status,
      @NonNull TextView applicationDate, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull TextView btnSend,
      @NonNull RelativeLayout calanderView, @NonNull LinearLayout contentBody,
      @NonNull TextView emergencyBalance, @NonNull TextView endDate, @NonNull TextView errorText,
      @NonNull TextView extensionDate, @NonNull RelativeLayout headerView,
      @NonNull TextView labelDate, @NonNull TextView leavDaysTaken, @NonNull TextView leavebalance,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull RelativeLayout naviMenu,
      @NonNull RelativeLayout noInformationBody, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull TextView shortSickDays, @NonNull TextView startDate,
      @NonNull LinearLayout statusLayout, @NonNull TextView title, @NonNull RelativeLayout topView,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.Status = Status;
    this.applicationDate = applicationDate;
    this.basedlayout = basedlayout;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSend = btnSend;
    this.calanderView = calanderView;
    this.contentBody = contentBody;
    this.emergencyBalance = emergencyBalance;
    this.endDate = endDate;
    this.errorText = errorText;
    this.extensionDate = extensionDate;
    this.headerView = headerView;
    this.labelDate = labelDate;
    this.leavDaysTaken = leavDaysTaken;
    this.leavebalance = leavebalance;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.naviMenu = naviMenu;
    this.noInformationBody = noInformationBody;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.shortSickDays = shortSickDays;
    this.startDate = startDate;
    this.statusLayout = statusLayout;
    this.title = title;
    this.topView = topView;
    this.type = type;
  }

  /**
   * Satisfies ViewBinding with the concrete RelativeLayout type, so callers can use
   * layout-specific methods on the root without casting it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut passes no parent. The root's layout attributes from the XML are therefore not
   * resolved against any container, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentHolidaysStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidaysStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the inflater returns the layout
    // root rather than the parent. Passing the parent still lets the inflater build matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_holidays_status, parent, false);
    // Attaching is done by hand after inflating. If parent is null while attachToParent is true,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by callers who inflated the layout themselves, so both paths apply
    // identical checks.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the first null result ends the search. Example: if
   * btn_delete exists but btn_edit does not, id holds R.id.btn_edit when the block is left, and
   * the thrown message names that resource.
   */
  @NonNull
  public static FragmentHolidaysStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after any break it still holds the id of the
      // lookup that failed.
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

      // This cast runs after the first three lookups. If the root is not a RelativeLayout, it
      // throws ClassCastException instead of the missing-view exception. Any views missing before
      // this point are reported first.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      id = R.id.calanderView;
      RelativeLayout calanderView = ViewBindings.findChildViewById(rootView, id);
      if (calanderView == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.emergencyBalance;
      TextView emergencyBalance = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBalance == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.extensionDate;
      TextView extensionDate = ViewBindings.findChildViewById(rootView, id);
      if (extensionDate == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here for the rootView
      // field, so rootView and basedlayout end up as the same object.
      return new FragmentHolidaysStatusBinding((RelativeLayout) rootView, SRLHolidays, Status,
          applicationDate, basedlayout, btnDelete, btnEdit, btnSend, calanderView, contentBody,
          emergencyBalance, endDate, errorText, extensionDate, headerView, labelDate, leavDaysTaken,
          leavebalance, logo, logoScreen, naviMenu, noInformationBody, profileLogo, progressBr,
          shortSickDays, startDate, statusLayout, title, topView, type);
    }
    // This line runs only after a break. It converts the failing numeric id into its full resource
    // name for the message, which is easier to match against the layout file than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks any one of these ids fails here, at bind time, rather than later
    // when code first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
