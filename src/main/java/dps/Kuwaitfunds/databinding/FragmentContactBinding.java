/*
 * Binds the fragment_contact layout: inflate builds the view tree and always passes it to bind,
 * which resolves six required children by ID, uses the root as basedlayout and stores them all in
 * final fields. A layout lacking any of those six views makes bind throw, so an instance exists
 * only when every view was found.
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

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checks.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull RelativeLayout basedlayout,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull TextView phoneNumber,
      @NonNull TextView title, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.basedlayout = basedlayout;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.phoneNumber = phoneNumber;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root stays the layout's own root for bind; the parent,
    // when given, still supplies layout parameters, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing ID in this
    // order; for example, a layout lacking both phoneNumber and title reports phoneNumber.
    missingId: {
      id = R.id.about_layout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      // The root doubles as basedlayout by a cast, so a root that is not a RelativeLayout throws
      // ClassCastException, but only once about_layout has been found.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoScreen;
      ImageView logoScreen = ViewBindings.findChildViewById(rootView, id);
      if (logoScreen == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentContactBinding((RelativeLayout) rootView, aboutLayout, basedlayout, logo,
          logoScreen, phoneNumber, title, topView);
    }
    // The resource name makes the message show the view's entry name instead of an integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
