/*
 * Binds the views of the fragment_detail_pending_leave layout to typed final fields, so callers
 * reach each view without their own lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource. bind then finds every
 * required child by id and either hands them all to the constructor or throws, naming the first id
 * it could not find. The object keeps no state beyond these references, and getRoot returns the
 * top RelativeLayout for the caller to install.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * The constructor is private and bind checks every lookup before calling it, so none of the public
 * fields of an instance is ever null.
 */
public final class FragmentDetailPendingLeaveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
   * root to that class, so a layout with any other root class fails inside bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView applicationDate;

  /**
   * The same object as rootView, not a child: bind fills it with the cast root instead of an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnNew;

  @NonNull
  public final RelativeLayout calanderView;

  @NonNull
  public final RelativeLayout calanderView1;

  @NonNull
  public final RelativeLayout calanderView5;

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
  public final TextView labelDate1;

  @NonNull
  public final TextView labelDateExt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final EditText programGoals;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDate1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView type;

  /**
   * Only stores the references and checks nothing itself; it relies on bind having already
   * rejected every null.
   */
  private FragmentDetailPendingLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView applicationDate,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnBack, @NonNull TextView btnEdit,
      @NonNull TextView btnNew, @NonNull RelativeLayout calanderView,
      @NonNull RelativeLayout calanderView1, @NonNull RelativeLayout calanderView5,
      @NonNull LinearLayout contentBody, @NonNull TextView endDate,
      @NonNull TextView extensionDate, @NonNull RelativeLayout headerView,
      @NonNull TextView labelDate, @NonNull TextView labelDate1, @NonNull TextView labelDateExt,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull RelativeLayout naviMenu,
      @NonNull ImageView profileLogo, @NonNull EditText programGoals,
      @NonNull ProgressBar progressBr, @NonNull TextView startDate, @NonNull TextView startDate1,
      @NonNull TextView title, @NonNull RelativeLayout topView, @NonNull TextView type) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.applicationDate = applicationDate;
    this.basedlayout = basedlayout;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnNew = btnNew;
    this.calanderView = calanderView;
    this.calanderView1 = calanderView1;
    this.calanderView5 = calanderView5;
    this.contentBody = contentBody;
    this.endDate = endDate;
    this.extensionDate = extensionDate;
    this.headerView = headerView;
    this.labelDate = labelDate;
    this.labelDate1 = labelDate1;
    this.labelDateExt = labelDateExt;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.naviMenu = naviMenu;
    this.profileLogo = profileLogo;
    this.programGoals = programGoals;
    this.progressBr = progressBr;
    this.startDate = startDate;
    this.startDate1 = startDate1;
    this.title = title;
    this.topView = topView;
    this.type = type;
  }

  /**
   * The covariant RelativeLayout return type lets callers use the root's layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates the root without layout params from any container.
   * Its layout_width, layout_height and margin attributes therefore take effect only once
   * something adds it to a parent.
   */
  @NonNull
  public static FragmentDetailPendingLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPendingLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params. attachToRoot
    // is always false, so the returned view is the layout's own root rather than the parent;
    // attaching, when asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_detail_pending_leave, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is absent, the exception comes after the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it matches this layout.
   * ViewBindings.findChildViewById returns its result through an unchecked generic cast. So a view
   * of another class under a known id throws ClassCastException at the assignment, while an absent
   * id is reported through the labelled block.
   */
  @NonNull
  public static FragmentDetailPendingLeaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so at any break it holds the id that just failed.
    // Lookups follow field order, and only the first missing view is reported even when several
    // are absent.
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

      // The root itself serves as basedlayout, so it is cast rather than searched for. A root that
      // is not a RelativeLayout throws ClassCastException here, before the later lookups.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource ids, so btn_edit becomes btnEdit; error
      // messages use the resource form.
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_new;
      TextView btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.calanderView;
      RelativeLayout calanderView = ViewBindings.findChildViewById(rootView, id);
      if (calanderView == null) {
        break missingId;
      }

      id = R.id.calanderView1;
      RelativeLayout calanderView1 = ViewBindings.findChildViewById(rootView, id);
      if (calanderView1 == null) {
        break missingId;
      }

      id = R.id.calanderView5;
      RelativeLayout calanderView5 = ViewBindings.findChildViewById(rootView, id);
      if (calanderView5 == null) {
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

      id = R.id.labelDate1;
      TextView labelDate1 = ViewBindings.findChildViewById(rootView, id);
      if (labelDate1 == null) {
        break missingId;
      }

      id = R.id.labelDateExt;
      TextView labelDateExt = ViewBindings.findChildViewById(rootView, id);
      if (labelDateExt == null) {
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

      id = R.id.programGoals;
      EditText programGoals = ViewBindings.findChildViewById(rootView, id);
      if (programGoals == null) {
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

      id = R.id.startDate1;
      TextView startDate1 = ViewBindings.findChildViewById(rootView, id);
      if (startDate1 == null) {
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

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and basedlayout hold the same instance.
      return new FragmentDetailPendingLeaveBinding((RelativeLayout) rootView, SRLHolidays,
          applicationDate, basedlayout, btnBack, btnEdit, btnNew, calanderView, calanderView1,
          calanderView5, contentBody, endDate, extensionDate, headerView, labelDate, labelDate1,
          labelDateExt, logo, logoScreen, naviMenu, profileLogo, programGoals, progressBr,
          startDate, startDate1, title, topView, type);
    }
    // Example: if the tree lacks btn_new, the block breaks with id set to R.id.btn_new.
    // getResourceName returns a name of the form package:id/btn_new, and the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
