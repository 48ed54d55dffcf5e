/*
 * Binds the viewpager_dalog layout, whose top view is a RelativeLayout, to three descendants: an
 * ImageView, a PageIndicatorView from the com.rd library and a ViewPager. As in the other
 * bindings, the inflate overloads create the tree and then call bind. bind finds each child by id
 * and throws on the first one that is absent. Every returned instance therefore holds three
 * non-null views. Each found view is cast to its field type on assignment.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import dps.Kuwaitfunds.R;

public final class ViewpagerDalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backbt;

  @NonNull
  public final PageIndicatorView pageIndicatorViews;

  @NonNull
  public final ViewPager viewPage;

  private ViewpagerDalogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backbt,
      @NonNull PageIndicatorView pageIndicatorViews, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.backbt = backbt;
    this.pageIndicatorViews = pageIndicatorViews;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerDalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewpager_dalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerDalogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block carries the
    // first missing view's id to the error code.
    missingId: {
      id = R.id.backbt;
      ImageView backbt = ViewBindings.findChildViewById(rootView, id);
      if (backbt == null) {
        break missingId;
      }

      id = R.id.pageIndicatorViews;
      // The assignment casts the result to PageIndicatorView; a view of another class under this
      // id throws ClassCastException rather than breaking out.
      PageIndicatorView pageIndicatorViews = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorViews == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeed.
      return new ViewpagerDalogBinding((RelativeLayout) rootView, backbt, pageIndicatorViews,
          viewPage);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
