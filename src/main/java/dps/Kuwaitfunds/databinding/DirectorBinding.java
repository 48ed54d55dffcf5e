/*
 * Holds the views of the director layout, a LinearLayout root with an ImageView and two TextViews.
 * Either inflate overload builds the tree and calls bind, which resolves the three children by id
 * and throws, naming the first one absent.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class DirectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDir;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  /**
   * Called only from bind, with views that were all found.
   */
  private DirectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewDir,
      @NonNull TextView name, @NonNull TextView role) {
    this.rootView = rootView;
    this.imageViewDir = imageViewDir;
    this.name = name;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.director, parent, false);
    // When true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectorBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // If imageViewDir is found but name is not, the block exits with id set to R.id.name, and
      // role is never looked up.
      id = R.id.imageViewDir;
      ImageView imageViewDir = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDir == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a LinearLayout.
      return new DirectorBinding((LinearLayout) rootView, imageViewDir, name, role);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
