/*
 * Wraps the views of the fragment_operations layout in one object, so callers reach each one
 * through a typed final field instead of repeated lookups. Either inflate overload builds the view
 * tree from that layout and passes its root to bind. bind searches the tree for every required id
 * in a fixed order, then hands all the results to the private constructor. Once built, the binding
 * only holds references and does not change the views. A tree that lacks any listed id makes bind
 * throw instead of returning a partly filled binding.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Every public field is final and set once by the constructor, so a binding always points at the
 * views of the single tree it was made from. Inflating again gives a new binding with new views.
 */
public final class FragmentOperationsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with the RelativeLayout
   * type the root is cast to in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView InstitutionsBtn;

  @NonNull
  public final SwipeRefreshLayout SRLOperations;

  @NonNull
  public final LinearLayout contentBod;

  @NonNull
  public final TextView contributionsBtn;

  @NonNull
  public final LinearLayout countributionLayout;

  @NonNull
  public final TextView countriesBtn;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView divisionName;

  @NonNull
  public final LinearLayout institutionsLayout;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView operationStatBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressCountry;

  @NonNull
  public final RecyclerView recyclerviewCon;

  @NonNull
  public final RecyclerView recyclerviewCountries;

  @NonNull
  public final RecyclerView recyclerviewInstitutions;

  /**
   * This field is a LinearLayout, as its lookup in bind shows; the RecyclerView is the separate
   * field recyclerviewLoanRv.
   */
  @NonNull
  public final LinearLayout recyclerviewLoan;

  @NonNull
  public final RecyclerView recyclerviewLoanRv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout viewtype;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null; the constructor just copies them.
   */
  private FragmentOperationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView InstitutionsBtn, @NonNull SwipeRefreshLayout SRLOperations,
      @NonNull LinearLayout contentBod, @NonNull TextView contributionsBtn,
      @NonNull LinearLayout countributionLayout, @NonNull TextView countriesBtn,
      @NonNull LinearLayout countryLayout, @NonNull TextView divisionName,
      @NonNull LinearLayout institutionsLayout, @NonNull LinearLayout layoutMain,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull TextView operationStatBtn,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressCountry,
      @NonNull RecyclerView recyclerviewCon, @NonNull RecyclerView recyclerviewCountries,
      @NonNull RecyclerView recyclerviewInstitutions, @NonNull LinearLayout recyclerviewLoan,
      @NonNull RecyclerView recyclerviewLoanRv, @NonNull TextView title,
      @NonNull RelativeLayout topView, @NonNull LinearLayout viewtype) {
    this.rootView = rootView;
    this.InstitutionsBtn = InstitutionsBtn;
    this.SRLOperations = SRLOperations;
    this.contentBod = contentBod;
    this.contributionsBtn = contributionsBtn;
    this.countributionLayout = countributionLayout;
    this.countriesBtn = countriesBtn;
    this.countryLayout = countryLayout;
    this.divisionName = divisionName;
    this.institutionsLayout = institutionsLayout;
    this.layoutMain = layoutMain;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.operationStatBtn = operationStatBtn;
    this.progress = progress;
    this.progressCountry = progressCountry;
    this.recyclerviewCon = recyclerviewCon;
    this.recyclerviewCountries = recyclerviewCountries;
    this.recyclerviewInstitutions = recyclerviewInstitutions;
    this.recyclerviewLoan = recyclerviewLoan;
    this.recyclerviewLoanRv = recyclerviewLoanRv;
    this.title = title;
    this.topView = topView;
    this.viewtype = viewtype;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, returning the
   * same view that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to the inflater, so it returns the layout's own root rather
   * than the parent, which is what bind must receive. The parent is still passed so the root's
   * layout params are built for it.
   */
  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_operations, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one from inflate.
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
   * first lookup that returns null ends the search.
   */
  @NonNull
  public static FragmentOperationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed; only a complete set of views reaches the return.
    missingId: {
      id = R.id.Institutions_btn;
      TextView InstitutionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (InstitutionsBtn == null) {
        break missingId;
      }

      id = R.id.SRLOperations;
      SwipeRefreshLayout SRLOperations = ViewBindings.findChildViewById(rootView, id);
      if (SRLOperations == null) {
        break missingId;
      }

      id = R.id.contentBod;
      LinearLayout contentBod = ViewBindings.findChildViewById(rootView, id);
      if (contentBod == null) {
        break missingId;
      }

      id = R.id.contributions_btn;
      TextView contributionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contributionsBtn == null) {
        break missingId;
      }

      id = R.id.countributionLayout;
      LinearLayout countributionLayout = ViewBindings.findChildViewById(rootView, id);
      if (countributionLayout == null) {
        break missingId;
      }

      id = R.id.countries_btn;
      TextView countriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (countriesBtn == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.divisionName;
      TextView divisionName = ViewBindings.findChildViewById(rootView, id);
      if (divisionName == null) {
        break missingId;
      }

      id = R.id.institutionsLayout;
      LinearLayout institutionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (institutionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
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

      id = R.id.operation_stat_btn;
      TextView operationStatBtn = ViewBindings.findChildViewById(rootView, id);
      if (operationStatBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCountry;
      ProgressBar progressCountry = ViewBindings.findChildViewById(rootView, id);
      if (progressCountry == null) {
        break missingId;
      }

      id = R.id.recyclerview_con;
      RecyclerView recyclerviewCon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCon == null) {
        break missingId;
      }

      id = R.id.recyclerview_countries;
      RecyclerView recyclerviewCountries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCountries == null) {
        break missingId;
      }

      id = R.id.recyclerview_institutions;
      RecyclerView recyclerviewInstitutions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInstitutions == null) {
        break missingId;
      }

      id = R.id.recyclerview_loan;
      // The recyclerview_loan id resolves to a LinearLayout here; the RecyclerView is found
      // separately under recyclerview_loan_rv.
      LinearLayout recyclerviewLoan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLoan == null) {
        break missingId;
      }

      id = R.id.recyclerview_loan_rv;
      RecyclerView recyclerviewLoanRv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLoanRv == null) {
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

      id = R.id.viewtype;
      LinearLayout viewtype = ViewBindings.findChildViewById(rootView, id);
      if (viewtype == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentOperationsBinding((RelativeLayout) rootView, InstitutionsBtn,
          SRLOperations, contentBod, contributionsBtn, countributionLayout, countriesBtn,
          countryLayout, divisionName, institutionsLayout, layoutMain, logo, logoScreen,
          operationStatBtn, progress, progressCountry, recyclerviewCon, recyclerviewCountries,
          recyclerviewInstitutions, recyclerviewLoan, recyclerviewLoanRv, title, topView, viewtype);
    }
    // getResourceName turns the failing integer id into its full name, for example
    // dps.Kuwaitfunds:id/title when the title view is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that no longer matches this binding fails here at bind time, not later when one of
    // the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
