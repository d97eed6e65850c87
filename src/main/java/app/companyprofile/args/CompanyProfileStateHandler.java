/*
 * Renders the company profile screen from a loading, error or success state, and opens job details
 * when a listed job is tapped; the classId given at construction picks which of these two
 * behaviours invoke runs. With classId 0 the handler receives each profile state, and a success
 * fills the fragment's bound views section by section. Each section is shown only when it has
 * data; the handler then scrolls to any tab selected earlier and removes the spinner. The success
 * path builds a second handler with classId 1 and hands it to the jobs list adapter, so a tapped
 * row comes back into the default branch with a JobPosted. Almost every path reads the fragment's
 * binding without a null check, so it must be set before invoke runs.
 */
package app.companyprofile.args;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrorix.app.companyProfile.data.entity.Benefits;
import com.telrorix.app.companyProfile.data.entity.Classifications;
import com.telrorix.app.companyProfile.data.entity.CompanyProfileDetails;
import com.telrorix.app.companyProfile.data.entity.CompanyProfileResponse;
import com.telrorix.app.companyProfile.data.entity.Locations;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.elbeBex.data.models.JobPosted;
import com.google.android.material.tabs.TabLayout;

import app.binding.CompanyProfileBinding;
import com.telrorix.app.companyProfile.ui.CompanyBenefit;
import listadapters.ListItemAdapter;
import app.listadapters.MultiTypeListAdapter;
import listeners.AboutCompanyLayoutListener;
import app.auth.result.MediaReference;
import app.companyprofile.CompanyProfileState;
import app.companyprofile.CompanyProfileTab;
import app.companyprofile.ErrorState;
import app.companyprofile.LoadingState;
import app.companyprofile.SuccessState;
import com.telrorix.app.extensions.ViewExtensionsKt;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A one-argument function object: Lambda gets arity 1, and invoke takes an Object and returns
 * Unit, so adapters and observers can hold it as a plain Function1.
 */
public final class CompanyProfileStateHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 treats the argument as a CompanyProfileState, and every
     * other value treats it as a tapped JobPosted.
     */
    public final int classId;
    /**
     * Fragment whose binding, view model and fields invoke reads and writes.
     */
    public final CompanyProfileFragment fragment;

    /**
     * Stores the fragment and the branch selector; super(1) declares an arity of one argument.
     */
    public CompanyProfileStateHandler(CompanyProfileFragment companyProfileFragment, int i) {
        super(1);
        this.classId = i;
        this.fragment = companyProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Final copy so the logo callback and the lambdas below can capture the fragment.
        final CompanyProfileFragment companyProfileFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                CompanyProfileState companyProfileState = (CompanyProfileState) obj;
                if (companyProfileState instanceof SuccessState) {
                    // A success with a null response skips this whole block and falls through to
                    // showErrorState at the end of the case.
                    CompanyProfileResponse companyProfileResponse = ((SuccessState) companyProfileState).companyProfileResponse;
                    if (companyProfileResponse != null) {
                        Classifications classifications = companyProfileResponse.getClassifications();
                        Benefits benefits = classifications != null ? classifications.getBenefits() : null;
                        CompanyProfileBinding companyProfileBinding = companyProfileFragment.binding;
                        // The scroll view that holds every section is made visible before any
                        // section is filled.
                        ScrollView scrollView = companyProfileBinding.companyProileSv;
                        ViewExtensionsKt.show(scrollView);
                        CompanyProfileDetails companyProfileDetails = companyProfileResponse.getGeneral();
                        // Stores the profile's share URL, not its display name, in the fragment's
                        // companyName field, then enables the first toolbar menu item now that a
                        // profile exists.
                        companyProfileFragment.companyName = companyProfileDetails.getShareUrl();
                        companyProfileFragment.binding.companyProfileToolbar.getMenu().getItem(0).setEnabled(true);
                        TextView textView = companyProfileFragment.binding.companyLogoInitialsTv;
                        ViewExtensionsKt.show(textView);
                        String companyName = companyProfileDetails.getName();
                        // The initials fallback is the first character of the name, or "C" when
                        // the name is null or empty; for example "Zephyr Labs" gives "Z".
                        String strSubstring = (companyName != null && !companyName.isEmpty()) ? companyName.substring(0, 1) : "C";
                        String logoUrl = companyProfileDetails.getCompanyLogoUrl();
                        // A logo is requested only for a non-null, non-blank URL; otherwise the
                        // else branch sets the initials at once.
                        if ((logoUrl == null || StringsKt.isBlank(logoUrl)) ? false : true) {
                            Context activity = companyProfileFragment.getActivity();
                            Context applicationContext;
                            Picasso imageLoader;
                            // The shared image loader is used only while the fragment has an
                            // activity. A failed load falls back to the initials computed above.
                            if (activity != null && (applicationContext = activity.getApplicationContext()) != null) {
                                imageLoader = Picasso.get();
                            } else {
                                imageLoader = null;
                            }
                            // The request is made only while the fragment is visible and a loader
                            // was obtained; if not, nothing is loaded and setLogoInitials is not
                            // called here.
                            if (companyProfileFragment.isVisible() && imageLoader != null) {
                                RequestCreator imageRequest = imageLoader.load(logoUrl);
                                // A loaded logo replaces the initials; a failed one falls back to them.
                                Callback loadCallback = new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // The binding is checked first because this callback runs
                                        // later, after the image request completes.
                                        if (companyProfileFragment.binding != null) {
                                            ViewExtensionsKt.remove(companyProfileFragment.binding.companyLogoInitialsTv);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        companyProfileFragment.setLogoInitials(strSubstring);
                                    }
                                };
                                imageRequest.into(companyProfileFragment.binding.companyProfileLogoIv, loadCallback);
                            }
                        } else {
                            companyProfileFragment.setLogoInitials(strSubstring);
                        }
                        if (companyName != null) {
                            companyProfileFragment.binding.companyNameTv.setText(companyName);
                        }
                        if (classifications != null) {
                            // Categories are joined with a bullet separator, so [Software,
                            // Fintech] becomes "Software • Fintech"; the view is shown only for a
                            // non-empty list.
                            List<String> categories = (List) classifications.getCategories();
                            if ((!(categories == null || categories.isEmpty())) == true) {
                                companyProfileFragment.binding.companyCategoriesTv.setText(String.join(" • ", categories));
                                TextView categoriesView = companyProfileFragment.binding.companyCategoriesTv;
                                ViewExtensionsKt.show(categoriesView);
                            }
                        }
                        final List<Locations> locationList = (List) companyProfileDetails.getLocations();
                        if ((!(locationList == null || locationList.isEmpty())) == true) {
                            // The headquarters entry is shown; the rest are summarised as "+N more".
                            Iterator<Locations> locationIterator = locationList.iterator();
                            // Linear search for the first location whose headquarters flag is
                            // exactly TRUE; a null flag counts as not headquarters. The loop
                            // reuses obj, so it ends holding the match or null.
                            while (true) {
                                if (!locationIterator.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = locationIterator.next();
                                if (Intrinsics.areEqual(((Locations) obj).getHeadquarters(), Boolean.TRUE)) {
                                    break;
                                }
                            }
                            Locations locations = (Locations) obj;
                            // City and state are joined with ", " after nulls are dropped; if no
                            // location is marked headquarters the text starts out empty.
                            String strJoinToString$default = locations != null ? String.join(", ", CollectionsKt.listOfNotNull(new String[]{locations.getCity(), locations.getState()})) : "";
                            // For example, three locations whose headquarters is Austin, TX give
                            // "Austin, TX", a newline, then "+2 more", while a single location
                            // gives just "Austin, TX". The count covers all other entries even
                            // when none is marked headquarters.
                            String strValueOf = locationList.size() > 1 ? strJoinToString$default + "\n+" + (locationList.size() - 1) + " more" : strJoinToString$default;
                            Context context = companyProfileFragment.requireContext();
                            int color = ContextCompat.getColor(context, R.color.button_background);
                            TextView textView3 = companyProfileFragment.binding.headquartersTv;
                            textView3.setTextColor(color);
                            // The accent colour and the click listener make the headquarters text
                            // act as a link to the full location list.
                            textView3.setOnClickListener(new AwardsLocationsClickListener(companyProfileFragment, locationList, 1));
                            companyProfileFragment.binding.headquartersTv.setText(strValueOf);
                            TextView headquartersTitle = companyProfileFragment.binding.headquartersTitle;
                            ViewExtensionsKt.show(headquartersTitle);
                            TextView textView5 = companyProfileFragment.binding.headquartersTv;
                            ViewExtensionsKt.show(textView5);
                        }
                        TextView officePolicyView = companyProfileFragment.binding.officePolicyTv;
                        TextView officePolicyTitle = companyProfileFragment.binding.officePolicyTitle;
                        // Each detail row goes through setTextOrHide with its value, its value
                        // view and its title view.
                        CompanyProfileFragment.setTextOrHide(companyProfileDetails.getOfficePolicy(), officePolicyView, officePolicyTitle);
                        TextView employeesView = companyProfileFragment.binding.employeesTv;
                        TextView employeesTitle = companyProfileFragment.binding.employeesTitle;
                        CompanyProfileFragment.setTextOrHide(companyProfileDetails.getEmployees(), employeesView, employeesTitle);
                        TextView foundedView = companyProfileFragment.binding.foundedTv;
                        TextView foundedTitle = companyProfileFragment.binding.foundedTitle;
                        CompanyProfileFragment.setTextOrHide(companyProfileDetails.getFounded(), foundedView, foundedTitle);
                        final List<String> overviewImages = (List) companyProfileDetails.getOverviewImages();
                        if ((!(overviewImages == null || overviewImages.isEmpty())) == true) {
                            ViewPager2 viewPager2 = companyProfileFragment.binding.companyImagesVp;
                            TabLayout tabLayout = companyProfileFragment.binding.companyImagesTl;
                            ArrayList pagerItems = new ArrayList();
                            Object images;
                            if (overviewImages == null) {
                                images = CollectionsKt.emptyList();
                            } else {
                                Iterable iterable = overviewImages;
                                // Each image URL is wrapped in a MediaReference in its original
                                // order; the list is presized from the source size, with 10 used
                                // when the size is unknown.
                                ArrayList mediaReferences = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                Iterator imageUrlIterator = iterable.iterator();
                                while (imageUrlIterator.hasNext()) {
                                    mediaReferences.add(new MediaReference((String) imageUrlIterator.next()));
                                }
                                images = mediaReferences;
                            }
                            pagerItems.addAll((Collection) images);
                            // Orientation 0 is ViewPager2's horizontal mode, so the images swipe
                            // sideways.
                            viewPager2.setOrientation(0);
                            viewPager2.setAdapter(new ListItemAdapter(4, pagerItems));
                            // The mediator creates one tab per page, and its empty configuration
                            // leaves the tabs without text; the first tab is then selected.
                            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> { }).attach();
                            tabLayout.selectTab(tabLayout.getTabAt(0), true);
                            viewPager2.registerOnPageChangeCallback(new PageChangeAdapter(1));
                            ViewExtensionsKt.show(viewPager2);
                            ViewExtensionsKt.show(tabLayout);
                            // The views are shown first and then removed when the application-wide
                            // showCompanyImages flag is off, so the flag has the final say.
                            if (!DiceApplication.getInstance().showCompanyImages) {
                                ViewExtensionsKt.remove(viewPager2);
                                ViewExtensionsKt.remove(tabLayout);
                            }
                        }
                        final String overview = companyProfileDetails.getOverview();
                        // The about section appears only for a non-blank overview. A blank header
                        // becomes "About Company", while a null header stays null and is passed to
                        // setText unchanged.
                        if ((overview == null || StringsKt.isBlank(overview)) ? false : true) {
                            String overviewHeader = companyProfileDetails.getOverviewHeader();
                            if (overviewHeader != null) {
                                if (StringsKt.isBlank(overviewHeader)) {
                                    overviewHeader = "About Company";
                                }
                            } else {
                                overviewHeader = null;
                            }
                            TextView aboutTitle = companyProfileFragment.binding.aboutCompanyTitle;
                            aboutTitle.setText(overviewHeader);
                            // fromHtml with flag 0 parses the overview as HTML, and toString keeps
                            // only its plain text, dropping tags and styling.
                            String strOverview = HtmlCompat.fromHtml(overview, 0).toString();
                            TextView aboutView = companyProfileFragment.binding.aboutCompanyTv;
                            aboutView.setText(strOverview);
                            ViewExtensionsKt.show(aboutTitle);
                            ViewExtensionsKt.show(aboutView);
                            View view = companyProfileFragment.binding.viewBelowDetails;
                            ViewExtensionsKt.show(view);
                            // The layout listener is added after the text is set, so it observes
                            // the text view laid out with the new content.
                            companyProfileFragment.binding.aboutCompanyTv.getViewTreeObserver().addOnGlobalLayoutListener(new AboutCompanyLayoutListener(5, companyProfileFragment));
                            companyProfileFragment.binding.adjustAboutCompany.setOnClickListener(new CompanyProfileClickListener(companyProfileFragment, 2));
                            companyProfileFragment.binding.aboutCompanyTv.setOnClickListener(new CompanyProfileClickListener(companyProfileFragment, 3));
                        }
                        // The account type sets the wording of the technology and benefits titles;
                        // the staff-recruit value switches both to phrasing about represented
                        // companies.
                        String string = companyProfileDetails.getAccountType();
                        if (classifications != null) {
                            final List<String> technologies = (List) classifications.getCompanyTechnologies();
                            if (technologies != null) {
                                // An empty technology list removes the section, while a null list
                                // leaves its views as they were.
                                if (technologies.isEmpty()) {
                                    View technologyDivider = companyProfileFragment.binding.viewAboveTechnology;
                                    ViewExtensionsKt.remove(technologyDivider);
                                    RecyclerView recyclerView = companyProfileFragment.binding.technologyRv;
                                    ViewExtensionsKt.remove(recyclerView);
                                    TextView textView14 = companyProfileFragment.binding.technologyTitleTv;
                                    ViewExtensionsKt.remove(textView14);
                                } else {
                                    RecyclerView recyclerView2 = companyProfileFragment.binding.technologyRv;
                                    Context context = companyProfileFragment.requireContext();
                                    addDivider(recyclerView2, context);
                                    // At most three technologies are listed, and nested scrolling
                                    // is turned off so the list scrolls with the outer scroll
                                    // view.
                                    List shownTechnologies = CollectionsKt.take(technologies, 3);
                                    ListItemAdapter technologyAdapter = new ListItemAdapter(1, shownTechnologies);
                                    companyProfileFragment.binding.technologyRv.setAdapter(technologyAdapter);
                                    companyProfileFragment.binding.technologyRv.setNestedScrollingEnabled(false);
                                    String seeAllTitle;
                                    String technologyTitle;
                                    if (Intrinsics.areEqual(string, companyProfileFragment.getString(R.string.account_type_staff_recruit))) {
                                        seeAllTitle = companyProfileFragment.getString(R.string.technology);
                                        technologyTitle = companyProfileFragment.getString(R.string.tech_at_companies_we_represent);
                                    } else {
                                        seeAllTitle = companyProfileFragment.getString(R.string.tech_we_use);
                                        technologyTitle = companyProfileFragment.getString(R.string.tech_we_use);
                                    }
                                    companyProfileFragment.binding.technologyTitleTv.setText(technologyTitle);
                                    // The see-all link appears only when there are more than three
                                    // entries, and it receives the full list; for example, five
                                    // technologies show three rows plus the link.
                                    if (technologies.size() > 3) {
                                        TextView seeAllTechnologiesView = companyProfileFragment.binding.seeAllTechnologiesTv;
                                        ViewExtensionsKt.show(seeAllTechnologiesView);
                                        companyProfileFragment.binding.seeAllTechnologiesTv.setOnClickListener(new TechnologiesJobsClickListener(companyProfileFragment, seeAllTitle, technologies));
                                    }
                                    View technologyDivider = companyProfileFragment.binding.viewAboveTechnology;
                                    ViewExtensionsKt.show(technologyDivider);
                                    RecyclerView recyclerView3 = companyProfileFragment.binding.technologyRv;
                                    ViewExtensionsKt.show(recyclerView3);
                                    TextView textView16 = companyProfileFragment.binding.technologyTitleTv;
                                    ViewExtensionsKt.show(textView16);
                                }
                            }
                        }
                        // Benefit groups are added in a fixed order of eight categories, each only
                        // when its list is non-empty and each with a fixed English title.
                        ArrayList benefitGroups = new ArrayList();
                        if (benefits != null) {
                            List<String> healthWellness = benefits.getHealthWellness();
                            if ((!(healthWellness == null || healthWellness.isEmpty())) == true) {
                                benefitGroups.add(new HealthBenefit("Health and Wellness", healthWellness));
                            }
                            List<String> childCareParental = benefits.getChildCareParental();
                            if ((!(childCareParental == null || childCareParental.isEmpty())) == true) {
                                benefitGroups.add(new ChildCareBenefit("Child Care & Parental Benefits", childCareParental));
                            }
                            List<String> perksDiscounts = benefits.getPerksDiscounts();
                            if ((!(perksDiscounts == null || perksDiscounts.isEmpty())) == true) {
                                benefitGroups.add(new OfficePerksBenefit("Office Life and Perks", perksDiscounts));
                            }
                            List<String> financialRetirement = benefits.getFinancialRetirement();
                            if ((!(financialRetirement == null || financialRetirement.isEmpty())) == true) {
                                benefitGroups.add(new FinancialBenefit("Financial and Retirement", financialRetirement));
                            }
                            List<String> diversityEquityInclusion = benefits.getDiversityEquityInclusion();
                            if ((!(diversityEquityInclusion == null || diversityEquityInclusion.isEmpty())) == true) {
                                benefitGroups.add(new DiversityBenefit("Diversity, Equity and Inclusion", diversityEquityInclusion));
                            }
                            List<String> professionalDevelopment = benefits.getProfessionalDevelopment();
                            if ((!(professionalDevelopment == null || professionalDevelopment.isEmpty())) == true) {
                                benefitGroups.add(new ProfessionalDevelopmentBenefit("Professional Development", professionalDevelopment));
                            }
                            List<String> vacationTimeOff = benefits.getVacationTimeOff();
                            if ((!(vacationTimeOff == null || vacationTimeOff.isEmpty())) == true) {
                                benefitGroups.add(new VacationPtoBenefit("Vacation and Time Off", vacationTimeOff));
                            }
                            List<String> workCulture = benefits.getWorkCulture();
                            if ((!(workCulture == null || workCulture.isEmpty())) == true) {
                                benefitGroups.add(new WorkCultureBenefit("Work Culture", workCulture));
                            }
                        }
                        // The title text is set even when no group was added; the section's views
                        // are shown only when at least one group exists.
                        String benefitsTitle = companyProfileFragment.getString(Intrinsics.areEqual(string, companyProfileFragment.getString(R.string.account_type_staff_recruit))
                                ? R.string.benefits_at_companies_we_represent : R.string.benefits);
                        companyProfileFragment.binding.benefitsTitleTv.setText(benefitsTitle);
                        if (!benefitGroups.isEmpty()) {
                            MultiTypeListAdapter benefitsAdapter = new MultiTypeListAdapter(benefitGroups, benefit -> {
                                // A tapped group opens the benefits page on that group.
                                companyProfileFragment.getViewModel().selectedTab.setValue(CompanyProfileTab.BENEFITS);
                                // The whole group list is copied into an array, so the destination
                                // receives every group together with the tapped group's display
                                // name and the fragment's companyId.
                                CompanyBenefit[] benefitsArray = (CompanyBenefit[]) benefitGroups.toArray(new CompanyBenefit[0]);
                                CompanyBenefitsAction action = new CompanyBenefitsAction(benefitsArray, ((CompanyBenefit) benefit).getDisplayName(), companyProfileFragment.companyId);
                                NavHostFragment.findNavController(companyProfileFragment).navigate(action);
                                return Unit.INSTANCE;
                            }, 0);
                            RecyclerView recyclerView4 = companyProfileFragment.binding.benefitsRv;
                            Context context = companyProfileFragment.requireContext();
                            // The divider is added before the adapter is attached, so every
                            // benefit row is drawn with it.
                            addDivider(recyclerView4, context);
                            companyProfileFragment.binding.benefitsRv.setAdapter(benefitsAdapter);
                            View benefitsDivider = companyProfileFragment.binding.viewAboveBenefits;
                            ViewExtensionsKt.show(benefitsDivider);
                            TextView benefitsTitleView = companyProfileFragment.binding.benefitsTitleTv;
                            ViewExtensionsKt.show(benefitsTitleView);
                            RecyclerView recyclerView5 = companyProfileFragment.binding.benefitsRv;
                            ViewExtensionsKt.show(recyclerView5);
                        }
                        // Up to four awards appear in a two-column grid, and a see-all link with
                        // the full list is added only past four; for example, six awards show four
                        // cells plus the link.
                        final List<String> awards = classifications != null ? (List) classifications.getAwardsAndAccomplishments() : null;
                        if ((!(awards == null || awards.isEmpty())) == true) {
                            List shownAwards = CollectionsKt.take(awards, 4);
                            ListItemAdapter awardsAdapter = new ListItemAdapter(0, shownAwards);
                            companyProfileFragment.binding.awardsRv.setAdapter(awardsAdapter);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(companyProfileFragment.getContext(), 2);
                            companyProfileFragment.binding.awardsRv.setLayoutManager(gridLayoutManager);
                            View awardsDivider = companyProfileFragment.binding.viewAboveAwards;
                            ViewExtensionsKt.show(awardsDivider);
                            RecyclerView awardsList = companyProfileFragment.binding.awardsRv;
                            ViewExtensionsKt.show(awardsList);
                            TextView awardsTitleView = companyProfileFragment.binding.awardsTitle;
                            ViewExtensionsKt.show(awardsTitleView);
                            if (awards.size() > 4) {
                                TextView seeAllAwardsView = companyProfileFragment.binding.seeAllAwardsTv;
                                ViewExtensionsKt.show(seeAllAwardsView);
                                companyProfileFragment.binding.seeAllAwardsTv.setOnClickListener(new AwardsLocationsClickListener(companyProfileFragment, awards, 0));
                            }
                        }
                        // Up to three jobs are shown, and row taps go to a new handler with
                        // classId 1, which lands in the default branch of invoke.
                        final List<JobPosted> jobs = (List) companyProfileResponse.getJobs();
                        if ((!(jobs == null || jobs.isEmpty())) == true) {
                            List shownJobs = CollectionsKt.take(jobs, 3);
                            CompanyProfileStateHandler companyProfileStateHandler = new CompanyProfileStateHandler(companyProfileFragment, 1);
                            MultiTypeListAdapter jobsAdapter = new MultiTypeListAdapter(shownJobs, companyProfileStateHandler, 1);
                            companyProfileFragment.binding.recentJobsRv.setAdapter(jobsAdapter);
                            RecyclerView recyclerView7 = companyProfileFragment.binding.recentJobsRv;
                            Context context = companyProfileFragment.requireContext();
                            addDivider(recyclerView7, context);
                            View jobsDivider = companyProfileFragment.binding.viewAboveJobs;
                            ViewExtensionsKt.show(jobsDivider);
                            TextView recentJobsTitleView = companyProfileFragment.binding.recentJobsTitleTv;
                            ViewExtensionsKt.show(recentJobsTitleView);
                            RecyclerView recyclerView8 = companyProfileFragment.binding.recentJobsRv;
                            ViewExtensionsKt.show(recyclerView8);
                            // The see-all link needs more than two jobs and a non-blank client
                            // brand id; with exactly three jobs, all three are listed and the link
                            // is still shown.
                            if (jobs.size() > 2) {
                                String clientBrandId = companyProfileDetails.getClientBrandId();
                                if ((clientBrandId == null || StringsKt.isBlank(clientBrandId)) ? false : true) {
                                    TextView seeAllJobsView = companyProfileFragment.binding.seeAllJobsTv;
                                    ViewExtensionsKt.show(seeAllJobsView);
                                    companyProfileFragment.binding.seeAllJobsTv.setOnClickListener(new TechnologiesJobsClickListener(companyProfileFragment, jobs, clientBrandId));
                                }
                            }
                        }
                        // Scrolls to the section of the tab selected before the profile loaded.
                        CompanyProfileTab companyProfileTab = (CompanyProfileTab) companyProfileFragment.getViewModel().selectedTab.getValue();
                        // The switch map turns the tab into case 1 to 4, and each case posts a
                        // scroll runnable with index 0 to 3; a null tab gives -1 and no scroll.
                        // Posting defers the scroll until after the current work, so the content
                        // filled in above can be laid out first.
                        int iOrdinal = companyProfileTab == null ? -1 : ProfileSectionSwitchMap.$SwitchMap$app$companyprofile$CompanyProfileTab[companyProfileTab.ordinal()];
                        if (iOrdinal == 1) {
                            companyProfileFragment.binding.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 0));
                        } else if (iOrdinal == 2) {
                            companyProfileFragment.binding.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 1));
                        } else if (iOrdinal == 3) {
                            companyProfileFragment.binding.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 2));
                        } else if (iOrdinal == 4) {
                            companyProfileFragment.binding.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 3));
                        }
                        ProgressBar progressBar = companyProfileFragment.binding.companyProfileLoading;
                        // The spinner is removed only at the end of the success path, after every
                        // section has been filled.
                        ViewExtensionsKt.remove(progressBar);
                        return unit;
                    }
                } else if (!(companyProfileState instanceof ErrorState)) {
                    // A loading state hides the spinner only when isLoading is false; any other
                    // state that is neither success nor error changes nothing.
                    if ((companyProfileState instanceof LoadingState) && !((LoadingState) companyProfileState).isLoading) {
                        ProgressBar progressBar = companyProfileFragment.binding.companyProfileLoading;
                        ViewExtensionsKt.remove(progressBar);
                    }
                    return unit;
                }
                // An error, or a success without a response, shows the error state.
                companyProfileFragment.showErrorState();
                return unit;
            }
            default:
                // Any classId other than 0 treats the argument as a tapped JobPosted.
                JobPosted jobPosted = (JobPosted) obj;
                // Opens the tapped job's details, marked as reached from the company profile.
                Context context = companyProfileFragment.getContext();
                String jobId = jobPosted.getId();
                // The job opens only when its id is non-blank and the fragment still has a
                // context; otherwise the tap is ignored.
                if (jobId != null && !StringsKt.isBlank(jobId) && context != null) {
                    Intent intent = new Intent(context, JobDetailsActivity.class);
                    intent.putExtra("jobId", jobId);
                    // Besides the job id, two extras mark the details screen as opened from the
                    // company profile.
                    intent.putExtra("COMPANY_PROFILE_VIEW", true);
                    intent.putExtra("ViewSource", "fromCompanyProfile");
                    context.startActivity(intent);
                }
                return unit;
        }
    }

    /** A divider line between the rows of a section list. */
    public static void addDivider(RecyclerView recyclerView, Context context) {
        // The decoration is attached only when the divider drawable resolves, so a missing
        // drawable gives no divider at all rather than a default one.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        android.graphics.drawable.Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider);
        if (drawable != null) {
            decoration.setDrawable(drawable);
            recyclerView.addItemDecoration(decoration);
        }
    }
}
