/*
 * Holds typed references to the twenty-two TextViews of the loan_layout layout, under a
 * LinearLayout root. Nine name stems (agriculture, communication, devBank, energy, industry,
 * other, social, transpot and waster) each pair an ATM field with a No or NO field, while
 * CountryName, LoanNumber, divisionName and loadnATM stand alone. bind looks up all twenty-two by
 * id in the declared order and throws on the first absent one, so a returned instance has no null
 * field. The inflate overloads inflate the layout and delegate to bind.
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

/**
 * Fields are final and public, so callers read and update the views directly but cannot change
 * which views an instance points to.
 */
public final class LoanLayoutBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed through getRoot; bind casts it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CountryName;

  @NonNull
  public final TextView LoanNumber;

  @NonNull
  public final TextView agricultureATM;

  @NonNull
  public final TextView agricultureNo;

  @NonNull
  public final TextView communicationATM;

  @NonNull
  public final TextView communicationNO;

  @NonNull
  public final TextView devBankATM;

  @NonNull
  public final TextView devBankNo;

  @NonNull
  public final TextView divisionName;

  @NonNull
  public final TextView energyATM;

  @NonNull
  public final TextView energyNO;

  @NonNull
  public final TextView industryATM;

  @NonNull
  public final TextView industryNO;

  @NonNull
  public final TextView loadnATM;

  @NonNull
  public final TextView otherATM;

  @NonNull
  public final TextView otherNo;

  @NonNull
  public final TextView socialATM;

  @NonNull
  public final TextView socialNo;

  @NonNull
  public final TextView transpotATM;

  @NonNull
  public final TextView transpotNO;

  @NonNull
  public final TextView wasterATM;

  @NonNull
  public final TextView wasterNO;

  /**
   * Private and unchecked; bind is the only caller, and it calls this only after every looked-up
   * argument proved non-null.
   */
  private LoanLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView CountryName,
      @NonNull TextView LoanNumber, @NonNull TextView agricultureATM, @NonNull TextView agricultureNo,
      @NonNull TextView communicationATM, @NonNull TextView communicationNO,
      @NonNull TextView devBankATM, @NonNull TextView devBankNo, @NonNull TextView divisionName,
      @NonNull TextView energyATM, @NonNull TextView energyNO, @NonNull TextView industryATM,
      @NonNull TextView industryNO, @NonNull TextView loadnATM, @NonNull TextView otherATM,
      @NonNull TextView otherNo, @NonNull TextView socialATM, @NonNull TextView socialNo,
      @NonNull TextView transpotATM, @NonNull TextView transpotNO, @NonNull TextView wasterATM,
      @NonNull TextView wasterNO) {
    this.rootView = rootView;
    this.CountryName = CountryName;
    this.LoanNumber = LoanNumber;
    this.agricultureATM = agricultureATM;
    this.agricultureNo = agricultureNo;
    this.communicationATM = communicationATM;
    this.communicationNO = communicationNO;
    this.devBankATM = devBankATM;
    this.devBankNo = devBankNo;
    this.divisionName = divisionName;
    this.energyATM = energyATM;
    this.energyNO = energyNO;
    this.industryATM = industryATM;
    this.industryNO = industryNO;
    this.loadnATM = loadnATM;
    this.otherATM = otherATM;
    this.otherNo = otherNo;
    this.socialATM = socialATM;
    this.socialNo = socialNo;
    this.transpotATM = transpotATM;
    this.transpotNO = transpotNO;
    this.wasterATM = wasterATM;
    this.wasterNO = wasterNO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached, so the
    // caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root; the parent, if given, only resolves the
    // root's layout params.
    View root = inflater.inflate(R.layout.loan_layout, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it; bind then runs
    // on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout containing all twenty-two ids among its descendants;
   * findChildViewById searches descendants only and yields null for an absent id.
   */
  @NonNull
  public static LoanLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The check order fixes which id gets reported when several are missing: with both
      // CountryName and wasterNO absent, the break at CountryName leaves id holding CountryName's
      // value.
      id = R.id.CountryName;
      TextView CountryName = ViewBindings.findChildViewById(rootView, id);
      if (CountryName == null) {
        break missingId;
      }

      id = R.id.LoanNumber;
      TextView LoanNumber = ViewBindings.findChildViewById(rootView, id);
      if (LoanNumber == null) {
        break missingId;
      }

      // Each result is cast to TextView on assignment, so a view with this id of another class
      // throws ClassCastException before the null check runs.
      id = R.id.agricultureATM;
      TextView agricultureATM = ViewBindings.findChildViewById(rootView, id);
      if (agricultureATM == null) {
        break missingId;
      }

      id = R.id.agricultureNo;
      TextView agricultureNo = ViewBindings.findChildViewById(rootView, id);
      if (agricultureNo == null) {
        break missingId;
      }

      id = R.id.communicationATM;
      TextView communicationATM = ViewBindings.findChildViewById(rootView, id);
      if (communicationATM == null) {
        break missingId;
      }

      id = R.id.communicationNO;
      TextView communicationNO = ViewBindings.findChildViewById(rootView, id);
      if (communicationNO == null) {
        break missingId;
      }

      id = R.id.devBankATM;
      TextView devBankATM = ViewBindings.findChildViewById(rootView, id);
      if (devBankATM == null) {
        break missingId;
      }

      id = R.id.devBankNo;
      TextView devBankNo = ViewBindings.findChildViewById(rootView, id);
      if (devBankNo == null) {
        break missingId;
      }

      id = R.id.divisionName;
      TextView divisionName = ViewBindings.findChildViewById(rootView, id);
      if (divisionName == null) {
        break missingId;
      }

      id = R.id.energyATM;
      TextView energyATM = ViewBindings.findChildViewById(rootView, id);
      if (energyATM == null) {
        break missingId;
      }

      id = R.id.energyNO;
      TextView energyNO = ViewBindings.findChildViewById(rootView, id);
      if (energyNO == null) {
        break missingId;
      }

      id = R.id.industryATM;
      TextView industryATM = ViewBindings.findChildViewById(rootView, id);
      if (industryATM == null) {
        break missingId;
      }

      id = R.id.industryNO;
      TextView industryNO = ViewBindings.findChildViewById(rootView, id);
      if (industryNO == null) {
        break missingId;
      }

      // loadnATM has no No counterpart and sits between the industry and other pairs in the lookup
      // order.
      id = R.id.loadnATM;
      TextView loadnATM = ViewBindings.findChildViewById(rootView, id);
      if (loadnATM == null) {
        break missingId;
      }

      id = R.id.otherATM;
      TextView otherATM = ViewBindings.findChildViewById(rootView, id);
      if (otherATM == null) {
        break missingId;
      }

      id = R.id.otherNo;
      TextView otherNo = ViewBindings.findChildViewById(rootView, id);
      if (otherNo == null) {
        break missingId;
      }

      id = R.id.socialATM;
      TextView socialATM = ViewBindings.findChildViewById(rootView, id);
      if (socialATM == null) {
        break missingId;
      }

      id = R.id.socialNo;
      TextView socialNo = ViewBindings.findChildViewById(rootView, id);
      if (socialNo == null) {
        break missingId;
      }

      id = R.id.transpotATM;
      TextView transpotATM = ViewBindings.findChildViewById(rootView, id);
      if (transpotATM == null) {
        break missingId;
      }

      id = R.id.transpotNO;
      TextView transpotNO = ViewBindings.findChildViewById(rootView, id);
      if (transpotNO == null) {
        break missingId;
      }

      id = R.id.wasterATM;
      TextView wasterATM = ViewBindings.findChildViewById(rootView, id);
      if (wasterATM == null) {
        break missingId;
      }

      // Last lookup; only if it succeeds does control fall through to the constructor call.
      id = R.id.wasterNO;
      TextView wasterNO = ViewBindings.findChildViewById(rootView, id);
      if (wasterNO == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a missing child is
      // reported before a root of the wrong type would throw ClassCastException.
      return new LoanLayoutBinding((LinearLayout) rootView, CountryName, LoanNumber, agricultureATM,
          agricultureNo, communicationATM, communicationNO, devBankATM, devBankNo, divisionName,
          energyATM, energyNO, industryATM, industryNO, loadnATM, otherATM, otherNo, socialATM,
          socialNo, transpotATM, transpotNO, wasterATM, wasterNO);
    }
    // getResourceName turns the id left by the failing check into its package:type/entry name,
    // e.g. ending in :id/socialNo when socialNo is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so only the message distinguishes a missing view
    // from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
