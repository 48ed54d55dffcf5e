/*
 * Wraps the inflated fragment_edit_basic_name layout in an object that holds a typed reference to
 * each named view, so callers reach the name fields, buttons, images and progress bar without
 * their own id lookups. Both inflate methods end in bind, and callers with an already inflated
 * root call bind directly. bind looks up every view once and throws an exception naming the first
 * id it cannot find; otherwise it passes all the views to the private constructor. The fields
 * never change after that, so one instance stays tied to one view tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Implementing ViewBinding lets generic code get the layout root through getRoot without knowing
 * this concrete type.
 */
public final class FragmentEditBasicNameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind also stores this same object in the public
   * basedlayout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final EditText arabicEmployeeName;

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
  public final LinearLayout contentBody;

  @NonNull
  public final EditText englishEmployeeName;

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
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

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
   * Private, so instances come only from bind after every view has been found non-null; the
   * constructor only stores its arguments and checks nothing itself.
   */
  private FragmentEditBasicNameBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull EditText arabicEmployeeName,
      @NonNull RelativeLayout base, @NonNull RelativeLayout basedlayout,
      @NonNull LinearLayout bottom, @NonNull TextView btnBack, @NonNull TextView btnUpdate,
      @NonNull LinearLayout contentBody, @NonNull EditText englishEmployeeName,
      @NonNull RelativeLayout headerView, @NonNull ImageView imageViewUpload,
      @NonNull ImageView logo, @NonNull ImageView logoScreen, @NonNull TextView openFileBtn,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull TextView subtitle,
      @NonNull TextView subtitle2, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.arabicEmployeeName = arabicEmployeeName;
    this.base = base;
    this.basedlayout = basedlayout;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.contentBody = contentBody;
    this.englishEmployeeName = englishEmployeeName;
    this.headerView = headerView;
    this.imageViewUpload = imageViewUpload;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.openFileBtn = openFileBtn;
    this.profileLogo = profileLogo;
    this.progressBr = progressBr;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.topView = topView;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is the view to return from a fragment's
   * onCreateView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere,
   * leaving placement to the caller.
   */
  @NonNull
  public static FragmentEditBasicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBasicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build layout parameters for the root from it.
    // Attachment is always false here and done separately below, so the inflated view is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_edit_basic_name, parent, false);
    // When attachToParent is true the parent must be non-null, because addView would otherwise be
    // called on null and throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_edit_basic_name, or a tree with the same ids and view types; a
   * view of another type under a matching id fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public static FragmentEditBasicNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view falls through to the next lookup; any missing one breaks out of this labeled
    // block and skips the return, so the throw below runs only on failure.
    missingId: {
      // The id is assigned before each lookup so that after a break it still holds the id of the
      // missing view; if two views are absent, only the first in this order is reported.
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

      id = R.id.base;
      RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // The root itself is used rather than searched for, so a root that is not a RelativeLayout
      // throws a ClassCastException, and basedlayout and getRoot return the same object.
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

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.englishEmployeeName;
      EditText englishEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (englishEmployeeName == null) {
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

      // Ids written with underscores, such as profile_logo and progress_br, map to camel-case
      // fields here.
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

      // Reached only when every lookup succeeded, so every public field of the new instance is
      // non-null, matching its NonNull annotation.
      return new FragmentEditBasicNameBinding((RelativeLayout) rootView, SRLHolidays,
          arabicEmployeeName, base, basedlayout, bottom, btnBack, btnUpdate, contentBody,
          englishEmployeeName, headerView, imageViewUpload, logo, logoScreen, openFileBtn,
          profileLogo, progressBr, subtitle, subtitle2, title, title1, title2, topView);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so an absent
    // btnUpdate yields a message ending in id/btnUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
