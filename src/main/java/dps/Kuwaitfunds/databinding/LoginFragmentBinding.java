/*
 * Gives typed access to the views of the login_fragment layout, so callers use fields instead of
 * looking up each id themselves. Either inflate overload builds the view tree and passes its root
 * to bind. bind can also be called directly on a tree inflated elsewhere. It resolves every
 * required id in a fixed order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id. A returned binding therefore never has a null
 * field.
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

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * This is the same object as basedlayout, because bind passes the one root view for both
   * constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout div;

  @NonNull
  public final AppCompatEditText emailEd;

  @NonNull
  public final TextView errorFace;

  @NonNull
  public final RelativeLayout faceBtn;

  @NonNull
  public final RelativeLayout finderPrintBtn;

  @NonNull
  public final ImageView informationBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText passwordEd;

  @NonNull
  public final ImageView passwordEyeButton;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView resetpassword;

  @NonNull
  public final LinearLayout touchLayout;

  private LoginFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnLogin, @NonNull LinearLayout div,
      @NonNull AppCompatEditText emailEd, @NonNull TextView errorFace,
      @NonNull RelativeLayout faceBtn, @NonNull RelativeLayout finderPrintBtn,
      @NonNull ImageView informationBtn, @NonNull ImageView logo, @NonNull EditText passwordEd,
      @NonNull ImageView passwordEyeButton, @NonNull RelativeLayout passwordLayout,
      @NonNull ProgressBar progressBr, @NonNull TextView resetpassword,
      @NonNull LinearLayout touchLayout) {
    this.rootView = rootView;
    this.basedlayout = basedlayout;
    this.btnLogin = btnLogin;
    this.div = div;
    this.emailEd = emailEd;
    this.errorFace = errorFace;
    this.faceBtn = faceBtn;
    this.finderPrintBtn = finderPrintBtn;
    this.informationBtn = informationBtn;
    this.logo = logo;
    this.passwordEd = passwordEd;
    this.passwordEyeButton = passwordEyeButton;
    this.passwordLayout = passwordLayout;
    this.progressBr = progressBr;
    this.resetpassword = resetpassword;
    this.touchLayout = touchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching here would make the inflater return the parent, and bind would then receive the
    // wrong view.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast below throws ClassCastException before any id
   * is checked.
   */
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run in the order below and stop at the first failure. If both div and logo are
    // absent, the div check breaks out first, so the exception names div and never logo.
    missingId: {
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_login;
      // findChildViewById returns null when the id is absent. The target type comes from this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // returning null.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.div;
      LinearLayout div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.email_ed;
      AppCompatEditText emailEd = ViewBindings.findChildViewById(rootView, id);
      if (emailEd == null) {
        break missingId;
      }

      id = R.id.errorFace;
      TextView errorFace = ViewBindings.findChildViewById(rootView, id);
      if (errorFace == null) {
        break missingId;
      }

      id = R.id.face_btn;
      RelativeLayout faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.finder_print_btn;
      RelativeLayout finderPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (finderPrintBtn == null) {
        break missingId;
      }

      id = R.id.informationBtn;
      ImageView informationBtn = ViewBindings.findChildViewById(rootView, id);
      if (informationBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_ed;
      EditText passwordEd = ViewBindings.findChildViewById(rootView, id);
      if (passwordEd == null) {
        break missingId;
      }

      id = R.id.passwordEyeButton;
      ImageView passwordEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordEyeButton == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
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

      id = R.id.touch_layout;
      LinearLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. rootView is cast again for the
      // root field, which gives the same object as basedlayout.
      return new LoginFragmentBinding((RelativeLayout) rootView, basedlayout, btnLogin, div,
          emailEd, errorFace, faceBtn, finderPrintBtn, informationBtn, logo, passwordEd,
          passwordEyeButton, passwordLayout, progressBr, resetpassword, touchLayout);
    }
    // The numeric id is turned into its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
