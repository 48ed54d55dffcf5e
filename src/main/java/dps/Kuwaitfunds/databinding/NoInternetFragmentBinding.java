/*
 * Gives typed access to the views of the no_internet_fragment layout. bind reads the
 * RelativeLayout root as basedlayout, then looks up btn_login, div and logo in that order. It
 * builds the binding only if all three exist, and otherwise throws a NullPointerException naming
 * the first missing id. The inflate overloads create the tree and pass its root to bind.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class NoInternetFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a separate child. bind passes the same object here and to
   * rootView.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout div;

  @NonNull
  public final ImageView logo;

  private NoInternetFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout basedlayout, @NonNull TextView btnLogin, @NonNull LinearLayout div,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.basedlayout = basedlayout;
    this.btnLogin = btnLogin;
    this.div = div;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below so that bind gets the
    // root.
    View root = inflater.inflate(R.layout.no_internet_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // If both div and logo are missing, div is reported because it is checked first.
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

      // This is reached only after all three lookups succeed.
      return new NoInternetFragmentBinding((RelativeLayout) rootView, basedlayout, btnLogin, div,
          logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
