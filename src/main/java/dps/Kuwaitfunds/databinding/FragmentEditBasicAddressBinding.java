/*
 * Binds the views of the fragment_edit_basic_address layout to typed final fields, so callers
 * reach them without calling findViewById themselves. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required view under the root in a fixed order. It builds
 * an instance only once all of them are found, and otherwise throws naming the first missing ID.
 * The instance holds nothing but these references, fixed at construction.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null, so a built binding means each required view was present in the layout.
 */
public final class FragmentEditBasicAddressBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object as basedlayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  /**
   * The address inputs are typed as EditText. If the layout put a view of another type under this
   * ID, bind would fail with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final EditText areaTv;

  @NonNull
  public final EditText avenueTv;

  /**
   * A RelativeLayout found by ID under the root. It is distinct from basedlayout, which is the
   * root itself.
   */
  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText buildingTv;

  @NonNull
  public final LinearLayout butttons;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewUpload;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView openFileBtn;

  @NonNull
  public final EditText phone1Tv;

  @NonNull
  public final EditText phone2Tv;

  @NonNull
  public final EditText pieceTv;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText streetTv;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only stores references. bind has already checked every lookup before calling this, so none of
   * the arguments is null here.
   */
  private FragmentEditBasicAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull EditText areaTv,
      @NonNull EditText avenueTv, @NonNull RelativeLayout base,
      @NonNull RelativeLayout basedlayout, @NonNull LinearLayout bottom,
      @NonNull TextView btnBack, @NonNull TextView btnUpdate, @NonNull EditText buildingTv,
      @NonNull LinearLayout butttons, @NonNull LinearLayout contentBody,
      @NonNull RelativeLayout headerView, @NonNull ImageView imageViewUpload,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull TextView openFileBtn,
      @NonNull EditText phone1Tv, @NonNull EditText phone2Tv, @NonNull EditText pieceTv,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView,
      @NonNull EditText streetTv, @NonNull TextView subtitle, @NonNull TextView subtitle2,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.areaTv = areaTv;
    this.avenueTv = avenueTv;
    this.base = base;
    this.basedlayout = basedlayout;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.buildingTv = buildingTv;
    this.butttons = butttons;
    this.contentBody = contentBody;
    this.headerView = headerView;
    this.imageViewUpload = imageViewUpload;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.openFileBtn = openFileBtn;
    this.phone1Tv = phone1Tv;
    this.phone2Tv = phone2Tv;
    this.pieceTv = pieceTv;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.streetTv = streetTv;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, so a caller can attach or return the whole
    // hierarchy at once.
    return rootView;
  }

  @NonNull
  public static FragmentEditBasicAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBasicAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than the
    // parent, and bind always receives that root. Passing parent only lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_edit_basic_address, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view exists before any instance is built, so a layout that no
   * longer matches this class fails at binding time rather than at a later field access.
   */
  @NonNull
  public static FragmentEditBasicAddressBinding bind(@NonNull View rootView) {
    // Breaking out leaves id at the first required view that was not found.
    int id;
    // The labeled block is the single exit for every failure. For example, if areaTv and title are
    // both absent, the search stops at areaTv, so the message names areaTv and title is never
    // looked up.
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.areaTv;
      EditText areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.avenueTv;
      EditText avenueTv = ViewBindings.findChildViewById(rootView, id);
      if (avenueTv == null) {
        break missingId;
      }

      id = R.id.base;
      RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // The root itself becomes basedlayout by a cast, not a search, so it has no missing-ID
      // check. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.buildingTv;
      EditText buildingTv = ViewBindings.findChildViewById(rootView, id);
      if (buildingTv == null) {
        break missingId;
      }

      id = R.id.butttons;
      LinearLayout butttons = ViewBindings.findChildViewById(rootView, id);
      if (butttons == null) {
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

      id = R.id.imageViewUpload;
      ImageView imageViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpload == null) {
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

      id = R.id.openFileBtn;
      TextView openFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFileBtn == null) {
        break missingId;
      }

      id = R.id.phone1Tv;
      EditText phone1Tv = ViewBindings.findChildViewById(rootView, id);
      if (phone1Tv == null) {
        break missingId;
      }

      id = R.id.phone2Tv;
      EditText phone2Tv = ViewBindings.findChildViewById(rootView, id);
      if (phone2Tv == null) {
        break missingId;
      }

      id = R.id.pieceTv;
      EditText pieceTv = ViewBindings.findChildViewById(rootView, id);
      if (pieceTv == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streetTv;
      EditText streetTv = ViewBindings.findChildViewById(rootView, id);
      if (streetTv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and basedlayout refer to one object.
      return new FragmentEditBasicAddressBinding((RelativeLayout) rootView, SRLHolidays, areaTv,
          avenueTv, base, basedlayout, bottom, btnBack, btnUpdate, buildingTv, butttons,
          contentBody, headerView, imageViewUpload, logo, logoScreen, openFileBtn, phone1Tv,
          phone2Tv, pieceTv, profileLogo, progressBr, scrollView, streetTv, subtitle, subtitle2,
          title, title1, title2, topView);
    }
    // getResourceName turns the last ID written before the break into its full package:type/entry
    // name. The message then identifies the missing view by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
