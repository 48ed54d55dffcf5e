/*
 * Binds the views of the fragment_edit_basic_name_address layout to typed final fields, following
 * the same inflate-then-bind path as FragmentEditBasicAddressBinding. Here the name and address
 * parts are held as TextView, alongside btnAddress and btnEditName, rather than as EditText
 * inputs. Either inflate overload ends in bind, which checks every required view under the root in
 * a fixed order and builds the instance only when all are present. Otherwise it throws with the
 * resource name of the first missing view.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, through the private constructor. Every non-null field below
 * therefore reflects a view that was actually found.
 */
public final class FragmentEditBasicNameAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView arabicEmployeeName;

  /**
   * Both binding classes use R.id.areaTv, but each binds its own layout. Here the view must be a
   * TextView for the lookup's assignment to succeed.
   */
  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView avenueTv;

  /**
   * Not looked up by ID. bind fills it with the root view itself, so it refers to the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnAddress;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnEditName;

  @NonNull
  public final TextView buildingTv;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView englishEmployeeName;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView phone1Tv;

  @NonNull
  public final TextView phone2Tv;

  @NonNull
  public final TextView pieceTv;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView streetTv;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Stores references only. bind has already confirmed each one is present, so nothing is checked
   * here.
   */
  private FragmentEditBasicNameAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView arabicEmployeeName,
      @NonNull TextView areaTv, @NonNull TextView avenueTv, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnAddress, @NonNull TextView btnBack, @NonNull TextView btnEditName,
      @NonNull TextView buildingTv, @NonNull LinearLayout contentBody,
      @NonNull TextView englishEmployeeName, @NonNull RelativeLayout headerView,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull TextView phone1Tv,
      @NonNull TextView phone2Tv, @NonNull TextView pieceTv, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView, @NonNull TextView streetTv,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView title1,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.areaTv = areaTv;
    this.avenueTv = avenueTv;
    this.basedlayout = basedlayout;
    this.btnAddress = btnAddress;
    this.btnBack = btnBack;
    this.btnEditName = btnEditName;
    this.buildingTv = buildingTv;
    this.contentBody = contentBody;
    this.englishEmployeeName = englishEmployeeName;
    this.headerView = headerView;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.phone1Tv = phone1Tv;
    this.phone2Tv = phone2Tv;
    this.pieceTv = pieceTv;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.streetTv = streetTv;
    this.subtitle = subtitle;
    this.title = title;
    this.title1 = title1;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout that was given to bind, which a caller adds to a container
    // or returns as the fragment's hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentEditBasicNameAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBasicNameAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout root rather than the
    // parent. Attaching, if requested, happens afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_edit_basic_name_address, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException rather than returning null when any required view is absent, so
   * a returned binding is always complete.
   */
  @NonNull
  public static FragmentEditBasicNameAddressBinding bind(@NonNull View rootView) {
    // Breaking out leaves id at the first required view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if both btnBack and
    // title1 are missing, only btnBack is reported and title1 is never searched for.
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.arabicEmployeeName;
      // Each lookup takes its view type from the variable it is assigned to. A view of an
      // incompatible type under this ID would raise a ClassCastException instead of the
      // missing-view exception below.
      TextView arabicEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (arabicEmployeeName == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.avenueTv;
      TextView avenueTv = ViewBindings.findChildViewById(rootView, id);
      if (avenueTv == null) {
        break missingId;
      }

      // basedlayout is the root cast to RelativeLayout, not the result of a child search. It is
      // never reported as missing, and a root of any other type fails here with a
      // ClassCastException.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnAddress;
      TextView btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      TextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.buildingTv;
      TextView buildingTv = ViewBindings.findChildViewById(rootView, id);
      if (buildingTv == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.englishEmployeeName;
      TextView englishEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (englishEmployeeName == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      id = R.id.phone1Tv;
      TextView phone1Tv = ViewBindings.findChildViewById(rootView, id);
      if (phone1Tv == null) {
        break missingId;
      }

      id = R.id.phone2Tv;
      TextView phone2Tv = ViewBindings.findChildViewById(rootView, id);
      if (phone2Tv == null) {
        break missingId;
      }

      id = R.id.pieceTv;
      TextView pieceTv = ViewBindings.findChildViewById(rootView, id);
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
      TextView streetTv = ViewBindings.findChildViewById(rootView, id);
      if (streetTv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, which leaves rootView and basedlayout
      // referring to one object.
      return new FragmentEditBasicNameAddressBinding((RelativeLayout) rootView, SRLHolidays,
          arabicEmployeeName, areaTv, avenueTv, basedlayout, btnAddress, btnBack, btnEditName,
          buildingTv, contentBody, englishEmployeeName, headerView, logo, logoScreen, phone1Tv,
          phone2Tv, pieceTv, profileLogo, progressBr, scrollView, streetTv, subtitle, title,
          title1, topView);
    }
    // Converts the ID written just before the break into its full resource name, such as the entry
    // for btnEditName. The message then names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name with concat. No instance is created on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
