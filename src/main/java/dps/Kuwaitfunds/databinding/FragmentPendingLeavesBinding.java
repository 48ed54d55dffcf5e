/*
 * Binds the fragment_pending_leaves layout to typed fields: inflate builds the tree, bind finds
 * each required view by id, and the private constructor stores them. One field, basedlayout, is
 * not searched for but is the root view itself, so it and getRoot return the same object. Any
 * required id missing from the tree makes bind throw instead of returning a binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;
import dps.Kuwaitfunds.utils.MyListView;

public final class FragmentPendingLeavesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * The view under listPendingLeaves must be a MyListView. The generic lookup casts to the
   * declared type, so a different class there throws ClassCastException in bind.
   */
  @NonNull
  public final MyListView listPendingLeaves;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final RelativeLayout noInformationBody;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  private FragmentPendingLeavesBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnSend, @NonNull LinearLayout contentBody,
      @NonNull RelativeLayout headerView, @NonNull MyListView listPendingLeaves,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull RelativeLayout naviMenu,
      @NonNull RelativeLayout noInformationBody, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull TextView title, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.basedlayout = basedlayout;
    this.btnSend = btnSend;
    this.contentBody = contentBody;
    this.headerView = headerView;
    this.listPendingLeaves = listPendingLeaves;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.naviMenu = naviMenu;
    this.noInformationBody = noInformationBody;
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
  public static FragmentPendingLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back for bind, and adds it to
   * parent by hand only when asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPendingLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_leaves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in constructor order, skipping the root, which needs no lookup. The first missing
   * id ends the search and leads to the exception below.
   */
  @NonNull
  public static FragmentPendingLeavesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      // Taken directly, with no lookup, because findChildViewById only searches below rootView and
      // would never return the root. The cast requires the root to be a RelativeLayout.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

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

      id = R.id.listPendingLeaves;
      MyListView listPendingLeaves = ViewBindings.findChildViewById(rootView, id);
      if (listPendingLeaves == null) {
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

      id = R.id.naviMenu;
      RelativeLayout naviMenu = ViewBindings.findChildViewById(rootView, id);
      if (naviMenu == null) {
        break missingId;
      }

      id = R.id.noInformationBody;
      RelativeLayout noInformationBody = ViewBindings.findChildViewById(rootView, id);
      if (noInformationBody == null) {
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

      // rootView is cast a second time for the root field, so rootView and basedlayout end up
      // holding the same view.
      return new FragmentPendingLeavesBinding((RelativeLayout) rootView, SRLHolidays, basedlayout,
          btnSend, contentBody, headerView, listPendingLeaves, logo, logoScreen, naviMenu,
          noInformationBody, profileLogo, progressBr, title, topView);
    }
    // id is set just before each lookup, so it still holds the id that returned null when the
    // block is left early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
