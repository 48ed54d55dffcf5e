/*
 * Gives typed, non-null access to the views of the fragment_training_request layout through one
 * object of public final fields. inflate creates the view tree and passes its root to bind. bind
 * searches that root for each required id in a fixed order and either builds the binding or throws
 * with the name of the first id it failed to find. Four of the fields are EditText inputs
 * (courseName, courseNumber, organisers and programGoals) whose text a caller can read back; the
 * rest are labels, images, layouts and a progress bar. The root must be a RelativeLayout and is
 * reachable both through getRoot and as basedlayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * The private constructor leaves bind as the only way in, so each view field comes from a lookup
 * that returned non-null or from the root itself.
 */
public final class FragmentTrainingRequestBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; basedlayout holds this very object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so when this id is missing it is the one named in the exception,
   * whatever else is absent.
   */
  @NonNull
  public final TextView Name;

  /**
   * Filled from the root view, not from a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnLogin;

  /**
   * A LinearLayout here; if the XML declares this id on another view type, the assignment in bind
   * fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout contentBody;

  /**
   * An EditText, so its content is user input held by the view; this binding keeps no copy of it.
   */
  @NonNull
  public final EditText courseName;

  @NonNull
  public final EditText courseNumber;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RelativeLayout endDateLayout;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final RelativeLayout endTimeLayout;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelstartTime;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final EditText organisers;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final EditText programGoals;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final RelativeLayout startDateLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final RelativeLayout startTimeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Stores the given references as-is with no checks; bind is responsible for supplying all of
   * them.
   */
  private FragmentTrainingRequestBinding(@NonNull RelativeLayout rootView, @NonNull TextView Name,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnLogin,
      @NonNull LinearLayout contentBody, @NonNull EditText courseName,
      @NonNull EditText courseNumber, @NonNull TextView destination, @NonNull TextView endDate,
      @NonNull RelativeLayout endDateLayout, @NonNull TextView endLabel, @NonNull TextView endTime,
      @NonNull TextView endTimeLabel, @NonNull RelativeLayout endTimeLayout,
      @NonNull RelativeLayout headerView, @NonNull TextView labelDate,
      @NonNull TextView labelstartTime, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull EditText organisers, @NonNull ImageView profileLogo,
      @NonNull EditText programGoals, @NonNull ProgressBar progressBr,
      @NonNull TextView startDate, @NonNull RelativeLayout startDateLayout,
      @NonNull TextView startTime, @NonNull RelativeLayout startTimeLayout, @NonNull TextView title,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.Name = Name;
    this.basedlayout = basedlayout;
    this.btnLogin = btnLogin;
    this.contentBody = contentBody;
    this.courseName = courseName;
    this.courseNumber = courseNumber;
    this.destination = destination;
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.endLabel = endLabel;
    this.endTime = endTime;
    this.endTimeLabel = endTimeLabel;
    this.endTimeLayout = endTimeLayout;
    this.headerView = headerView;
    this.labelDate = labelDate;
    this.labelstartTime = labelstartTime;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.organisers = organisers;
    this.profileLogo = profileLogo;
    this.programGoals = programGoals;
    this.progressBr = progressBr;
    this.startDate = startDate;
    this.startDateLayout = startDateLayout;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the bound tree; the other fields are only shown once this view is placed
    // in a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentTrainingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout_ attributes from the XML are
    // ignored for lack of a parent to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is the layout root, not parent; parent
    // is still passed so the root gets LayoutParams of the right kind.
    View root = inflater.inflate(R.layout.fragment_training_request, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Any required id absent from the inflated layout makes bind throw before this returns.
    return bind(root);
  }

  /**
   * Finds every required view under rootView in a fixed order, stopping at the first absent one.
   */
  @NonNull
  public static FragmentTrainingRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned right before each search, a break leaves it holding the id that came
    // back null; the block ends in a return, so falling through past it means a view was missing.
    missingId: {
      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      // The root itself, cast rather than found: a non-RelativeLayout root throws
      // ClassCastException once Name has been found and before btn_login is checked.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      // The id btn_login maps to the field btnLogin, as profile_logo and progress_br map to
      // profileLogo and progressBr below.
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

      id = R.id.courseName;
      EditText courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.courseNumber;
      EditText courseNumber = ViewBindings.findChildViewById(rootView, id);
      if (courseNumber == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      RelativeLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeLabel;
      TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.endTimeLayout;
      RelativeLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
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

      id = R.id.labelstartTime;
      TextView labelstartTime = ViewBindings.findChildViewById(rootView, id);
      if (labelstartTime == null) {
        break missingId;
      }

      // Checked in order: if both logo and topView are absent, the exception names logo because
      // its lookup comes first.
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

      id = R.id.organisers;
      EditText organisers = ViewBindings.findChildViewById(rootView, id);
      if (organisers == null) {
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

      id = R.id.startDateLayout;
      RelativeLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      RelativeLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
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

      // rootView is cast once more for the root field, the same object already stored as
      // basedlayout.
      return new FragmentTrainingRequestBinding((RelativeLayout) rootView, Name, basedlayout,
          btnLogin, contentBody, courseName, courseNumber, destination, endDate, endDateLayout,
          endLabel, endTime, endTimeLabel, endTimeLayout, headerView, labelDate, labelstartTime,
          logo, logoScreen, organisers, profileLogo, programGoals, progressBr, startDate,
          startDateLayout, startTime, startTimeLayout, title, topView);
    }
    // Reached only after a break; getResourceName gives the full name package:id/entry, so a
    // missing courseNumber produces a message ending in id/courseNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
