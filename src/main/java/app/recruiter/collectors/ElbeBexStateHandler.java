/*
 * One Function1 serves two roles chosen by kind: kind 0 consumes UiState values and updates the
 * recruiter profile screen through the fragment's view binding, and any other kind takes a job id
 * string and opens job details. On a SuccessState whose response holds a recruiter, it reveals the
 * details content, sends the loading and error views through remove, and loads the cover and
 * profile photos with fallbacks. It then fills the name, title and company line, location and
 * about text, and populates the updates and jobs lists when they are non-empty. The jobs adapter
 * receives a new handler of kind 1, so job clicks come back into this same invoke. An ErrorState,
 * a null response or a null recruiter ends in fragment.showError, while LoadingState only removes
 * the share icon; the kind 0 path needs a non-null binding throughout.
 */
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
     * Selects the role: 0 handles UiState updates and any other value handles job-id clicks. The
     * jobs adapter below builds one with 1.
     */
    public final int kind;
    /**
     * Supplies the binding, photo loading, initials, stored name field and error display that the
     * kind 0 path drives, and the activity used for job navigation.
     */
    public final ElbeBexFragment fragment;

    public ElbeBexStateHandler(ElbeBexFragment elbeBexFragment, int i) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument that invoke takes.
        super(1);
        this.kind = i;
        this.fragment = elbeBexFragment;
    }

    /**
     * Always returns Unit. The argument is a UiState for kind 0 and a job id String otherwise; a
     * value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ElbeBexFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                UiState uiState = (UiState) obj;
                // Success path. The share icon is shown before the data is checked, so it stays
                // shown even when a null response or recruiter later leads to showError.
                if (uiState instanceof SuccessState) {
                    FragmentElbeBexBinding radioButtonsHolder = fragment.binding;
                    // Intrinsics.checkNotNull throws NullPointerException if the binding is null,
                    // so this handler must only receive states while the fragment's binding is
                    // set.
                    Intrinsics.checkNotNull(radioButtonsHolder);
                    ImageView imageView = radioButtonsHolder.shareElbeBex;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.shareElbeBex");
                    ViewExtensionsKt.show(imageView);
                    // The data is cast to ElbeBexResponse. A null response skips this whole block
                    // and reaches the shared showError call at the end of the kind 0 case.
                    ElbeBexResponse response = (ElbeBexResponse) ((SuccessState) uiState).data;
                    if (response != null) {
                        Recruiter recruiter = response.getRecruiter();
                        // Without a recruiter nothing below is rendered and showError runs
                        // instead.
                        if (recruiter != null) {
                            // The details layout and collapsing toolbar go through show, while the
                            // loading bar, error layout and error toolbar go through remove, so a
                            // success render also undoes an earlier loading or error display.
                            Intrinsics.checkNotNull(fragment.binding);
                            NestedScrollView nestedScrollView = fragment.binding.recruiterdetailsLayout.getRoot();
                            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.recruiterdetailsLayout.root");
                            ViewExtensionsKt.show(nestedScrollView);
                            Intrinsics.checkNotNull(fragment.binding);
                            CollapsingToolbarLayout collapsingToolbarLayout = fragment.binding.toolbarLayout;
                            Intrinsics.checkNotNullExpressionValue(collapsingToolbarLayout, "binding.toolbarLayout");
                            ViewExtensionsKt.show(collapsingToolbarLayout);
                            Intrinsics.checkNotNull(fragment.binding);
                            ProgressBar progressBar = fragment.binding.elbeBexLoading;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.elbeBexLoading");
                            ViewExtensionsKt.remove(progressBar);
                            Intrinsics.checkNotNull(fragment.binding);
                            ConstraintLayout errorRoot = fragment.binding.recruiterErrorLayout.getRoot();
                            Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.recruiterErrorLayout.root");
                            ViewExtensionsKt.remove(errorRoot);
                            Intrinsics.checkNotNull(fragment.binding);
                            Toolbar toolbar = fragment.binding.elbeBexErrorToolbar;
                            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.elbeBexErrorToolbar");
                            ViewExtensionsKt.remove(toolbar);
                            String coverPhotoUrl = recruiter.getCoverImageUrl();
                            Intrinsics.checkNotNull(fragment.binding);
                            AppCompatImageView appCompatImageView = fragment.binding.recruiterCoverPhoto;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.recruiterCoverPhoto");
                            // The cover view is shown in both branches; only the source of its
                            // content differs.
                            ViewExtensionsKt.show(appCompatImageView);
                            // A null URL applies the default cover drawable at once. Any non-null
                            // URL, even an empty one, goes to loadPhoto with
                            // CoverPhotoResetCallback, which applies the same drawable if loading
                            // fails.
                            if (coverPhotoUrl == null) {
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterCoverPhoto.setBackgroundResource(R.drawable.recruiter_default_cover_photo);
                            } else {
                                Intrinsics.checkNotNull(fragment.binding);
                                AppCompatImageView coverPhotoView = fragment.binding.recruiterCoverPhoto;
                                Intrinsics.checkNotNullExpressionValue(coverPhotoView, "binding.recruiterCoverPhoto");
                                fragment.loadPhoto(coverPhotoUrl, coverPhotoView, new CoverPhotoResetCallback(fragment));
                            }
                            // The initial is captured before loading so that the failure callback
                            // can still fall back to it after the load completes.
                            String profileImageUrl = recruiter.getProfileImageUrl();
                            String recruiterInitial = recruiter.getRecruiterInitial();
                            Intrinsics.checkNotNull(fragment.binding);
                            ShapeableImageView shapeableImageView = fragment.binding.elbeBexPhoto;
                            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.elbeBexPhoto");
                            ViewExtensionsKt.show(shapeableImageView);
                            // The profile photo mirrors the cover logic: no URL means initials
                            // straight away, and a URL whose load fails falls back to the same
                            // initials through ProfilePhotoFallbackCallback.
                            if (profileImageUrl != null) {
                                Intrinsics.checkNotNull(fragment.binding);
                                ShapeableImageView profilePhotoView = fragment.binding.elbeBexPhoto;
                                Intrinsics.checkNotNullExpressionValue(profilePhotoView, "binding.elbeBexPhoto");
                                fragment.loadPhoto(profileImageUrl, profilePhotoView, new ProfilePhotoFallbackCallback(fragment, recruiterInitial));
                            } else {
                                fragment.setInitials(recruiterInitial);
                            }
                            // A null name is normalized to an empty string and stored on the
                            // fragment. The about heading below reads that field back, so this
                            // assignment must stay ahead of it.
                            String recruiterName = recruiter.getRecruiterName();
                            if (recruiterName == null) {
                                recruiterName = "";
                            }
                            fragment.recruiterName = recruiterName;
                            // An empty name leaves the name view as it was, neither given text nor
                            // shown.
                            if (!(recruiterName.length() == 0)) {
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterdetailsLayout.recruiterNameTextView.setText(recruiterName);
                                Intrinsics.checkNotNull(fragment.binding);
                                TextView recruiterNameView = fragment.binding.recruiterdetailsLayout.recruiterNameTextView;
                                Intrinsics.checkNotNullExpressionValue(recruiterNameView, "binding.recruiterdetails…out.recruiterNameTextView");
                                ViewExtensionsKt.show(recruiterNameView);
                            }
                            FragmentActivity activity = fragment.getActivity();
                            String recruiterTitle;
                            // The title is read only while the fragment has an activity; otherwise
                            // it stays null and counts as missing.
                            if (activity != null) {
                                recruiterTitle = recruiter.getRecruiterTitle();
                            } else {
                                recruiterTitle = null;
                            }
                            RecruiterCompany company;
                            String companyName;
                            // The company name is null when the recruiter has no company object.
                            if (recruiter.getCompany() != null && (company = recruiter.getCompany()) != null) {
                                companyName = company.getName();
                            } else {
                                companyName = null;
                            }
                            // A title or company counts only when it is non-null and not blank;
                            // for example, a title of three spaces is treated as absent.
                            boolean hasTitle = recruiterTitle != null && !StringsKt.isBlank(recruiterTitle);
                            boolean hasCompany = companyName != null && !StringsKt.isBlank(companyName);
                            // Builds the combined line. With title T and company C the text is T,
                            // a space, the text_with_bullet string, a space, then C; with only one
                            // of them present the line is just that value.
                            if (hasTitle || hasCompany) {
                                String titleCompany = "";
                                if (hasTitle) {
                                    titleCompany = recruiterTitle;
                                }
                                if (hasCompany) {
                                    // The separator is added only when a title is already in the
                                    // string, so a company-only line has no leading bullet.
                                    if (titleCompany.length() > 0) {
                                        Context context = fragment.getActivity();
                                        titleCompany = titleCompany + " " + (context != null
                                                ? context.getString(R.string.text_with_bullet) : null) + " ";
                                    }
                                    titleCompany = titleCompany + companyName;
                                }
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterdetailsLayout.recruiterTitleCompany.setText(titleCompany);
                                Intrinsics.checkNotNull(fragment.binding);
                                TextView titleCompanyView = fragment.binding.recruiterdetailsLayout.recruiterTitleCompany;
                                Intrinsics.checkNotNullExpressionValue(titleCompanyView, "binding.recruiterdetails…out.recruiterTitleCompany");
                                ViewExtensionsKt.show(titleCompanyView);
                            }
                            // Location is shown only when its display name is non-empty. Unlike
                            // title and company, this check uses length, so a whitespace-only name
                            // is still shown.
                            Location location = recruiter.getLocation();
                            if (location != null) {
                                String displayName = location.getDisplayName();
                                if (!(displayName == null || displayName.length() == 0)) {
                                    Intrinsics.checkNotNull(fragment.binding);
                                    fragment.binding.recruiterdetailsLayout.recruiterLocation.setText(displayName);
                                    Intrinsics.checkNotNull(fragment.binding);
                                    TextView locationView = fragment.binding.recruiterdetailsLayout.recruiterLocation;
                                    Intrinsics.checkNotNullExpressionValue(locationView, "binding.recruiterdetailsLayout.recruiterLocation");
                                    ViewExtensionsKt.show(locationView);
                                }
                            }
                            // The whole about section, meaning heading, description, chevron
                            // wiring and divider, appears only for a non-blank description.
                            String description = recruiter.getDescription();
                            String aboutHeading = fragment.recruiterName;
                            // fragment.recruiterName was assigned earlier in this method; a null
                            // value would raise Kotlin's UninitializedPropertyAccessException.
                            if (aboutHeading == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recruiterName");
                                throw null;
                            } else if (!(description == null || StringsKt.isBlank(description))) {
                                // Heading choice: an empty name uses the about_job_poster string,
                                // or null when no activity is attached; a name such as Alex gives
                                // the heading "About Alex".
                                if (aboutHeading.length() == 0) {
                                    Context context = fragment.getActivity();
                                    if (context != null) {
                                        aboutHeading = context.getString(R.string.about_job_poster);
                                    } else {
                                        aboutHeading = null;
                                    }
                                } else {
                                    aboutHeading = "About ".concat(aboutHeading);
                                }
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterdetailsLayout.aboutRecruiterText.setText(aboutHeading);
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterdetailsLayout.aboutRecruiterDetails.setText(description);
                                Intrinsics.checkNotNull(fragment.binding);
                                ViewTreeObserver viewTreeObserver = fragment.binding.recruiterdetailsLayout.aboutRecruiterDetails.getViewTreeObserver();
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
                                        // If the binding is null at layout time, the listener
                                        // returns without touching any view and without removing
                                        // itself.
                                        if (laidOut == null) {
                                            return;
                                        }
                                        TextView details = laidOut.recruiterdetailsLayout.aboutRecruiterDetails;
                                        // The listener removes itself before changing the text
                                        // view, so the relayout caused by setMaxLines does not run
                                        // this check again; once a pass reaches this point it runs
                                        // no more.
                                        details.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // Example: a description laid out on 6 lines is cut to 4
                                        // with a trailing ellipsis and the chevron is shown; one
                                        // of exactly 4 lines is left untouched.
                                        if (details.getLineCount() > 4) {
                                            details.setMaxLines(4);
                                            details.setEllipsize(android.text.TextUtils.TruncateAt.END);
                                            ViewExtensionsKt.show(laidOut.recruiterdetailsLayout.adjustAboutDescription);
                                        }
                                    }
                                });
                                Intrinsics.checkNotNull(fragment.binding);
                                // Both listeners are set again on each success render. A view
                                // holds a single click listener, so each call replaces the one
                                // from an earlier render.
                                fragment.binding.recruiterdetailsLayout.adjustAboutDescription.setOnClickListener(new ElbeBexClickListener(fragment, 7));
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterdetailsLayout.aboutRecruiterDetails.setOnClickListener(new ElbeBexClickListener(fragment, 8));
                                Intrinsics.checkNotNull(fragment.binding);
                                // The description, heading and divider are shown only inside this
                                // branch, so with no description they keep whatever state the
                                // layout gave them.
                                TextView aboutDetailsView = fragment.binding.recruiterdetailsLayout.aboutRecruiterDetails;
                                Intrinsics.checkNotNullExpressionValue(aboutDetailsView, "binding.recruiterdetails…out.aboutRecruiterDetails");
                                ViewExtensionsKt.show(aboutDetailsView);
                                Intrinsics.checkNotNull(fragment.binding);
                                TextView aboutHeadingView = fragment.binding.recruiterdetailsLayout.aboutRecruiterText;
                                Intrinsics.checkNotNullExpressionValue(aboutHeadingView, "binding.recruiterdetailsLayout.aboutRecruiterText");
                                ViewExtensionsKt.show(aboutHeadingView);
                                Intrinsics.checkNotNull(fragment.binding);
                                View aboutDivider = fragment.binding.recruiterdetailsLayout.dividerAboutSection;
                                Intrinsics.checkNotNullExpressionValue(aboutDivider, "binding.recruiterdetailsLayout.dividerAboutSection");
                                ViewExtensionsKt.show(aboutDivider);
                            }
                            // The message button is shown for every recruiter, whatever the
                            // optional sections above contain, and is wired to listener kind 1.
                            Intrinsics.checkNotNull(fragment.binding);
                            AppCompatButton appCompatButton = fragment.binding.recruiterdetailsLayout.messageRecruiterButton;
                            Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.recruiterdetails…ut.messageRecruiterButton");
                            ViewExtensionsKt.show(appCompatButton);
                            Intrinsics.checkNotNull(fragment.binding);
                            fragment.binding.recruiterdetailsLayout.messageRecruiterButton.setOnClickListener(new ElbeBexClickListener(fragment, 1));
                            List<StatusFeed> statusFeedList = response.getStatusFeed();
                            // The updates block is filled only for a non-null, non-empty status
                            // feed; otherwise its title, list, see-all link and divider are left
                            // untouched.
                            if (!(statusFeedList == null || statusFeedList.isEmpty())) {
                                Intrinsics.checkNotNull(fragment.binding);
                                RecyclerView recyclerView = fragment.binding.recruiterdetailsLayout.recruiterUpdatesRecyclerview;
                                recyclerView.setAdapter(new StatusFeedSmallViewAdapter(statusFeedList));
                                // setHasFixedSize tells the RecyclerView that adapter content
                                // changes do not alter its own size, letting it skip full
                                // relayouts.
                                recyclerView.setHasFixedSize(true);
                                recyclerView.addItemDecoration(new DividerItemDecoration(fragment.getContext(), DividerItemDecoration.VERTICAL));
                                Intrinsics.checkNotNull(fragment.binding);
                                TextView updatesTitle = fragment.binding.recruiterdetailsLayout.updatesTitle;
                                Intrinsics.checkNotNullExpressionValue(updatesTitle, "binding.recruiterdetailsLayout.updatesTitle");
                                ViewExtensionsKt.show(updatesTitle);
                                Intrinsics.checkNotNull(fragment.binding);
                                RecyclerView recyclerView2 = fragment.binding.recruiterdetailsLayout.recruiterUpdatesRecyclerview;
                                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recruiterdetails…ruiterUpdatesRecyclerview");
                                ViewExtensionsKt.show(recyclerView2);
                                Intrinsics.checkNotNull(fragment.binding);
                                TextView seeAllUpdatesView = fragment.binding.recruiterdetailsLayout.seeAllUpdatesTv;
                                Intrinsics.checkNotNullExpressionValue(seeAllUpdatesView, "binding.recruiterdetailsLayout.seeAllUpdatesTv");
                                ViewExtensionsKt.show(seeAllUpdatesView);
                                Intrinsics.checkNotNull(fragment.binding);
                                View updatesDivider = fragment.binding.recruiterdetailsLayout.dividerAfterUpdates;
                                Intrinsics.checkNotNullExpressionValue(updatesDivider, "binding.recruiterdetailsLayout.dividerAfterUpdates");
                                ViewExtensionsKt.show(updatesDivider);
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterdetailsLayout.seeAllUpdatesTv.setOnClickListener(new ElbeBexClickListener(fragment, 2));
                            }
                            List<JobPosted> jobsPostedList = response.getJobs();
                            // The jobs block follows the same rule as the updates block: it is
                            // filled only for a non-null, non-empty list.
                            if (!(jobsPostedList == null || jobsPostedList.isEmpty())) {
                                Intrinsics.checkNotNull(fragment.binding);
                                RecyclerView recyclerView3 = fragment.binding.recruiterdetailsLayout.recruiterJobsRecyclerView;
                                // Each job row reports its id to a handler of kind 1, which lands
                                // in the default branch of this same invoke and opens job details.
                                recyclerView3.setAdapter(new JobsPostedSmallViewAdapter(jobsPostedList, new ElbeBexStateHandler(fragment, 1)));
                                recyclerView3.setHasFixedSize(true);
                                recyclerView3.addItemDecoration(new DividerItemDecoration(fragment.getContext(), DividerItemDecoration.VERTICAL));
                                Intrinsics.checkNotNull(fragment.binding);
                                TextView jobPostingsTitle = fragment.binding.recruiterdetailsLayout.jobPostingsTitle;
                                Intrinsics.checkNotNullExpressionValue(jobPostingsTitle, "binding.recruiterdetailsLayout.jobPostingsTitle");
                                ViewExtensionsKt.show(jobPostingsTitle);
                                Intrinsics.checkNotNull(fragment.binding);
                                RecyclerView recyclerView4 = fragment.binding.recruiterdetailsLayout.recruiterJobsRecyclerView;
                                Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.recruiterdetails…recruiterJobsRecyclerView");
                                ViewExtensionsKt.show(recyclerView4);
                                Intrinsics.checkNotNull(fragment.binding);
                                TextView seeAllJobsView = fragment.binding.recruiterdetailsLayout.seeAllJobsText;
                                Intrinsics.checkNotNullExpressionValue(seeAllJobsView, "binding.recruiterdetailsLayout.seeAllJobsText");
                                ViewExtensionsKt.show(seeAllJobsView);
                                Intrinsics.checkNotNull(fragment.binding);
                                fragment.binding.recruiterdetailsLayout.seeAllJobsText.setOnClickListener(new ElbeBexClickListener(fragment, 0));
                            }
                            // A full render returns here, so the shared showError below is not
                            // reached from this path.
                            return unit;
                        }
                        // Reached for a non-null response that has no recruiter.
                        fragment.showError();
                        return unit;
                    }
                } else {
                    // Non-success states: LoadingState only removes the share icon, any other
                    // non-error state is ignored, and ErrorState falls through to showError.
                    if (!(uiState instanceof ErrorState)) {
                        if (uiState instanceof LoadingState) {
                            Intrinsics.checkNotNull(fragment.binding);
                            ImageView shareButton = fragment.binding.shareElbeBex;
                            Intrinsics.checkNotNullExpressionValue(shareButton, "binding.shareElbeBex");
                            ViewExtensionsKt.remove(shareButton);
                        }
                        return unit;
                    }
                                    }
                // Shared error exit, reached by ErrorState and by a SuccessState whose data is
                // null.
                fragment.showError();
                return unit;
            }
            default: {
                // Job click path. The argument must be a non-null String, since
                // checkNotNullParameter throws on null.
                String jobId = (String) obj;
                Intrinsics.checkNotNullParameter(jobId, "jobId");
                FragmentActivity activity = fragment.getActivity();
                // With no attached activity the click is dropped without navigating.
                if (activity != null) {
                    RecruiterUtilsKt.navigateToJobDetails(jobId, activity);
                }
                return unit;
            }
        }
    }
}
