/*
 * Gives typed, final access to the views of the fragment_view_qualification layout, so fragment
 * code can reach each widget by field. Inflation and binding happen in two stages: inflate builds
 * the tree, and bind resolves the children. bind checks every required child in a fixed sequence
 * and constructs the object only if all of them exist. Otherwise the first absent id is converted
 * to its resource name and thrown, so a mismatch between layout and binding fails as soon as the
 * screen is built.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

/**
 * Reachable only through bind, since the constructor is private; getRoot and every field stay
 * fixed for the life of the instance.
 */
public final class FragmentViewQualificationBinding implements ViewBinding {
    /**
     * Root view handed to bind; basedlayout points to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout SRLHolidays;

    @NonNull
    public final ImageView addNew;

    /**
     * Filled from the root cast, not from an id search, so it needs no entry in the missing-view
     * checks.
     */
    @NonNull
    public final RelativeLayout basedlayout;

    @NonNull
    public final TextView btnBack;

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
    public final ImageView profileLogo;

    @NonNull
    public final ProgressBar progressBr;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title1;

    @NonNull
    public final RelativeLayout topView;

    /**
     * Just copies arguments; bind has already ensured that none is null.
     */
    private FragmentViewQualificationBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout SRLHolidays, @NonNull ImageView addNew,
            @NonNull RelativeLayout basedlayout, @NonNull TextView btnBack,
            @NonNull LinearLayout contentBody, @NonNull RelativeLayout headerView,
            @NonNull ListView listSpouse, @NonNull ImageView logo, @NonNull ImageView logoScreen,
            @NonNull ImageView profileLogo, @NonNull ProgressBar progressBr,
            @NonNull ScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView title,
            @NonNull TextView title1, @NonNull RelativeLayout topView) {
        this.rootView = rootView;
        this.SRLHolidays = SRLHolidays;
        this.addNew = addNew;
        this.basedlayout = basedlayout;
        this.btnBack = btnBack;
        this.contentBody = contentBody;
        this.headerView = headerView;
        this.listSpouse = listSpouse;
        this.logo = logo;
        this.logoScreen = logoScreen;
        this.profileLogo = profileLogo;
        this.progressBr = progressBr;
        this.scrollView = scrollView;
        this.subtitle = subtitle;
        this.title = title;
        this.title1 = title1;
        this.topView = topView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the result detached and without container layout params; add getRoot to a parent
     * before it is shown.
     */
    @NonNull
    public static FragmentViewQualificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is deliberately separated from inflation: the inflater only borrows parent for
     * layout params, and addView runs afterward only when requested. A true flag with a null
     * parent throws a NullPointerException.
     */
    @NonNull
    public static FragmentViewQualificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_qualification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewQualificationBinding bind(@NonNull View rootView) {
        // Tracks the current lookup; when a check breaks out, its value is the id that failed.
        int id;
        // Exiting this block by break is the failure route; falling off its end never happens,
        // because the block closes with a return.
        missingId: {
            id = R.id.SRLHolidays;
            // A hit with the wrong widget class throws a ClassCastException from the implicit cast
            // instead of reaching the missing-view message.
            SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
            if (SRLHolidays == null) {
                break missingId;
            }

            id = R.id.addNew;
            ImageView addNew = ViewBindings.findChildViewById(rootView, id);
            if (addNew == null) {
                break missingId;
            }

            // Not searched, only cast; the root of this layout must be a RelativeLayout or a
            // ClassCastException is thrown here.
            RelativeLayout basedlayout = (RelativeLayout) rootView;

            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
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

            // Underscored layout ids map to camel-cased fields here, so look for profile_logo and
            // progress_br in the XML.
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

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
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

            // All fifteen child checks have passed at this point; the root supplies both rootView
            // and basedlayout.
            return new FragmentViewQualificationBinding((RelativeLayout) rootView, SRLHolidays,
                    addNew, basedlayout, btnBack, contentBody, headerView, listSpouse, logo,
                    logoScreen, profileLogo, progressBr, scrollView, subtitle, title, title1,
                    topView);
        }
        // Resolves the int id to a readable name of the form package:type/entry, so a missing
        // listSpouse shows up as ":id/listSpouse" after the package.
        String missingId = rootView.getResources().getResourceName(id);
        // Not caught anywhere in this class; both inflate overloads let it propagate to their
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
