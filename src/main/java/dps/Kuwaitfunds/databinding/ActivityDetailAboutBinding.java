/*
 * Gives typed access to the activity_detail__about layout used by the detail screen. inflate loads
 * the layout, bind finds each required child by id, and the private constructor stores the
 * children in public final fields. If any view is absent, bind throws NullPointerException
 * carrying that view's resource name instead of returning a partial binding.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class ActivityDetailAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desciptionTV;

  @NonNull
  public final ImageView imageV;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoScreen;

  @NonNull
  public final RelativeLayout res;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final LinearLayout zoomView;

  @NonNull
  public final ImageView zoomout;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ActivityDetailAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desciptionTV, @NonNull ImageView imageV, @NonNull ImageView logo,
      @NonNull ImageView logoScreen, @NonNull RelativeLayout res, @NonNull ImageView titleImage,
      @NonNull TextView titleTV, @NonNull RelativeLayout topView, @NonNull ImageView zoomIn,
      @NonNull LinearLayout zoomView, @NonNull ImageView zoomout) {
    this.rootView = rootView;
    this.desciptionTV = desciptionTV;
    this.imageV = imageV;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.res = res;
    this.titleImage = titleImage;
    this.titleTV = titleTV;
    this.topView = topView;
    this.zoomIn = zoomIn;
    this.zoomView = zoomView;
    this.zoomout = zoomout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so bind
    // always receives the root of this layout.
    View root = inflater.inflate(R.layout.activity_detail__about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that failed. Lookups run in
    // the order listed, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.desciptionTV;
      // findChildViewById returns null when no descendant of rootView has this id, and that null
      // triggers the break.
      TextView desciptionTV = ViewBindings.findChildViewById(rootView, id);
      if (desciptionTV == null) {
        break missingId;
      }

      id = R.id.imageV;
      ImageView imageV = ViewBindings.findChildViewById(rootView, id);
      if (imageV == null) {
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

      // Unlike the other fields, res is the root itself, taken by a cast rather than a lookup.
      // Because it sits in the middle of the sequence but never breaks, it does not affect which
      // id gets reported.
      RelativeLayout res = (RelativeLayout) rootView;

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.zoomIn;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoomView;
      LinearLayout zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      id = R.id.zoomout;
      ImageView zoomout = ViewBindings.findChildViewById(rootView, id);
      if (zoomout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and res are the same object.
      return new ActivityDetailAboutBinding((RelativeLayout) rootView, desciptionTV, imageV, logo,
          logoScreen, res, titleImage, titleTV, topView, zoomIn, zoomView, zoomout);
    }
    // At this point id still holds the failing lookup's resource id, and this line turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
