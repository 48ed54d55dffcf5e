/*
 * Gives typed access to the views of the opt_fragment layout, whose root is a RelativeLayout. The
 * inflate overloads create the tree and pass its root to bind. bind looks up eight child ids in a
 * fixed order and reads the root itself as basedlayout. It builds the binding only when every view
 * is present. Otherwise the first missing id ends the checks and is named in a
 * NullPointerException.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import dps.Kuwaitfunds.R;

public final class OptFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * This is the same object as the root, since bind passes the root view for both fields.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout div;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView resetpassword;

  @NonNull
  public final TextView textAlert;

  /**
   * The type comes from the com.alimuzaffar pin library. A view under txt_pin_entry that is not
   * this class throws ClassCastException during bind.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  private OptFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnConfirm, @NonNull LinearLayout div,
      @NonNull ImageView logo, @NonNull ProgressBar progressBr, @NonNull TextView resetpassword,
      @NonNull TextView textAlert, @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.basedlayout = basedlayout;
    this.btnConfirm = btnConfirm;
    this.div = div;
    this.logo = logo;
    this.progressBr = progressBr;
    this.resetpassword = resetpassword;
    this.textAlert = textAlert;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand so that bind
    // receives the root, not the parent.
    View root = inflater.inflate(R.layout.opt_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks stop at the first failure. If backButton and logo are both absent, backButton is
    // reported because it is checked first.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This cast runs only after backButton is found. So a root of the wrong type that lacks
      // backButton reports the missing id, not a ClassCastException.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.div;
      LinearLayout div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      id = R.id.resetpassword;
      TextView resetpassword = ViewBindings.findChildViewById(rootView, id);
      if (resetpassword == null) {
        break missingId;
      }

      id = R.id.text_alert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      // The lookup casts to the library view type at this assignment. A found view of another
      // class throws rather than yielding null.
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. basedlayout and the root field hold
      // the same object.
      return new OptFragmentBinding((RelativeLayout) rootView, backButton, basedlayout, btnConfirm,
          div, logo, progressBr, resetpassword, textAlert, txtPinEntry);
    }
    // The numeric id from the failed step becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
