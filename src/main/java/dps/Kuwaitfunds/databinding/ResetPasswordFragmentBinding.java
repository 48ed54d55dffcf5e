/*
 * Binds the reset_password_fragment layout, whose top view is a RelativeLayout, to seventeen
 * public fields. Sixteen of them come from descendant lookups by id. The seventeenth, basedlayout,
 * is the root itself. Either inflate overload inflates the tree and hands it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind stops at the first id it cannot find and
 * throws, so every returned instance has all fields non-null. The field types come from the
 * assignments in bind: each found view is cast to the declared type, so a view of another class
 * throws ClassCastException instead of being reported as missing.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class ResetPasswordFragmentBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot. It is the same object as basedlayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Not looked up by id. bind assigns the root view here, so basedlayout == rootView holds for
   * every instance.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView capital;

  @NonNull
  public final EditText confirmPasswordEd;

  @NonNull
  public final LinearLayout div;

  @NonNull
  public final TextView lenghtChar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView matchChar;

  @NonNull
  public final TextView number;

  @NonNull
  public final AppCompatEditText passwordEd;

  @NonNull
  public final ImageView passwordEyeButton;

  @NonNull
  public final ImageView passwordEyeButton2;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final RelativeLayout passwordLayoutEd;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView specialChar;

  private ResetPasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnLogin, @NonNull TextView capital,
      @NonNull EditText confirmPasswordEd, @NonNull LinearLayout div, @NonNull TextView lenghtChar,
      @NonNull ImageView logo, @NonNull TextView matchChar, @NonNull TextView number,
      @NonNull AppCompatEditText passwordEd, @NonNull ImageView passwordEyeButton,
      @NonNull ImageView passwordEyeButton2, @NonNull RelativeLayout passwordLayout,
      @NonNull RelativeLayout passwordLayoutEd, @NonNull ProgressBar progressBr,
      @NonNull TextView specialChar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.basedlayout = basedlayout;
    this.btnLogin = btnLogin;
    this.capital = capital;
    this.confirmPasswordEd = confirmPasswordEd;
    this.div = div;
    this.lenghtChar = lenghtChar;
    this.logo = logo;
    this.matchChar = matchChar;
    this.number = number;
    this.passwordEd = passwordEd;
    this.passwordEyeButton = passwordEyeButton;
    this.passwordEyeButton2 = passwordEyeButton2;
    this.passwordLayout = passwordLayout;
    this.passwordLayoutEd = passwordLayoutEd;
    this.progressBr = progressBr;
    this.specialChar = specialChar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The root then has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; that is left to the addView call below. The parent
    // still lets it build layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id first. When a null result breaks out of the block, id
    // identifies that view for the exception below. Views are checked in the order written, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast straight to RelativeLayout without a lookup. findChildViewById searches
      // only descendants, so it would not return the root.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.capital;
      TextView capital = ViewBindings.findChildViewById(rootView, id);
      if (capital == null) {
        break missingId;
      }

      id = R.id.confirm_password_ed;
      EditText confirmPasswordEd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEd == null) {
        break missingId;
      }

      id = R.id.div;
      LinearLayout div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.lenght_char;
      TextView lenghtChar = ViewBindings.findChildViewById(rootView, id);
      if (lenghtChar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.match_char;
      TextView matchChar = ViewBindings.findChildViewById(rootView, id);
      if (matchChar == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.password_ed;
      // The assignment casts the found view to AppCompatEditText. If the layout has a view of
      // another class under this id, this throws ClassCastException rather than taking the
      // missing-view path.
      AppCompatEditText passwordEd = ViewBindings.findChildViewById(rootView, id);
      if (passwordEd == null) {
        break missingId;
      }

      id = R.id.passwordEyeButton;
      ImageView passwordEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeButton == null) {
        break missingId;
      }

      id = R.id.passwordEyeButton2;
      ImageView passwordEyeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeButton2 == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout_ed;
      RelativeLayout passwordLayoutEd = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutEd == null) {
        break missingId;
      }

      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      id = R.id.specialChar;
      TextView specialChar = ViewBindings.findChildViewById(rootView, id);
      if (specialChar == null) {
        break missingId;
      }

      // Passes the root twice: once cast as rootView and once as basedlayout, which was cast
      // earlier.
      return new ResetPasswordFragmentBinding((RelativeLayout) rootView, backButton, basedlayout,
          btnLogin, capital, confirmPasswordEd, div, lenghtChar, logo, matchChar, number,
          passwordEd, passwordEyeButton, passwordEyeButton2, passwordLayout, passwordLayoutEd,
          progressBr, specialChar);
    }
    // Runs only after a break. getResourceName turns the failing id into its package:type/name
    // text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
