/*
 * Gives typed access to the childern_status_list layout: a LinearLayout root holding six
 * TextViews. These are the Arabic and English names, an edit control, a civil number, a date of
 * birth and a gender. bind resolves them in that order, each one required, and builds the holder
 * only after all six are found. The root is cast to LinearLayout only at construction, so a wrong
 * root type appears only when every child exists.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dps.Kuwaitfunds.R;

public final class ChildernStatusListBinding implements ViewBinding {
  @NotNull private final LinearLayout rootView;

  @NotNull public final TextView arabicEmployeeName;

  /**
   * Despite the btn prefix, this is typed as a TextView. The binding attaches no listener, so any
   * click handling has to be added by its user.
   */
  @NotNull public final TextView btnEditName;

  @NotNull public final TextView civilNumber;

  @NotNull public final TextView dateOfBirth;

  @NotNull public final TextView englishEmployeeName;

  @NotNull public final TextView gender;

  private ChildernStatusListBinding(
      @NotNull LinearLayout rootView,
      @NotNull TextView arabicEmployeeName,
      @NotNull TextView btnEditName,
      @NotNull TextView civilNumber,
      @NotNull TextView dateOfBirth,
      @NotNull TextView englishEmployeeName,
      @NotNull TextView gender) {
    this.rootView = rootView;
    this.arabicEmployeeName = arabicEmployeeName;
    this.btnEditName = btnEditName;
    this.civilNumber = civilNumber;
    this.dateOfBirth = dateOfBirth;
    this.englishEmployeeName = englishEmployeeName;
    this.gender = gender;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ChildernStatusListBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ChildernStatusListBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the layout parameters. The root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.childern_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ChildernStatusListBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      // Lookup order decides which id is reported. If both arabicEmployeeName and gender are
      // missing, this first check fails, and the message names arabicEmployeeName.
      id = R.id.arabicEmployeeName;
      TextView arabicEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (arabicEmployeeName == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      TextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.civilNumber;
      TextView civilNumber = ViewBindings.findChildViewById(rootView, id);
      if (civilNumber == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      TextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.englishEmployeeName;
      TextView englishEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (englishEmployeeName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // All six locals are non-null at this point, since each had its own null check with a break.
      return new ChildernStatusListBinding(
          (LinearLayout) rootView,
          arabicEmployeeName,
          btnEditName,
          civilNumber,
          dateOfBirth,
          englishEmployeeName,
          gender);
    }
    // id holds the constant of the failed lookup, for example R.id.dateOfBirth when only that view
    // is absent. That id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
