package app.recruiter.collectors;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import app.auth.result.ErrorState;
import app.auth.result.LoadingState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.binding.RadioButtonsHolder;
import app.binding.ElbeBexContentBinding;
import app.jobs.JobDetailsLauncher;
import app.listadapters.ListItemsAdapter;
import app.listadapters.MultiTypeListAdapter;
import app.listeners.GlobalLayoutCallback;
import app.receiver.ViewBindings;
import app.views.ViewUtils;

import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.data.models.JobPosted;
import com.telrorix.app.elbeBex.data.models.Location;
import com.telrorix.app.elbeBex.data.models.Recruiter;
import com.telrorix.app.elbeBex.data.models.RecruiterCompany;
import com.telrorix.app.elbeBex.data.models.ElbeBexResponse;
import com.telrorix.app.elbeBex.data.models.StatusFeed;
import com.telrorix.app.elbeBex.ui.ElbeBexFragment;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/* Kind 0 renders the recruiter profile UI state; any other kind opens a clicked job. */
public final class ElbeBexStateHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 treats the argument as a UiState, any other value treats it
     * as a job id String. The fragment is used by both branches.
     */
    public final int kind;
    public final ElbeBexFragment fragment;

    /**
     * super(1) gives this lambda an arity of one, matching Function1.
     */
    public ElbeBexStateHandler(ElbeBexFragment elbeBexFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = elbeBexFragment;
    }

    /**
     * Always returns Unit. SuccessState with a non-null response and recruiter fills the profile.
     * SuccessState with a null response or null recruiter calls showError, and so does ErrorState.
     * LoadingState only hides the share icon. Any other state changes nothing.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ElbeBexFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                UiState uiState = (UiState) obj;
                // The share icon is shown for every success, including one that ends in showError
                // below.
                if (uiState instanceof SuccessState) {
                    RadioButtonsHolder radioButtonsHolder = fragment.binding;
                    // Each binding read is checked for non-null, so this handler must only run
                    // while the fragment's binding is set; otherwise it throws.
                    Intrinsics.checkNotNull(radioButtonsHolder);
                    ImageView imageView = (ImageView) radioButtonsHolder.eleventhView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.shareElbeBex");
                    ViewUtils.show(imageView);
                    ElbeBexResponse response = (ElbeBexResponse) ((SuccessState) uiState).data;
                    if (response != null) {
                        Recruiter recruiter = response.getRecruiter();
                        if (recruiter != null) {
                            // Switch from loading or error to content. The content root and
                            // toolbar layout are shown, the progress bar is hidden, and the error
                            // layout and error toolbar are set to gone.
                            RadioButtonsHolder radioButtonsHolder2 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder2);
                            NestedScrollView nestedScrollView = ((ElbeBexContentBinding) radioButtonsHolder2.tenthValue).rootView;
                            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.recruiterdetailsLayout.root");
                            ViewUtils.show(nestedScrollView);
                            RadioButtonsHolder radioButtonsHolder3 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder3);
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) radioButtonsHolder3.twelfthView;
                            Intrinsics.checkNotNullExpressionValue(collapsingToolbarLayout, "binding.toolbarLayout");
                            ViewUtils.show(collapsingToolbarLayout);
                            RadioButtonsHolder radioButtonsHolder4 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder4);
                            ProgressBar progressBar = (ProgressBar) radioButtonsHolder4.seventhView;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.elbeBexLoading");
                            ViewUtils.hide(progressBar);
                            RadioButtonsHolder radioButtonsHolder5 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder5);
                            ConstraintLayout errorRoot = ((ViewBindings) radioButtonsHolder5.thirdValue).getRootLayout();
                            Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.recruiterErrorLayout.root");
                            ViewUtils.gone(errorRoot);
                            RadioButtonsHolder radioButtonsHolder6 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder6);
                            Toolbar toolbar = (Toolbar) radioButtonsHolder6.fifthView;
                            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.elbeBexErrorToolbar");
                            ViewUtils.gone(toolbar);
                            String coverPhotoUrl = recruiter.getCoverImageUrl();
                            RadioButtonsHolder radioButtonsHolder7 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder7);
                            AppCompatImageView appCompatImageView = (AppCompatImageView) radioButtonsHolder7.secondView;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.recruiterCoverPhoto");
                            ViewUtils.show(appCompatImageView);
                            // Only a null URL uses the default cover drawable directly. Any other
                            // value, including an empty string, goes through loadPhoto, whose
                            // failure callback applies the same default.
                            if (coverPhotoUrl == null) {
                                RadioButtonsHolder radioButtonsHolder8 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder8);
                                ((AppCompatImageView) radioButtonsHolder8.secondView).setBackgroundResource(R.drawable.recruiter_default_cover_photo);
                            } else {
                                RadioButtonsHolder radioButtonsHolder9 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder9);
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) radioButtonsHolder9.secondView;
                                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.recruiterCoverPhoto");
                                fragment.loadPhoto(coverPhotoUrl, appCompatImageView2, new CoverPhotoResetCallback(fragment));
                            }
                            String profileImageUrl = recruiter.getProfileImageUrl();
                            String recruiterInitial = recruiter.getRecruiterInitial();
                            RadioButtonsHolder radioButtonsHolder10 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder10);
                            ShapeableImageView shapeableImageView = (ShapeableImageView) radioButtonsHolder10.eighthView;
                            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.elbeBexPhoto");
                            ViewUtils.show(shapeableImageView);
                            // A null profile URL shows initials at once. A failed load falls back
                            // to the same initial through ProfilePhotoFallbackCallback.
                            if (profileImageUrl != null) {
                                RadioButtonsHolder radioButtonsHolder11 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder11);
                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) radioButtonsHolder11.eighthView;
                                Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "binding.elbeBexPhoto");
                                fragment.loadPhoto(profileImageUrl, shapeableImageView2, new ProfilePhotoFallbackCallback(fragment, recruiterInitial));
                            } else {
                                fragment.setInitials(recruiterInitial);
                            }
                            String recruiterName = recruiter.getRecruiterName();
                            // A null name is stored as "", so fragment.recruiterName always holds
                            // a non-null value after this. The about heading below depends on
                            // that.
                            if (recruiterName == null) {
                                recruiterName = "";
                            }
                            fragment.recruiterName = recruiterName;
                            // The name view is only ever shown here, never hidden. For an empty
                            // name it keeps whatever visibility it had.
                            if (!(recruiterName.length() == 0)) {
                                RadioButtonsHolder radioButtonsHolder12 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder12);
                                ((ElbeBexContentBinding) radioButtonsHolder12.tenthValue).recruiterNameTextView.setText(recruiterName);
                                RadioButtonsHolder radioButtonsHolder13 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder13);
                                TextView textView = ((ElbeBexContentBinding) radioButtonsHolder13.tenthValue).recruiterNameTextView;
                                Intrinsics.checkNotNullExpressionValue(textView, "binding.recruiterdetails…out.recruiterNameTextView");
                                ViewUtils.show(textView);
                            }
                            // The title is read only while the fragment is attached to an
                            // activity. When detached, the title counts as absent.
                            FragmentActivity activity = fragment.getActivity();
                            String recruiterTitle;
                            if (activity != null) {
                                recruiterTitle = recruiter.getRecruiterTitle();
                            } else {
                                recruiterTitle = null;
                            }
                            RecruiterCompany company;
                            String companyName;
                            if (recruiter.getCompany() != null && (company = recruiter.getCompany()) != null) {
                                companyName = company.getName();
                            } else {
                                companyName = null;
                            }
                            // A title or company made only of whitespace counts as missing.
                            boolean hasTitle = recruiterTitle != null && !StringsKt.isBlank(recruiterTitle);
                            boolean hasCompany = companyName != null && !StringsKt.isBlank(companyName);
                            // The line is set and shown only when a title or a company exists.
                            // Otherwise the view is left untouched.
                            if (hasTitle || hasCompany) {
                                String titleCompany = "";
                                if (hasTitle) {
                                    titleCompany = recruiterTitle;
                                }
                                if (hasCompany) {
                                    // The bullet separator is added only when a title comes before
                                    // the company. For example, title "Lead" becomes "Lead " +
                                    // bullet text + " " before the company is appended. With a
                                    // company alone, no separator is added.
                                    if (titleCompany.length() > 0) {
                                        Context context = fragment.getActivity();
                                        titleCompany = titleCompany + " " + (context != null
                                                ? context.getString(R.string.text_with_bullet) : null) + " ";
                                    }
                                    titleCompany = android.support.v4.media.d_2.u(titleCompany, companyName);
                                }
                                RadioButtonsHolder radioButtonsHolder14 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder14);
                                ((ElbeBexContentBinding) radioButtonsHolder14.tenthValue).recruiterTitleCompany.setText(titleCompany);
                                RadioButtonsHolder radioButtonsHolder15 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder15);
                                TextView textView2 = ((ElbeBexContentBinding) radioButtonsHolder15.tenthValue).recruiterTitleCompany;
                                Intrinsics.checkNotNullExpressionValue(textView2, "binding.recruiterdetails…out.recruiterTitleCompany");
                                ViewUtils.show(textView2);
                            }
                            Location location = recruiter.getLocation();
                            if (location != null) {
                                String displayName = location.getDisplayName();
                                // Location is shown only for a non-null, non-empty display name. A
                                // null location or empty name leaves the view as it was.
                                if (!(displayName == null || displayName.length() == 0)) {
                                    RadioButtonsHolder radioButtonsHolder16 = fragment.binding;
                                    Intrinsics.checkNotNull(radioButtonsHolder16);
                                    ((ElbeBexContentBinding) radioButtonsHolder16.tenthValue).recruiterLocation.setText(displayName);
                                    RadioButtonsHolder radioButtonsHolder17 = fragment.binding;
                                    Intrinsics.checkNotNull(radioButtonsHolder17);
                                    TextView textView3 = ((ElbeBexContentBinding) radioButtonsHolder17.tenthValue).recruiterLocation;
                                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.recruiterdetailsLayout.recruiterLocation");
                                    ViewUtils.show(textView3);
                                }
                            }
                            String description = recruiter.getDescription();
                            String str = fragment.recruiterName;
                            // recruiterName was set to a non-null value above, so this throw is
                            // not reached on this path.
                            if (str == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recruiterName");
                                throw null;
                            } else if (!(description == null || StringsKt.isBlank(description))) {
                                if (str.length() == 0) {
                                    Context context = fragment.getActivity();
                                    if (context != null) {
                                        str = context.getString(R.string.about_job_poster);
                                    } else {
                                        str = null;
                                    }
                                } else {
                                    str = "About ".concat(str);
                                }
                                RadioButtonsHolder radioButtonsHolder18 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder18);
                                ((ElbeBexContentBinding) radioButtonsHolder18.tenthValue).aboutRecruiterText.setText(str);
                                RadioButtonsHolder radioButtonsHolder19 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder19);
                                ((ElbeBexContentBinding) radioButtonsHolder19.tenthValue).aboutRecruiterDetails.setText(description);
                                RadioButtonsHolder radioButtonsHolder20 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder20);
                                ViewTreeObserver viewTreeObserver = ((ElbeBexContentBinding) radioButtonsHolder20.tenthValue).aboutRecruiterDetails.getViewTreeObserver();
                                Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "binding.recruiterdetails…rDetails.viewTreeObserver");
                                // The layout listener is added after the description text is set,
                                // so it fires once that text has been laid out. The numbers passed
                                // to GlobalLayoutCallback and ElbeBexClickListener pick
                                // their behaviour.
                                viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutCallback(6, fragment));
                                RadioButtonsHolder radioButtonsHolder21 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder21);
                                ((ElbeBexContentBinding) radioButtonsHolder21.tenthValue).aboutShowMoreButton.setOnClickListener(new ElbeBexClickListener(fragment, 7));
                                RadioButtonsHolder radioButtonsHolder22 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder22);
                                ((ElbeBexContentBinding) radioButtonsHolder22.tenthValue).aboutRecruiterDetails.setOnClickListener(new ElbeBexClickListener(fragment, 8));
                                RadioButtonsHolder radioButtonsHolder23 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder23);
                                TextView textView4 = ((ElbeBexContentBinding) radioButtonsHolder23.tenthValue).aboutRecruiterDetails;
                                Intrinsics.checkNotNullExpressionValue(textView4, "binding.recruiterdetails…out.aboutRecruiterDetails");
                                ViewUtils.show(textView4);
                                RadioButtonsHolder radioButtonsHolder24 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder24);
                                TextView textView5 = ((ElbeBexContentBinding) radioButtonsHolder24.tenthValue).aboutRecruiterText;
                                Intrinsics.checkNotNullExpressionValue(textView5, "binding.recruiterdetailsLayout.aboutRecruiterText");
                                ViewUtils.show(textView5);
                                RadioButtonsHolder radioButtonsHolder25 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder25);
                                View view = ((ElbeBexContentBinding) radioButtonsHolder25.tenthValue).dividerAboutSection;
                                Intrinsics.checkNotNullExpressionValue(view, "binding.recruiterdetailsLayout.dividerAboutSection");
                                ViewUtils.show(view);
                            }
                            // The message button is shown and wired for every loaded recruiter,
                            // whatever the optional sections held.
                            RadioButtonsHolder radioButtonsHolder26 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder26);
                            AppCompatButton appCompatButton = ((ElbeBexContentBinding) radioButtonsHolder26.tenthValue).messageRecruiterButton;
                            Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.recruiterdetails…ut.messageRecruiterButton");
                            ViewUtils.show(appCompatButton);
                            RadioButtonsHolder radioButtonsHolder27 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder27);
                            ((ElbeBexContentBinding) radioButtonsHolder27.tenthValue).messageRecruiterButton.setOnClickListener(new ElbeBexClickListener(fragment, 1));
                            List<StatusFeed> statusFeedList = response.getStatusFeed();
                            // The updates section is filled only for a non-empty feed. A null or
                            // empty list leaves it untouched. setHasFixedSize(true) tells the
                            // RecyclerView that adapter changes do not alter its own size.
                            if (!(statusFeedList == null || statusFeedList.isEmpty())) {
                                RadioButtonsHolder radioButtonsHolder28 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder28);
                                RecyclerView recyclerView = ((ElbeBexContentBinding) radioButtonsHolder28.tenthValue).recruiterUpdatesRecyclerview;
                                recyclerView.setAdapter(new ListItemsAdapter(5, statusFeedList));
                                recyclerView.setHasFixedSize(true);
                                recyclerView.g(new b0_2(fragment.getContext()));
                                RadioButtonsHolder radioButtonsHolder29 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder29);
                                TextView textView6 = ((ElbeBexContentBinding) radioButtonsHolder29.tenthValue).updatesTitle;
                                Intrinsics.checkNotNullExpressionValue(textView6, "binding.recruiterdetailsLayout.updatesTitle");
                                ViewUtils.show(textView6);
                                RadioButtonsHolder radioButtonsHolder30 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder30);
                                RecyclerView recyclerView2 = ((ElbeBexContentBinding) radioButtonsHolder30.tenthValue).recruiterUpdatesRecyclerview;
                                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recruiterdetails…ruiterUpdatesRecyclerview");
                                ViewUtils.show(recyclerView2);
                                RadioButtonsHolder radioButtonsHolder31 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder31);
                                TextView textView7 = ((ElbeBexContentBinding) radioButtonsHolder31.tenthValue).seeAllUpdatesTv;
                                Intrinsics.checkNotNullExpressionValue(textView7, "binding.recruiterdetailsLayout.seeAllUpdatesTv");
                                ViewUtils.show(textView7);
                                RadioButtonsHolder radioButtonsHolder32 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder32);
                                View view2 = ((ElbeBexContentBinding) radioButtonsHolder32.tenthValue).dividerAfterUpdates;
                                Intrinsics.checkNotNullExpressionValue(view2, "binding.recruiterdetailsLayout.dividerAfterUpdates");
                                ViewUtils.show(view2);
                                RadioButtonsHolder radioButtonsHolder33 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder33);
                                ((ElbeBexContentBinding) radioButtonsHolder33.tenthValue).seeAllUpdatesTv.setOnClickListener(new ElbeBexClickListener(fragment, 2));
                            }
                            List<JobPosted> jobsPostedList = response.getJobs();
                            // The jobs section follows the same rule: a null or empty job list
                            // leaves it untouched.
                            if (!(jobsPostedList == null || jobsPostedList.isEmpty())) {
                                RadioButtonsHolder radioButtonsHolder34 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder34);
                                RecyclerView recyclerView3 = ((ElbeBexContentBinding) radioButtonsHolder34.tenthValue).recruiterJobsRecyclerView;
                                // Job rows get a kind-1 instance of this class as their click
                                // callback. A row click therefore arrives in the default branch
                                // below with the job id.
                                recyclerView3.setAdapter(new MultiTypeListAdapter(jobsPostedList, new ElbeBexStateHandler(fragment, 1), 2));
                                recyclerView3.setHasFixedSize(true);
                                recyclerView3.g(new b0_2(fragment.getContext()));
                                RadioButtonsHolder radioButtonsHolder35 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder35);
                                TextView textView8 = ((ElbeBexContentBinding) radioButtonsHolder35.tenthValue).jobPostingsTitle;
                                Intrinsics.checkNotNullExpressionValue(textView8, "binding.recruiterdetailsLayout.jobPostingsTitle");
                                ViewUtils.show(textView8);
                                RadioButtonsHolder radioButtonsHolder36 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder36);
                                RecyclerView recyclerView4 = ((ElbeBexContentBinding) radioButtonsHolder36.tenthValue).recruiterJobsRecyclerView;
                                Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.recruiterdetails…recruiterJobsRecyclerView");
                                ViewUtils.show(recyclerView4);
                                RadioButtonsHolder radioButtonsHolder37 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder37);
                                TextView textView9 = ((ElbeBexContentBinding) radioButtonsHolder37.tenthValue).seeAllJobsText;
                                Intrinsics.checkNotNullExpressionValue(textView9, "binding.recruiterdetailsLayout.seeAllJobsText");
                                ViewUtils.show(textView9);
                                RadioButtonsHolder radioButtonsHolder38 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder38);
                                ((ElbeBexContentBinding) radioButtonsHolder38.tenthValue).seeAllJobsText.setOnClickListener(new ElbeBexClickListener(fragment, 0));
                            }
                            // Returning here keeps a filled profile from falling through to
                            // showError.
                            return unit;
                        }
                        fragment.showError();
                        return unit;
                    }
                } else {
                    // Only LoadingState acts among non-success, non-error states. It hides the
                    // share icon so it cannot be used before data arrives.
                    if (!(uiState instanceof ErrorState)) {
                        if (uiState instanceof LoadingState) {
                            RadioButtonsHolder radioButtonsHolder39 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder39);
                            ImageView imageView2 = (ImageView) radioButtonsHolder39.eleventhView;
                            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.shareElbeBex");
                            ViewUtils.hide(imageView2);
                        }
                        return unit;
                    }
                    int i3 = ElbeBexFragment.ERROR_VALUE;
                }
                fragment.showError();
                return unit;
            }
            // obj must be a non-null String, or checkNotNullParameter throws. A click while
            // detached from an activity is ignored.
            default: {
                String jobId = (String) obj;
                Intrinsics.checkNotNullParameter(jobId, "jobId");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    JobDetailsLauncher.openJob(activity, jobId);
                }
                return unit;
            }
        }
    }
}
