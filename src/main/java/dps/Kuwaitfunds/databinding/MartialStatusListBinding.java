/*
 * Gives typed access to the views of the martial_status_list layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and pass its root to bind. bind looks up seven TextView ids
 * in a fixed order and builds the binding only when every one is present. The first missing id
 * stops the checks, and its resource name is reported in a NullPointerException.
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

public final class MartialStatusListBinding implements ViewBinding {
  /**
   * This holds the same object as contentBody, because bind uses the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arabicEmployeeName;

  @NonNull
  public final TextView btnEditName;

  @NonNull
  public final TextView civilNumber;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView dateOfBirth;

  @NonNull
  public final TextView dateOfMarriage;

  @NonNull
  public final TextView englishEmployeeName;

  @NonNull
  public final TextView status;

  private MartialStatusListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arabicEmployeeName, @NonNull TextView btnEditName,
      @NonNull TextView civilNumber, @NonNull LinearLayout contentBody,
      @NonNull TextView dateOfBirth, @NonNull TextView dateOfMarriage,
      @NonNull TextView englishEmployeeName, @NonNull TextView status) {
    this.rootView = rootView;
    this.arabicEmployeeName = arabicEmployeeName;
    this.btnEditName = btnEditName;
    this.civilNumber = civilNumber;
    this.contentBody = contentBody;
    this.dateOfBirth = dateOfBirth;
    this.dateOfMarriage = dateOfMarriage;
    this.englishEmployeeName = englishEmployeeName;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MartialStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MartialStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand so that bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.martial_status_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MartialStatusListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks stop at the first absent view. If civilNumber and status are both missing,
    // civilNumber is reported because it is checked earlier.
    missingId: {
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

      // This cast runs only after three lookups have succeeded. So a root that is not a
      // LinearLayout and also lacks arabicEmployeeName fails with the missing-id
      // NullPointerException, not a ClassCastException.
      LinearLayout contentBody = (LinearLayout) rootView;

      id = R.id.dateOfBirth;
      TextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfMarriage;
      TextView dateOfMarriage = ViewBindings.findChildViewById(rootView, id);
      if (dateOfMarriage == null) {
        break missingId;
      }

      id = R.id.englishEmployeeName;
      TextView englishEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (englishEmployeeName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This is reached only when all seven lookups have found a view. The root is cast again, so
      // the root field and contentBody are the same object.
      return new MartialStatusListBinding((LinearLayout) rootView, arabicEmployeeName, btnEditName,
          civilNumber, contentBody, dateOfBirth, dateOfMarriage, englishEmployeeName, status);
    }
    // The id left from the failed step is turned into its resource name. That name is the only
    // detail the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
