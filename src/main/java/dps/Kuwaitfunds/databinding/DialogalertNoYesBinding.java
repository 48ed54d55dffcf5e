/*
 * Binds the dialogalert_no_yes layout, a RelativeLayout root holding four TextViews and one
 * LinearLayout, so callers reach them through public final fields. Inflation and binding happen
 * together: inflate creates the tree, and bind finds the five children by id. bind constructs the
 * object only when all five exist, and otherwise throws for the first one it could not find.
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

public final class DialogalertNoYesBinding implements ViewBinding {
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

  /**
   * Private; bind supplies views it has already confirmed exist.
   */
  private DialogalertNoYesBinding(@NonNull RelativeLayout rootView, @NonNull TextView messagesa,
      @NonNull TextView oNbutton, @NonNull TextView okbutton, @NonNull TextView title,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.messagesa = messagesa;
    this.oNbutton = oNbutton;
    this.okbutton = okbutton;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogalertNoYesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogalertNoYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogalert_no_yes, parent, false);
    // addView runs on parent directly, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogalertNoYesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.messagesa;
      TextView messagesa = ViewBindings.findChildViewById(rootView, id);
      if (messagesa == null) {
        break missingId;
      }

      // id now names oNbutton; if messagesa was found but this lookup returns null, the error
      // reports oNbutton, and okbutton, title and view are not looked up.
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

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout.
      return new DialogalertNoYesBinding((RelativeLayout) rootView, messagesa, oNbutton, okbutton,
          title, view);
    }
    // getResourceName gives the id's package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
