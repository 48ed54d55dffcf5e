/*
 * Maps the fragment_visitor_detail layout onto final fields for its back text, date and name text
 * views, list, progress bar, logos and header containers. Callers can inflate the layout, which
 * routes its root into bind, or bind a root that already exists. bind resolves fourteen children
 * by id, one after another, and returns a binding only if each is found. At the first gap it stops
 * and throws an exception naming that id, so no instance ever holds a missing view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Built only by bind through a private constructor, so every reference it exposes has been checked
 * for null.
 */
public final class FragmentVisitorDetailBinding implements ViewBinding {
    /**
     * The root that bind received; basedlayout is this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView backbt;

    /**
     * Taken from the root cast rather than from an id search, so it cannot cause the missing-view
     * error.
     */
    @NonNull
    public final RelativeLayout basedlayout;

    @NonNull
    public final LinearLayout contentBody;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final ListView listSpouse;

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
    public final TextView title1;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final TextView visitDate;

    /**
     * Assigns fields only; bind is responsible for rejecting null views beforehand.
     */
    private FragmentVisitorDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView backbt,
            @NonNull RelativeLayout basedlayout, @NonNull LinearLayout contentBody,
            @NonNull RelativeLayout headerView, @NonNull ListView listSpouse,
            @NonNull ImageView logo, @NonNull ImageView logoScreen,
            @NonNull TextView nameCertificate, @NonNull RelativeLayout naviMenu,
            @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr, @NonNull TextView title,
            @NonNull TextView title1, @NonNull RelativeLayout topView,
            @NonNull TextView visitDate) {
        this.rootView = rootView;
        this.backbt = backbt;
        this.basedlayout = basedlayout;
        this.contentBody = contentBody;
        this.headerView = headerView;
        this.listSpouse = listSpouse;
        this.logo = logo;
        this.logoScreen = logoScreen;
        this.nameCertificate = nameCertificate;
        this.naviMenu = naviMenu;
        this.profileLogo = profileLogo;
        this.progressBr = progressBr;
        this.title = title;
        this.title1 = title1;
        this.topView = topView;
        this.visitDate = visitDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Produces an unattached tree with no parent layout params; the caller must place getRoot in a
     * container.
     */
    @NonNull
    public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, and parent only shapes the layout params; with
     * attachToParent true, parent must be non-null for addView.
     */
    @NonNull
    public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_visitor_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVisitorDetailBinding bind(@NonNull View rootView) {
        // Set before each search, so when a check breaks out it still holds the id that was not
        // found.
        int id;
        // Any break jumps past the return to the code that raises the error.
        missingId: {
            id = R.id.backbt;
            // First child checked; if the view with this id is not a TextView, the implicit cast
            // throws a ClassCastException rather than breaking out.
            TextView backbt = ViewBindings.findChildViewById(rootView, id);
            if (backbt == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws a ClassCastException; no id
            // lookup occurs here.
            RelativeLayout basedlayout = (RelativeLayout) rootView;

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

            id = R.id.listSpouse;
            ListView listSpouse = ViewBindings.findChildViewById(rootView, id);
            if (listSpouse == null) {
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

            // These layout ids keep their underscores (profile_logo, progress_br) while the fields
            // use camel case.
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

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.visitDate;
            TextView visitDate = ViewBindings.findChildViewById(rootView, id);
            if (visitDate == null) {
                break missingId;
            }

            // Reached only after all fourteen child checks pass; unlike the sibling bindings,
            // there is no swipe-refresh or scroll view in this layout.
            return new FragmentVisitorDetailBinding((RelativeLayout) rootView, backbt, basedlayout,
                    contentBody, headerView, listSpouse, logo, logoScreen, nameCertificate,
                    naviMenu, profileLogo, progressBr, title, title1, topView, visitDate);
        }
        // Produces the package:type/entry name, so a missing visitDate is reported with
        // ":id/visitDate" after the package.
        String missingId = rootView.getResources().getResourceName(id);
        // Propagates unchanged out of bind and both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
