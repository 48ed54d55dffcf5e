/*
 * Gives typed access to the choose_package_list layout: a RelativeLayout root with two TextViews,
 * Proname and price. inflate passes the inflated root to bind. bind checks Proname and then price,
 * throws a NullPointerException naming the first id it cannot find, and otherwise casts the root
 * and builds the holder.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dps.Kuwaitfunds.R;

public final class ChoosePackageListBinding implements ViewBinding {
  @NotNull private final RelativeLayout rootView;

  /**
   * The field keeps the capital-P id R.id.Proname exactly as it is spelled in the layout.
   */
  @NotNull public final TextView Proname;

  @NotNull public final TextView price;

  private ChoosePackageListBinding(
      @NotNull RelativeLayout rootView, @NotNull TextView Proname, @NotNull TextView price) {
    this.rootView = rootView;
    this.Proname = Proname;
    this.price = price;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ChoosePackageListBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ChoosePackageListBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, provides layout parameters. The root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.choose_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ChoosePackageListBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      id = R.id.Proname;
      TextView Proname = ViewBindings.findChildViewById(rootView, id);
      if (Proname == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after both lookups. Another root type throws
      // ClassCastException at this point.
      return new ChoosePackageListBinding((RelativeLayout) rootView, Proname, price);
    }
    // Example: if price is absent, id equals R.id.price, and the message ends with price's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
