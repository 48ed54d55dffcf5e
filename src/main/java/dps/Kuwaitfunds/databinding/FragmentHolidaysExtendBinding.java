/*
 * Gives typed access to the views of the fragment_holidays_extend layout through public final
 * fields. The two inflate methods inflate that layout and hand the root to bind; a caller with a
 * root already in hand can call bind directly. bind looks up each required child by id and calls
 * the private constructor only once all of them are found. When one is missing, it throws with
 * that id's resource name instead of returning a partial binding.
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
 * Every field is final and set once by the constructor, which only bind calls.
 */
public final class FragmentHolidaysExtendBinding implements ViewBinding {
  /**
   * The view handed to bind; basedlayout holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView applicationDate;

  /**
   * Taken from the root by a cast rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final RelativeLayout calanderView;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView extensionDate;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView type;

  /**
   * Private, so a binding exists only after bind has found every view; arguments are stored as
   * given without further checks.
   */
  private FragmentHolidaysExtendBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView applicationDate,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnEdit,
      @NonNull RelativeLayout calanderView, @NonNull LinearLayout contentBody,
      @NonNull TextView endDate, @NonNull TextView extensionDate, @NonNull RelativeLayout headerView,
      @NonNull TextView labelDate, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull RelativeLayout naviMenu, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull TextView startDate, @NonNull TextView title,
      @NonNull RelativeLayout topView, @NonNull TextView type) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.applicationDate = applicationDate;
    this.basedlayout = basedlayout;
    this.btnEdit = btnEdit;
    this.calanderView = calanderView;
    this.contentBody = contentBody;
    this.endDate = endDate;
    this.extensionDate = extensionDate;
    this.headerView = headerView;
    this.labelDate = labelDate;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.naviMenu = naviMenu;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.startDate = startDate;
    this.title = title;
    this.topView = topView;
    this.type = type;
  }

  /**
   * Returns the view bind received, which on the inflate paths is the inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached; the
   * caller adds the root where needed.
   */
  @NonNull
  public static FragmentHolidaysExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidaysExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, while
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_holidays_extend, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss: if both endDate and type are
   * absent, the message names endDate. A found view of an unexpected class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentHolidaysExtendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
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

      // The root is cast only after SRLHolidays and applicationDate are found, so a missing one of
      // those is reported before a non-RelativeLayout root fails the cast.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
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

      // Every local here has passed its null check, so the constructor gets no null views.
      return new FragmentHolidaysExtendBinding((RelativeLayout) rootView, SRLHolidays,
          applicationDate, basedlayout, btnEdit, calanderView, contentBody, endDate, extensionDate,
          headerView, labelDate, logo, logoScreen, naviMenu, profileLogo, progressBr, startDate,
          title, topView, type);
    }
    // id holds the last value assigned before the failed lookup, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so no binding with
    // missing views ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
