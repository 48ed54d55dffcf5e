/*
 * Gives typed access to the thirteen TextViews of the past_experince_list layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind checks every
 * id in a fixed order and builds the binding only when all are present. The first absent id stops
 * the checks, and its resource name is reported in a NullPointerException. Unlike bindings that
 * expose their root as a public field, this one exposes the root only through getRoot.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class PastExperinceListBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout only in the final constructor call. So a root of another type
   * reaches this field only if bind never gets that far.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ComsysApp;

  @NonNull
  public final TextView DateofResignation;

  @NonNull
  public final TextView btnEditName;

  @NonNull
  public final TextView career;

  @NonNull
  public final TextView dateOfJoin;

  @NonNull
  public final TextView excludedDays;

  @NonNull
  public final TextView fundEmployee;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameAr;

  @NonNull
  public final TextView numberOfAllowances;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView selector;

  @NonNull
  public final TextView totalSalary;

  /**
   * This is private, so bind is the only way to create an instance. It passes only views it has
   * already checked for null.
   */
  private PastExperinceListBinding(@NonNull LinearLayout rootView, @NonNull TextView ComsysApp,
      @NonNull TextView DateofResignation, @NonNull TextView btnEditName, @NonNull TextView career,
      @NonNull TextView dateOfJoin, @NonNull TextView excludedDays,
      @NonNull TextView fundEmployee, @NonNull TextView name, @NonNull TextView nameAr,
      @NonNull TextView numberOfAllowances, @NonNull TextView rank, @NonNull TextView selector,
      @NonNull TextView totalSalary) {
    this.rootView = rootView;
    this.ComsysApp = ComsysApp;
    this.DateofResignation = DateofResignation;
    this.btnEditName = btnEditName;
    this.career = career;
    this.dateOfJoin = dateOfJoin;
    this.excludedDays = excludedDays;
    this.fundEmployee = fundEmployee;
    this.name = name;
    this.nameAr = nameAr;
    this.numberOfAllowances = numberOfAllowances;
    this.rank = rank;
    this.selector = selector;
    this.totalSalary = totalSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastExperinceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastExperinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the root. Attaching is done separately so that
    // bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.past_experince_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastExperinceListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run in the order below. If both career and rank are missing, career is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.ComsysApp;
      // findChildViewById returns null when the id is absent. A view of another class under the id
      // throws ClassCastException at this assignment instead.
      TextView ComsysApp = ViewBindings.findChildViewById(rootView, id);
      if (ComsysApp == null) {
        break missingId;
      }

      id = R.id.DateofResignation;
      TextView DateofResignation = ViewBindings.findChildViewById(rootView, id);
      if (DateofResignation == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      TextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.career;
      TextView career = ViewBindings.findChildViewById(rootView, id);
      if (career == null) {
        break missingId;
      }

      id = R.id.dateOfJoin;
      TextView dateOfJoin = ViewBindings.findChildViewById(rootView, id);
      if (dateOfJoin == null) {
        break missingId;
      }

      id = R.id.excludedDays;
      TextView excludedDays = ViewBindings.findChildViewById(rootView, id);
      if (excludedDays == null) {
        break missingId;
      }

      id = R.id.fundEmployee;
      TextView fundEmployee = ViewBindings.findChildViewById(rootView, id);
      if (fundEmployee == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameAr;
      TextView nameAr = ViewBindings.findChildViewById(rootView, id);
      if (nameAr == null) {
        break missingId;
      }

      id = R.id.numberOfAllowances;
      TextView numberOfAllowances = ViewBindings.findChildViewById(rootView, id);
      if (numberOfAllowances == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.selector;
      TextView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.totalSalary;
      TextView totalSalary = ViewBindings.findChildViewById(rootView, id);
      if (totalSalary == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The cast here is the only check of
      // the root's type, so a non-LinearLayout root throws ClassCastException at this point.
      return new PastExperinceListBinding((LinearLayout) rootView, ComsysApp, DateofResignation,
          btnEditName, career, dateOfJoin, excludedDays, fundEmployee, name, nameAr,
          numberOfAllowances, rank, selector, totalSalary);
    }
    // The id left from the failed step is turned into its resource name. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
