/*
 * Holds typed references to the views of the pending_leave_list layout, whose top view is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind, or bind is
 * called directly on a tree that already exists. bind looks up six descendants by id and stores
 * them in final public fields. If any of them is missing, bind throws, so every instance it
 * returns has all fields set to non-null views.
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

public final class PendingLeaveListBinding implements ViewBinding {
  /**
   * Top of the view tree, returned by getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView applicationDate;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView type;

  private PendingLeaveListBinding(@NonNull LinearLayout rootView, @NonNull TextView Status,
      @NonNull TextView applicationDate, @NonNull TextView btnDelete, @NonNull TextView btnEdit,
      @NonNull LinearLayout statusLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.Status = Status;
    this.applicationDate = applicationDate;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.statusLayout = statusLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done below by addView, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pending_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingLeaveListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // holding the first view that was not found, checked in the order written.
    missingId: {
      id = R.id.Status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.applicationDate;
      TextView applicationDate = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PendingLeaveListBinding((LinearLayout) rootView, Status, applicationDate,
          btnDelete, btnEdit, statusLayout, type);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
