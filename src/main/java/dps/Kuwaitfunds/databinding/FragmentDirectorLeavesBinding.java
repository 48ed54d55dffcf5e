/*
 * Binds the views of the fragment_director_leaves layout, including a CompactCalendarView and a
 * ScrollView, to typed final fields. A caller either inflates the layout or passes an existing
 * tree to bind. bind looks up each required child in a fixed order, then builds the binding
 * through the private constructor or throws naming the first absent id. Apart from these
 * references, the binding has no state, and getRoot gives back the RelativeLayout at the top of
 * the tree.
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

/**
 * Every field is filled from a successful lookup before construction, so fields can be used
 * without null checks.
 */
public final class FragmentDirectorLeavesBinding implements ViewBinding {
  /**
   * The only non-public view reference, reachable through getRoot. It is the same instance that
   * bind stores in basedlayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout base;

  /**
   * Not looked up by id: bind assigns the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout butttons;

  /**
   * A class from this project rather than the platform. If the layout declares another class under
   * this id, the assignment in bind fails with ClassCastException.
   */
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
   * Private and check-free: the only route to an instance is bind, which has already confirmed
   * that every argument is non-null.
   */
  private FragmentDirectorLeavesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout base, @NonNull RelativeLayout basedlayout, @NonNull TextView btnBack,
      @NonNull TextView btnUpdate, @NonNull LinearLayout butttons,
      @NonNull CompactCalendarView compactcalendarview, @NonNull LinearLayout contentBody,
      @NonNull RelativeLayout headerView, @NonNull LinearLayout labelsView, @NonNull ImageView logo,
      @NonNull ImageView logoScreen, @NonNull TextView monthDateLabel,
      @NonNull TextView nameCertificate, @NonNull RelativeLayout naviMenu,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView,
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
  public static FragmentDirectorLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectorLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately left out of the inflater call. With attachToRoot false, the
    // inflater returns the layout's own root, which is what bind must receive; the parent serves
    // only to generate layout params.
    View root = inflater.inflate(R.layout.fragment_director_leaves, parent, false);
    // When this is true, parent must be non-null, since addView is invoked on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children among the descendants of rootView by id. The first lookup that comes back
   * null ends the labelled block early; a completed block returns the new binding.
   */
  @NonNull
  public static FragmentDirectorLeavesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label and the later String local share the name missingId without clashing, because Java
    // keeps labels in their own namespace.
    missingId: {
      id = R.id.base;
      RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // This cast comes after the base lookup. A tree missing base is therefore reported as a
      // missing id even if its root is not a RelativeLayout; otherwise a wrong root class throws
      // ClassCastException here.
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

      // Resource ids with underscores map to camel-case fields: profile_logo to profileLogo,
      // progress_br to progressBr.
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

      // rootView is cast a second time for the private field; this cannot fail, because the same
      // cast already succeeded for basedlayout.
      return new FragmentDirectorLeavesBinding((RelativeLayout) rootView, base, basedlayout,
          btnBack, btnUpdate, butttons, compactcalendarview, contentBody, headerView, labelsView,
          logo, logoScreen, monthDateLabel, nameCertificate, naviMenu, profileLogo, progressBr,
          scrollView, showNextBtn, showPreviousBtn, title, title1, title2, topView);
    }
    // Example: a tree without showNextBtn makes the block break with id equal to R.id.showNextBtn,
    // so getResourceName yields that entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the numeric id, so a missing view is
    // identifiable by its layout id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
