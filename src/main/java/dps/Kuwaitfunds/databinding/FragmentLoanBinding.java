/*
 * Binds the views of the fragment_loan layout to typed final fields. These include three EditText
 * inputs alongside text, image, progress and layout views. As with the other bindings, callers
 * either inflate through this class or pass an already inflated root to bind. bind checks each
 * required child in a fixed order, and the private constructor receives only views that passed
 * those checks. On a missing child, bind throws an exception carrying the resource name of the
 * first absent id, so a returned instance always has all its fields set.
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
 * Holds references into one inflated view tree and nothing else. Reading values such as the
 * entered amount means reading these views directly at the moment they are needed.
 */
public final class FragmentLoanBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot, and it is the same object that bind stores in
   * basedlayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below except basedlayout is found by id beneath the root in bind. Because
   * bind stops on the first null lookup, none of these fields is null in a constructed instance.
   */
  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView arabicEmployeeName;

  /**
   * This field is not a lookup result: bind fills it by casting the root view passed to it.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnCreateLoan;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView dateLoan;

  @NonNull
  public final TextView emergencyString;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelLoanReason;

  @NonNull
  public final TextView labelStatus;

  /**
   * loanAmount, noOfInstallments and purponseBox are the only EditText fields, so they are the
   * only views here typed to accept user input. Their text is whatever is in the widgets when
   * read, with no validation in this class.
   */
  @NonNull
  public final EditText loanAmount;

  @NonNull
  public final RelativeLayout loanReasonView;

  @NonNull
  public final RelativeLayout loanReasonViewOnly;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView monthlyInstallment;

  @NonNull
  public final EditText noOfInstallments;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final EditText purponseBox;

  @NonNull
  public final TextView purponseOfLoan;

  @NonNull
  public final TextView purponseOfLoanRead;

  @NonNull
  public final LinearLayout reasonBox;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout statusField;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so bind is the only way to create an instance. The arguments are stored unchecked,
   * because bind has already rejected any null.
   */
  private FragmentLoanBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView arabicEmployeeName,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnCreateLoan,
      @NonNull LinearLayout contentBody, @NonNull TextView dateLoan,
      @NonNull TextView emergencyString, @NonNull RelativeLayout headerView,
      @NonNull TextView label, @NonNull TextView labelLoanReason, @NonNull TextView labelStatus,
      @NonNull EditText loanAmount, @NonNull RelativeLayout loanReasonView,
      @NonNull RelativeLayout loanReasonViewOnly, @NonNull ImageView logo,
      @NonNull ImageView logoScreen, @NonNull TextView monthlyInstallment,
      @NonNull EditText noOfInstallments, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull EditText purponseBox,
      @NonNull TextView purponseOfLoan, @NonNull TextView purponseOfLoanRead,
      @NonNull LinearLayout reasonBox, @NonNull TextView status,
      @NonNull RelativeLayout statusField, @NonNull TextView title,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.basedlayout = basedlayout;
    this.btnCreateLoan = btnCreateLoan;
    this.contentBody = contentBody;
    this.dateLoan = dateLoan;
    this.emergencyString = emergencyString;
    this.headerView = headerView;
    this.label = label;
    this.labelLoanReason = labelLoanReason;
    this.labelStatus = labelStatus;
    this.loanAmount = loanAmount;
    this.loanReasonView = loanReasonView;
    this.loanReasonViewOnly = loanReasonViewOnly;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.monthlyInstallment = monthlyInstallment;
    this.noOfInstallments = noOfInstallments;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.purponseBox = purponseBox;
    this.purponseOfLoan = purponseOfLoan;
    this.purponseOfLoanRead = purponseOfLoanRead;
    this.reasonBox = reasonBox;
    this.status = status;
    this.statusField = statusField;
    this.title = title;
    this.topView = topView;
  }

  /**
   * Returns the root with its RelativeLayout type instead of a plain View, as ViewBinding permits
   * covariant returns.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout parameters from the XML are
   * therefore not resolved against any container.
   */
  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent. The
    // parent, when given, is still used to create suitable layout params for the root.
    View root = inflater.inflate(R.layout.fragment_loan, parent, false);
    // Attaching happens separately after inflation. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind, so inflating here and binding a root inflated
    // elsewhere apply identical checks.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first one that returns null decides the reported id.
   * Example: if status and title are both missing, id holds R.id.status when the block is left,
   * because status is checked earlier.
   */
  @NonNull
  public static FragmentLoanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still identifies the view that was
      // not found.
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.arabicEmployeeName;
      TextView arabicEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (arabicEmployeeName == null) {
        break missingId;
      }

      // This cast comes after only two lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, unless SRLHolidays or arabicEmployeeName was already missing.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnCreateLoan;
      TextView btnCreateLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLoan == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.dateLoan;
      TextView dateLoan = ViewBindings.findChildViewById(rootView, id);
      if (dateLoan == null) {
        break missingId;
      }

      id = R.id.emergencyString;
      TextView emergencyString = ViewBindings.findChildViewById(rootView, id);
      if (emergencyString == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelLoanReason;
      TextView labelLoanReason = ViewBindings.findChildViewById(rootView, id);
      if (labelLoanReason == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      // findChildViewById returns the view with the declared type, so a view whose id matches but
      // whose class is not an EditText would fail with a ClassCastException, not the missing-view
      // exception.
      id = R.id.loanAmount;
      EditText loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loanReasonView;
      RelativeLayout loanReasonView = ViewBindings.findChildViewById(rootView, id);
      if (loanReasonView == null) {
        break missingId;
      }

      id = R.id.loanReasonViewOnly;
      RelativeLayout loanReasonViewOnly = ViewBindings.findChildViewById(rootView, id);
      if (loanReasonViewOnly == null) {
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

      id = R.id.monthlyInstallment;
      TextView monthlyInstallment = ViewBindings.findChildViewById(rootView, id);
      if (monthlyInstallment == null) {
        break missingId;
      }

      id = R.id.noOfInstallments;
      EditText noOfInstallments = ViewBindings.findChildViewById(rootView, id);
      if (noOfInstallments == null) {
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

      id = R.id.purponseBox;
      EditText purponseBox = ViewBindings.findChildViewById(rootView, id);
      if (purponseBox == null) {
        break missingId;
      }

      id = R.id.purponseOfLoan;
      TextView purponseOfLoan = ViewBindings.findChildViewById(rootView, id);
      if (purponseOfLoan == null) {
        break missingId;
      }

      id = R.id.purponseOfLoanRead;
      TextView purponseOfLoanRead = ViewBindings.findChildViewById(rootView, id);
      if (purponseOfLoanRead == null) {
        break missingId;
      }

      id = R.id.reasonBox;
      LinearLayout reasonBox = ViewBindings.findChildViewById(rootView, id);
      if (reasonBox == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusField;
      RelativeLayout statusField = ViewBindings.findChildViewById(rootView, id);
      if (statusField == null) {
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

      // Reached only when every lookup succeeded. The root is cast a second time for rootView,
      // leaving rootView and basedlayout as one object.
      return new FragmentLoanBinding((RelativeLayout) rootView, SRLHolidays, arabicEmployeeName,
          basedlayout, btnCreateLoan, contentBody, dateLoan, emergencyString, headerView, label,
          labelLoanReason, labelStatus, loanAmount, loanReasonView, loanReasonViewOnly, logo,
          logoScreen, monthlyInstallment, noOfInstallments, profileLogo, progressBr, purponseBox,
          purponseOfLoan, purponseOfLoanRead, reasonBox, status, statusField, title, topView);
    }
    // Runs only after a break. It resolves the failing numeric id to its full resource name, so
    // the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A fragment_loan variant missing any one of these ids fails here, as soon as it is bound,
    // rather than when a caller first uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
