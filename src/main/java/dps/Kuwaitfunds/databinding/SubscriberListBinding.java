/*
 * Binds the subscriber_list layout, whose top view is a RelativeLayout, to three TextView fields
 * found among its descendants by id. The inflate overloads inflate the layout and call bind, and
 * bind also works on a view inflated elsewhere. bind checks the ids in order and throws for the
 * first one missing, so it never returns an instance with a null field.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class SubscriberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView relation;

  private SubscriberListBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView name, @NonNull TextView relation) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.relation = relation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.subscriber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriberListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id holding the failing id. For example,
    // if date is found but name is not, the message names name.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root class throws ClassCastException here.
      return new SubscriberListBinding((RelativeLayout) rootView, date, name, relation);
    }
    // Reached only via a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
