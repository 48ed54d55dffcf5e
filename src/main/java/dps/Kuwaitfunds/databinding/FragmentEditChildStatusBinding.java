/*
 * Wraps the inflated fragment_edit_child_status layout in an object holding typed references to
 * its named views: name and civil number fields, the gender spinner, date and disability rows with
 * their labels, header images, buttons, scroll view and progress bar. Both inflate methods inflate
 * the layout and then call bind, which can also be called directly on an existing root. bind
 * resolves every view in a fixed order and throws an exception naming the first id it cannot find;
 * only a complete set reaches the private constructor. The fields are final, so an instance always
 * reflects the one view tree it was bound to.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Implementing ViewBinding lets code that knows only that interface obtain the root view through
 * getRoot.
 */
public final class FragmentEditChildStatusBinding implements ViewBinding {
  /**
   * The layout root, reachable through getRoot and also stored by bind in the public basedlayout
   * field as the very same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids exactly, including a leading capital here and in
   * SRLHolidays, so renaming an id in the layout changes the field name callers use.
   */
  @NonNull
  public final RelativeLayout DisabilityDateView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final EditText arabicEmployeeName;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot refer to one
   * RelativeLayout.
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
  public final LinearLayout buttons;

  @NonNull
  public final EditText civilNumber;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView dateOfBirth;

  @NonNull
  public final RelativeLayout dateOfBirthView;

  @NonNull
  public final TextView disabilityDateTv;

  @NonNull
  public final RelativeLayout disabilityView;

  @NonNull
  public final EditText englishEmployeeName;

  /**
   * Typed as a Spinner, so the layout must declare genderSp as a Spinner or a subclass of it, or
   * bind fails on that lookup with a ClassCastException.
   */
  @NonNull
  public final Spinner genderSp;

  @NonNull
  public final TextView genderTV;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewUpload;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDisabilityDate;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView openFileBtn;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final ScrollView scrollView;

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
  public final TextView typeOfDisabilityTv;

  /**
   * Private and free of checks: bind guarantees that each argument was found before calling it,
   * which is why every parameter can be marked NonNull.
   */
  private FragmentEditChildStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout DisabilityDateView, @NonNull SwipeRefreshLayout SRLHolidays,
      @NonNull EditText arabicEmployeeName, @NonNull RelativeLayout basedlayout,
      @NonNull LinearLayout bottom, @NonNull TextView btnBack, @NonNull TextView btnUpdate,
      @NonNull LinearLayout buttons, @NonNull EditText civilNumber,
      @NonNull LinearLayout contentBody, @NonNull TextView dateOfBirth,
      @NonNull RelativeLayout dateOfBirthView, @NonNull TextView disabilityDateTv,
      @NonNull RelativeLayout disabilityView, @NonNull EditText englishEmployeeName,
      @NonNull Spinner genderSp, @NonNull TextView genderTV, @NonNull RelativeLayout genderView,
      @NonNull TextView headerText, @NonNull RelativeLayout headerView,
      @NonNull ImageView imageViewUpload, @NonNull TextView label, @NonNull TextView labelDate,
      @NonNull TextView labelDisabilityDate, @NonNull TextView labelGender, @NonNull ImageView logo,
      @NonNull ImageView logoScreen, @NonNull TextView openFileBtn, @NonNull ImageView profileLogo,
      @NonNull ProgressBar progressBr, @NonNull ScrollView scrollView, @NonNull TextView subtitle,
      @NonNull TextView subtitle2, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull RelativeLayout topView,
      @NonNull TextView typeOfDisabilityTv) {
    // Plain assignments in declaration order; each field is final and set exactly once here, so
    // later code can read the views without null checks.
    this.rootView = rootView;
    this.DisabilityDateView = DisabilityDateView;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.basedlayout = basedlayout;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.buttons = buttons;
    this.civilNumber = civilNumber;
    this.contentBody = contentBody;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthView = dateOfBirthView;
    this.disabilityDateTv = disabilityDateTv;
    this.disabilityView = disabilityView;
    this.englishEmployeeName = englishEmployeeName;
    this.genderSp = genderSp;
    this.genderTV = genderTV;
    this.genderView = genderView;
    this.headerText = headerText;
    this.headerView = headerView;
    this.imageViewUpload = imageViewUpload;
    this.label = label;
    this.labelDate = labelDate;
    this.labelDisabilityDate = labelDisabilityDate;
    this.labelGender = labelGender;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.openFileBtn = openFileBtn;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.topView = topView;
    this.typeOfDisabilityTv = typeOfDisabilityTv;
  }

  /**
   * Returns the root passed to bind, the view to return from onCreateView or to place in a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEditChildStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers in a container pass it as parent so the root's layout attributes are resolved against
   * it; attachToParent decides only whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentEditChildStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so that inflate returns the layout root; if true
    // were passed here, LayoutInflater would return the parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_edit_child_status, parent, false);
    // attachToParent true with a null parent makes the next line call addView on null, throwing a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds each id below with a compatible view type; the root
   * itself must be a RelativeLayout because it is cast to one twice.
   */
  @NonNull
  public static FragmentEditChildStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this labeled block, bypassing the return at its
    // end, so control reaches the resource-name lookup and throw only when some view is missing.
    missingId: {
      // Each step records the id before searching so that a break leaves the failing id in place;
      // lookups run in this fixed order, so with several views absent the message names the
      // earliest.
      id = R.id.DisabilityDateView;
      RelativeLayout DisabilityDateView = ViewBindings.findChildViewById(rootView, id);
      if (DisabilityDateView == null) {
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

      // Taken from the root by cast instead of by search, so no id is recorded for it and a
      // non-RelativeLayout root fails here with a ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.civilNumber;
      EditText civilNumber = ViewBindings.findChildViewById(rootView, id);
      if (civilNumber == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      TextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfBirthView;
      RelativeLayout dateOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthView == null) {
        break missingId;
      }

      id = R.id.disabilityDateTv;
      TextView disabilityDateTv = ViewBindings.findChildViewById(rootView, id);
      if (disabilityDateTv == null) {
        break missingId;
      }

      id = R.id.disabilityView;
      RelativeLayout disabilityView = ViewBindings.findChildViewById(rootView, id);
      if (disabilityView == null) {
        break missingId;
      }

      id = R.id.englishEmployeeName;
      EditText englishEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (englishEmployeeName == null) {
        break missingId;
      }

      id = R.id.genderSp;
      Spinner genderSp = ViewBindings.findChildViewById(rootView, id);
      if (genderSp == null) {
        break missingId;
      }

      id = R.id.genderTV;
      TextView genderTV = ViewBindings.findChildViewById(rootView, id);
      if (genderTV == null) {
        break missingId;
      }

      id = R.id.genderView;
      RelativeLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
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

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelDisabilityDate;
      TextView labelDisabilityDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDisabilityDate == null) {
        break missingId;
      }

      id = R.id.labelGender;
      TextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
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

      // The id profile_logo becomes the field profileLogo, and progress_br below becomes
      // progressBr; the resource names keep their underscores.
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

      // A plain ScrollView is required here; a layout that swaps in another scrolling container
      // under this id would fail the typed lookup with a ClassCastException.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Last lookup in the chain; falling through it means every required view exists and the
      // instance can be built.
      id = R.id.typeOfDisabilityTv;
      TextView typeOfDisabilityTv = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDisabilityTv == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, and basedlayout already holds that
      // same object, so the constructor receives it twice.
      return new FragmentEditChildStatusBinding((RelativeLayout) rootView, DisabilityDateView,
          SRLHolidays, arabicEmployeeName, basedlayout, bottom, btnBack, btnUpdate, buttons,
          civilNumber, contentBody, dateOfBirth, dateOfBirthView, disabilityDateTv, disabilityView,
          englishEmployeeName, genderSp, genderTV, genderView, headerText, headerView,
          imageViewUpload, label, labelDate, labelDisabilityDate, labelGender, logo, logoScreen,
          openFileBtn, profileLogo, progressBr, scrollView, subtitle, subtitle2, title, title1,
          title2, topView, typeOfDisabilityTv);
    }
    // Converts the recorded id to a name of the form package:id/entry, so a layout lacking
    // civilNumber produces a message ending in id/civilNumber rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
