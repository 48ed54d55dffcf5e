/*
 * Gives typed access to the views of the activity_pdfactivity layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up eight children in a fixed
 * order: a CardView, close and download images, a logo, a progress bar, a title, a top bar and a
 * WebView. Any successful binding therefore has all eight non-null. The root is held only
 * privately and is reached through getRoot.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dps.Kuwaitfunds.R;

public final class ActivityPdfactivityBinding implements ViewBinding {
  @NotNull private final ConstraintLayout rootView;

  @NotNull public final CardView cardView;

  @NotNull public final ImageView close;

  @NotNull public final ImageView download;

  @NotNull public final ImageView logo;

  @NotNull public final ProgressBar progressBr;

  @NotNull public final TextView title;

  @NotNull public final RelativeLayout topView;

  /**
   * bind only finds this WebView. It applies no settings, client or content, so that setup is left
   * to the code that uses the binding.
   */
  @NotNull public final WebView webview;

  private ActivityPdfactivityBinding(
      @NotNull ConstraintLayout rootView,
      @NotNull CardView cardView,
      @NotNull ImageView close,
      @NotNull ImageView download,
      @NotNull ImageView logo,
      @NotNull ProgressBar progressBr,
      @NotNull TextView title,
      @NotNull RelativeLayout topView,
      @NotNull WebView webview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.close = close;
    this.download = download;
    this.logo = logo;
    this.progressBr = progressBr;
    this.title = title;
    this.topView = topView;
    this.webview = webview;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityPdfactivityBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityPdfactivityBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout parameters, and attaching is handled separately below.
    // This way bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_pdfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityPdfactivityBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      id = R.id.cardView;
      // Lookups run in field order, starting here, and the first one missing decides the error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      // The WebView is checked last. If both it and close are missing, the break happens at close,
      // and the message names close, not webview.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // In this file the root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore surfaces only once every child was found.
      return new ActivityPdfactivityBinding(
          (ConstraintLayout) rootView,
          cardView,
          close,
          download,
          logo,
          progressBr,
          title,
          topView,
          webview);
    }
    // id holds whichever constant failed, and its resource name is added to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
