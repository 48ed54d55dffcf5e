/*
 * Binds the inout_layout layout: a LinearLayout root and seven TextViews, date plus in1 to in3 and
 * out1 to out3. bind checks each by id in that order and throws with the first absent name;
 * otherwise it passes all of them to the private constructor. The inflate overloads inflate the
 * layout and hand its root to bind.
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

public final class InoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView in1;

  @NonNull
  public final TextView in2;

  @NonNull
  public final TextView in3;

  @NonNull
  public final TextView out1;

  @NonNull
  public final TextView out2;

  @NonNull
  public final TextView out3;

  private InoutLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView in1, @NonNull TextView in2, @NonNull TextView in3, @NonNull TextView out1,
      @NonNull TextView out2, @NonNull TextView out3) {
    this.rootView = rootView;
    this.date = date;
    this.in1 = in1;
    this.in2 = in2;
    this.in3 = in3;
    this.out1 = out1;
    this.out2 = out2;
    this.out3 = out3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, cast to LinearLayout; it is the one reference not found by
    // id.
    return rootView;
  }

  @NonNull
  public static InoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to addView so that the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.inout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // date is checked first, so its absence is reported even when later views are missing too.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.in1;
      TextView in1 = ViewBindings.findChildViewById(rootView, id);
      if (in1 == null) {
        break missingId;
      }

      id = R.id.in2;
      TextView in2 = ViewBindings.findChildViewById(rootView, id);
      if (in2 == null) {
        break missingId;
      }

      id = R.id.in3;
      TextView in3 = ViewBindings.findChildViewById(rootView, id);
      if (in3 == null) {
        break missingId;
      }

      id = R.id.out1;
      TextView out1 = ViewBindings.findChildViewById(rootView, id);
      if (out1 == null) {
        break missingId;
      }

      id = R.id.out2;
      TextView out2 = ViewBindings.findChildViewById(rootView, id);
      if (out2 == null) {
        break missingId;
      }

      id = R.id.out3;
      TextView out3 = ViewBindings.findChildViewById(rootView, id);
      if (out3 == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type that
      // also lacks a child reports the missing child instead of a ClassCastException.
      return new InoutLayoutBinding((LinearLayout) rootView, date, in1, in2, in3, out1, out2, out3);
    }
    // Reached only by a break, e.g. with out2's id when date, in1 to in3 and out1 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
