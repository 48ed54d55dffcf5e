/*
 * Gives typed access to the country_layout row: a LinearLayout root with three TextViews,
 * grantsATM, grantsNo and name. Both inflate overloads end in bind. bind looks the three up in
 * that order, stops at the first one missing, and reports its id through a NullPointerException.
 * Only when all three are present is the root cast and the holder built.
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

public final class CountryLayoutBinding implements ViewBinding {
  @NotNull private final LinearLayout rootView;

  @NotNull public final TextView grantsATM;

  @NotNull public final TextView grantsNo;

  @NotNull public final TextView name;

  private CountryLayoutBinding(
      @NotNull LinearLayout rootView,
      @NotNull TextView grantsATM,
      @NotNull TextView grantsNo,
      @NotNull TextView name) {
    this.rootView = rootView;
    this.grantsATM = grantsATM;
    this.grantsNo = grantsNo;
    this.name = name;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static CountryLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static CountryLayoutBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root suitable layout parameters.
    // The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.country_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static CountryLayoutBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      // grantsATM is checked first. If it is missing, grantsNo and name are never searched.
      id = R.id.grantsATM;
      TextView grantsATM = ViewBindings.findChildViewById(rootView, id);
      if (grantsATM == null) {
        break missingId;
      }

      id = R.id.grantsNo;
      TextView grantsNo = ViewBindings.findChildViewById(rootView, id);
      if (grantsNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three locals are known to be non-null here, and the cast requires the layout root to
      // be a LinearLayout.
      return new CountryLayoutBinding((LinearLayout) rootView, grantsATM, grantsNo, name);
    }
    // Example: if grantsATM and grantsNo exist but name does not, id holds R.id.name, and the
    // message ends with name's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
