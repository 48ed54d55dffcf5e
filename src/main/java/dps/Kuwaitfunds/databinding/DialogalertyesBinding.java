/*
 * Binds the dialogalertyes layout, a RelativeLayout root with four TextViews and two
 * LinearLayouts, each held in a public final field. The inflate overloads create the tree and
 * defer to bind. bind checks all six ids in a fixed order and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class DialogalertyesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messagesa;

  @NonNull
  public final TextView oNbutton;

  @NonNull
  public final TextView okbutton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final LinearLayout view2;

  /**
   * Private constructor; its arguments come from bind's successful lookups.
   */
  private DialogalertyesBinding(@NonNull RelativeLayout rootView, @NonNull TextView messagesa,
      @NonNull TextView oNbutton, @NonNull TextView okbutton, @NonNull TextView title,
      @NonNull LinearLayout view, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.messagesa = messagesa;
    this.oNbutton = oNbutton;
    this.okbutton = okbutton;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogalertyesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogalertyesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not reach the inflater; it only decides whether addView runs below, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogalertyes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogalertyesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.messagesa;
      TextView messagesa = ViewBindings.findChildViewById(rootView, id);
      if (messagesa == null) {
        break missingId;
      }

      id = R.id.oNbutton;
      TextView oNbutton = ViewBindings.findChildViewById(rootView, id);
      if (oNbutton == null) {
        break missingId;
      }

      id = R.id.okbutton;
      TextView okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // view and view2 are separate lookups; with all earlier views found but view2 absent,
      // control leaves the block after the next step with id equal to R.id.view2.
      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other type raises ClassCastException.
      return new DialogalertyesBinding((RelativeLayout) rootView, messagesa, oNbutton, okbutton,
          title, view, view2);
    }
    // The message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
