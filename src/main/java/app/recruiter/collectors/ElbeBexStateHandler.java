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
import androidx.recyclerview.widget.DividerItemDecoration;

import app.auth.result.ErrorState;
import app.auth.result.LoadingState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import com.telrorix.app.jobs.databinding.FragmentElbeBexBinding;
import com.telrorix.app.elbeBex.RecruiterUtilsKt;
import com.telrorix.app.elbeBex.ui.adapters.JobsPostedSmallViewAdapter;
import com.telrorix.app.elbeBex.ui.adapters.StatusFeedSmallViewAdapter;
import com.telrorix.app.extensions.ViewExtensionsKt;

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
                    FragmentElbeBexBinding radioButtonsHolder = fragment.binding;
                    // Each binding read is checked for non-null, so this handler must only run
                    // while the fragment's binding is set; otherwise it throws.
                    Intrinsics.checkNotNull(radioButtonsHolder);
                    ImageView imageView = radioButtonsHolder.shareElbeBex;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.shareElbeBex");
                    ViewExtensionsKt.show(imageView);
                    ElbeBexResponse response = (ElbeBexResponse) ((SuccessState) uiState).data;
                    if (response != null) {
                        Recruiter recruiter = response.getRecruiter();
                        if (recruiter != null) {
                            // Switch from loading or error to content. The content root and
                            // toolbar layout are shown, the progress bar is hidden, and the error
                            // layout and error toolbar are set to gone.
                            FragmentElbeBexBinding radioButtonsHolder2 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder2);
                            NestedScrollView nestedScrollView = radioButtonsHolder2.recruiterdetailsLayout.getRoot();
                            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.recruiterdetailsLayout.root");
                            ViewExtensionsKt.show(nestedScrollView);
                            FragmentElbeBexBinding radioButtonsHolder3 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder3);
                            CollapsingToolbarLayout collapsingToolbarLayout = radioButtonsHolder3.toolbarLayout;
                            Intrinsics.checkNotNullExpressionValue(collapsingToolbarLayout, "binding.toolbarLayout");
                            ViewExtensionsKt.show(collapsingToolbarLayout);
                            FragmentElbeBexBinding radioButtonsHolder4 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder4);
                            ProgressBar progressBar = radioButtonsHolder4.elbeBexLoading;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.elbeBexLoading");
                            ViewExtensionsKt.remove(progressBar);
                            FragmentElbeBexBinding radioButtonsHolder5 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder5);
                            ConstraintLayout errorRoot = radioButtonsHolder5.recruiterErrorLayout.getRoot();
                            Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.recruiterErrorLayout.root");
                            ViewExtensionsKt.remove(errorRoot);
                            FragmentElbeBexBinding radioButtonsHolder6 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder6);
                            Toolbar toolbar = radioButtonsHolder6.elbeBexErrorToolbar;
                            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.elbeBexErrorToolbar");
                            ViewExtensionsKt.remove(toolbar);
                            String coverPhotoUrl = recruiter.getCoverImageUrl();
                            FragmentElbeBexBinding radioButtonsHolder7 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder7);
                            AppCompatImageView appCompatImageView = radioButtonsHolder7.recruiterCoverPhoto;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.recruiterCoverPhoto");
                            ViewExtensionsKt.show(appCompatImageView);
                            // Only a null URL uses the default cover drawable directly. Any other
                            // value, including an empty string, goes through loadPhoto, whose
                            // failure callback applies the same default.
                            if (coverPhotoUrl == null) {
                                FragmentElbeBexBinding radioButtonsHolder8 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder8);
                                radioButtonsHolder8.recruiterCoverPhoto.setBackgroundResource(R.drawable.recruiter_default_cover_photo);
                            } else {
                                FragmentElbeBexBinding radioButtonsHolder9 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder9);
                                AppCompatImageView appCompatImageView2 = radioButtonsHolder9.recruiterCoverPhoto;
                                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.recruiterCoverPhoto");
                                fragment.loadPhoto(coverPhotoUrl, appCompatImageView2, new CoverPhotoResetCallback(fragment));
                            }
                            String profileImageUrl = recruiter.getProfileImageUrl();
                            String recruiterInitial = recruiter.getRecruiterInitial();
                            FragmentElbeBexBinding radioButtonsHolder10 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder10);
                            ShapeableImageView shapeableImageView = radioButtonsHolder10.elbeBexPhoto;
                            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.elbeBexPhoto");
                            ViewExtensionsKt.show(shapeableImageView);
                            // A null profile URL shows initials at once. A failed load falls back
                            // to the same initial through ProfilePhotoFallbackCallback.
                            if (profileImageUrl != null) {
                                FragmentElbeBexBinding radioButtonsHolder11 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder11);
                                ShapeableImageView shapeableImageView2 = radioButtonsHolder11.elbeBexPhoto;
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
                                FragmentElbeBexBinding radioButtonsHolder12 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder12);
                                radioButtonsHolder12.recruiterdetailsLayout.recruiterNameTextView.setText(recruiterName);
                                FragmentElbeBexBinding radioButtonsHolder13 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder13);
                                TextView textView = radioButtonsHolder13.recruiterdetailsLayout.recruiterNameTextView;
                                Intrinsics.checkNotNullExpressionValue(textView, "binding.recruiterdetails…out.recruiterNameTextView");
                                ViewExtensionsKt.show(textView);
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
                                    titleCompany = titleCompany + companyName;
                                }
                                FragmentElbeBexBinding radioButtonsHolder14 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder14);
                                radioButtonsHolder14.recruiterdetailsLayout.recruiterTitleCompany.setText(titleCompany);
                                FragmentElbeBexBinding radioButtonsHolder15 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder15);
                                TextView textView2 = radioButtonsHolder15.recruiterdetailsLayout.recruiterTitleCompany;
                                Intrinsics.checkNotNullExpressionValue(textView2, "binding.recruiterdetails…out.recruiterTitleCompany");
                                ViewExtensionsKt.show(textView2);
                            }
                            Location location = recruiter.getLocation();
                            if (location != null) {
                                String displayName = location.getDisplayName();
                                // Location is shown only for a non-null, non-empty display name. A
                                // null location or empty name leaves the view as it was.
                                if (!(displayName == null || displayName.length() == 0)) {
                                    FragmentElbeBexBinding radioButtonsHolder16 = fragment.binding;
                                    Intrinsics.checkNotNull(radioButtonsHolder16);
                                    radioButtonsHolder16.recruiterdetailsLayout.recruiterLocation.setText(displayName);
                                    FragmentElbeBexBinding radioButtonsHolder17 = fragment.binding;
                                    Intrinsics.checkNotNull(radioButtonsHolder17);
                                    TextView textView3 = radioButtonsHolder17.recruiterdetailsLayout.recruiterLocation;
                                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.recruiterdetailsLayout.recruiterLocation");
                                    ViewExtensionsKt.show(textView3);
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
                                FragmentElbeBexBinding radioButtonsHolder18 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder18);
                                radioButtonsHolder18.recruiterdetailsLayout.aboutRecruiterText.setText(str);
                                FragmentElbeBexBinding radioButtonsHolder19 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder19);
                                radioButtonsHolder19.recruiterdetailsLayout.aboutRecruiterDetails.setText(description);
                                FragmentElbeBexBinding radioButtonsHolder20 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder20);
                                ViewTreeObserver viewTreeObserver = radioButtonsHolder20.recruiterdetailsLayout.aboutRecruiterDetails.getViewTreeObserver();
                                Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "binding.recruiterdetails…rDetails.viewTreeObserver");
                                // The layout listener is added after the description text is set,
                                // so it fires once that text has been laid out. The numbers passed
                                // to GlobalLayoutCallback and ElbeBexClickListener pick
                                // their behaviour.
                                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Once laid out, a description longer than four lines is
                                        // shown collapsed with the expand chevron.
                                        FragmentElbeBexBinding laidOut = fragment.binding;
                                        if (laidOut == null) {
                                            return;
                                        }
                                        TextView details = laidOut.recruiterdetailsLayout.aboutRecruiterDetails;
                                        details.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        if (details.getLineCount() > 4) {
                                            details.setMaxLines(4);
                                            details.setEllipsize(android.text.TextUtils.TruncateAt.END);
                                            ViewExtensionsKt.show(laidOut.recruiterdetailsLayout.adjustAboutDescription);
                                        }
                                    }
                                });
                                FragmentElbeBexBinding radioButtonsHolder21 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder21);
                                radioButtonsHolder21.recruiterdetailsLayout.adjustAboutDescription.setOnClickListener(new ElbeBexClickListener(fragment, 7));
                                FragmentElbeBexBinding radioButtonsHolder22 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder22);
                                radioButtonsHolder22.recruiterdetailsLayout.aboutRecruiterDetails.setOnClickListener(new ElbeBexClickListener(fragment, 8));
                                FragmentElbeBexBinding radioButtonsHolder23 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder23);
                                TextView textView4 = radioButtonsHolder23.recruiterdetailsLayout.aboutRecruiterDetails;
                                Intrinsics.checkNotNullExpressionValue(textView4, "binding.recruiterdetails…out.aboutRecruiterDetails");
                                ViewExtensionsKt.show(textView4);
                                FragmentElbeBexBinding radioButtonsHolder24 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder24);
                                TextView textView5 = radioButtonsHolder24.recruiterdetailsLayout.aboutRecruiterText;
                                Intrinsics.checkNotNullExpressionValue(textView5, "binding.recruiterdetailsLayout.aboutRecruiterText");
                                ViewExtensionsKt.show(textView5);
                                FragmentElbeBexBinding radioButtonsHolder25 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder25);
                                View view = radioButtonsHolder25.recruiterdetailsLayout.dividerAboutSection;
                                Intrinsics.checkNotNullExpressionValue(view, "binding.recruiterdetailsLayout.dividerAboutSection");
                                ViewExtensionsKt.show(view);
                            }
                            // The message button is shown and wired for every loaded recruiter,
                            // whatever the optional sections held.
                            FragmentElbeBexBinding radioButtonsHolder26 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder26);
                            AppCompatButton appCompatButton = radioButtonsHolder26.recruiterdetailsLayout.messageRecruiterButton;
                            Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.recruiterdetails…ut.messageRecruiterButton");
                            ViewExtensionsKt.show(appCompatButton);
                            FragmentElbeBexBinding radioButtonsHolder27 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder27);
                            radioButtonsHolder27.recruiterdetailsLayout.messageRecruiterButton.setOnClickListener(new ElbeBexClickListener(fragment, 1));
                            List<StatusFeed> statusFeedList = response.getStatusFeed();
                            // The updates section is filled only for a non-empty feed. A null or
                            // empty list leaves it untouched. setHasFixedSize(true) tells the
                            // RecyclerView that adapter changes do not alter its own size.
                            if (!(statusFeedList == null || statusFeedList.isEmpty())) {
                                FragmentElbeBexBinding radioButtonsHolder28 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder28);
                                RecyclerView recyclerView = radioButtonsHolder28.recruiterdetailsLayout.recruiterUpdatesRecyclerview;
                                recyclerView.setAdapter(new StatusFeedSmallViewAdapter(statusFeedList));
                                recyclerView.setHasFixedSize(true);
                                recyclerView.addItemDecoration(new DividerItemDecoration(fragment.getContext(), DividerItemDecoration.VERTICAL));
                                FragmentElbeBexBinding radioButtonsHolder29 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder29);
                                TextView textView6 = radioButtonsHolder29.recruiterdetailsLayout.updatesTitle;
                                Intrinsics.checkNotNullExpressionValue(textView6, "binding.recruiterdetailsLayout.updatesTitle");
                                ViewExtensionsKt.show(textView6);
                                FragmentElbeBexBinding radioButtonsHolder30 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder30);
                                RecyclerView recyclerView2 = radioButtonsHolder30.recruiterdetailsLayout.recruiterUpdatesRecyclerview;
                                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recruiterdetails…ruiterUpdatesRecyclerview");
                                ViewExtensionsKt.show(recyclerView2);
                                FragmentElbeBexBinding radioButtonsHolder31 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder31);
                                TextView textView7 = radioButtonsHolder31.recruiterdetailsLayout.seeAllUpdatesTv;
                                Intrinsics.checkNotNullExpressionValue(textView7, "binding.recruiterdetailsLayout.seeAllUpdatesTv");
                                ViewExtensionsKt.show(textView7);
                                FragmentElbeBexBinding radioButtonsHolder32 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder32);
                                View view2 = radioButtonsHolder32.recruiterdetailsLayout.dividerAfterUpdates;
                                Intrinsics.checkNotNullExpressionValue(view2, "binding.recruiterdetailsLayout.dividerAfterUpdates");
                                ViewExtensionsKt.show(view2);
                                FragmentElbeBexBinding radioButtonsHolder33 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder33);
                                radioButtonsHolder33.recruiterdetailsLayout.seeAllUpdatesTv.setOnClickListener(new ElbeBexClickListener(fragment, 2));
                            }
                            List<JobPosted> jobsPostedList = response.getJobs();
                            // The jobs section follows the same rule: a null or empty job list
                            // leaves it untouched.
                            if (!(jobsPostedList == null || jobsPostedList.isEmpty())) {
                                FragmentElbeBexBinding radioButtonsHolder34 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder34);
                                RecyclerView recyclerView3 = radioButtonsHolder34.recruiterdetailsLayout.recruiterJobsRecyclerView;
                                // Job rows get a kind-1 instance of this class as their click
                                // callback. A row click therefore arrives in the default branch
                                // below with the job id.
                                recyclerView3.setAdapter(new JobsPostedSmallViewAdapter(jobsPostedList, new ElbeBexStateHandler(fragment, 1)));
                                recyclerView3.setHasFixedSize(true);
                                recyclerView3.addItemDecoration(new DividerItemDecoration(fragment.getContext(), DividerItemDecoration.VERTICAL));
                                FragmentElbeBexBinding radioButtonsHolder35 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder35);
                                TextView textView8 = radioButtonsHolder35.recruiterdetailsLayout.jobPostingsTitle;
                                Intrinsics.checkNotNullExpressionValue(textView8, "binding.recruiterdetailsLayout.jobPostingsTitle");
                                ViewExtensionsKt.show(textView8);
                                FragmentElbeBexBinding radioButtonsHolder36 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder36);
                                RecyclerView recyclerView4 = radioButtonsHolder36.recruiterdetailsLayout.recruiterJobsRecyclerView;
                                Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.recruiterdetails…recruiterJobsRecyclerView");
                                ViewExtensionsKt.show(recyclerView4);
                                FragmentElbeBexBinding radioButtonsHolder37 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder37);
                                TextView textView9 = radioButtonsHolder37.recruiterdetailsLayout.seeAllJobsText;
                                Intrinsics.checkNotNullExpressionValue(textView9, "binding.recruiterdetailsLayout.seeAllJobsText");
                                ViewExtensionsKt.show(textView9);
                                FragmentElbeBexBinding radioButtonsHolder38 = fragment.binding;
                                Intrinsics.checkNotNull(radioButtonsHolder38);
                                radioButtonsHolder38.recruiterdetailsLayout.seeAllJobsText.setOnClickListener(new ElbeBexClickListener(fragment, 0));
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
                            FragmentElbeBexBinding radioButtonsHolder39 = fragment.binding;
                            Intrinsics.checkNotNull(radioButtonsHolder39);
                            ImageView imageView2 = radioButtonsHolder39.shareElbeBex;
                            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.shareElbeBex");
                            ViewExtensionsKt.remove(imageView2);
                        }
                        return unit;
                    }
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
                    RecruiterUtilsKt.navigateToJobDetails(jobId, activity);
                }
                return unit;
            }
        }
    }
}
