/*
 * Wraps an inflated edit-training-request layout and holds a typed reference to each of its
 * required views, so callers read fields instead of repeating id lookups. Both inflate overloads
 * build the view tree from R.layout.fragment_edit_training_request and pass its root to bind. bind
 * resolves each required id in a fixed order and calls the private constructor only after every
 * lookup has succeeded. If a lookup fails, bind throws a NullPointerException that names the
 * missing id. getRoot returns the top RelativeLayout for the fragment to use as its view.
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
 * Every field is final and is assigned once in the private constructor, so an instance never
 * changes after bind returns it.
 */
public final class FragmentEditTrainingRequestBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as basedlayout, because bind passes the root view for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.Name, a separate id from R.id.name behind the name field further down, and bind
   * requires both.
   */
  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView approvalBtn;

  /**
   * Not found by id: bind casts the root view itself to fill this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final EditText courseName;

  @NonNull
  public final EditText courseNumber;

  /**
   * Bound to R.id.desination as an EditText, while destination below is a TextView bound to
   * R.id.destination.
   */
  @NonNull
  public final EditText desination;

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
  public final TextView headerTitle;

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
  public final EditText name;

  @NonNull
  public final EditText organisers;

  /**
   * Bound to the underscored id R.id.profile_logo, and progressBr likewise to R.id.progress_br.
   */
  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final EditText programGoals;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView rejectbtn;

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
   * Only bind calls this, and only after every lookup has returned non-null, so each field points
   * into the root's view tree.
   */
  private FragmentEditTrainingRequestBinding(@NonNull RelativeLayout rootView, @NonNull TextView Name,
      @NonNull TextView approvalBtn, @NonNull RelativeLayout basedlayout, @NonNull TextView btnBack,
      @NonNull LinearLayout contentBody, @NonNull EditText courseName, @NonNull EditText courseNumber,
      @NonNull EditText desination, @NonNull TextView destination, @NonNull TextView endDate,
      @NonNull RelativeLayout endDateLayout, @NonNull TextView endLabel, @NonNull TextView endTime,
      @NonNull TextView endTimeLabel, @NonNull RelativeLayout endTimeLayout,
      @NonNull TextView headerTitle, @NonNull RelativeLayout headerView, @NonNull TextView labelDate,
      @NonNull TextView labelstartTime, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull EditText name, @NonNull EditText organisers, @NonNull ImageView profileLogo,
      @NonNull EditText programGoals, @NonNull ProgressBar progressBr, @NonNull TextView rejectbtn,
      @NonNull TextView startDate, @NonNull RelativeLayout startDateLayout,
      @NonNull TextView startTime, @NonNull RelativeLayout startTimeLayout,
      @NonNull TextView title, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.Name = Name;
    this.approvalBtn = approvalBtn;
    this.basedlayout = basedlayout;
    this.btnBack = btnBack;
    this.contentBody = contentBody;
    this.courseName = courseName;
    this.courseNumber = courseNumber;
    this.desination = desination;
    this.destination = destination;
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.endLabel = endLabel;
    this.endTime = endTime;
    this.endTimeLabel = endTimeLabel;
    this.endTimeLayout = endTimeLayout;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.labelDate = labelDate;
    this.labelstartTime = labelstartTime;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.name = name;
    this.organisers = organisers;
    this.profileLogo = profileLogo;
    this.programGoals = programGoals;
    this.progressBr = progressBr;
    this.rejectbtn = rejectbtn;
    this.startDate = startDate;
    this.startDateLayout = startDateLayout;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.title = title;
    this.topView = topView;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the new root gets no layout params from a parent and the
   * addView branch is skipped.
   */
  @NonNull
  public static FragmentEditTrainingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTrainingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which lets bind receive the same view in both cases; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_edit_training_request, parent, false);
    // Attaching is done here by hand, so when attachToParent is true the parent must be non-null
    // for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so a mismatched layout fails here rather
    // than at a later field access.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast for both basedlayout and rootView.
   */
  @NonNull
  public static FragmentEditTrainingRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, and only a fully
    // successful pass reaches the return inside the block. For example, if Name and approvalBtn
    // are found but btnBack is not, id equals R.id.btnBack when control reaches the error code
    // below.
    missingId: {
      id = R.id.Name;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id; a view with the right id but a different class fails the assignment's cast
      // instead.
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.approvalBtn;
      TextView approvalBtn = ViewBindings.findChildViewById(rootView, id);
      if (approvalBtn == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in, but a root that isn't a
      // RelativeLayout fails this cast with ClassCastException once the two lookups above have
      // succeeded.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.desination;
      EditText desination = ViewBindings.findChildViewById(rootView, id);
      if (desination == null) {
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

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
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

      // Resource ids are case-sensitive, so this lookup is separate from the R.id.Name lookup at
      // the start, and the layout must define both.
      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.rejectbtn;
      TextView rejectbtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectbtn == null) {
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

      // Reached only when every lookup has succeeded, and rootView is passed again as the private
      // root, so rootView and basedlayout end up as one object.
      return new FragmentEditTrainingRequestBinding((RelativeLayout) rootView, Name, approvalBtn,
          basedlayout, btnBack, contentBody, courseName, courseNumber, desination, destination,
          endDate, endDateLayout, endLabel, endTime, endTimeLabel, endTimeLayout, headerTitle,
          headerView, labelDate, labelstartTime, logo, logoScreen, name, organisers, profileLogo,
          programGoals, progressBr, rejectbtn, startDate, startDateLayout, startTime,
          startTimeLayout, title, topView);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // names the view the layout lacks instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
