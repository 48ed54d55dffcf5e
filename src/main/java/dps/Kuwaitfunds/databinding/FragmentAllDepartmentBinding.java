/*
 * Binds the fragment_all_department layout to typed fields. inflate turns the layout resource into
 * a view tree and always hands it to bind, which walks that tree once, resolves twenty-one
 * required views by ID and passes them with the root to the private constructor. Callers then
 * reach each view through a final field instead of repeated findViewById calls. bind either
 * returns an instance whose views were all found or throws, so callers do not need to null-check
 * the fields.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class FragmentAllDepartmentBinding implements ViewBinding {
  /**
   * The view the whole layout was inflated into; getRoot returns it, and bind stores the same
   * object in basedlayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout base;

  /**
   * Filled from the root itself by a cast rather than by a child lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnCalender;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView contriesCount;

  @NonNull
  public final TextView employeeCount;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ListView listSpouse;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView missionCount;

  @NonNull
  public final TextView nameCertificate;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references and does no checks of its own.
   */
  private FragmentAllDepartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout base, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnCalender, @NonNull LinearLayout contentBody,
      @NonNull TextView contriesCount, @NonNull TextView employeeCount,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout headerView,
      @NonNull ListView listSpouse, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull TextView missionCount, @NonNull TextView nameCertificate,
      @NonNull RelativeLayout naviMenu, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.base = base;
    this.basedlayout = basedlayout;
    this.btnCalender = btnCalender;
    this.contentBody = contentBody;
    this.contriesCount = contriesCount;
    this.employeeCount = employeeCount;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.listSpouse = listSpouse;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.missionCount = missionCount;
    this.nameCertificate = nameCertificate;
    this.naviMenu = naviMenu;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.topView = topView;
  }

  /**
   * The return type is narrowed to RelativeLayout, which holds because bind casts the root to that
   * type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentAllDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent, when given, still supplies layout parameters
   * while root stays the layout's own root rather than the parent, which is what bind must
   * receive; attaching is done by hand below.
   */
  @NonNull
  public static FragmentAllDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_department, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; a
    // null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDepartmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still names the view that was missing; only the first absent view in this order is reported,
    // e.g. if both btn_calender and logo are missing, the message names btn_calender.
    missingId: {
      id = R.id.base;
      // The assignment also casts the found view, so a view present under this ID but of another
      // class causes a ClassCastException rather than the missing-view error.
      RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, but only after
      // base was found, so a missing base is reported first.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btn_calender;
      TextView btnCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnCalender == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.contriesCount;
      TextView contriesCount = ViewBindings.findChildViewById(rootView, id);
      if (contriesCount == null) {
        break missingId;
      }

      id = R.id.employeeCount;
      TextView employeeCount = ViewBindings.findChildViewById(rootView, id);
      if (employeeCount == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.missionCount;
      TextView missionCount = ViewBindings.findChildViewById(rootView, id);
      if (missionCount == null) {
        break missingId;
      }

      id = R.id.nameCertificate;
      TextView nameCertificate = ViewBindings.findChildViewById(rootView, id);
      if (nameCertificate == null) {
        break missingId;
      }

      id = R.id.naviMenu;
      RelativeLayout naviMenu = ViewBindings.findChildViewById(rootView, id);
      if (naviMenu == null) {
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

      // Reached only when every lookup succeeded; the root is cast once more for the rootView
      // field, so rootView and basedlayout hold the same object.
      return new FragmentAllDepartmentBinding((RelativeLayout) rootView, base, basedlayout,
          btnCalender, contentBody, contriesCount, employeeCount, headerLayout, headerView,
          listSpouse, logo, logoScreen, missionCount, nameCertificate, naviMenu, profileLogo,
          progressBr, scrollView, title, title1, title2, topView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the error a caller sees when the layout file lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
