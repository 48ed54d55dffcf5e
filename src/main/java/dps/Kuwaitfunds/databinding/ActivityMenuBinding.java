/*
 * Gives typed access to the views of the activity_menu layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by id and stops at the
 * first one it cannot find; if all are found, it builds this holder. The root must be a
 * RelativeLayout, and that same root object is stored both as the private rootView and as the
 * public basedlayout. Every field is final and set once, so a binding only ever points at the tree
 * it was built from, and inflating again gives a new, separate set of views.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dps.Kuwaitfunds.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts one rootView for both this field and basedlayout, so the two
   * always refer to the same object.
   */
  @NotNull private final RelativeLayout rootView;

  @NotNull public final TextView MobileText;

  @NotNull public final TextView NameText;

  @NotNull public final RelativeLayout basedlayout;

  @NotNull public final TextView btnLogout;

  @NotNull public final TextView desination;

  /**
   * Typed as a RecyclerView here. The navigation layout uses the same listMenu id for a ListView,
   * so each binding's type follows its own layout.
   */
  @NotNull public final RecyclerView listMenu;

  @NotNull public final ImageView logo;

  @NotNull public final ImageView logoScreen;

  @NotNull public final ProgressBar progressBr;

  @NotNull public final TextView title;

  @NotNull public final LinearLayout top;

  @NotNull public final RelativeLayout topView;

  private ActivityMenuBinding(
      @NotNull RelativeLayout rootView,
      @NotNull TextView MobileText,
      @NotNull TextView NameText,
      @NotNull RelativeLayout basedlayout,
      @NotNull TextView btnLogout,
      @NotNull TextView desination,
      @NotNull RecyclerView listMenu,
      @NotNull ImageView logo,
      @NotNull ImageView logoScreen,
      @NotNull ProgressBar progressBr,
      @NotNull TextView title,
      @NotNull LinearLayout top,
      @NotNull RelativeLayout topView) {
    this.rootView = rootView;
    this.MobileText = MobileText;
    this.NameText = NameText;
    this.basedlayout = basedlayout;
    this.btnLogout = btnLogout;
    this.desination = desination;
    this.listMenu = listMenu;
    this.logo = logo;
    this.logoScreen = logoScreen;
    this.progressBr = progressBr;
    this.title = title;
    this.top = top;
    this.topView = topView;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityMenuBinding inflate(@NotNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not added
    // anywhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityMenuBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater, but attachToRoot is false. The inflater can then build
    // layout parameters that suit the parent, while the adding is left to the step below. This
    // keeps the returned root as the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, and it then relies on parent being
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityMenuBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      id = R.id.MobileText;
      TextView MobileText = ViewBindings.findChildViewById(rootView, id);
      if (MobileText == null) {
        break missingId;
      }

      id = R.id.NameText;
      TextView NameText = ViewBindings.findChildViewById(rootView, id);
      if (NameText == null) {
        break missingId;
      }

      // There is no lookup for basedlayout, because it is the root itself. If the layout's top
      // view is not a RelativeLayout, this cast throws ClassCastException before btnLogout is ever
      // searched.
      RelativeLayout basedlayout = (RelativeLayout) rootView;

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.desination;
      TextView desination = ViewBindings.findChildViewById(rootView, id);
      if (desination == null) {
        break missingId;
      }

      id = R.id.listMenu;
      RecyclerView listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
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

      // The layout id is progress_br, while the field is named progressBr. A missing view is
      // therefore reported under the name progress_br.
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

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityMenuBinding(
          (RelativeLayout) rootView,
          MobileText,
          NameText,
          basedlayout,
          btnLogout,
          desination,
          listMenu,
          logo,
          logoScreen,
          progressBr,
          title,
          top,
          topView);
    }
    // id still holds the constant of the view that failed. For example, if only listMenu is
    // absent, then MobileText, NameText, btnLogout and desination are found, and the break happens
    // with id set to R.id.listMenu. getResourceName turns that into a name of the form
    // package:id/listMenu, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
