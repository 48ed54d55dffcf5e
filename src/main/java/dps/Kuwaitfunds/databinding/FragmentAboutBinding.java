/*
 * Binds R.layout.fragment_about. inflate builds the view tree and hands its root to bind, which
 * looks up each required view by ID in field order and passes them all to the private constructor.
 * The root has to be a RelativeLayout and each ID has to name a view of its field's type;
 * otherwise bind throws ClassCastException. An absent ID ends bind with a NullPointerException
 * that names it.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Typed references to the views of R.layout.fragment_about: three tab texts in viewtype, the board
 * list in recyclerviewContentSwipe, the director list in layoutManger and five topic titles in
 * layoutAbout. bind is the only way to build one, so every field is non-null.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The layout root, typed by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView boardMemberText;

  @NonNull
  public final TextView boardText;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutManger;

  @NonNull
  public final ProgressBar progress;

  /**
   * Each field here is looked up under the R.id entry of the same name; this one uses
   * R.id.recyclerviewBoard.
   */
  @NonNull
  public final RecyclerView recyclerviewBoard;

  /**
   * Despite its prefix this is a SwipeRefreshLayout, and a different view type under
   * R.id.recyclerviewContentSwipe makes bind throw ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout recyclerviewContentSwipe;

  @NonNull
  public final RecyclerView recyclerviewDirector;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final LinearLayout viewtype;

  /**
   * Only bind calls this, passing the views in the order it looked them up.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutText,
      @NonNull TextView boardMemberText, @NonNull TextView boardText,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutManger, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerviewBoard, @NonNull SwipeRefreshLayout recyclerviewContentSwipe,
      @NonNull RecyclerView recyclerviewDirector, @NonNull TextView title0,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull LinearLayout viewtype) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.boardMemberText = boardMemberText;
    this.boardText = boardText;
    this.layoutAbout = layoutAbout;
    this.layoutMain = layoutMain;
    this.layoutManger = layoutManger;
    this.progress = progress;
    this.recyclerviewBoard = recyclerviewBoard;
    this.recyclerviewContentSwipe = recyclerviewContentSwipe;
    this.recyclerviewDirector = recyclerviewDirector;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.viewtype = viewtype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, so callers get the root's own type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes. Pass a parent to
    // the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand, so bind always gets the layout root.
   * parent must not be null when attachToParent is true.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here, even without attaching, lets the inflater build the root's LayoutParams
    // for that parent type.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // addView reuses the LayoutParams set at inflation, so the root is laid out as its XML
      // describes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view.
    int id;
    // A break skips the remaining lookups, so when several views are absent only the first in this
    // order is named. With title2 and viewtype both missing, the message names title2.
    missingId: {
      id = R.id.aboutText;
      // findChildViewById gives null for an absent ID. Its result is cast to the variable's type
      // on assignment, so a view of another type throws ClassCastException here instead of
      // breaking.
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.boardMemberText;
      TextView boardMemberText = ViewBindings.findChildViewById(rootView, id);
      if (boardMemberText == null) {
        break missingId;
      }

      id = R.id.boardText;
      TextView boardText = ViewBindings.findChildViewById(rootView, id);
      if (boardText == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutManger;
      LinearLayout layoutManger = ViewBindings.findChildViewById(rootView, id);
      if (layoutManger == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerviewBoard;
      // Two RecyclerViews are required, this one and recyclerviewDirector below, so a layout with
      // only one of them fails bind.
      RecyclerView recyclerviewBoard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBoard == null) {
        break missingId;
      }

      id = R.id.recyclerviewContentSwipe;
      SwipeRefreshLayout recyclerviewContentSwipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContentSwipe == null) {
        break missingId;
      }

      id = R.id.recyclerviewDirector;
      RecyclerView recyclerviewDirector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDirector == null) {
        break missingId;
      }

      id = R.id.title0;
      TextView title0 = ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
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

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.viewtype;
      // This is the last lookup. Once it succeeds, the constructor below receives the root and all
      // sixteen views found.
      LinearLayout viewtype = ViewBindings.findChildViewById(rootView, id);
      if (viewtype == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. A root of another type throws
      // ClassCastException here.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutText, boardMemberText,
          boardText, layoutAbout, layoutMain, layoutManger, progress, recyclerviewBoard,
          recyclerviewContentSwipe, recyclerviewDirector, title0, title1, title2, title3, title4,
          viewtype);
    }
    // The message names the missing view as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of leaving a field null, so a layout lacking any of these views fails inside
    // inflate or bind, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
