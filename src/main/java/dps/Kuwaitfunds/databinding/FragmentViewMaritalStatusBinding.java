/*
 * Holds typed references to the views of the fragment_view_marital_status layout, so callers avoid
 * repeated id lookups. A caller can inflate the layout through either inflate overload, which
 * hands the new root to bind. It can also pass a root that is already inflated straight to bind.
 * bind finds each required child by id in a fixed order and builds an instance only when every one
 * is present; otherwise it throws and names the first id it could not find. Every field is final
 * and set once, so an instance keeps the views that were found at bind time.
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
 * The constructor is private, so bind is the only way to obtain an instance, and every instance
 * has passed its checks.
 */
public final class FragmentViewMaritalStatusBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as basedlayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout SRLHolidays;

    @NonNull
    public final ImageView addNew;

    /**
     * Not found by id: bind stores the root itself here, so this field and getRoot always refer to
     * one view.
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
     * Only stores its arguments; bind, the sole caller, has already checked each one for null.
     */
    private FragmentViewMaritalStatusBinding(@NonNull RelativeLayout rootView,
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
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached; the caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentViewMaritalStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater, so parent only supplies layout params and attaching
     * happens through an explicit addView. With attachToParent true, parent must not be null or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentViewMaritalStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_marital_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewMaritalStatusBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the view that was
        // missing.
        int id;
        // The labelled block is an early exit: any break skips the return and falls through to the
        // error path below.
        missingId: {
            id = R.id.SRLHolidays;
            // Searches the descendants of rootView; a view with this id but a different class
            // fails the implicit cast with a ClassCastException instead of breaking out.
            SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
            if (SRLHolidays == null) {
                break missingId;
            }

            id = R.id.addNew;
            ImageView addNew = ViewBindings.findChildViewById(rootView, id);
            if (addNew == null) {
                break missingId;
            }

            // Casts without a lookup, so a root that is not a RelativeLayout throws a
            // ClassCastException here; id is not updated at this step.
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

            // The layout id uses underscores (profile_logo, progress_br) while the fields are
            // camel-cased, so search the layout by the id rather than by the field name.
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

            // Reached only when all fifteen child lookups succeed; the root goes in both as
            // rootView and, through basedlayout, as a field.
            return new FragmentViewMaritalStatusBinding((RelativeLayout) rootView, SRLHolidays,
                    addNew, basedlayout, btnBack, contentBody, headerView, listSpouse, logo,
                    logoScreen, profileLogo, progressBr, scrollView, subtitle, title, title1,
                    topView);
        }
        // getResourceName returns the full package:type/entry form, so a missing addNew is
        // reported as the app package followed by ":id/addNew".
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here, so callers of inflate and bind receive this exception directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
