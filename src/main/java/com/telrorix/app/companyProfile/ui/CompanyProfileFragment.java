/*
 * Shows one company's profile screen and drives its loading, error, back and share behaviour.
 * onCreateView finds every required child view by id and packs them into binding, which lives
 * until onDestroyView clears it. onViewCreated reads the company id and deep-link flag from the
 * host activity's intent and wires the toolbar. For a non-blank id it then observes the view
 * model's state and calls loadCompanyProfile, which runs in the view model's scope and is skipped
 * when a successful result for the same id is already held. A blank id shows the error layout
 * instead.
 */
package com.telrorix.app.companyProfile.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.MenuItem;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.navigation.Screen;

import com.telrorix.app.companyProfile.CompanyProfileAppChooserReciever;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.binding.CompanyProfileBinding;

import errorlayout.ErrorLayoutBinding;


import app.companyprofile.args.CompanyProfileClickListener;
import app.companyprofile.args.CompanyProfileStateHandler;
import app.companyprofile.args.PageChangeAdapter;

import app.companyprofile.CompanyProfileDetailViewModel;
import app.companyprofile.CompanyProfileLoader;
import app.companyprofile.SuccessState;

import analytics.AnalyticsHub;

public final class CompanyProfileFragment extends Fragment {

    /**
     * View references for the current view only: assigned at the end of onCreateView and set back
     * to null in onDestroyView. Methods that read it call Intrinsics.checkNotNull, so calling them
     * outside that window throws NullPointerException rather than touching stale views.
     */
    public CompanyProfileBinding binding;
    /**
     * Kotlin Lazy around the view model. The instance is created or fetched from this fragment's
     * store only when getViewModel first reads it, and later reads return the same object.
     */
    public final Lazy viewModel;
    /**
     * Chooses the branch taken in navigateBack. Starts false and is overwritten in onViewCreated
     * only when the intent carries the extra named by the fromDeepLink string resource, so an
     * intent without that extra keeps the current value.
     */
    public boolean fromDeepLink;
    /**
     * Company being shown. onViewCreated replaces it with the intent's "companyId" extra, or ""
     * when that extra is absent; a blank value means the error state and no load. The same value
     * keys the view model check in loadCompanyProfile, is sent with analytics in onResume and
     * rides along in the share broadcast.
     */
    public String companyId = "";
    /**
     * Text shared by onMenuItemClick; while it is null or blank the share item does nothing.
     */
    public String companyName;
    /**
     * Screen label passed to both analytics calls in onResume.
     */
    public final String screenName = "COMPANY_PROFILE_VIEW";

    /**
     * Only builds the lazy holder; no view model exists until the first getViewModel call. That
     * call reads the fragment's store and creation extras, so it must come after the fragment is
     * attached.
     */
    public CompanyProfileFragment() {
        // Koin's viewModel(): the fragment's own store, built by the definition in the Koin scope.
        // getViewModel casts its value to CompanyProfileDetailViewModel.
        viewModel = GetViewModelKt.lazyResolveViewModel(Reflection.getOrCreateKotlinClass(CompanyProfileDetailViewModel.class),
                () -> getViewModelStore(), null, () -> getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(this), null);
    }

    /**
     * Static helper: for a non-null, non-blank title it sets the value view's text and calls show
     * on both the value view and its label. A null or blank title returns before touching either
     * view, so both keep whatever visibility they already had. Example: "   " is blank and changes
     * nothing, while "1998" is written and both views are shown.
     */
    public static void setTextOrHide(String title, TextView textView, TextView titleTextView) {
        if (title == null || StringsKt.isBlank(title)) {
            return;
        }
        textView.setText(title);
        ViewExtensionsKt.show(textView);
        ViewExtensionsKt.show(titleTextView);

    }

    /**
     * Flips the about text between a 5-line collapsed view and its full length. It uses the text's
     * current laid-out line count as the state, and a count of exactly 5 means collapsed. The link
     * below it is relabelled to match, and getString needs the fragment attached.
     */
    public final void toggleDescription() {
        CompanyProfileBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView aboutCompanyTv = binding.aboutCompanyTv;
        int aboutCompanyTvMaxLines = aboutCompanyTv.getLineCount();
        TextView adjustAboutCompanyTv = binding.adjustAboutCompany;
        // Example: a 12-line description collapsed to 5 lines with an end ellipsis reports 5, so
        // it expands with no line limit and reads see less. Expanded, it reports 12, so the else
        // branch limits it back to 5 lines and reads see more.
        if (aboutCompanyTvMaxLines == 5) {
            aboutCompanyTv.setMaxLines(Integer.MAX_VALUE);
            aboutCompanyTv.setEllipsize(null);
            adjustAboutCompanyTv.setText(getString(R.string.see_less));

        } else {
            aboutCompanyTv.setMaxLines(5);
            aboutCompanyTv.setEllipsize(TextUtils.TruncateAt.END);
            adjustAboutCompanyTv.setText(getString(R.string.see_more));

        }
    }

    /**
     * Starts loading the profile for companyId unless the view model already has it. Results
     * arrive through the view model's state LiveData, which onViewCreated observes, not through a
     * return value.
     */
    public final void loadCompanyProfile() {
        CompanyProfileDetailViewModel detailViewModel = getViewModel();
        String companyId = this.companyId;
        // Throws if companyId has been set to null, before any view model state changes.
        Intrinsics.checkNotNullParameter(companyId, "companyProfileId");
        // Nothing to do when this company's profile is already loaded
        if (Intrinsics.areEqual(detailViewModel.companyProfileId, companyId)) {
            LiveData state = detailViewModel.state;
            if (state.getValue() instanceof SuccessState && state.getValue() != null) {
                return;
            }
        }
        // Recorded before launching, so a later call with the same id finds it. A matching id
        // whose state is not yet a SuccessState, such as one still loading or failed, falls
        // through to here and launches again.
        detailViewModel.companyProfileId = companyId;
        // Launched on the view model's own scope, so the load is not cancelled when the fragment's
        // view is destroyed. Its result is still in state when a new view observes it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CompanyProfileLoader(detailViewModel, companyId));
    }

    /**
     * Reading the Lazy resolves the view model on first use and returns the same instance
     * afterwards.
     */
    public final CompanyProfileDetailViewModel getViewModel() {
        return (CompanyProfileDetailViewModel) viewModel.getValue();
    }

    /**
     * Normal case: asks the host activity's back dispatcher to handle back, and does nothing when
     * the fragment has no activity. Deep-link case: starts MainDiceActivity instead, with the
     * "default" extra set to the job search screen. The current activity is not finished here.
     */
    public final void navigateBack() {
        if (!fromDeepLink) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.onBackPressed();
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), MainDiceActivity.class);
            intent.putExtra("default", Screen.JOB_SEARCH);
            startActivity(intent);
        }

    }

    /**
     * Writes the logo initials only while isVisible() is true. That requires an attached view, so
     * after onDestroyView the call is skipped and the null binding is never read. Otherwise the
     * uppercased text is set and the initials view is shown.
     */
    public final void setLogoInitials(String initials) {
        if (isVisible()) {
            CompanyProfileBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Locale.ROOT keeps the result independent of device language. For example, "ab"
            // becomes "AB", and "i" becomes "I" even under a Turkish locale, where the default
            // locale would give a dotted capital.
            String strToUpperCase = initials.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strToUpperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            binding.companyLogoInitialsTv.setText(strToUpperCase);

            Intrinsics.checkNotNull(binding);
            TextView companyLogoInitialsTv = binding.companyLogoInitialsTv;
            Intrinsics.checkNotNullExpressionValue(companyLogoInitialsTv, "binding.companyLogoInitialsTv");
            ViewExtensionsKt.show(companyLogoInitialsTv);

        }
    }

    /**
     * Inflates the layout without attaching it, then checks each required child view in turn
     * through a deep chain of null checks. Only when all of them exist is binding created and the
     * root returned. The root is cast to ConstraintLayout, so the layout must have one at its top.
     * On the first missing view, control drops out of the chain to the throw at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewFragmentCompanyProfile = inflater
                .inflate(R.layout.fragment_company_profile, viewGroup, false);
        // Holds the id being looked up. Each step sets it before its lookup or in its else branch,
        // so when the chain falls through it names the first missing view.
        int i = R.id.about_company_title;
        TextView aboutCompanyTitle = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.about_company_title);
        if (aboutCompanyTitle != null) {
            i = R.id.about_company_tv;
            TextView aboutCompanyTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.about_company_tv);
            if (aboutCompanyTv != null) {
                i = R.id.adjust_about_company;
                TextView adjustAboutCompany = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.adjust_about_company);
                if (adjustAboutCompany != null) {
                    i = R.id.awards_rv;
                    RecyclerView awardsRv = (RecyclerView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.awards_rv);
                    if (awardsRv != null) {
                        i = R.id.awards_title;
                        TextView awardsTitle = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.awards_title);
                        if (awardsTitle != null) {
                            i = R.id.benefits_rv;
                            RecyclerView benefitsRv = (RecyclerView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.benefits_rv);
                            if (benefitsRv != null) {
                                i = R.id.benefits_title_tv;
                                TextView benefitsTitleTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.benefits_title_tv);
                                if (benefitsTitleTv != null) {
                                    i = R.id.company_categories_tv;
                                    TextView companyCategoriesTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_categories_tv);
                                    if (companyCategoriesTv != null) {
                                        i = R.id.company_images_tl;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_images_tl);
                                        if (tabLayout != null) {
                                            i = R.id.company_images_vp;
                                            ViewPager2 companyImagesVp = (ViewPager2) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_images_vp);
                                            if (companyImagesVp != null) {
                                                i = R.id.company_logo_initials_tv;
                                                TextView companyLogoInitialsTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_logo_initials_tv);
                                                if (companyLogoInitialsTv != null) {
                                                    i = R.id.company_name_tv;
                                                    TextView companyNameTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_name_tv);
                                                    if (companyNameTv != null) {
                                                        // This lookup and the next set i only in their else
                                                        // branches, not before, and the message still names
                                                        // the right view. Example: if
                                                        // company_profile_loading is missing, the else
                                                        // branch further down sets i to it before falling
                                                        // through.
                                                        ConstraintLayout companyProfileLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_profile_layout);
                                                        if (companyProfileLayout != null) {
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_profile_loading);
                                                            if (progressBar != null) {
                                                                i = R.id.company_profile_logo_iv;
                                                                ImageView companyProfileLogoIv = (ImageView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_profile_logo_iv);
                                                                if (companyProfileLogoIv != null) {
                                                                    i = R.id.company_profile_toolbar;
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_profile_toolbar);
                                                                    if (toolbar != null) {
                                                                        i = R.id.company_proile_sv;
                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.company_proile_sv);
                                                                        if (scrollView != null) {
                                                                            i = R.id.employees_title;
                                                                            TextView employeesTitle = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.employees_title);
                                                                            if (employeesTitle != null) {
                                                                                i = R.id.employees_tv;
                                                                                TextView employeesTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.employees_tv);
                                                                                if (employeesTv != null) {
                                                                                    i = R.id.error_layout_company;
                                                                                    // The error layout is an included container. It must
                                                                                    // be a ConstraintLayout, and its four children are
                                                                                    // searched inside it rather than in the fragment
                                                                                    // root.
                                                                                    View view = ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.error_layout_company);
                                                                                    if (view != null) {
                                                                                        ConstraintLayout errorCl = (ConstraintLayout) view;
                                                                                        i = R.id.error_iv;
                                                                                        ImageView errorIv = (ImageView) ViewBindings.findChildViewById(view, R.id.error_iv);
                                                                                        if (errorIv != null) {
                                                                                            i = R.id.error_message_description_tv;
                                                                                            TextView errorMessageDescriptionTv = (TextView) ViewBindings.findChildViewById(view, R.id.error_message_description_tv);
                                                                                            if (errorMessageDescriptionTv != null) {
                                                                                                i = R.id.error_message_title_tv;
                                                                                                TextView errorMessageTitleTv = (TextView) ViewBindings.findChildViewById(view, R.id.error_message_title_tv);
                                                                                                if (errorMessageTitleTv != null) {
                                                                                                    i = R.id.error_retry_btn;
                                                                                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.error_retry_btn);
                                                                                                    if (button != null) {
                                                                                                        // The same container is passed as both the error
                                                                                                        // binding's root and its errorCl field, the view
                                                                                                        // that showErrorState later shows.
                                                                                                        ErrorLayoutBinding errorLayoutBinding = new ErrorLayoutBinding(errorCl, errorCl, errorIv, errorMessageDescriptionTv, errorMessageTitleTv, button);
                                                                                                        i = R.id.founded_title;
                                                                                                        TextView foundedTitle = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.founded_title);
                                                                                                        if (foundedTitle != null) {
                                                                                                            i = R.id.founded_tv;
                                                                                                            TextView foundedTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.founded_tv);
                                                                                                            if (foundedTv != null) {
                                                                                                                i = R.id.headquarters_title;
                                                                                                                TextView headquartersTitle = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.headquarters_title);
                                                                                                                if (headquartersTitle != null) {
                                                                                                                    i = R.id.headquarters_tv;
                                                                                                                    TextView headquartersTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.headquarters_tv);
                                                                                                                    if (headquartersTv != null) {
                                                                                                                        i = R.id.office_policy_title;
                                                                                                                        TextView officePolicyTitle = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.office_policy_title);
                                                                                                                        if (officePolicyTitle != null) {
                                                                                                                            i = R.id.office_policy_tv;
                                                                                                                            TextView officePolicyTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.office_policy_tv);
                                                                                                                            if (officePolicyTv != null) {
                                                                                                                                i = R.id.recent_jobs_rv;
                                                                                                                                RecyclerView recentJobsRv = (RecyclerView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.recent_jobs_rv);
                                                                                                                                if (recentJobsRv != null) {
                                                                                                                                    i = R.id.recent_jobs_title_tv;
                                                                                                                                    TextView recentJobsTitleTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.recent_jobs_title_tv);
                                                                                                                                    if (recentJobsTitleTv != null) {
                                                                                                                                        // Like the layout and loading bar lookups, the two
                                                                                                                                        // barriers and the view_* dividers below set i in
                                                                                                                                        // their else branches.
                                                                                                                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.second_section_guideline);
                                                                                                                                        if (barrier != null) {
                                                                                                                                            i = R.id.see_all_awards_tv;
                                                                                                                                            TextView seeAllAwardsTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.see_all_awards_tv);
                                                                                                                                            if (seeAllAwardsTv != null) {
                                                                                                                                                i = R.id.see_all_jobs_tv;
                                                                                                                                                TextView seeAllJobsTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.see_all_jobs_tv);
                                                                                                                                                if (seeAllJobsTv != null) {
                                                                                                                                                    i = R.id.see_all_technologies_tv;
                                                                                                                                                    TextView seeAllTechnologiesTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.see_all_technologies_tv);
                                                                                                                                                    if (seeAllTechnologiesTv != null) {
                                                                                                                                                        i = R.id.technology_rv;
                                                                                                                                                        RecyclerView technologyRv = (RecyclerView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.technology_rv);
                                                                                                                                                        if (technologyRv != null) {
                                                                                                                                                            i = R.id.technology_title_tv;
                                                                                                                                                            TextView technologyTitleTv = (TextView) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.technology_title_tv);
                                                                                                                                                            if (technologyTitleTv != null) {
                                                                                                                                                                Barrier guideline = (Barrier) ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.top_section_guideline);
                                                                                                                                                                if (guideline != null) {
                                                                                                                                                                    View viewAboveAwards = ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.view_above_awards);
                                                                                                                                                                    if (viewAboveAwards != null) {
                                                                                                                                                                        View viewAboveBenefits = ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.view_above_benefits);
                                                                                                                                                                        if (viewAboveBenefits != null) {
                                                                                                                                                                            View viewAboveJobs = ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.view_above_jobs);
                                                                                                                                                                            if (viewAboveJobs != null) {
                                                                                                                                                                                View viewAboveTechnology = ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.view_above_technology);
                                                                                                                                                                                if (viewAboveTechnology != null) {
                                                                                                                                                                                    View viewBelowDetails = ViewBindings.findChildViewById(viewFragmentCompanyProfile, R.id.view_below_details);
                                                                                                                                                                                    if (viewBelowDetails != null) {
                                                                                                                                                                                        // Reached only when every lookup succeeded; from
                                                                                                                                                                                        // here until onDestroyView, binding is non-null.
                                                                                                                                                                                        this.binding = new CompanyProfileBinding(
                                                                                                                                                                                                (ConstraintLayout) viewFragmentCompanyProfile,
                                                                                                                                                                                                aboutCompanyTitle, aboutCompanyTv, adjustAboutCompany, awardsRv, awardsTitle, benefitsRv, benefitsTitleTv,
                                                                                                                                                                                                companyCategoriesTv, tabLayout, companyImagesVp, companyLogoInitialsTv, companyNameTv, progressBar, companyProfileLogoIv,
                                                                                                                                                                                                toolbar, scrollView, employeesTitle, employeesTv, errorLayoutBinding, foundedTitle, foundedTv,
                                                                                                                                                                                                headquartersTitle, headquartersTv, officePolicyTitle, officePolicyTv, recentJobsRv, recentJobsTitleTv,
                                                                                                                                                                                                seeAllAwardsTv, seeAllJobsTv, seeAllTechnologiesTv, technologyRv, technologyTitleTv, viewAboveAwards,
                                                                                                                                                                                                viewAboveBenefits, viewAboveJobs, viewAboveTechnology, viewBelowDetails);
                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(viewFragmentCompanyProfile, "binding.root");
                                                                                                                                                                                        return viewFragmentCompanyProfile;
                                                                                                                                                                                    }
                                                                                                                                                                                    i = R.id.view_below_details;
                                                                                                                                                                                } else {
                                                                                                                                                                                    i = R.id.view_above_technology;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                i = R.id.view_above_jobs;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            i = R.id.view_above_benefits;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        i = R.id.view_above_awards;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    i = R.id.top_section_guideline;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            i = R.id.second_section_guideline;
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
                                                                    }
                                                                }
                                                            } else {
                                                                i = R.id.company_profile_loading;
                                                            }
                                                        } else {
                                                            i = R.id.company_profile_layout;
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
        } else {
            i = R.id.about_company_title;
        }
        // Turns the numeric id into its package:type/entry resource name, so the
        // NullPointerException reports which view the layout lacks, for example a name ending in
        // id/about_company_title.
        String resourceName = viewFragmentCompanyProfile.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs once the framework has torn the view down. The fragment and its view model can outlive
     * this and later get a new view.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        CompanyProfileBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        PageChangeAdapter listener = new PageChangeAdapter(0);
        binding.companyImagesVp.unregisterOnPageChangeCallback(listener);
        // After this, toggleDescription, showErrorState and the setup in onViewCreated throw if
        // run, because they read binding. setLogoInitials is skipped through isVisible.
        this.binding = null;
    }

    /**
     * Runs on every resume, after onViewCreated has read companyId. Each return to the screen logs
     * one company view with that id, or "" when the intent had none, plus one screen view.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        AnalyticsHub.trackCompanyProfileView(screenName, companyId);
        AnalyticsHub.trackScreenView(screenName);
    }

    /**
     * Reads its inputs from the host activity's intent rather than from fragment arguments. It
     * then sets up the toolbar and, only for a non-blank companyId, the state observer and the
     * load. A blank id shows the error state first, yet the toolbar is still wired below.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intent intent;
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            intent = activity.getIntent();
        } else {
            intent = null;
        }
        if (intent != null) {
            // Objects.toString maps a missing extra to "", so companyId never becomes null here.
            // With no activity or intent at all, the field keeps its previous value.
            companyId = Objects.toString(intent.getStringExtra("companyId"), "");
            // The extra's key is the text of the fromDeepLink string resource, not a literal.
            // hasExtra guards the read, so an absent key leaves fromDeepLink as it was.
            if (intent.hasExtra(getString(R.string.fromDeepLink))) {
                fromDeepLink = intent.getBooleanExtra(getString(R.string.fromDeepLink), false);
            }
            // Blank covers "" and whitespace-only ids, including a missing extra. For these, the
            // error layout is shown and the observer and load below are skipped.
            if (StringsKt.isBlank(companyId)) {
                showErrorState();
            }
        }
        CompanyProfileBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The menu is inflated on every new view, and its first item starts disabled.
        binding.companyProfileToolbar.inflateMenu(R.menu.menu_company_profile);
        Intrinsics.checkNotNull(binding);
        binding.companyProfileToolbar.getMenu().getItem(0).setEnabled(false);
        Intrinsics.checkNotNull(binding);
        // Menu clicks go to onMenuItemClick, which reports only the share item as handled.
        binding.companyProfileToolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        Intrinsics.checkNotNull(binding);
        binding.companyProfileToolbar.setNavigationOnClickListener(new CompanyProfileClickListener(this, 0));

        if (!StringsKt.isBlank(companyId)) {
            LiveData liveData = getViewModel().state;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Observing with the view's lifecycle owner delivers state only while the view is at
            // least started and removes the observer when the view is destroyed. A recreated view
            // therefore registers a fresh observer without stacking old ones. A new observer also
            // receives the current value, so a cached SuccessState is redrawn even though
            // loadCompanyProfile then returns early.
            liveData.observe(viewLifecycleOwner, new CompanyProfileStateHandler(this, 0)::invoke);

            loadCompanyProfile();
        }
    }

    /**
     * Swaps the loading and content views for the error layout and attaches the retry click
     * listener. It reads binding, so it must run between onCreateView and onDestroyView. Calling
     * it again just replaces the retry listener.
     */
    public final void showErrorState() {
        CompanyProfileBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ProgressBar companyProfileLoading = binding.companyProfileLoading;
        Intrinsics.checkNotNullExpressionValue(companyProfileLoading, "binding.companyProfileLoading");
        ViewExtensionsKt.remove(companyProfileLoading);

        Intrinsics.checkNotNull(binding);
        ConstraintLayout errorCl = binding.errorLayoutCompany.errorCl;
        Intrinsics.checkNotNullExpressionValue(errorCl, "binding.errorLayoutCompany.errorCl");
        ViewExtensionsKt.show(errorCl);

        Intrinsics.checkNotNull(binding);
        ScrollView companyProileSv = binding.companyProileSv;
        Intrinsics.checkNotNullExpressionValue(companyProileSv, "binding.companyProileSv");
        ViewExtensionsKt.remove(companyProileSv);

        Intrinsics.checkNotNull(binding);
        Button errorRetryBtn = binding.errorLayoutCompany.errorRetryBtn;
        errorRetryBtn.setOnClickListener(new CompanyProfileClickListener(this, 1));
    }

    /**
     * The share item: the company name as plain text through a chooser whose pick is reported to
     * CompanyProfileAppChooserReciever. A null or blank name skips sharing, yet the item is still
     * reported handled; any other item is not handled.
     */
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_sharing_company) {
            String name = companyName;
            if (name != null && !StringsKt.isBlank(name)) {
                // The receiver intent carries the company id under "companyProfileId", so the
                // receiver learns which profile was shared.
                Intent broadcastIntent = new Intent(getActivity(), (Class<?>) CompanyProfileAppChooserReciever.class).putExtra("companyProfileId", companyId);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this
                // receiver and replaces its extras, so the latest companyId is the one delivered.
                // FLAG_IMMUTABLE stops the receiving side from altering it and is required when
                // targeting Android 12 or later.
                PendingIntent broadcast = PendingIntent.getBroadcast(getActivity(), 0, broadcastIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", companyName);
                intent.setType("text/plain");
                // Passing the IntentSender makes the system send that broadcast after the user
                // picks a target, with the chosen component in Intent.EXTRA_CHOSEN_COMPONENT. A
                // null title leaves the default chooser title.
                Intent createChooser = Intent.createChooser(intent, null, broadcast.getIntentSender());
                // REORDER_TO_FRONT brings an existing instance of the started activity to the
                // front instead of creating another.
                createChooser.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(createChooser);
            }
            return true;
        }
        return false;
    }
}
