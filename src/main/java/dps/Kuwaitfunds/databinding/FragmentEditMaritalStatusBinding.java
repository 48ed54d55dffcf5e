/*
 * Binds R.layout.fragment_edit_marital_status. inflate creates the view tree without attaching it
 * and passes the root to bind, which looks up eighteen views by ID in a fixed order and gives them
 * to the private constructor. An absent ID stops bind with a NullPointerException naming that ID.
 * A root that is not a RelativeLayout, or a view of the wrong type under an ID, gives
 * ClassCastException instead.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Typed references to the views of R.layout.fragment_edit_marital_status: the spouse form (names,
 * civil number, birth date, status, marriage date, attachment) in a scroll view under a
 * pull-to-refresh layout. The field MarriageDateVIew keeps the capitals of its resource ID. bind
 * is the only way to build one, so every field is non-null.
 */
public final class FragmentEditMaritalStatusBinding implements ViewBinding {
  /**
   * The root view, cast to RelativeLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, under R.id.MarriageDateVIew, so a layout without it fails before any other
   * view is checked.
   */
  @NonNull
  public final RelativeLayout MarriageDateVIew;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  /**
   * arabicEmployeeName, civilNumber and englishEmployeeName are EditTexts, while the other text
   * fields are TextViews.
   */
  @NonNull
  public final EditText arabicEmployeeName;

  @NonNull
  public final TextView btnBack;

  /**
   * btnBack and btnUpdate are typed as TextView, so a Button under either ID passes because Button
   * extends TextView.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText civilNumber;

  /**
   * dateOfBirth is the TextView and dateOfBirthView is the RelativeLayout. They use separate IDs
   * and both are required.
   */
  @NonNull
  public final TextView dateOfBirth;

  @NonNull
  public final RelativeLayout dateOfBirthView;

  @NonNull
  public final TextView dateOfMarriage;

  @NonNull
  public final EditText englishEmployeeName;

  @NonNull
  public final TextView headerText;

  /**
   * imageViewUpload and logoScreen are both ImageViews, each under its own required ID.
   */
  @NonNull
  public final ImageView imageViewUpload;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView openFileBtn;

  /**
   * This is the only field whose name differs from its ID: it is looked up under R.id.progress_br.
   */
  @NonNull
  public final ProgressBar progressBr;

  /**
   * Must be a ScrollView under R.id.scrollView; any other view type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout wifeStatusView;

  /**
   * Called only from bind, once all eighteen lookups succeed. The arguments follow the lookup
   * order.
   */
  private FragmentEditMaritalStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout MarriageDateVIew, @NonNull SwipeRefreshLayout SRLHolidays,
      @NonNull EditText arabicEmployeeName, @NonNull TextView btnBack, @NonNull TextView btnUpdate,
      @NonNull EditText civilNumber, @NonNull TextView dateOfBirth,
      @NonNull RelativeLayout dateOfBirthView, @NonNull TextView dateOfMarriage,
      @NonNull EditText englishEmployeeName, @NonNull TextView headerText,
      @NonNull ImageView imageViewUpload, @NonNull ImageView logoScreen,
      @NonNull TextView openFileBtn, @NonNull ProgressBar progressBr,
      @NonNull ScrollView scrollView, @NonNull TextView status,
      @NonNull RelativeLayout wifeStatusView) {
    this.rootView = rootView;
    this.MarriageDateVIew = MarriageDateVIew;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.civilNumber = civilNumber;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthView = dateOfBirthView;
    this.dateOfMarriage = dateOfMarriage;
    this.englishEmployeeName = englishEmployeeName;
    this.headerText = headerText;
    this.imageViewUpload = imageViewUpload;
    this.logoScreen = logoScreen;
    this.openFileBtn = openFileBtn;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.status = status;
    this.wifeStatusView = wifeStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, so callers reach the root's own methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentEditMaritalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams. The three-argument
    // form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand, so bind always gets the layout root.
   * parent must not be null when attachToParent is true.
   */
  @NonNull
  public static FragmentEditMaritalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build the root's
    // LayoutParams to suit it.
    View root = inflater.inflate(R.layout.fragment_edit_marital_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMaritalStatusBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks straight out to the throw and skips the rest. With both status and
    // wifeStatusView absent, only status is named.
    missingId: {
      id = R.id.MarriageDateVIew;
      RelativeLayout MarriageDateVIew = ViewBindings.findChildViewById(rootView, id);
      if (MarriageDateVIew == null) {
        break missingId;
      }

      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.arabicEmployeeName;
      // findChildViewById returns null for an absent ID, and its result is cast on assignment, so
      // an EditText field accepts only an EditText or a subclass of it.
      EditText arabicEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (arabicEmployeeName == null) {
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

      id = R.id.civilNumber;
      EditText civilNumber = ViewBindings.findChildViewById(rootView, id);
      if (civilNumber == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      TextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfBirthView;
      RelativeLayout dateOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthView == null) {
        break missingId;
      }

      id = R.id.dateOfMarriage;
      TextView dateOfMarriage = ViewBindings.findChildViewById(rootView, id);
      if (dateOfMarriage == null) {
        break missingId;
      }

      id = R.id.englishEmployeeName;
      EditText englishEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (englishEmployeeName == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageViewUpload;
      ImageView imageViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpload == null) {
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

      // A missing view here is reported under the ID's own spelling, progress_br, not under the
      // field name.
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means the root and all eighteen views reach the
      // constructor.
      id = R.id.wifeStatusView;
      RelativeLayout wifeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (wifeStatusView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. A root of another type throws
      // ClassCastException here.
      return new FragmentEditMaritalStatusBinding((RelativeLayout) rootView, MarriageDateVIew,
          SRLHolidays, arabicEmployeeName, btnBack, btnUpdate, civilNumber, dateOfBirth,
          dateOfBirthView, dateOfMarriage, englishEmployeeName, headerText, imageViewUpload,
          logoScreen, openFileBtn, progressBr, scrollView, status, wifeStatusView);
    }
    // The message names the missing view as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a layout lacking any required view fails when inflate or bind runs, not later
    // when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
