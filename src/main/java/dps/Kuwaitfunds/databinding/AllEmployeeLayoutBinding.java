/*
 * Gives typed access to the all_employee_layout row. inflate produces a LinearLayout root, and
 * bind resolves two TextViews, grantsNo and then name. bind fails with a NullPointerException that
 * names the first id it cannot find. The root is cast only when the holder is built, after both
 * lookups succeed.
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

public final class AllEmployeeLayoutBinding implements ViewBinding {
  @NotNull private final LinearLayout rootView;

  @NotNull public final TextView grantsNo;

  @NotNull public final TextView name;

  private AllEmployeeLayoutBinding(
      @NotNull LinearLayout rootView, @NotNull TextView grantsNo, @NotNull TextView name) {
    this.rootView = rootView;
    this.grantsNo = grantsNo;
    this.name = name;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static AllEmployeeLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static AllEmployeeLayoutBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, supplies layout parameters. With attachToParent false, the row
    // is returned unattached and the caller adds it.
    View root = inflater.inflate(R.layout.all_employee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static AllEmployeeLayoutBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      id = R.id.grantsNo;
      TextView grantsNo = ViewBindings.findChildViewById(rootView, id);
      // Because grantsNo is checked first, if it is missing, name is never searched.
      if (grantsNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AllEmployeeLayoutBinding((LinearLayout) rootView, grantsNo, name);
    }
    // Example: if grantsNo exists but name does not, id equals R.id.name, and the message ends
    // with name's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
