/*
 * Shows a recruiter's profile screen. onCreateView inflates the layout and checks for every
 * required view before binding. onViewCreated wires the toolbar, share and error controls, reads
 * the recruiter id and the deep-link flag from the host activity's intent, asks the view model to
 * load, and observes its state through ElbeBexStateHandler. The view model outlives the view, so
 * loadRecruiter starts a new load only when the id changed, no state exists or a refresh is
 * forced. The binding and the per-photo Picasso loaders belong to the view and are released in
 * onDestroyView, so each helper that reads the binding must run between onCreateView and
 * onDestroyView.
 */
package com.telrorix.app.elbeBex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;

import com.telrorix.app.jobs.databinding.FragmentElbeBexBinding;
import com.telrorix.app.jobs.databinding.RecruiterDetailsLayoutBinding;
import com.telrorix.app.jobs.databinding.RecruiterErrorBinding;
import com.telrorix.app.elbeBex.data.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;


import com.telrorix.app.extensions.AnyExtensionsKt;

import app.navigation.Screen;

import app.receiver.DeviceInfo;

import kotlin.jvm.internal.Reflection;

import app.recruiter.collectors.ImageLoadCallback;
import app.recruiter.collectors.ImageLoadErrorListener;
import app.recruiter.collectors.ElbeBexClickListener;
import app.recruiter.collectors.ElbeBexStateHandler;

import app.auth.result.LoadingState;



import viewmodel.LoadRecruiterCoroutine;
import viewmodel.ElbeBexViewModel;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class ElbeBexFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from the activity's intent in onViewCreated; while it is still null, loadRecruiter and
     * onResume throw an uninitialized-property exception instead of going on.
     */
    public String recruiterId;
    public String recruiterName;
    /**
     * Non-null only from onCreateView until onDestroyView; each helper re-reads it and checks that
     * it is not null, so a call outside that window throws.
     */
    public FragmentElbeBexBinding binding;
    /**
     * Stays false unless the intent carries the deep-link extra; navigateBack uses it to choose
     * between opening the main activity and popping back.
     */
    public boolean fromDeepLink;
    /**
     * Built on the first getValue and scoped to this fragment's ViewModelStore, so the same
     * instance and its loaded state survive the view being destroyed and recreated.
     */
    public final kotlin.Lazy<ElbeBexViewModel> viewModel$delegate;
    /**
     * Holds one Picasso instance per loadPhoto call, so onDestroyView can shut each one down.
     */
    private final ArrayList<Picasso> imageLoaders = new ArrayList<>();

    public ElbeBexFragment() {
        // This layout id does not build the view: onCreateView is overridden and inflates the same
        // layout itself so it can check the views.
        super(R.layout.fragment_recruiter_profile);
        // The view model is built on the shared recruiter repository of the app's context.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // create ignores modelClass and always returns an ElbeBexViewModel; requireContext
                // runs only when the lazy is first read, so the view model must not be requested
                // before the fragment is attached.
                return (T) new ElbeBexViewModel(ServiceLocator.INSTANCE.provideRecruiterRepository(requireContext()));
            }
        };
        // The three suppliers are evaluated on first access, not in this constructor, where the
        // fragment has neither a store nor a context yet.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ElbeBexViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> factory);
    }

    // Expands the about text when it is shown collapsed to four lines, otherwise collapses it again
    public final void toggleAboutDescription() {
        FragmentElbeBexBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Only a laid-out count of exactly 4 expands the text. For example, a 2-line text or an
        // expanded 9-line text both take the else branch and get maxLines 4 with an end ellipsis,
        // which leaves short text unchanged.
        int lineCount = binding.recruiterdetailsLayout.aboutRecruiterDetails.getLineCount();
        Drawable drawable = null;
        ImageView adjustIcon;
        FragmentActivity activity;
        int iconRes;
        if (lineCount == 4) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Lifts the line cap and drops the ellipsis so the full text shows.
            binding.recruiterdetailsLayout.aboutRecruiterDetails.setMaxLines(Integer.MAX_VALUE);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.recruiterdetailsLayout.aboutRecruiterDetails.setEllipsize(null);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            adjustIcon = binding.recruiterdetailsLayout.adjustAboutDescription;
            // Without an activity the drawable stays null, so the chevron is cleared rather than
            // left pointing the old way.
            activity = this.getActivity();
            if (activity != null) {
                iconRes = R.drawable.chevron_up;
                drawable = androidx.core.content.ContextCompat.getDrawable(activity, iconRes);
            }
        } else {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.recruiterdetailsLayout.aboutRecruiterDetails.setMaxLines(4);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.recruiterdetailsLayout.aboutRecruiterDetails.setEllipsize(TextUtils.TruncateAt.END);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            adjustIcon = binding.recruiterdetailsLayout.adjustAboutDescription;
            activity = this.getActivity();
            if (activity != null) {
                iconRes = R.drawable.chevron_down;
                drawable = androidx.core.content.ContextCompat.getDrawable(activity, iconRes);
            }
        }
        adjustIcon.setImageDrawable(drawable);
    }

    /**
     * Starts a recruiter load through the view model unless the view model already holds data for
     * this id; an empty id shows the error layout instead.
     */
    public final void loadRecruiter(boolean forceRefresh) {
        String id = this.recruiterId;
        // recruiterId must have been set by onViewCreated first; a null here throws rather than
        // loading.
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recruiterId");
            throw null;
        }
        if (!TextUtils.isEmpty(id)) {
            ElbeBexViewModel viewModel = this.viewModel$delegate.getValue();
            String requestedId = this.recruiterId;
            if (requestedId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recruiterId");
                throw null;
            }
            // Reloads only for another recruiter, without loaded data, or when forced
            String loadedId = viewModel.loadedRecruiterId;
            // For example, with "a1" loaded and "a1" requested, a state already set and
            // forceRefresh false, the load is skipped, which keeps the data across a view
            // recreation; forceRefresh true or a different id such as "b2" reloads.
            if (loadedId == null || !Intrinsics.areEqual(loadedId, requestedId) || viewModel.state.getValue() == null || forceRefresh) {
                // The id is stored before the launch, so a repeat call for the same id compares
                // equal in the check above.
                viewModel.loadedRecruiterId = requestedId;
                viewModel.mutableState.setValue(new LoadingState(true));
                // CoroutineStart.DEFAULT schedules the coroutine at once; the loading work is in
                // LoadRecruiterCoroutine, which gets the view model and the requested id.
                BuildersKt.launch(DeviceInfo.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadRecruiterCoroutine(viewModel, requestedId));
            }
        } else {
            this.showError();
        }
    }

    /**
     * Loads url into view using a new Picasso instance whose listener, an ImageLoadErrorListener,
     * is given this fragment and callback.
     */
    public final void loadPhoto(String url, AppCompatImageView view, ImageLoadCallback callback) {
        Context activity = this.getActivity();
        Context applicationContext;
        Picasso imageLoader;
        // Both the activity and its application context must exist; otherwise no loader is built
        // and nothing is loaded, though the initials are still removed below.
        if (activity != null && (applicationContext = activity.getApplicationContext()) != null) {
            Context appContext = applicationContext.getApplicationContext();
            ImageLoadErrorListener errorListener = new ImageLoadErrorListener(this, callback);
            // Each call builds its own Picasso with this listener, so the instance is recorded in
            // imageLoaders for shutdown in onDestroyView.
            imageLoader = new Picasso.Builder(appContext).listener(errorListener).build();
            this.imageLoaders.add(imageLoader);
        } else {
            imageLoader = null;
        }

        FragmentElbeBexBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView photoInitials = binding.recruiterPhotoInitials;
        Intrinsics.checkNotNullExpressionValue(photoInitials, "binding.recruiterPhotoInitials");
        // Removed before the load starts, whether or not a loader exists.
        ViewExtensionsKt.remove(photoInitials);
        if (imageLoader != null) {
            // The null argument means no Picasso Callback, so load failures reach the caller only
            // through the builder's listener.
            imageLoader.load(url).into(view, null);
        }
    }

    /**
     * From a deep link it starts MainDiceActivity with the "default" extra set to
     * Screen.JOB_SEARCH; otherwise it forwards to the activity's back dispatcher, and it does
     * nothing when detached.
     */
    public final void navigateBack() {
        if (this.fromDeepLink) {
            Intent intent = new Intent(this.getActivity(), MainDiceActivity.class);
            intent.putExtra("default", Screen.JOB_SEARCH);
            this.startActivity(intent);
        } else {
            ComponentActivity activity = this.getActivity();
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
            }
        }
    }

    /**
     * Switches the screen to its error state: hides the progress bar and the share icon, shows the
     * collapsing toolbar, the error layout and the error toolbar, fills in the error and title
     * texts, and hooks up the error layout's button.
     */
    public final void showError() {
        FragmentElbeBexBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ProgressBar loading = binding.elbeBexLoading;
        Intrinsics.checkNotNullExpressionValue(loading, "binding.elbeBexLoading");
        ViewExtensionsKt.remove(loading);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        CollapsingToolbarLayout toolbarLayout = binding.toolbarLayout;
        Intrinsics.checkNotNullExpressionValue(toolbarLayout, "binding.toolbarLayout");
        ViewExtensionsKt.show(toolbarLayout);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView share = binding.shareElbeBex;
        Intrinsics.checkNotNullExpressionValue(share, "binding.shareElbeBex");
        ViewExtensionsKt.remove(share);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout errorRoot = binding.recruiterErrorLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(errorRoot, "binding.recruiterErrorLayout.root");
        ViewExtensionsKt.show(errorRoot);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Toolbar errorToolbar = binding.elbeBexErrorToolbar;
        Intrinsics.checkNotNullExpressionValue(errorToolbar, "binding.elbeBexErrorToolbar");
        ViewExtensionsKt.show(errorToolbar);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecruiterErrorBinding errorLayout = binding.recruiterErrorLayout;
        Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.recruiterErrorLayout");
        TextView errorText = errorLayout.errorMessageTitleTv;
        // When the fragment is detached, getContext is null and the text is set to null, so it is
        // left empty rather than failing.
        String message = null;
        Context context = this.getContext();
        if (context != null) {
            message = context.getString(R.string.error_loading_recruiter);
        }

        errorText.setText(message);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Toolbar titleToolbar = binding.elbeBexErrorToolbar;
        message = null;
        context = this.getContext();
        if (context != null) {
            message = context.getString(R.string.recruiter_profile);
        }

        titleToolbar.setTitle(message);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The click is handled by an ElbeBexClickListener built with this fragment and the value
        // 6; calling showError again just replaces the listener.
        binding.recruiterErrorLayout.errorRetryBtn.setOnClickListener(new ElbeBexClickListener(this, 6));
    }

    /**
     * Shows initials in the photo placeholder. An empty string leaves the view's text and
     * visibility as they were, and a null string throws on length().
     */
    public final void setInitials(String initials) {
        byte hasInitials = 0;
        if (initials.length() > 0) {
            hasInitials = 1;
        }

        if (hasInitials != 0) {
            FragmentElbeBexBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.recruiterPhotoInitials.setText(initials);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            TextView photoInitials = binding.recruiterPhotoInitials;
            Intrinsics.checkNotNullExpressionValue(photoInitials, "binding.recruiterPhotoInitials");
            ViewExtensionsKt.show(photoInitials);
        }
    }

    /**
     * Inflates the profile layout and looks up each required view in a fixed order before binding,
     * so a layout that lacks one of them fails at once with that view's resource name instead of
     * later with a null view.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,

            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_recruiter_profile, container, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null,
        // control falls out of the nested blocks with the first missing ID. For example, if
        // app_bar is found but recruiter_cover_photo is not, the message names
        // recruiter_cover_photo.
        int missingId = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        lookup:
        {
            if (appBar != null) {
                missingId = R.id.recruiter_cover_photo;
                AppCompatImageView coverPhoto = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.recruiter_cover_photo);
                if (coverPhoto != null) {
                    missingId = R.id.recruiter_error_layout;
                    View errorView = ViewBindings.findChildViewById(view, R.id.recruiter_error_layout);
                    if (errorView != null) {
                        RecruiterErrorBinding errorLayout = RecruiterErrorBinding.bind(errorView);
                        missingId = R.id.recruiter_photo_initials;
                        TextView photoInitials = (TextView) ViewBindings.findChildViewById(view, R.id.recruiter_photo_initials);
                        if (photoInitials != null) {
                            missingId = R.id.elbeBexErrorToolbar;
                            Toolbar errorToolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.elbeBexErrorToolbar);
                            if (errorToolbar != null) {
                                // The root is cast directly, so the layout's root element must be
                                // a CoordinatorLayout or this throws ClassCastException.
                                CoordinatorLayout root = (CoordinatorLayout) view;
                                missingId = R.id.recruiter_profile_loading;
                                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.recruiter_profile_loading);
                                if (loading != null) {
                                    missingId = R.id.recruiter_profile_photo;
                                    ShapeableImageView profilePhoto = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.recruiter_profile_photo);
                                    if (profilePhoto != null) {
                                        missingId = R.id.elbeBexToolbar;
                                        Toolbar profileToolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.elbeBexToolbar);
                                        if (profileToolbar != null) {
                                            missingId = R.id.recruiterdetails_layout;
                                            View detailsView = ViewBindings.findChildViewById(view, R.id.recruiterdetails_layout);
                                            if (detailsView != null) {
                                                // Views inside the details include are tracked
                                                // separately in missingDetailId and resolved against
                                                // detailsView's resources, because a failure there
                                                // is thrown from the inner block below and not from
                                                // the final throw.
                                                int missingDetailId = R.id.about_recruiter_details;
                                                TextView aboutDetails = (TextView) ViewBindings.findChildViewById(detailsView, R.id.about_recruiter_details);
                                                if (aboutDetails != null) {
                                                    missingDetailId = R.id.about_recruiter_text;
                                                    TextView aboutText = (TextView) ViewBindings.findChildViewById(detailsView, R.id.about_recruiter_text);
                                                    if (aboutText != null) {
                                                        missingDetailId = R.id.adjust_about_description;
                                                        ImageView adjustAbout = (ImageView) ViewBindings.findChildViewById(detailsView, R.id.adjust_about_description);
                                                        if (adjustAbout != null) {
                                                            missingDetailId = R.id.barrier;
                                                            // The barrier and the first divider are only checked
                                                            // for presence; no reference to them is kept.
                                                            if ((Barrier) ViewBindings.findChildViewById(detailsView, R.id.barrier) != null) {
                                                                missingDetailId = R.id.divider;
                                                                if (ViewBindings.findChildViewById(detailsView, R.id.divider) != null) {
                                                                    missingDetailId = R.id.divider_about_section;
                                                                    View dividerAbout = ViewBindings.findChildViewById(detailsView, R.id.divider_about_section);
                                                                    if (dividerAbout != null) {
                                                                        missingDetailId = R.id.divider_after_updates;
                                                                        View dividerAfterUpdates = ViewBindings.findChildViewById(detailsView, R.id.divider_after_updates);
                                                                        if (dividerAfterUpdates != null) {
                                                                            missingDetailId = R.id.job_postings_title;
                                                                            TextView jobPostingsTitle = (TextView) ViewBindings.findChildViewById(detailsView, R.id.job_postings_title);
                                                                            if (jobPostingsTitle != null) {
                                                                                missingDetailId = R.id.message_recruiter_button;
                                                                                AppCompatButton messageButton = (AppCompatButton) ViewBindings.findChildViewById(detailsView, R.id.message_recruiter_button);
                                                                                if (messageButton != null) {
                                                                                    missingDetailId = R.id.recruiter_jobs_recyclerView;
                                                                                    RecyclerView jobsList = (RecyclerView) ViewBindings.findChildViewById(detailsView, R.id.recruiter_jobs_recyclerView);
                                                                                    if (jobsList != null) {
                                                                                        missingDetailId = R.id.recruiter_location;
                                                                                        TextView location = (TextView) ViewBindings.findChildViewById(detailsView, R.id.recruiter_location);
                                                                                        if (location != null) {
                                                                                            missingDetailId = R.id.recruiter_name_textView;
                                                                                            TextView recruiterNameView = (TextView) ViewBindings.findChildViewById(detailsView, R.id.recruiter_name_textView);
                                                                                            if (recruiterNameView != null) {
                                                                                                missingDetailId = R.id.recruiter_title_company;
                                                                                                TextView titleCompany = (TextView) ViewBindings.findChildViewById(detailsView, R.id.recruiter_title_company);
                                                                                                if (titleCompany != null) {
                                                                                                    missingDetailId = R.id.recruiter_updates_recyclerview;
                                                                                                    RecyclerView updatesList = (RecyclerView) ViewBindings.findChildViewById(detailsView, R.id.recruiter_updates_recyclerview);
                                                                                                    if (updatesList != null) {
                                                                                                        missingDetailId = R.id.see_all_jobs_text;
                                                                                                        TextView seeAllJobs = (TextView) ViewBindings.findChildViewById(detailsView, R.id.see_all_jobs_text);
                                                                                                        if (seeAllJobs != null) {
                                                                                                            missingDetailId = R.id.see_all_updates_tv;
                                                                                                            TextView seeAllUpdates = (TextView) ViewBindings.findChildViewById(detailsView, R.id.see_all_updates_tv);
                                                                                                            if (seeAllUpdates != null) {
                                                                                                                missingDetailId = R.id.updates_title;
                                                                                                                TextView updatesTitle = (TextView) ViewBindings.findChildViewById(detailsView, R.id.updates_title);
                                                                                                                if (updatesTitle != null) {
                                                                                                                    RecruiterDetailsLayoutBinding details = RecruiterDetailsLayoutBinding.bind(detailsView);
                                                                                                                    missingId = R.id.shareElbeBex;
                                                                                                                    ImageView share = (ImageView) ViewBindings.findChildViewById(view, R.id.shareElbeBex);
                                                                                                                    if (share != null) {
                                                                                                                        missingId = R.id.toolbar_layout;
                                                                                                                        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                                                                                                                        if (toolbarLayout != null) {
                                                                                                                            // Every required view has been found, so the binding
                                                                                                                            // is created and serves as the fragment's binding
                                                                                                                            // until onDestroyView.
                                                                                                                            this.binding = FragmentElbeBexBinding.bind(view);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                                            return root;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // a missing top-level view is reported with the fragment's resources
                                                                                                                    break lookup;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // Reached only when a view inside the details
                                                // include is missing; the name comes from
                                                // missingDetailId.
                                                String resourceName = detailsView.getResources().getResourceName(missingDetailId);
                                                throw new NullPointerException(
                                                        "Missing required view with ID: "
                                                                .concat(resourceName)
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached for a missing top-level view, either by falling out of the nested ifs or through
        // break lookup; getResourceName turns the ID into its full name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each Picasso built by loadPhoto is shut down with the view, and the list is emptied so a
        // recreated view starts fresh.
        for (Picasso loader : this.imageLoaders) {
            loader.shutdown();
        }
        this.imageLoaders.clear();
        // Clearing binding makes any later helper call fail its not-null check rather than touch a
        // destroyed view.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList trackers = AnalyticsHub.trackers;
        // recruiterId is set in onViewCreated, which runs before onResume; if it is still null
        // here, this throws.
        String id = this.recruiterId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recruiterId");
            throw null;
        }
        // Records the view twice under the same event name: once paired with the recruiter id and
        // once as a screen view.
        AnalyticsHub.trackNamedPairAlt(id, "RECRUITER_PROFILE_VIEW");
        AnalyticsHub.trackScreenView("RECRUITER_PROFILE_VIEW");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentElbeBexBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The two toolbars and the share icon each get an ElbeBexClickListener holding this
        // fragment, with the values 3, 4 and 5.
        binding.elbeBexToolbar.setNavigationOnClickListener(new ElbeBexClickListener(this, 3));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        (binding.elbeBexErrorToolbar).setNavigationOnClickListener(new ElbeBexClickListener(this, 4));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        (binding.shareElbeBex).setOnClickListener(new ElbeBexClickListener(this, 5));
        Activity activity = this.getActivity();
        Intent intent;
        if (activity != null) {
            intent = activity.getIntent();
        } else {
            intent = null;
        }

        // Without an activity intent, no id is read and the error layout is shown.
        if (intent != null) {
            // The extra's key comes from a string resource rather than a literal, so the sender
            // must use the same resource value.
            String key = this.getString(R.string.recruiter_id);
            Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.recruiter_id)");
            this.recruiterId = DeviceInfo.getStringExtra(intent, key);
            String tag = AnyExtensionsKt.getTAG(this);
            Log.d(tag, tag + " shown");
            // A missing extra leaves recruiterId null, and this throws before any load is tried.
            if (this.recruiterId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recruiterId");
                throw null;
            }

            // The flag is overwritten only when the extra is present; otherwise it keeps its false
            // default.
            if (intent.hasExtra(this.getString(R.string.fromDeepLink))) {
                this.fromDeepLink = intent.getBooleanExtra(this.getString(R.string.fromDeepLink), false);
            }
        } else {
            this.showError();
        }

        // Not forced, so a view recreated for the same recruiter reuses the view model's existing
        // state instead of reloading.
        this.loadRecruiter(false);

        LiveData state = this.viewModel$delegate.getValue().state;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        ElbeBexStateHandler stateHandler = new ElbeBexStateHandler(this, 0);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so the handler stops receiving updates once the binding is gone; a new observer receives
        // the current value as soon as it becomes active.
        state.observe(viewLifecycleOwner, stateHandler::invoke);
    }
}
