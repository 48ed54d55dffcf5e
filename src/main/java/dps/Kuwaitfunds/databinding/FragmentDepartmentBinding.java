/*
 * Gives typed, non-null references to the views of the fragment_department layout, so callers need
 * no repeated findViewById calls or casts. A caller either uses one of the inflate overloads,
 * which inflate the layout and pass the result to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up each required child by id in a fixed order. It stops at the first one
 * it cannot find and reports it by resource name; otherwise it passes every view to the private
 * constructor. The resulting object only holds references, keeps no other state and does not
 * change the views.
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

import dps.Kuwaitfunds.CompactCalendarView;
import dps.Kuwaitfunds.R;

public final class FragmentDepartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout base;

  /**
   * Not found by an id lookup: bind casts the root view itself to RelativeLayout and stores it
   * here.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout butttons;

  @NonNull
  public final CompactCalendarView compactcalendarview;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LinearLayout labelsView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView monthDateLabel;

  @NonNull
  public final TextView nameCertificate;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView showNextBtn;

  @NonNull
  public final ImageView showPreviousBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field gets a non-null view.
   * The argument order must match the new-expression in bind, because many parameters share a type
   * and a swapped pair would still compile.
   */
  private FragmentDepartmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout base,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnBack, @NonNull TextView btnUpdate,
      @NonNull LinearLayout butttons, @NonNull CompactCalendarView compactcalendarview,
      @NonNull LinearLayout contentBody, @NonNull RelativeLayout headerView,
      @NonNull LinearLayout labelsView, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull TextView monthDateLabel, @NonNull TextView nameCertificate,
      @NonNull RelativeLayout naviMenu, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView,
      @NonNull ImageView showNextBtn, @NonNull ImageView showPreviousBtn, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.base = base;
    this.basedlayout = basedlayout;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.butttons = butttons;
    this.compactcalendarview = compactcalendarview;
    this.contentBody = contentBody;
    this.headerView = headerView;
    this.labelsView = labelsView;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.monthDateLabel = monthDateLabel;
    this.nameCertificate = nameCertificate;
    this.naviMenu = naviMenu;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.showNextBtn = showNextBtn;
    this.showPreviousBtn = showPreviousBtn;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so the parent only supplies layout
    // parameters for the root. Attaching is done by hand below, which keeps the returned view the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_department, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Expects the root of a fragment_department layout that is a RelativeLayout; any other root type
   * makes the casts throw ClassCastException. Each lookup writes its id into id before searching,
   * so after a failed check and break, id still names that view.
   */
  @NonNull
  public static FragmentDepartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block's only normal exit is the return at its end; reaching the code after the block
    // means some lookup returned null.
    missingId: {
      id = R.id.base;
      RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The cast comes between the base and btnBack checks. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException rather than the missing-view message, but
      // only once base has been found.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      // Checks run in this order, so only the first missing view is reported. For example, with
      // both btnBack and title absent, the message names btnBack because its check comes earlier.
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.butttons;
      LinearLayout butttons = ViewBindings.findChildViewById(rootView, id);
      if (butttons == null) {
        break missingId;
      }

      id = R.id.compactcalendarview;
      CompactCalendarView compactcalendarview = ViewBindings.findChildViewById(rootView, id);
      if (compactcalendarview == null) {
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

      id = R.id.labelsView;
      LinearLayout labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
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

      id = R.id.monthDateLabel;
      TextView monthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthDateLabel == null) {
        break missingId;
      }

      id = R.id.nameCertificate;
      TextView nameCertificate = ViewBindings.findChildViewById(rootView, id);
      if (nameCertificate == null) {
        break missingId;
      }

      id = R.id.naviMenu;
      RelativeLayout naviMenu = ViewBindings.findChildViewById(rootView, id);
      if (naviMenu == null) {
        break missingId;
      }

      // The ids use underscores (profile_logo, progress_br) while the fields use camel case, so
      // the layout file holds the underscored names.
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

      id = R.id.showNextBtn;
      ImageView showNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (showNextBtn == null) {
        break missingId;
      }

      id = R.id.showPreviousBtn;
      ImageView showPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPreviousBtn == null) {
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

      // Reached only when every lookup returned non-null; the root is cast again here for rootView
      // and, being the same object, also fills basedlayout.
      return new FragmentDepartmentBinding((RelativeLayout) rootView, base, basedlayout, btnBack,
          btnUpdate, butttons, compactcalendarview, contentBody, headerView, labelsView, logo,
          logoScreen, monthDateLabel, nameCertificate, naviMenu, profileLogo, progressBr,
          scrollView, showNextBtn, showPreviousBtn, title, title1, title2, topView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // "...:id/btnBack" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created when any view is missing; the caller gets this exception
    // instead of fields that could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
