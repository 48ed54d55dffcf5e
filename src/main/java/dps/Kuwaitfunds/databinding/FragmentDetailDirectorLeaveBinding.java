/*
 * Holds typed, non-null references to the views of the fragment_detail_director_leave layout,
 * including the SRLHolidays swipe-refresh container and the listSpouse list. The inflate overloads
 * inflate the layout and pass the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks each required id in a fixed order and throws on the first missing one,
 * naming it by resource name. When every id is found, it builds the binding through the private
 * constructor.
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

public final class FragmentDetailDirectorLeaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView applicationDate;

  @NonNull
  public final TextView backbt;

  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ListView listSpouse;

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
   * Parameter order must match the new-expression in bind. Several parameters share the TextView,
   * ImageView or RelativeLayout type, so a swapped pair would still compile.
   */
  private FragmentDetailDirectorLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView applicationDate,
      @NonNull TextView backbt, @NonNull RelativeLayout basedlayout,
      @NonNull LinearLayout contentBody, @NonNull RelativeLayout headerView,
      @NonNull ListView listSpouse, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull TextView title,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.applicationDate = applicationDate;
    this.backbt = backbt;
    this.basedlayout = basedlayout;
    this.contentBody = contentBody;
    this.headerView = headerView;
    this.listSpouse = listSpouse;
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
  public static FragmentDetailDirectorLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDirectorLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters and never attaches here, so the view handed to bind
    // is always the layout root. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_director_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDirectorLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order; if both SRLHolidays and listSpouse are absent, only SRLHolidays
      // is reported.
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.applicationDate;
      TextView applicationDate = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate == null) {
        break missingId;
      }

      id = R.id.backbt;
      TextView backbt = ViewBindings.findChildViewById(rootView, id);
      if (backbt == null) {
        break missingId;
      }

      // The cast follows the backbt check. A root that is not a RelativeLayout, with all earlier
      // ids present, fails here with ClassCastException instead of the missing-view message.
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

      id = R.id.listSpouse;
      ListView listSpouse = ViewBindings.findChildViewById(rootView, id);
      if (listSpouse == null) {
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

      return new FragmentDetailDirectorLeaveBinding((RelativeLayout) rootView, SRLHolidays,
          applicationDate, backbt, basedlayout, contentBody, headerView, listSpouse, logo,
          logoScreen, profileLogo, progressBr, title, topView);
    }
    // Converts the numeric id to its full resource name, so a missing backbt, for example, appears
    // as "...:id/backbt" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller receives this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
