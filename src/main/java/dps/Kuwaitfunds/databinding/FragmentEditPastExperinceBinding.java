/*
 * Inflates or wraps the layout fragment_edit_past_experince and resolves its views into final
 * fields, so callers reach each widget through one object instead of repeated findViewById calls.
 * Control runs from inflate to bind. inflate builds the view tree unattached, adds it to the
 * parent only when asked, then passes the root to bind. bind looks up the ids in a fixed order
 * below the root, stops at the first lookup that returns null and throws with that id's resource
 * name, and otherwise hands every found view to the private constructor. The root must be a
 * RelativeLayout, because bind casts it twice; the binding keeps no state beyond these view
 * references.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class FragmentEditPastExperinceBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; it is the same object as
   * basedlayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView DateofResignation;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final EditText arabicEmployeeName;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView always
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText career;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView dateOfJoin;

  @NonNull
  public final TextView excludedDays;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewUpload;

  @NonNull
  public final TextView labelJoin;

  @NonNull
  public final TextView labelResign;

  @NonNull
  public final TextView labelSector;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText numberOfAllowances;

  @NonNull
  public final TextView openFileBtn;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  /**
   * The Yes and No buttons for each question are looked up one by one, like their RadioGroup, and
   * stored as separate fields; nothing here ties a button to its group beyond the layout.
   */
  @NonNull
  public final RadioButton radioCorrectionNO;

  @NonNull
  public final RadioButton radioCorrectionYes;

  @NonNull
  public final RadioButton radioFundNO;

  @NonNull
  public final RadioButton radioFundYes;

  @NonNull
  public final RadioGroup radioGroupCorrection;

  @NonNull
  public final RadioGroup radioGroupFund;

  @NonNull
  public final EditText rank;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selector;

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

  @NonNull
  public final EditText totalSalary;

  @NonNull
  public final RelativeLayout viewJoinDate;

  @NonNull
  public final RelativeLayout viewResign;

  @NonNull
  public final RelativeLayout viewSelector;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling this.
   */
  private FragmentEditPastExperinceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView DateofResignation, @NonNull SwipeRefreshLayout SRLHolidays,
      @NonNull EditText arabicEmployeeName, @NonNull RelativeLayout basedlayout,
      @NonNull LinearLayout bottom, @NonNull TextView btnBack, @NonNull TextView btnUpdate,
      @NonNull EditText career, @NonNull LinearLayout contentBody, @NonNull TextView dateOfJoin,
      @NonNull TextView excludedDays, @NonNull TextView headerText,
      @NonNull RelativeLayout headerView, @NonNull ImageView imageViewUpload,
      @NonNull TextView labelJoin, @NonNull TextView labelResign, @NonNull TextView labelSector,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull EditText name,
      @NonNull EditText numberOfAllowances, @NonNull TextView openFileBtn,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr,
      @NonNull RadioButton radioCorrectionNO, @NonNull RadioButton radioCorrectionYes,
      @NonNull RadioButton radioFundNO, @NonNull RadioButton radioFundYes,
      @NonNull RadioGroup radioGroupCorrection, @NonNull RadioGroup radioGroupFund,
      @NonNull EditText rank, @NonNull ScrollView scrollView, @NonNull TextView selector,
      @NonNull TextView subtitle, @NonNull TextView subtitle2, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull RelativeLayout topView,
      @NonNull EditText totalSalary, @NonNull RelativeLayout viewJoinDate,
      @NonNull RelativeLayout viewResign, @NonNull RelativeLayout viewSelector) {
    // Plain field assignment in parameter order; each argument's position must match the argument
    // list in bind, since many neighbouring parameters share a type and a swap would still
    // compile.
    this.rootView = rootView;
    this.DateofResignation = DateofResignation;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.basedlayout = basedlayout;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.career = career;
    this.contentBody = contentBody;
    this.dateOfJoin = dateOfJoin;
    this.excludedDays = excludedDays;
    this.headerText = headerText;
    this.headerView = headerView;
    this.imageViewUpload = imageViewUpload;
    this.labelJoin = labelJoin;
    this.labelResign = labelResign;
    this.labelSector = labelSector;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.name = name;
    this.numberOfAllowances = numberOfAllowances;
    this.openFileBtn = openFileBtn;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.radioCorrectionNO = radioCorrectionNO;
    this.radioCorrectionYes = radioCorrectionYes;
    this.radioFundNO = radioFundNO;
    this.radioFundYes = radioFundYes;
    this.radioGroupCorrection = radioGroupCorrection;
    this.radioGroupFund = radioGroupFund;
    this.rank = rank;
    this.scrollView = scrollView;
    this.selector = selector;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.topView = topView;
    this.totalSalary = totalSalary;
    this.viewJoinDate = viewJoinDate;
    this.viewResign = viewResign;
    this.viewSelector = viewSelector;
  }

  /**
   * Satisfies ViewBinding, so generic code can reach the top view without knowing this class; the
   * return type is narrowed to RelativeLayout because bind only builds instances from a
   * RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the resulting root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentEditPastExperinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; when it is false, parent may be null and is used only for layout params.
   */
  @NonNull
  public static FragmentEditPastExperinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent rather than the
    // inflated view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_edit_past_experince, parent, false);
    // Attaching after inflation still places the view under the parent, while root keeps pointing
    // at the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the missing-view check happen in bind, so both inflate paths and
    // callers with an existing view share one code path.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one a fragment already inflated; it
   * throws ClassCastException if rootView is not a RelativeLayout and NullPointerException if any
   * looked-up id is absent.
   */
  @NonNull
  public static FragmentEditPastExperinceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from anywhere in this labeled block skips the constructor call and lands on the
    // throw below, with id still set to the lookup that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the exact view that was
      // missing.
      id = R.id.DateofResignation;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // that is why basedlayout is taken from the root directly instead of by id.
      TextView DateofResignation = ViewBindings.findChildViewById(rootView, id);
      if (DateofResignation == null) {
        break missingId;
      }

      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.arabicEmployeeName;
      EditText arabicEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (arabicEmployeeName == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast in place, which is the same cast the return
      // statement performs.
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

      id = R.id.career;
      EditText career = ViewBindings.findChildViewById(rootView, id);
      if (career == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.dateOfJoin;
      TextView dateOfJoin = ViewBindings.findChildViewById(rootView, id);
      if (dateOfJoin == null) {
        break missingId;
      }

      id = R.id.excludedDays;
      TextView excludedDays = ViewBindings.findChildViewById(rootView, id);
      if (excludedDays == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.labelJoin;
      TextView labelJoin = ViewBindings.findChildViewById(rootView, id);
      if (labelJoin == null) {
        break missingId;
      }

      id = R.id.labelResign;
      TextView labelResign = ViewBindings.findChildViewById(rootView, id);
      if (labelResign == null) {
        break missingId;
      }

      id = R.id.labelSector;
      TextView labelSector = ViewBindings.findChildViewById(rootView, id);
      if (labelSector == null) {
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

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberOfAllowances;
      EditText numberOfAllowances = ViewBindings.findChildViewById(rootView, id);
      if (numberOfAllowances == null) {
        break missingId;
      }

      id = R.id.openFileBtn;
      TextView openFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFileBtn == null) {
        break missingId;
      }

      // The id resource is profile_logo while the field is profileLogo; a rename in the layout has
      // to change this reference, not the field name.
      id = R.id.profile_logo;
      ImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      // Same pattern as profile_logo: the resource id progress_br feeds the field progressBr.
      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      id = R.id.radioCorrectionNO;
      RadioButton radioCorrectionNO = ViewBindings.findChildViewById(rootView, id);
      if (radioCorrectionNO == null) {
        break missingId;
      }

      id = R.id.radioCorrectionYes;
      RadioButton radioCorrectionYes = ViewBindings.findChildViewById(rootView, id);
      if (radioCorrectionYes == null) {
        break missingId;
      }

      id = R.id.radioFundNO;
      RadioButton radioFundNO = ViewBindings.findChildViewById(rootView, id);
      if (radioFundNO == null) {
        break missingId;
      }

      id = R.id.radioFundYes;
      RadioButton radioFundYes = ViewBindings.findChildViewById(rootView, id);
      if (radioFundYes == null) {
        break missingId;
      }

      // Each RadioGroup is checked only after its buttons; if a group and one of its buttons are
      // both absent, the error reports the button, because it comes first in this order.
      id = R.id.radioGroupCorrection;
      RadioGroup radioGroupCorrection = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCorrection == null) {
        break missingId;
      }

      id = R.id.radioGroupFund;
      RadioGroup radioGroupFund = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFund == null) {
        break missingId;
      }

      id = R.id.rank;
      EditText rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selector;
      TextView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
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

      id = R.id.totalSalary;
      EditText totalSalary = ViewBindings.findChildViewById(rootView, id);
      if (totalSalary == null) {
        break missingId;
      }

      id = R.id.viewJoinDate;
      RelativeLayout viewJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinDate == null) {
        break missingId;
      }

      id = R.id.viewResign;
      RelativeLayout viewResign = ViewBindings.findChildViewById(rootView, id);
      if (viewResign == null) {
        break missingId;
      }

      id = R.id.viewSelector;
      RelativeLayout viewSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no constructor argument can be null;
      // rootView is cast again here for the rootView field, separately from basedlayout.
      return new FragmentEditPastExperinceBinding((RelativeLayout) rootView, DateofResignation,
          SRLHolidays, arabicEmployeeName, basedlayout, bottom, btnBack, btnUpdate, career,
          contentBody, dateOfJoin, excludedDays, headerText, headerView, imageViewUpload, labelJoin,
          labelResign, labelSector, logo, logoScreen, name, numberOfAllowances, openFileBtn,
          profileLogo, progressBr, radioCorrectionNO, radioCorrectionYes, radioFundNO,
          radioFundYes, radioGroupCorrection, radioGroupFund, rank, scrollView, selector, subtitle,
          subtitle2, title, title1, title2, topView, totalSalary, viewJoinDate, viewResign,
          viewSelector);
    }
    // Turns the numeric id from the last lookup into its full resource name. For example, if the
    // career view is absent, the earlier lookups succeed, id holds R.id.career, and the name has
    // the form package:id/career.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup fails loudly instead of returning a binding with a null field, so a layout
    // missing any of these ids fails at bind time rather than on first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
