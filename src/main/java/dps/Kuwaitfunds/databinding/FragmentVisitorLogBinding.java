/*
 * Holds typed references to the views of the fragment_visitor_log layout, twenty public view
 * fields plus a private root, so callers reach them without repeated id lookups. Both inflate
 * overloads inflate the layout and hand its root to bind, which can also be called directly on a
 * view inflated elsewhere. bind looks up nineteen children by id in a fixed order and takes the
 * remaining field from the root itself. It then either returns an instance with no null field or
 * throws naming the first absent id, and getRoot returns the same object as basedlayout.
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

public final class FragmentVisitorLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout base;

  /**
   * Not a child of the root but the root itself, taken by cast in bind rather than by an id
   * lookup.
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
  public final RelativeLayout topView;

  /**
   * Stores the references without checking them; it stays private so that bind, which has already
   * null-checked every looked-up view, is the only caller.
   */
  private FragmentVisitorLogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout base,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnBack, @NonNull TextView btnUpdate,
      @NonNull LinearLayout butttons, @NonNull CompactCalendarView compactcalendarview,
      @NonNull LinearLayout contentBody, @NonNull RelativeLayout headerView,
      @NonNull LinearLayout labelsView, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull TextView monthDateLabel, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView,
      @NonNull ImageView showNextBtn, @NonNull ImageView showPreviousBtn, @NonNull TextView title,
      @NonNull TextView title1, @NonNull RelativeLayout topView) {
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
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.showNextBtn = showNextBtn;
    this.showPreviousBtn = showPreviousBtn;
    this.title = title;
    this.title1 = title1;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no layout params from the root's layout_ attributes and
   * attaches nothing, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentVisitorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout root, and bind needs the layout root; here the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_visitor_log, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout with every required id among its
   * descendants, as a root inflated from fragment_visitor_log would be.
   */
  @NonNull
  public static FragmentVisitorLogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure: if both btnUpdate and title are
      // absent, the break happens at btnUpdate, so id holds its value and only btnUpdate is
      // reported.
      id = R.id.base;
      RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's descendants and never
      // matches the root itself; a root of another type throws ClassCastException here, after base
      // was already found.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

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
      // Each lookup result is cast to its declared type on assignment, so a view with this id that
      // is not a CompactCalendarView throws ClassCastException before the null check.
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

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the root is passed twice, as
      // rootView and as basedlayout.
      return new FragmentVisitorLogBinding((RelativeLayout) rootView, base, basedlayout, btnBack,
          btnUpdate, butttons, compactcalendarview, contentBody, headerView, labelsView, logo,
          logoScreen, monthDateLabel, profileLogo, progressBr, scrollView, showNextBtn,
          showPreviousBtn, title, title1, topView);
    }
    // getResourceName turns the numeric id left by the failing check into its package:type/entry
    // name, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the failing id appears, e.g. it ends in :id/topView when
    // topView alone is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
