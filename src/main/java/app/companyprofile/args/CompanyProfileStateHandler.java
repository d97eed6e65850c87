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
 * Callback behind the company profile screen. classId 0 renders each CompanyProfileState emitted
 * for the fragment. Any other value treats the argument as a clicked JobPosted row and opens that
 * job's company profile.
 */
public final class CompanyProfileStateHandler extends Lambda implements Function1 {
    public final int classId;
    public final CompanyProfileFragment fragment;

    public CompanyProfileStateHandler(CompanyProfileFragment companyProfileFragment, int i) {
        super(1);
        this.classId = i;
        this.fragment = companyProfileFragment;
    }

    /**
     * Every branch returns unit. The argument must match classId: a CompanyProfileState for 0, a
     * JobPosted otherwise. A mismatch fails at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final CompanyProfileFragment companyProfileFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                CompanyProfileState companyProfileState = (CompanyProfileState) obj;
                if (companyProfileState instanceof SuccessState) {
                    CompanyProfileResponse companyProfileResponse = ((SuccessState) companyProfileState).companyProfileResponse;
                    if (companyProfileResponse != null) {
                        Classifications classifications = companyProfileResponse.getClassifications();
                        Benefits benefits = classifications != null ? classifications.getBenefits() : null;
                        // Every section below reads companyProfileFragment.binding directly, so
                        // this expects the fragment's binding to be set while a state is rendered.
                        CompanyProfileBinding companyProfileBinding = companyProfileFragment.binding;
                        ScrollView scrollView = companyProfileBinding.companyProileSv;
                        ViewExtensionsKt.show(scrollView);
                        CompanyProfileDetails companyProfileDetails = companyProfileResponse.getGeneral();
                        // companyName receives the share URL from the response, not the display
                        // name. Menu item 0 is enabled only here, once a non-null response has
                        // arrived.
                        companyProfileFragment.companyName = companyProfileDetails.getShareUrl();
                        CompanyProfileBinding companyProfileBinding2 = companyProfileFragment.binding;
                        companyProfileBinding2.companyProfileToolbar.getMenu().getItem(0).setEnabled(true);
                        CompanyProfileBinding companyProfileBinding3 = companyProfileFragment.binding;
                        TextView textView = companyProfileBinding3.companyLogoInitialsTv;
                        ViewExtensionsKt.show(textView);
                        String companyName = companyProfileDetails.getName();
                        // The logo fallback is the first character of the name, for example "Zeta"
                        // gives "Z". A null or empty name falls back to "C".
                        String strSubstring = (companyName != null && !companyName.isEmpty()) ? companyName.substring(0, 1) : "C";
                        String logoUrl = companyProfileDetails.getCompanyLogoUrl();
                        // A remote logo is attempted only when the URL is non-null and t0 does not
                        // hold for it. Every other case goes straight to the initials.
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
                            // The request is issued only while the fragment is visible. If it is
                            // not visible, or no loader could be built, neither a logo nor
                            // setLogoInitials is applied here, though the initials view was
                            // already shown above.
                            if (companyProfileFragment.isVisible() && imageLoader != null) {
                                RequestCreator imageRequest = imageLoader.load(logoUrl);
                                CompanyProfileBinding companyProfileBinding4 = companyProfileFragment.binding;
                                // A loaded logo replaces the initials; a failed one falls back to them.
                                Callback loadCallback = new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        if (companyProfileFragment.binding != null) {
                                            ViewExtensionsKt.remove(companyProfileFragment.binding.companyLogoInitialsTv);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        companyProfileFragment.setLogoInitials(strSubstring);
                                    }
                                };
                                imageRequest.into(companyProfileBinding4.companyProfileLogoIv, loadCallback);
                            }
                        } else {
                            companyProfileFragment.setLogoInitials(strSubstring);
                        }
                        // A null name leaves whatever text companyNameTv already had.
                        if (companyName != null) {
                            CompanyProfileBinding companyProfileBinding5 = companyProfileFragment.binding;
                            companyProfileBinding5.companyNameTv.setText(companyName);
                        }
                        if (classifications != null) {
                            List<String> categories = (List) classifications.getCategories();
                            // Categories are joined with " • ". The section stays in its previous
                            // visibility when the list is null or empty.
                            if ((!(categories == null || categories.isEmpty())) == true) {
                                CompanyProfileBinding companyProfileBinding6 = companyProfileFragment.binding;
                                companyProfileBinding6.companyCategoriesTv.setText(String.join(" • ", categories));
                                CompanyProfileBinding companyProfileBinding7 = companyProfileFragment.binding;
                                TextView categoriesView = companyProfileBinding7.companyCategoriesTv;
                                ViewExtensionsKt.show(categoriesView);
                            }
                        }
                        final List<Locations> locationList = (List) companyProfileDetails.getLocations();
                        if ((!(locationList == null || locationList.isEmpty())) == true) {
                            // The headquarters entry is shown; the rest are summarised as "+N more".
                            Iterator<Locations> locationIterator = locationList.iterator();
                            while (true) {
                                if (!locationIterator.hasNext()) {
                                    // obj is reused as the search result. The state it held was
                                    // already cast above and is not read again in this branch.
                                    obj = null;
                                    break;
                                }
                                obj = locationIterator.next();
                                // The first location whose headquarters flag is exactly
                                // Boolean.TRUE wins. A null or false flag is skipped.
                                if (Intrinsics.areEqual(((Locations) obj).getHeadquarters(), Boolean.TRUE)) {
                                    break;
                                }
                            }
                            Locations locations = (Locations) obj;
                            String strJoinToString$default = locations != null ? String.join(", ", CollectionsKt.listOfNotNull(new String[]{locations.getCity(), locations.getState()})) : "";
                            // For three locations with Austin, TX marked as headquarters the text
                            // is "Austin, TX\n+2 more". With no headquarters entry the first line
                            // is empty, so the same list gives "\n+2 more". A single location
                            // shows only its own line.
                            String strValueOf = locationList.size() > 1 ? strJoinToString$default + "\n+" + (locationList.size() - 1) + " more" : strJoinToString$default;
                            CompanyProfileBinding companyProfileBinding8 = companyProfileFragment.binding;
                            // requireContext throws if the fragment is detached, so this section
                            // needs the fragment attached.
                            Context context = companyProfileFragment.requireContext();
                            int color = ContextCompat.getColor(context, R.color.button_background);
                            TextView textView3 = companyProfileBinding8.headquartersTv;
                            textView3.setTextColor(color);
                            // The click listener receives the full location list, not just the
                            // headquarters entry.
                            textView3.setOnClickListener(new AwardsLocationsClickListener(companyProfileFragment, locationList, 1));
                            companyProfileBinding8.headquartersTv.setText(strValueOf);
                            CompanyProfileBinding companyProfileBinding9 = companyProfileFragment.binding;
                            TextView headquartersTitle = companyProfileBinding9.headquartersTitle;
                            ViewExtensionsKt.show(headquartersTitle);
                            CompanyProfileBinding companyProfileBinding10 = companyProfileFragment.binding;
                            TextView textView5 = companyProfileBinding10.headquartersTv;
                            ViewExtensionsKt.show(textView5);
                        }
                        CompanyProfileBinding companyProfileBinding11 = companyProfileFragment.binding;
                        TextView officePolicyView = companyProfileBinding11.officePolicyTv;
                        TextView officePolicyTitle = companyProfileBinding11.officePolicyTitle;
                        // Each detail field, office policy, employees and founded, is passed
                        // together with its value view and its title view.
                        CompanyProfileFragment.setTextOrHide(companyProfileDetails.getOfficePolicy(), officePolicyView, officePolicyTitle);
                        TextView employeesView = companyProfileBinding11.employeesTv;
                        TextView employeesTitle = companyProfileBinding11.employeesTitle;
                        CompanyProfileFragment.setTextOrHide(companyProfileDetails.getEmployees(), employeesView, employeesTitle);
                        TextView foundedView = companyProfileBinding11.foundedTv;
                        TextView foundedTitle = companyProfileBinding11.foundedTitle;
                        CompanyProfileFragment.setTextOrHide(companyProfileDetails.getFounded(), foundedView, foundedTitle);
                        final List<String> overviewImages = (List) companyProfileDetails.getOverviewImages();
                        if ((!(overviewImages == null || overviewImages.isEmpty())) == true) {
                            CompanyProfileBinding companyProfileBinding12 = companyProfileFragment.binding;
                            ViewPager2 viewPager2 = companyProfileBinding12.companyImagesVp;
                            CompanyProfileBinding companyProfileBinding13 = companyProfileFragment.binding;
                            TabLayout tabLayout = companyProfileBinding13.companyImagesTl;
                            ArrayList pagerItems = new ArrayList();
                            Object images;
                            if (overviewImages == null) {
                                images = CollectionsKt.emptyList();
                            } else {
                                Iterable iterable = overviewImages;
                                ArrayList mediaReferences = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                Iterator imageUrlIterator = iterable.iterator();
                                while (imageUrlIterator.hasNext()) {
                                    mediaReferences.add(new MediaReference((String) imageUrlIterator.next()));
                                }
                                images = mediaReferences;
                            }
                            pagerItems.addAll((Collection) images);
                            // 0 is ViewPager2's horizontal orientation.
                            viewPager2.setOrientation(0);
                            viewPager2.setAdapter(new ListItemAdapter(4, pagerItems));
                            // Tabs are attached only after the adapter is set, so there is one tab
                            // per image. The first tab is then selected explicitly.
                            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> { }).attach();
                            tabLayout.selectTab(tabLayout.getTabAt(0), true);
                            viewPager2.registerOnPageChangeCallback(new PageChangeAdapter(1));
                            ViewExtensionsKt.show(viewPager2);
                            ViewExtensionsKt.show(tabLayout);
                            // The pager is fully set up and shown first. When the application-wide
                            // showCompanyImages flag is off, both views end up hidden.
                            if (!DiceApplication.getInstance().showCompanyImages) {
                                ViewExtensionsKt.remove(viewPager2);
                                ViewExtensionsKt.remove(tabLayout);
                            }
                        }
                        final String overview = companyProfileDetails.getOverview();
                        if ((overview == null || StringsKt.isBlank(overview)) ? false : true) {
                            CompanyProfileBinding companyProfileBinding14 = companyProfileFragment.binding;
                            String overviewHeader = companyProfileDetails.getOverviewHeader();
                            // A header for which t0 holds becomes "About Company". A null header
                            // stays null and is set as the title text as is.
                            if (overviewHeader != null) {
                                if (StringsKt.isBlank(overviewHeader)) {
                                    overviewHeader = "About Company";
                                }
                            } else {
                                overviewHeader = null;
                            }
                            TextView aboutTitle = companyProfileBinding14.aboutCompanyTitle;
                            aboutTitle.setText(overviewHeader);
                            String strOverview = HtmlCompat.fromHtml(overview, 0).toString();
                            TextView aboutView = companyProfileBinding14.aboutCompanyTv;
                            aboutView.setText(strOverview);
                            ViewExtensionsKt.show(aboutTitle);
                            ViewExtensionsKt.show(aboutView);
                            View view = companyProfileBinding14.viewBelowDetails;
                            ViewExtensionsKt.show(view);
                            companyProfileFragment.binding.aboutCompanyTv.getViewTreeObserver().addOnGlobalLayoutListener(new AboutCompanyLayoutListener(5, companyProfileFragment));
                            companyProfileFragment.binding.adjustAboutCompany.setOnClickListener(new CompanyProfileClickListener(companyProfileFragment, 2));
                            companyProfileFragment.binding.aboutCompanyTv.setOnClickListener(new CompanyProfileClickListener(companyProfileFragment, 3));
                        }
                        String string = companyProfileDetails.getAccountType();
                        // When classifications or its technology list is null, the technology
                        // views are left as they were. Only an empty list hides them.
                        if (classifications != null) {
                            final List<String> technologies = (List) classifications.getCompanyTechnologies();
                            if (technologies != null) {
                                if (technologies.isEmpty()) {
                                    CompanyProfileBinding companyProfileBinding15 = companyProfileFragment.binding;
                                    View technologyDivider = companyProfileBinding15.viewAboveTechnology;
                                    ViewExtensionsKt.remove(technologyDivider);
                                    CompanyProfileBinding companyProfileBinding16 = companyProfileFragment.binding;
                                    RecyclerView recyclerView = companyProfileBinding16.technologyRv;
                                    ViewExtensionsKt.remove(recyclerView);
                                    CompanyProfileBinding companyProfileBinding17 = companyProfileFragment.binding;
                                    TextView textView14 = companyProfileBinding17.technologyTitleTv;
                                    ViewExtensionsKt.remove(textView14);
                                } else {
                                    CompanyProfileBinding companyProfileBinding18 = companyProfileFragment.binding;
                                    RecyclerView recyclerView2 = companyProfileBinding18.technologyRv;
                                    Context context = companyProfileFragment.requireContext();
                                    addDivider(recyclerView2, context);
                                    // At most three technologies are listed inline. For example,
                                    // five technologies show three rows, plus a "see all" link
                                    // that receives all five.
                                    List shownTechnologies = CollectionsKt.take(technologies, 3);
                                    ListItemAdapter technologyAdapter = new ListItemAdapter(1, shownTechnologies);
                                    CompanyProfileBinding companyProfileBinding19 = companyProfileFragment.binding;
                                    companyProfileBinding19.technologyRv.setAdapter(technologyAdapter);
                                    CompanyProfileBinding companyProfileBinding20 = companyProfileFragment.binding;
                                    companyProfileBinding20.technologyRv.setNestedScrollingEnabled(false);
                                    String seeAllTitle;
                                    String technologyTitle;
                                    // The account type is compared with a string resource.
                                    // Staff-recruit accounts get the "companies we represent"
                                    // title, all others get "tech we use" for both titles.
                                    if (Intrinsics.areEqual(string, companyProfileFragment.getString(R.string.account_type_staff_recruit))) {
                                        seeAllTitle = companyProfileFragment.getString(R.string.technology);
                                        technologyTitle = companyProfileFragment.getString(R.string.tech_at_companies_we_represent);
                                    } else {
                                        seeAllTitle = companyProfileFragment.getString(R.string.tech_we_use);
                                        technologyTitle = companyProfileFragment.getString(R.string.tech_we_use);
                                    }
                                    CompanyProfileBinding companyProfileBinding21 = companyProfileFragment.binding;
                                    companyProfileBinding21.technologyTitleTv.setText(technologyTitle);
                                    if (technologies.size() > 3) {
                                        CompanyProfileBinding companyProfileBinding22 = companyProfileFragment.binding;
                                        TextView seeAllTechnologiesView = companyProfileBinding22.seeAllTechnologiesTv;
                                        ViewExtensionsKt.show(seeAllTechnologiesView);
                                        CompanyProfileBinding companyProfileBinding23 = companyProfileFragment.binding;
                                        companyProfileBinding23.seeAllTechnologiesTv.setOnClickListener(new TechnologiesJobsClickListener(companyProfileFragment, seeAllTitle, technologies));
                                    }
                                    CompanyProfileBinding companyProfileBinding24 = companyProfileFragment.binding;
                                    View technologyDivider = companyProfileBinding24.viewAboveTechnology;
                                    ViewExtensionsKt.show(technologyDivider);
                                    CompanyProfileBinding companyProfileBinding25 = companyProfileFragment.binding;
                                    RecyclerView recyclerView3 = companyProfileBinding25.technologyRv;
                                    ViewExtensionsKt.show(recyclerView3);
                                    CompanyProfileBinding companyProfileBinding26 = companyProfileFragment.binding;
                                    TextView textView16 = companyProfileBinding26.technologyTitleTv;
                                    ViewExtensionsKt.show(textView16);
                                }
                            }
                        }
                        // Benefit groups are added in this fixed order, each only when its list is
                        // non-null and non-empty. Their headings are literal English strings, not
                        // resources.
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
                        // The benefits title is set even when no group qualifies. The section's
                        // views are shown only when at least one group was added.
                        String benefitsTitle = companyProfileFragment.getString(Intrinsics.areEqual(string, companyProfileFragment.getString(R.string.account_type_staff_recruit))
                                ? R.string.benefits_at_companies_we_represent : R.string.benefits);
                        CompanyProfileBinding companyProfileBinding27 = companyProfileFragment.binding;
                        companyProfileBinding27.benefitsTitleTv.setText(benefitsTitle);
                        if (!benefitGroups.isEmpty()) {
                            // The adapter's callback is given the fragment and the same list of
                            // benefit groups.
                            MultiTypeListAdapter benefitsAdapter = new MultiTypeListAdapter(benefitGroups, benefit -> {
                                // A tapped group opens the benefits page on that group.
                                companyProfileFragment.getViewModel().selectedTab.setValue(CompanyProfileTab.BENEFITS);
                                CompanyBenefit[] benefitsArray = (CompanyBenefit[]) benefitGroups.toArray(new CompanyBenefit[0]);
                                CompanyBenefitsAction action = new CompanyBenefitsAction(benefitsArray, ((CompanyBenefit) benefit).getDisplayName(), companyProfileFragment.companyId);
                                NavHostFragment.findNavController(companyProfileFragment).navigate(action);
                                return Unit.INSTANCE;
                            }, 0);
                            CompanyProfileBinding companyProfileBinding28 = companyProfileFragment.binding;
                            RecyclerView recyclerView4 = companyProfileBinding28.benefitsRv;
                            Context context = companyProfileFragment.requireContext();
                            addDivider(recyclerView4, context);
                            CompanyProfileBinding companyProfileBinding29 = companyProfileFragment.binding;
                            companyProfileBinding29.benefitsRv.setAdapter(benefitsAdapter);
                            CompanyProfileBinding companyProfileBinding30 = companyProfileFragment.binding;
                            View benefitsDivider = companyProfileBinding30.viewAboveBenefits;
                            ViewExtensionsKt.show(benefitsDivider);
                            CompanyProfileBinding companyProfileBinding31 = companyProfileFragment.binding;
                            TextView benefitsTitleView = companyProfileBinding31.benefitsTitleTv;
                            ViewExtensionsKt.show(benefitsTitleView);
                            CompanyProfileBinding companyProfileBinding32 = companyProfileFragment.binding;
                            RecyclerView recyclerView5 = companyProfileBinding32.benefitsRv;
                            ViewExtensionsKt.show(recyclerView5);
                        }
                        final List<String> awards = classifications != null ? (List) classifications.getAwardsAndAccomplishments() : null;
                        if ((!(awards == null || awards.isEmpty())) == true) {
                            // At most four awards are listed, in a grid. The "see all" link
                            // appears only for five or more and receives the full list.
                            List shownAwards = CollectionsKt.take(awards, 4);
                            ListItemAdapter awardsAdapter = new ListItemAdapter(0, shownAwards);
                            CompanyProfileBinding companyProfileBinding33 = companyProfileFragment.binding;
                            companyProfileBinding33.awardsRv.setAdapter(awardsAdapter);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(companyProfileFragment.getContext(), 2);
                            CompanyProfileBinding companyProfileBinding34 = companyProfileFragment.binding;
                            companyProfileBinding34.awardsRv.setLayoutManager(gridLayoutManager);
                            CompanyProfileBinding companyProfileBinding35 = companyProfileFragment.binding;
                            View awardsDivider = companyProfileBinding35.viewAboveAwards;
                            ViewExtensionsKt.show(awardsDivider);
                            CompanyProfileBinding companyProfileBinding36 = companyProfileFragment.binding;
                            RecyclerView awardsList = companyProfileBinding36.awardsRv;
                            ViewExtensionsKt.show(awardsList);
                            CompanyProfileBinding companyProfileBinding37 = companyProfileFragment.binding;
                            TextView awardsTitleView = companyProfileBinding37.awardsTitle;
                            ViewExtensionsKt.show(awardsTitleView);
                            if (awards.size() > 4) {
                                CompanyProfileBinding companyProfileBinding38 = companyProfileFragment.binding;
                                TextView seeAllAwardsView = companyProfileBinding38.seeAllAwardsTv;
                                ViewExtensionsKt.show(seeAllAwardsView);
                                CompanyProfileBinding companyProfileBinding39 = companyProfileFragment.binding;
                                companyProfileBinding39.seeAllAwardsTv.setOnClickListener(new AwardsLocationsClickListener(companyProfileFragment, awards, 0));
                            }
                        }
                        final List<JobPosted> jobs = (List) companyProfileResponse.getJobs();
                        if ((!(jobs == null || jobs.isEmpty())) == true) {
                            // At most three jobs are listed. Each row is wired to a second
                            // instance of this class with classId 1, so tapping a job opens its
                            // company profile.
                            List shownJobs = CollectionsKt.take(jobs, 3);
                            CompanyProfileStateHandler companyProfileStateHandler = new CompanyProfileStateHandler(companyProfileFragment, 1);
                            MultiTypeListAdapter jobsAdapter = new MultiTypeListAdapter(shownJobs, companyProfileStateHandler, 1);
                            CompanyProfileBinding companyProfileBinding40 = companyProfileFragment.binding;
                            companyProfileBinding40.recentJobsRv.setAdapter(jobsAdapter);
                            CompanyProfileBinding companyProfileBinding41 = companyProfileFragment.binding;
                            RecyclerView recyclerView7 = companyProfileBinding41.recentJobsRv;
                            Context context = companyProfileFragment.requireContext();
                            addDivider(recyclerView7, context);
                            CompanyProfileBinding companyProfileBinding42 = companyProfileFragment.binding;
                            View jobsDivider = companyProfileBinding42.viewAboveJobs;
                            ViewExtensionsKt.show(jobsDivider);
                            CompanyProfileBinding companyProfileBinding43 = companyProfileFragment.binding;
                            TextView recentJobsTitleView = companyProfileBinding43.recentJobsTitleTv;
                            ViewExtensionsKt.show(recentJobsTitleView);
                            CompanyProfileBinding companyProfileBinding44 = companyProfileFragment.binding;
                            RecyclerView recyclerView8 = companyProfileBinding44.recentJobsRv;
                            ViewExtensionsKt.show(recyclerView8);
                            // "See all jobs" needs at least three jobs and a client brand id for
                            // which t0 does not hold. With exactly three jobs, all of them are
                            // already listed and the link still appears.
                            if (jobs.size() > 2) {
                                String clientBrandId = companyProfileDetails.getClientBrandId();
                                if ((clientBrandId == null || StringsKt.isBlank(clientBrandId)) ? false : true) {
                                    CompanyProfileBinding companyProfileBinding45 = companyProfileFragment.binding;
                                    TextView seeAllJobsView = companyProfileBinding45.seeAllJobsTv;
                                    ViewExtensionsKt.show(seeAllJobsView);
                                    CompanyProfileBinding companyProfileBinding46 = companyProfileFragment.binding;
                                    companyProfileBinding46.seeAllJobsTv.setOnClickListener(new TechnologiesJobsClickListener(companyProfileFragment, jobs, clientBrandId));
                                }
                            }
                        }
                        // Scrolls to the section of the tab selected before the profile loaded.
                        CompanyProfileTab companyProfileTab = (CompanyProfileTab) companyProfileFragment.getViewModel().selectedTab.getValue();
                        // A null tab, or a tab not in the switch map, yields no scroll. Mapped
                        // tabs yield 1 to 4, each with its own scroll target.
                        int iOrdinal = companyProfileTab == null ? -1 : ProfileSectionSwitchMap.$SwitchMap$app$companyprofile$CompanyProfileTab[companyProfileTab.ordinal()];
                        if (iOrdinal == 1) {
                            CompanyProfileBinding companyProfileBinding47 = companyProfileFragment.binding;
                            // Posting the scroll to the ScrollView defers it until after the views
                            // shown above have been laid out, so their positions are valid.
                            companyProfileBinding47.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 0));
                        } else if (iOrdinal == 2) {
                            CompanyProfileBinding companyProfileBinding48 = companyProfileFragment.binding;
                            companyProfileBinding48.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 1));
                        } else if (iOrdinal == 3) {
                            CompanyProfileBinding companyProfileBinding49 = companyProfileFragment.binding;
                            companyProfileBinding49.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 2));
                        } else if (iOrdinal == 4) {
                            CompanyProfileBinding companyProfileBinding50 = companyProfileFragment.binding;
                            companyProfileBinding50.companyProileSv.post(new CompanyScrollRunnable(companyProfileFragment, 3));
                        }
                        CompanyProfileBinding companyProfileBinding51 = companyProfileFragment.binding;
                        ProgressBar progressBar = companyProfileBinding51.companyProfileLoading;
                        // The progress bar is hidden only after every section has been populated.
                        ViewExtensionsKt.remove(progressBar);
                        return unit;
                    }
                } else if (!(companyProfileState instanceof ErrorState)) {
                    // Loading with isLoading true changes nothing here. Any state that is neither
                    // success, error nor loading is ignored.
                    if ((companyProfileState instanceof LoadingState) && !((LoadingState) companyProfileState).isLoading) {
                        CompanyProfileBinding companyProfileBinding52 = companyProfileFragment.binding;
                        ProgressBar progressBar = companyProfileBinding52.companyProfileLoading;
                        ViewExtensionsKt.remove(progressBar);
                    }
                    return unit;
                }
                // An error, or a success without a response, shows the error state.
                companyProfileFragment.showErrorState();
                return unit;
            }
            default:
                // Default branch: the argument is the JobPosted from a tapped recent-jobs row.
                JobPosted jobPosted = (JobPosted) obj;
                // Opens the tapped job's details, marked as reached from the company profile.
                Context context = companyProfileFragment.getContext();
                String jobId = jobPosted.getId();
                if (jobId != null && !StringsKt.isBlank(jobId) && context != null) {
                    Intent intent = new Intent(context, JobDetailsActivity.class);
                    intent.putExtra("jobId", jobId);
                    intent.putExtra("COMPANY_PROFILE_VIEW", true);
                    intent.putExtra("ViewSource", "fromCompanyProfile");
                    context.startActivity(intent);
                }
                return unit;
        }
    }

    /** A divider line between the rows of a section list. */
    public static void addDivider(RecyclerView recyclerView, Context context) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        android.graphics.drawable.Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider);
        // When the divider drawable cannot be loaded, no decoration is added.
        if (drawable != null) {
            decoration.setDrawable(drawable);
            recyclerView.addItemDecoration(decoration);
        }
    }
}
