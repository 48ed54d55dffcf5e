/*
 * Binds the views of the fragment_view_past_experince layout to final, typed fields so a fragment
 * can reach them without calling findViewById itself. The inflate overloads create the view tree
 * and pass its root to bind. bind checks the required children one at a time, in declaration
 * order, and constructs the binding only if none is missing. A missing child stops the search at
 * once and produces an exception that carries the resource name of the id that failed.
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
 * Instances come only from bind, because the constructor is private; each one therefore holds
 * views that were all found.
 */
public final class FragmentViewPastExperinceBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind also places this same object in basedlayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout SRLHolidays;

    @NonNull
    public final ImageView addNew;

    /**
     * Set to the root itself rather than to a child found by id, so it can never be the cause of a
     * missing-view error.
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
     * Plain field assignment; all null checks happen in bind before this runs.
     */
    private FragmentViewPastExperinceBinding(@NonNull RelativeLayout rootView,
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
     * Convenience overload: no parent, no attach, so the caller adds getRoot to a container later.
     */
    @NonNull
    public static FragmentViewPastExperinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to compute layout params during inflation; attaching is a separate
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentViewPastExperinceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_past_experince, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any layout change that drops a required view surfaces here as an exception, at inflation
        // time rather than later on first use.
        return bind(root);
    }

    @NonNull
    public static FragmentViewPastExperinceBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the error path can report exactly which id failed.
        int id;
        // A break leaves this block and skips the return, so control reaches the code that builds
        // the exception.
        missingId: {
            id = R.id.SRLHolidays;
            // The generic result is cast to the declared type on assignment; a matching id on a
            // view of a different class throws a ClassCastException here.
            SwipeRefreshLayout SRLHolidays = ViewBindings.findChildViewById(rootView, id);
            if (SRLHolidays == null) {
                break missingId;
            }

            id = R.id.addNew;
            ImageView addNew = ViewBindings.findChildViewById(rootView, id);
            if (addNew == null) {
                break missingId;
            }

            // No search is done for this field; if the root is not a RelativeLayout, the cast
            // throws a ClassCastException at this step.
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

            // Field names drop the underscores of these layout ids, as in profile_logo to
            // profileLogo and progress_br to progressBr.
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

            // Runs only after the fifteen lookups have all returned non-null views; the root is
            // cast once more for the rootView argument.
            return new FragmentViewPastExperinceBinding((RelativeLayout) rootView, SRLHolidays,
                    addNew, basedlayout, btnBack, contentBody, headerView, listSpouse, logo,
                    logoScreen, profileLogo, progressBr, scrollView, subtitle, title, title1,
                    topView);
        }
        // Turns the numeric id into its readable name; if topView were the missing view, the
        // message would end in ":id/topView".
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException; it propagates straight out of bind and out of either
        // inflate overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
