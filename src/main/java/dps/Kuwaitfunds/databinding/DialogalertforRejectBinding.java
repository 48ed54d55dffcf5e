/*
 * Exposes the views of the dialogalertfor_reject layout, whose root is a CardView containing an
 * EditText, two TextViews and a LinearLayout. bind, reached directly or through either inflate
 * overload, finds each of the four by id and builds the binding only if all are present.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class DialogalertforRejectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText messagesa;

  @NonNull
  public final TextView okbutton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout view;

  private DialogalertforRejectBinding(@NonNull CardView rootView, @NonNull EditText messagesa,
      @NonNull TextView okbutton, @NonNull TextView title, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.messagesa = messagesa;
    this.okbutton = okbutton;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogalertforRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogalertforRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching, when asked for, is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialogalertfor_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogalertforRejectBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.messagesa;
      // The found view is assigned to EditText, so a view of another type with this id raises
      // ClassCastException rather than being treated as missing.
      EditText messagesa = ViewBindings.findChildViewById(rootView, id);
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

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new DialogalertforRejectBinding((CardView) rootView, messagesa, okbutton, title, view);
    }
    // Reports only the first absent id, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
