/*
 * Binds the fragment_courses layout, which mixes platform widgets with an androidx
 * SwipeRefreshLayout and an external CircularProgressBar. inflate builds the view tree and always
 * hands it to bind, which resolves twenty required children by ID, uses the root as basedlayout
 * and passes everything to the private constructor. bind either returns a fully resolved instance
 * or throws an exception naming the first missing view, so callers do not need to null-check the
 * fields.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import dps.Kuwaitfunds.R;

public final class FragmentCoursesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as basedlayout, because bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field needs the androidx swiperefreshlayout library at runtime; the field keeps the
   * uppercase form of its view ID, SRLHolidays.
   */
  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnDetailsCourse;

  @NonNull
  public final TextView btnRequestNewCourse2;

  @NonNull
  public final LinearLayout contentBody3;

  @NonNull
  public final TextView contentHeader;

  @NonNull
  public final ListView courseRecycler;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView innerHeader;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RelativeLayout noInformationBody;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout trainerRequestCountView;

  /**
   * A CircularProgressBar from an external library, separate from the platform ProgressBar held in
   * progressBr; the two are different classes with different APIs.
   */
  @NonNull
  public final CircularProgressBar trainingTaken;

  @NonNull
  public final TextView trainingTakenLabel;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor stores references and
   * checks nothing.
   */
  private FragmentCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnDetails, @NonNull TextView btnDetailsCourse,
      @NonNull TextView btnRequestNewCourse2, @NonNull LinearLayout contentBody3,
      @NonNull TextView contentHeader, @NonNull ListView courseRecycler,
      @NonNull RelativeLayout headerView, @NonNull TextView innerHeader, @NonNull ImageView logo,
      @NonNull ImageView logoScreen, @NonNull TextView noDataText,
      @NonNull RelativeLayout noInformationBody, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull TextView title, @NonNull RelativeLayout topView,
      @NonNull LinearLayout trainerRequestCountView, @NonNull CircularProgressBar trainingTaken,
      @NonNull TextView trainingTakenLabel) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.basedlayout = basedlayout;
    this.btnDetails = btnDetails;
    this.btnDetailsCourse = btnDetailsCourse;
    this.btnRequestNewCourse2 = btnRequestNewCourse2;
    this.contentBody3 = contentBody3;
    this.contentHeader = contentHeader;
    this.courseRecycler = courseRecycler;
    this.headerView = headerView;
    this.innerHeader = innerHeader;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.noDataText = noDataText;
    this.noInformationBody = noInformationBody;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.title = title;
    this.topView = topView;
    this.trainerRequestCountView = trainerRequestCountView;
    this.trainingTaken = trainingTaken;
    this.trainingTakenLabel = trainingTakenLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own root, which bind needs; the
    // parent, when given, still supplies layout parameters, and a true attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so a null result breaks out with id naming the
    // missing view; the order decides which one is reported, e.g. if both btn_RequestNewCourse2
    // and noDataText are absent, the message names btn_RequestNewCourse2.
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a search; a root that is not a RelativeLayout throws
      // ClassCastException, but only after SRLHolidays was found.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnDetailsCourse;
      TextView btnDetailsCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsCourse == null) {
        break missingId;
      }

      id = R.id.btn_RequestNewCourse2;
      TextView btnRequestNewCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestNewCourse2 == null) {
        break missingId;
      }

      id = R.id.contentBody3;
      LinearLayout contentBody3 = ViewBindings.findChildViewById(rootView, id);
      if (contentBody3 == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      TextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.courseRecycler;
      ListView courseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseRecycler == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inner_header;
      TextView innerHeader = ViewBindings.findChildViewById(rootView, id);
      if (innerHeader == null) {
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

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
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

      id = R.id.trainerRequestCountView;
      LinearLayout trainerRequestCountView = ViewBindings.findChildViewById(rootView, id);
      if (trainerRequestCountView == null) {
        break missingId;
      }

      id = R.id.trainingTaken;
      // The assignment casts the found view, so a view registered under this ID but not of class
      // CircularProgressBar throws ClassCastException rather than the missing-view error.
      CircularProgressBar trainingTaken = ViewBindings.findChildViewById(rootView, id);
      if (trainingTaken == null) {
        break missingId;
      }

      id = R.id.trainingTakenLabel;
      TextView trainingTakenLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainingTakenLabel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is passed twice, as rootView and
      // as basedlayout.
      return new FragmentCoursesBinding((RelativeLayout) rootView, SRLHolidays, basedlayout,
          btnDetails, btnDetailsCourse, btnRequestNewCourse2, contentBody3, contentHeader,
          courseRecycler, headerView, innerHeader, logo, logoScreen, noDataText, noInformationBody,
          profileLogo, progressBr, title, topView, trainerRequestCountView, trainingTaken,
          trainingTakenLabel);
    }
    // getResourceName converts the integer ID into its package:type/entry name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the error callers see when the layout file lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
