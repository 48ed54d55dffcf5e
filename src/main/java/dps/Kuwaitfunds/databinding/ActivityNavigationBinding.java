/*
 * Gives typed access to the views of the activity_navigation layout. inflate builds the tree,
 * optionally under a parent, and passes it to bind. bind first casts the root to LinearLayout,
 * then resolves eight child views by id in field order, and builds the holder only if all of them
 * are present. The root also serves as basedlayout, so getRoot() and basedlayout return the same
 * view. A missing child stops bind with a NullPointerException that names its id. A root of
 * another type fails earlier, with ClassCastException.
 */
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

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dps.Kuwaitfunds.R;

public final class ActivityNavigationBinding implements ViewBinding {
  @NotNull private final LinearLayout rootView;

  @NotNull public final LinearLayout basedlayout;

  @NotNull public final RelativeLayout content2;

  @NotNull public final ImageView crossBtn;

  /**
   * A ListView under the listMenu id, unlike the RecyclerView that the menu binding holds under
   * the same id.
   */
  @NotNull public final ListView listMenu;

  @NotNull public final ProgressBar progressBr;

  /**
   * The appcompat SearchView. If the layout used the framework SearchView instead, the generic
   * lookup result would fail with ClassCastException when it is assigned in bind.
   */
  @NotNull public final SearchView searchS;

  @NotNull public final TextView title;

  @NotNull public final LinearLayout top;

  @NotNull public final RelativeLayout topView;

  private ActivityNavigationBinding(
      @NotNull LinearLayout rootView,
      @NotNull LinearLayout basedlayout,
      @NotNull RelativeLayout content2,
      @NotNull ImageView crossBtn,
      @NotNull ListView listMenu,
      @NotNull ProgressBar progressBr,
      @NotNull SearchView searchS,
      @NotNull TextView title,
      @NotNull LinearLayout top,
      @NotNull RelativeLayout topView) {
    this.rootView = rootView;
    this.basedlayout = basedlayout;
    this.content2 = content2;
    this.crossBtn = crossBtn;
    this.listMenu = listMenu;
    this.progressBr = progressBr;
    this.searchS = searchS;
    this.title = title;
    this.top = top;
    this.topView = topView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityNavigationBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityNavigationBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching layout parameters here. Attaching happens below, so the
    // value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityNavigationBinding bind(@NotNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId:
    {
      // The cast runs before any lookup. A root of the wrong type therefore fails even when every
      // child exists.
      LinearLayout basedlayout = (LinearLayout) rootView;

      id = R.id.content2;
      RelativeLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.listMenu;
      ListView listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.progress_br;
      ProgressBar progressBr = ViewBindings.findChildViewById(rootView, id);
      if (progressBr == null) {
        break missingId;
      }

      // The layout id is search_s, so a missing search view is reported under that name, not under
      // searchS.
      id = R.id.search_s;
      SearchView searchS = ViewBindings.findChildViewById(rootView, id);
      if (searchS == null) {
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

      return new ActivityNavigationBinding(
          (LinearLayout) rootView,
          basedlayout,
          content2,
          crossBtn,
          listMenu,
          progressBr,
          searchS,
          title,
          top,
          topView);
    }
    // Example: if only title is missing, content2 through searchS are found, id holds R.id.title,
    // and the message ends with title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
