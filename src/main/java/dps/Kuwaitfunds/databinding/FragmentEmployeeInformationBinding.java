/*
 * Gives typed access to the views of R.layout.fragment_employee_information, which include a
 * swipe-refresh container, a list, header images, a title and a progress bar. inflate builds the
 * tree and hands its root to bind. bind looks up each required id in turn and throws a
 * NullPointerException naming the first one it cannot find, so only a complete set reaches the
 * private constructor. The root RelativeLayout is kept both as the private rootView that getRoot
 * returns and as the public basedlayout.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class FragmentEmployeeInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ListView listMenu;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private FragmentEmployeeInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull RelativeLayout basedlayout,
      @NonNull LinearLayout contentBody, @NonNull RelativeLayout headerView,
      @NonNull ListView listMenu, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull TextView title,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.basedlayout = basedlayout;
    this.contentBody = contentBody;
    this.headerView = headerView;
    this.listMenu = listMenu;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the other overload skips its addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root that bind needs. When
    // attachToParent is true, the root is added to the parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_employee_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each miss breaks out with id set to the id just tried; for example, if SRLHolidays is found
    // but contentBody is not, id holds R.id.contentBody when the error code runs.
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      // The root becomes basedlayout directly, and a root that isn't a RelativeLayout fails this
      // cast with ClassCastException once SRLHolidays has been found.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listMenu;
      ListView listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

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

      // The underscored ids profile_logo and progress_br fill the profileLogo and progressBr
      // fields.
      id = R.id.profile_logo;
      ImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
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

      // Reached only after all lookups succeed, and the root is cast again for the private
      // rootView field.
      return new FragmentEmployeeInformationBinding((RelativeLayout) rootView, SRLHolidays,
          basedlayout, contentBody, headerView, listMenu, logo, logoScreen, profileLogo,
          progressBr, title, topView);
    }
    // Resolving the id to its resource name makes the exception message identify the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
