/*
 * Holds typed references to every view the fragment_edit_qualification_status layout needs, so
 * callers avoid repeated id lookups. Control runs from either inflate overload to bind, which
 * finds each child by id and then calls the private constructor to store them all in final fields.
 * getRoot hands back the outermost RelativeLayout, which is also exposed as basedlayout. If any
 * required id is absent, bind throws a NullPointerException naming that id instead of returning a
 * partly filled binding.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Each instance wraps one inflated or existing view tree, and its references never change after
 * construction, so they stay valid for as long as that tree is in use.
 */
public final class FragmentEditQualificationStatusBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root passed to it to RelativeLayout and
   * stores it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView EductionTypeImage;

  @NonNull
  public final TextView LevelName;

  @NonNull
  public final RelativeLayout LevelView;

  @NonNull
  public final TextView QualificationDate;

  @NonNull
  public final RelativeLayout QualificationDateView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup, so basedlayout and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView educationType;

  @NonNull
  public final RelativeLayout educationTypeView;

  /**
   * gpa and insitutationName are the only EditText fields, so they are the only views here that
   * accept typed input; every other text view is a TextView.
   */
  @NonNull
  public final EditText gpa;

  @NonNull
  public final TextView grade;

  @NonNull
  public final RelativeLayout gradeView;

  @NonNull
  public final TextView graducationLabel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewUpload;

  @NonNull
  public final EditText insitutationName;

  @NonNull
  public final TextView labelEducationType;

  @NonNull
  public final TextView labelGrade;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView openFileBtn;

  @NonNull
  public final ImageView profileLogo;

  /**
   * The field names are camel-case forms of their ids: profileLogo comes from profile_logo and
   * progressBr from progress_br.
   */
  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so it
   * needs no null checks of its own and just copies each argument into its field.
   */
  private FragmentEditQualificationStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView EductionTypeImage, @NonNull TextView LevelName,
      @NonNull RelativeLayout LevelView, @NonNull TextView QualificationDate,
      @NonNull RelativeLayout QualificationDateView, @NonNull SwipeRefreshLayout SRLHolidays,
      @NonNull RelativeLayout basedlayout, @NonNull LinearLayout bottom, @NonNull TextView btnBack,
      @NonNull TextView btnUpdate, @NonNull LinearLayout contentBody,
      @NonNull TextView educationType, @NonNull RelativeLayout educationTypeView,
      @NonNull EditText gpa, @NonNull TextView grade, @NonNull RelativeLayout gradeView,
      @NonNull TextView graducationLabel, @NonNull TextView headerText,
      @NonNull RelativeLayout headerView, @NonNull ImageView imageViewUpload,
      @NonNull EditText insitutationName, @NonNull TextView labelEducationType,
      @NonNull TextView labelGrade, @NonNull TextView levelLabel, @NonNull ImageView logo,
      @NonNull ImageView logoScreen, @NonNull TextView openFileBtn,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr,
      @NonNull ScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView subtitle2,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.EductionTypeImage = EductionTypeImage;
    this.LevelName = LevelName;
    this.LevelView = LevelView;
    this.QualificationDate = QualificationDate;
    this.QualificationDateView = QualificationDateView;
    this.SRLHolidays = SRLHolidays;
    this.basedlayout = basedlayout;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.contentBody = contentBody;
    this.educationType = educationType;
    this.educationTypeView = educationTypeView;
    this.gpa = gpa;
    this.grade = grade;
    this.gradeView = gradeView;
    this.graducationLabel = graducationLabel;
    this.headerText = headerText;
    this.headerView = headerView;
    this.imageViewUpload = imageViewUpload;
    this.insitutationName = insitutationName;
    this.labelEducationType = labelEducationType;
    this.labelGrade = labelGrade;
    this.levelLabel = levelLabel;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.openFileBtn = openFileBtn;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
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
  public static FragmentEditQualificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditQualificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given; the parent still lets
    // the inflater build layout parameters for that container type. Attaching is then done by hand
    // so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_edit_qualification_status, parent, false);
    if (attachToParent) {
      // The caller must supply a parent when attachToParent is true; with a null parent this call
      // fails with a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search only below root, so the result is the
    // same whether or not the view was added to a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditQualificationStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Any null result breaks out of this labeled block to the error path after it. The block ends
    // in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.EductionTypeImage;
      // findChildViewById searches rootView's descendants for the id, and the result is cast to
      // the declared type on assignment, so a view of a different class under this id throws
      // ClassCastException rather than taking the null branch.
      ImageView EductionTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (EductionTypeImage == null) {
        break missingId;
      }

      id = R.id.LevelName;
      TextView LevelName = ViewBindings.findChildViewById(rootView, id);
      if (LevelName == null) {
        break missingId;
      }

      id = R.id.LevelView;
      RelativeLayout LevelView = ViewBindings.findChildViewById(rootView, id);
      if (LevelView == null) {
        break missingId;
      }

      id = R.id.QualificationDate;
      TextView QualificationDate = ViewBindings.findChildViewById(rootView, id);
      if (QualificationDate == null) {
        break missingId;
      }

      id = R.id.QualificationDateView;
      RelativeLayout QualificationDateView = ViewBindings.findChildViewById(rootView, id);
      if (QualificationDateView == null) {
        break missingId;
      }

      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      // Not looked up by id: the root view itself is reused, so this step cannot fail as missing
      // and leaves id unchanged.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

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

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.educationType;
      TextView educationType = ViewBindings.findChildViewById(rootView, id);
      if (educationType == null) {
        break missingId;
      }

      id = R.id.educationTypeView;
      RelativeLayout educationTypeView = ViewBindings.findChildViewById(rootView, id);
      if (educationTypeView == null) {
        break missingId;
      }

      id = R.id.gpa;
      EditText gpa = ViewBindings.findChildViewById(rootView, id);
      if (gpa == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.gradeView;
      RelativeLayout gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.graducationLabel;
      TextView graducationLabel = ViewBindings.findChildViewById(rootView, id);
      if (graducationLabel == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageViewUpload;
      ImageView imageViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpload == null) {
        break missingId;
      }

      id = R.id.insitutationName;
      EditText insitutationName = ViewBindings.findChildViewById(rootView, id);
      if (insitutationName == null) {
        break missingId;
      }

      id = R.id.labelEducationType;
      TextView labelEducationType = ViewBindings.findChildViewById(rootView, id);
      if (labelEducationType == null) {
        break missingId;
      }

      id = R.id.labelGrade;
      TextView labelGrade = ViewBindings.findChildViewById(rootView, id);
      if (labelGrade == null) {
        break missingId;
      }

      id = R.id.levelLabel;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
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

      id = R.id.openFileBtn;
      TextView openFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFileBtn == null) {
        break missingId;
      }

      // The id uses an underscore while the field is camel-case; the same holds for progress_br
      // just below.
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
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

      // Arguments must follow the constructor's parameter order exactly, since many share a type
      // and a swap would still compile. rootView is cast again here and passed alongside
      // basedlayout, giving two references to one object.
      return new FragmentEditQualificationStatusBinding((RelativeLayout) rootView, EductionTypeImage,
          LevelName, LevelView, QualificationDate, QualificationDateView, SRLHolidays, basedlayout,
          bottom, btnBack, btnUpdate, contentBody, educationType, educationTypeView, gpa, grade,
          gradeView, graducationLabel, headerText, headerView, imageViewUpload, insitutationName,
          labelEducationType, labelGrade, levelLabel, logo, logoScreen, openFileBtn, profileLogo,
          progressBr, scrollView, subtitle, subtitle2, title, title1, title2, topView);
    }
    // id still holds the value of the lookup that failed, so if, for example, gpa were absent, the
    // message would carry the full resource name of R.id.gpa.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks any of these views fails
    // at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
