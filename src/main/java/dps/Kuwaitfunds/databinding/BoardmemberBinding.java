/*
 * Gives typed access to the boardmember layout: a LinearLayout root with two TextViews, name and
 * role. Both inflate overloads pass the inflated root to bind. bind requires both children,
 * checking name first, and only after both are found does it cast the root and build the holder.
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

public final class BoardmemberBinding implements ViewBinding {
  @NotNull private final LinearLayout rootView;

  @NotNull public final TextView name;

  @NotNull public final TextView role;

  private BoardmemberBinding(
      @NotNull LinearLayout rootView, @NotNull TextView name, @NotNull TextView role) {
    this.rootView = rootView;
    this.name = name;
    this.role = role;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static BoardmemberBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static BoardmemberBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting layout parameters. Attaching is done
    // only when requested, by the addView call below.
    View root = inflater.inflate(R.layout.boardmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static BoardmemberBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      // Reached only after name was found, so a failure here always reports role.
      if (role == null) {
        break missingId;
      }

      return new BoardmemberBinding((LinearLayout) rootView, name, role);
    }
    // Example: a layout with neither child reports name, because that lookup runs and fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
