/*
 * Wraps the activity_splash_screen layout. Its only bound view is the RelativeLayout root, so bind
 * does no child lookups and simply casts the view it is given.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dps.Kuwaitfunds.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NotNull private final RelativeLayout rootView;

  private ActivitySplashScreenBinding(@NotNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivitySplashScreenBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivitySplashScreenBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivitySplashScreenBinding bind(@NotNull View rootView) {
    // With no child lookups, a null root would pass the cast and be stored. This check rejects it
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivitySplashScreenBinding((RelativeLayout) rootView);
  }
}
