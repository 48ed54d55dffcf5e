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

/**
 * Typed references to the views of R.layout.fragment_alert: the alert list inside a
 * pull-to-refresh layout, its empty message and a progress bar. bind is the only way to build one,
 * so every field is non-null.
 */
public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SRLHolidays;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ListView listAlert;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final ProgressBar progressBr;

  private FragmentAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout SRLHolidays, @NonNull LinearLayout contentBody,
      @NonNull TextView emptyMessage, @NonNull ListView listAlert, @NonNull ImageView logoScreen,
      @NonNull ProgressBar progressBr) {
    this.rootView = rootView;
    this.SRLHolidays = SRLHolidays;
    this.contentBody = contentBody;
    this.emptyMessage = emptyMessage;
    this.listAlert = listAlert;
    this.logoScreen = logoScreen;
    this.progressBr = progressBr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand, so bind always gets the layout root.
   * parent must not be null when attachToParent is true.
   */
  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.SRLHolidays;
      SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
      if (SRLHolidays == null) {
        break missingId;
      }

      id = R.id.contentBody;
      LinearLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.listAlert;
      ListView listAlert = ViewBindings.findChildViewById(rootView, id);
      if (listAlert == null) {
        break missingId;
      }

      id = R.id.logoScreen;
      ImageView logoScreen = ViewBindings.findChildViewById(rootView, id);
      if (logoScreen == null) {
        break missingId;
      }

      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. A root of another type throws
      // ClassCastException here.
      return new FragmentAlertBinding((RelativeLayout) rootView, SRLHolidays, contentBody,
          emptyMessage, listAlert, logoScreen, progressBr);
    }
    // The message names the missing view as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
