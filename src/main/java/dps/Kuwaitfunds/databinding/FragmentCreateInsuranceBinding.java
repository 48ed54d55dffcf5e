/*
 * Wraps the inflated insurance-request screen layout and exposes its child views as typed, final
 * fields, so callers need no per-view lookups. Either inflate method inflates the layout resource
 * and hands the root to bind. bind resolves each required child by id in a fixed order and passes
 * them all to the private constructor. If any lookup fails, bind stops at that view and throws, so
 * a returned binding always has every field set. The root must be a RelativeLayout; it is stored
 * twice, as the private root returned by getRoot and as basedlayout.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Holds no state beyond the view references captured at bind time; the fields are final and never
 * reassigned, so the binding stays tied to one view hierarchy for its lifetime.
 */
public final class FragmentCreateInsuranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final TextView arabicEmployeeName;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final EditText beneficiaries;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final LinearLayout contentList;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView insuranceCompanyName;

  @NonNull
  public final TextView label;

  @NonNull
  public final ListView listInsurance;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout packageLayout;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final TextView programSubscribed;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView requestDetails;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentCreateInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull TextView arabicEmployeeName,
      @NonNull RelativeLayout basedlayout, @NonNull EditText beneficiaries,
      @NonNull TextView btnSend, @NonNull LinearLayout contentBody,
      @NonNull LinearLayout contentList, @NonNull RelativeLayout headerView,
      @NonNull TextView insuranceCompanyName, @NonNull TextView label,
      @NonNull ListView listInsurance, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull RelativeLayout packageLayout, @NonNull ImageView profileLogo,
      @NonNull TextView programSubscribed, @NonNull ProgressBar progressBr,
      @NonNull TextView requestDetails, @NonNull NestedScrollView scrollView,
      @NonNull TextView startDate, @NonNull TextView status, @NonNull TextView title,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.basedlayout = basedlayout;
    this.beneficiaries = beneficiaries;
    this.btnSend = btnSend;
    this.contentBody = contentBody;
    this.contentList = contentList;
    this.headerView = headerView;
    this.insuranceCompanyName = insuranceCompanyName;
    this.label = label;
    this.listInsurance = listInsurance;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.packageLayout = packageLayout;
    this.profileLogo = profileLogo;
    this.programSubscribed = programSubscribed;
    this.progressBr = progressBr;
    this.requestDetails = requestDetails;
    this.scrollView = scrollView;
    this.startDate = startDate;
    this.status = status;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root passed to bind, the same instance held in basedlayout.
    return rootView;
  }

  @NonNull
  public static FragmentCreateInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a view
    // hierarchy itself; without a parent the inflater has no container to build the root's layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // attaching is deferred: with attachToRoot true the inflater would return the parent instead
    // of the inflated root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_create_insurance, parent, false);
    // Attaching requires a non-null parent; calling with attachToParent true and a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateInsuranceBinding bind(@NonNull View rootView) {
    // Records the id being resolved at each step, so after a break it holds the id of the first
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the block itself
    // can only end in the return, so the throw runs only after a break.
    missingId: {
      id = R.id.SRLHolidays;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id or the root is not a ViewGroup.
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.arabicEmployeeName;
      TextView arabicEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (arabicEmployeeName == null) {
        break missingId;
      }

      // The root itself serves as basedlayout; the cast throws ClassCastException if the inflated
      // layout's root element is not a RelativeLayout.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.beneficiaries;
      EditText beneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaries == null) {
        break missingId;
      }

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

      id = R.id.contentList;
      LinearLayout contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.insuranceCompanyName;
      TextView insuranceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCompanyName == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.listInsurance;
      ListView listInsurance = ViewBindings.findChildViewById(rootView, id);
      if (listInsurance == null) {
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

      id = R.id.packageLayout;
      RelativeLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.profile_logo;
      ImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.programSubscribed;
      TextView programSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (programSubscribed == null) {
        break missingId;
      }

      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      id = R.id.requestDetails;
      TextView requestDetails = ViewBindings.findChildViewById(rootView, id);
      if (requestDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // Reached only when all 22 id lookups succeeded; the root is cast again and passed both as
      // the private root and as basedlayout, so the two fields refer to one object.
      return new FragmentCreateInsuranceBinding((RelativeLayout) rootView, SRLHolidays,
          arabicEmployeeName, basedlayout, beneficiaries, btnSend, contentBody, contentList,
          headerView, insuranceCompanyName, label, listInsurance, logo, logoScreen, packageLayout,
          profileLogo, programSubscribed, progressBr, requestDetails, scrollView, startDate, status,
          title, topView);
    }
    // Turns the numeric id into its full resource name for the message; for example, if both
    // listInsurance and logo were absent, listInsurance is checked first, so the message ends with
    // its name in package:id/listInsurance form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
