/*
 * Holds the views of the dialogalert layout, whose RelativeLayout root contains three TextViews
 * and one LinearLayout. Inflating routes through bind, which looks up those four children by id
 * and either constructs the binding or throws, naming the first missing one.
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

public final class DialogalertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messagesa;

  @NonNull
  public final TextView okbutton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout view;

  /**
   * Reached only through bind, so every argument has been found and is non-null.
   */
  private DialogalertBinding(@NonNull RelativeLayout rootView, @NonNull TextView messagesa,
      @NonNull TextView okbutton, @NonNull TextView title, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.messagesa = messagesa;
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
  public static DialogalertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.dialogalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogalertBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when several views are missing:
      // only the first absent one, e.g. okbutton when messagesa exists but okbutton and title do
      // not.
      id = R.id.messagesa;
      TextView messagesa = ViewBindings.findChildViewById(rootView, id);
      if (messagesa == null) {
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

      // ClassCastException results if the root is not a RelativeLayout.
      return new DialogalertBinding((RelativeLayout) rootView, messagesa, okbutton, title, view);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
