/*
 * Binds the views of the fragment_documents layout, including a SwipeRefreshLayout and a print
 * TextView, to typed final fields. inflate builds the tree and hands it to bind. bind resolves
 * each required child by id and passes them to the private constructor, or throws naming the first
 * id that could not be found. Besides these references, the binding holds nothing, and getRoot
 * returns the top RelativeLayout.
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

/**
 * An instance exists only after bind has found every required view, so all public fields are
 * non-null.
 */
public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  /**
   * Holds the root view itself, the same instance as the private rootView.
   */
  @NonNull
  public final RelativeLayout basedlayout;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final TextView nameCertificate;

  @NonNull
  public final RelativeLayout naviMenu;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final ProgressBar progressBr;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Stores references only; the null checks happen in bind before this runs.
   */
  private FragmentDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull RelativeLayout basedlayout,
      @NonNull TextView btnPrint, @NonNull LinearLayout contentBody,
      @NonNull RelativeLayout headerView, @NonNull ImageView logo, @NonNull ImageView logoScreen,
      @NonNull TextView nameCertificate, @NonNull RelativeLayout naviMenu,
      @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull TextView title,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.basedlayout = basedlayout;
    this.btnPrint = btnPrint;
    this.contentBody = contentBody;
    this.headerView = headerView;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.nameCertificate = nameCertificate;
    this.naviMenu = naviMenu;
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
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id records the current one. When a child is absent, the break
   * leaves id naming it, and the code after the block turns that id into the exception message.
   */
  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A non-RelativeLayout root throws
      // ClassCastException here, after the SRLHolidays lookup has already succeeded.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      // The resource id is btn_print while the field is btnPrint; error messages use the resource
      // form.
      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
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

      // Only reached when no lookup came back null.
      return new FragmentDocumentsBinding((RelativeLayout) rootView, SRLHolidays, basedlayout,
          btnPrint, contentBody, headerView, logo, logoScreen, nameCertificate, naviMenu,
          profileLogo, progressBr, title, topView);
    }
    // Example: if topView is absent, every earlier lookup passes, id ends as R.id.topView, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
