/*
 * Shows a company profile screen: it builds its view holder by hand from the inflated layout,
 * reads the company id and deep-link flag from the hosting activity's intent, and asks the view
 * model to fetch the profile. The view model's state is observed on the view lifecycle. A success
 * fills the header, the capped lists of technologies, teams, awards, benefits and jobs, the logo
 * or initials and the detail texts, while an error swaps the content for a retry layout. The
 * binding is set in onCreateView and cleared in onDestroyView, so every binding!! access is valid
 * only between those two calls.
 */
package com.telrorix.app.ui.companyProfile.ui

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import bindings.CompanyProfileBinding
import coil.load
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.jobs.activities.MainDiceActivity
import com.telrorix.app.ui.elbeBex.ui.ElbeBexActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import errorlayout.ErrorLayoutBinding
import java.util.Locale
import kotlinx.coroutines.launch
import navigation.MainTab
import org.koin.androidx.viewmodel.ext.android.viewModel
import pagecallbacks.CompanyImagesPageCallback
import viewmodel.CompanyProfileError
import viewmodel.CompanyProfileIdle
import viewmodel.CompanyProfileLoading
import viewmodel.CompanyProfileSuccess
import viewmodel.CompanyProfileViewModel
import viewutils.hide
import viewutils.show

/**
 * The fragment owns no profile data itself: the id lives in companyProfileId and on the view
 * model, and each state emission redraws the views from scratch.
 */
class CompanyProfileFragment : Fragment() {

    /**
     * Non-null only from the end of onCreateView until onDestroyView sets it back to null. Any
     * binding!! use outside that window, such as a posted runnable or a late observer callback,
     * throws.
     */
    private var binding: CompanyProfileBinding? = null
    /**
     * Resolved through Koin's viewModel delegate, so it is scoped to this fragment and outlives
     * view re-creation. That is why loadCompanyProfile can find an earlier success on it.
     */
    private val viewModel: CompanyProfileViewModel by viewModel()

    /**
     * Stays empty until onViewCreated reads the intent. A blank value means no observer is
     * attached, no fetch starts, and retryLoading does nothing.
     */
    private var companyProfileId: String = ""
    /**
     * Used both as the page-data key and as the event name sent in onResume.
     */
    private val companyProfileViewEvent = "COMPANY_PROFILE_VIEW"
    private val recruiterMessageEvent = "COMPANY_PROFILE_RECRUITER_MESSAGE"
    /**
     * Set only when the intent carries the deep-link extra. It decides what the back arrow does
     * and is passed on to the jobs adapter.
     */
    private var fromDeepLink:Boolean = false
    /**
     * tempText, tempText2 and tempText3 hold the first three company descriptions. Each is written
     * only when that description is non-empty, so an empty entry leaves any earlier value in
     * place.
     */
    private var tempText:String? = null
    private var tempText2:String? = null
    private var tempText3:String? = null

    @SuppressLint("SetTextI18n")
    private fun setupTextViews(currentData: CompanyProfileResponse) {


        binding!!.companyCategoriesTv.setHTMLText(currentData.raw?.companyCategories)
        binding!!.aboutCompanyTv.setHTMLText(currentData.raw?.aboutCompany)
        // Groups the employee count with commas under Locale.ROOT, then turns the commas into
        // dots; for example 12500 becomes "12,500" and then "12.500".
        var employees = String.format(Locale.ROOT, "%,d", currentData.raw?.employees)
        employees = employees.replace(',', '.')
        binding!!.employeesTv.setHTMLText("$employees in...")
        binding!!.headquartersTv.setHTMLText(currentData.raw?.headQuarters)
        binding!!.officePolicyTv.setHTMLText(currentData.raw?.officePolicy)

        binding!!.foundedTv.setHTMLText(currentData.raw?.yearFounded)
        // lineCount is read in a posted runnable so that it runs after the new text has been laid
        // out; read straight away it can still reflect the old layout. Five or more lines shows
        // the see-more toggle, fewer hides it.
        binding!!.aboutCompanyTv.post {
            if (binding!!.aboutCompanyTv.lineCount >= 5) {
                binding!!.adjustAboutCompany.show()
            } else {
                binding!!.adjustAboutCompany.hide()
            }
        }

        // Places the toggle view relative to where the about text ends, using the helper in
        // ViewProperties.
        ViewProperties.alignAdjustAboutCompanyToEndOfText(
            binding!!.aboutCompanyTv,
            binding!!.adjustAboutCompany
        )

        binding!!.adjustAboutCompany.setOnClickListener {
            adjustAboutExpanded()
        }

        // getOrNull guards index 0, and the later indices are guarded by the size checks, so a
        // list of one or two descriptions leaves the higher slots untouched.
        if (!TextUtils.isEmpty(currentData.raw?.companyDescriptions?.getOrNull(0)?.description)) {
            tempText = currentData.raw?.companyDescriptions?.get(0)?.description
        }
        if ((currentData.raw?.companyDescriptions?.size ?: 0) > 1) {
            if (!TextUtils.isEmpty(currentData.raw?.companyDescriptions?.get(1)?.description)) {
                tempText2 = currentData.raw?.companyDescriptions?.get(1)?.description
            }
        }
        if ((currentData.raw?.companyDescriptions?.size ?: 0) > 2) {
            if (!TextUtils.isEmpty(currentData.raw?.companyDescriptions?.get(2)?.description)) {
                tempText3 = currentData.raw?.companyDescriptions?.get(2)?.description
            }
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun adjustAboutExpanded() {
        if (binding!!.aboutCompanyTv.lineCount == 5) {
            binding!!.aboutCompanyTv.maxLines = Integer.MAX_VALUE
            binding!!.aboutCompanyTv.ellipsize = null
            binding!!.adjustAboutCompany.text = getString(R.string.see_less)
        } else {
            binding!!.aboutCompanyTv.maxLines = 5
            binding!!.aboutCompanyTv.ellipsize = TextUtils.TruncateAt.END
            binding!!.adjustAboutCompany.text = getString(R.string.see_more)
        }
    }

    private fun loadCompanyProfile() {
        // Copied into a local so that the launched coroutine fetches the id as it was at call
        // time.
        val profileId = companyProfileId
        // A profile that is already loaded for this id is not requested again
        if (viewModel.companyProfileId == profileId && viewModel.state.value is CompanyProfileSuccess) {
            return
        }
        // Stored on the view model before the fetch so that the guard above can match it on the
        // next call.
        viewModel.companyProfileId = profileId
        // Launched in viewModelScope rather than a view scope, so the fetch keeps running if the
        // view is destroyed; the result reaches the UI only through the observed state.
        viewModel.viewModelScope.launch {
            viewModel.fetchCompanyProfile(profileId)
        }
    }




    /**
     * When the screen came from a deep link, back starts MainDiceActivity with the "default" extra
     * set to the job search tab. Otherwise back is delegated to the activity's back dispatcher.
     */
    private fun navigateBack() {
        if (fromDeepLink) {
            val intent = Intent(activity, MainDiceActivity::class.java)
            intent.putExtra("default", MainTab.JOB_SEARCH)
            startActivity(intent)
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setToolbarTitle(title: String) {
        if (isVisible) {
            binding!!.companyLogoInitialsTv.text = title.uppercase()
            binding!!.companyLogoInitialsTv.show()
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_company_profile, container, false)
        // Every required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.about_company_title
        run {
            val aboutCompanyTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.about_company_title) ?: return@run
            missingId = R.id.about_company_tv
            val aboutCompanyTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.about_company_tv) ?: return@run
            missingId = R.id.adjust_about_company
            val adjustAboutCompany = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.adjust_about_company) ?: return@run
            missingId = R.id.awards_rv
            val awardsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.awards_rv) ?: return@run
            missingId = R.id.awards_title
            val awardsTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.awards_title) ?: return@run
            missingId = R.id.benefits_rv
            val benefitsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.benefits_rv) ?: return@run
            missingId = R.id.benefits_title_tv
            val benefitsTitleTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.benefits_title_tv) ?: return@run
            missingId = R.id.company_categories_tv
            val companyCategoriesTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.company_categories_tv) ?: return@run
            missingId = R.id.company_images_tl
            // Some lookups such as this one keep no result. They only check that the view exists,
            // since the binding constructor takes no such view.
            ViewBindings.findChildViewById<TabLayout>(view, R.id.company_images_tl) ?: return@run
            missingId = R.id.company_images_vp
            val companyImagesVp = ViewBindings.findChildViewById<ViewPager2>(view, R.id.company_images_vp) ?: return@run
            missingId = R.id.company_logo_initials_tv
            val companyLogoInitialsTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.company_logo_initials_tv) ?: return@run
            missingId = R.id.companyMediaCarouselView
            val companyMediaCarouselView = ViewBindings.findChildViewById<ComposeView>(view, R.id.companyMediaCarouselView) ?: return@run
            missingId = R.id.company_name_tv
            val companyNameTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.company_name_tv) ?: return@run
            missingId = R.id.company_profile
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.company_profile) ?: return@run
            missingId = R.id.company_profile_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.company_profile_layout) ?: return@run
            missingId = R.id.company_profile_loading
            val companyProfileLoading = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.company_profile_loading) ?: return@run
            missingId = R.id.company_profile_logo_iv
            val companyProfileLogoIv = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.company_profile_logo_iv) ?: return@run
            missingId = R.id.company_profile_toolbar
            val companyProfileToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.company_profile_toolbar) ?: return@run
            missingId = R.id.company_proile_sv
            val companyProfileSv = ViewBindings.findChildViewById<ScrollView>(view, R.id.company_proile_sv) ?: return@run
            missingId = R.id.employees_title
            val employeesTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.employees_title) ?: return@run
            missingId = R.id.employees_tv
            val employeesTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.employees_tv) ?: return@run
            missingId = R.id.error_layout_company
            // The error layout is an included layout, so its children are looked up inside it with
            // their own tracker, missingErrorId. The inner run returns null on the first missing
            // child, and the elvis then throws with that child's name.
            val errorLayoutView = ViewBindings.findChildViewById<View>(view, R.id.error_layout_company) ?: return@run
            val errorLayout = errorLayoutView as ConstraintLayout
            var missingErrorId = R.id.error_iv
            val errorRetryBtn = run {
                ViewBindings.findChildViewById<ShapeableImageView>(errorLayoutView, R.id.error_iv) ?: return@run null
                missingErrorId = R.id.error_message_description_tv
                ViewBindings.findChildViewById<MaterialTextView>(errorLayoutView, R.id.error_message_description_tv) ?: return@run null
                missingErrorId = R.id.error_message_title_tv
                ViewBindings.findChildViewById<MaterialTextView>(errorLayoutView, R.id.error_message_title_tv) ?: return@run null
                missingErrorId = R.id.error_retry_btn
                // Only the retry button is kept from the inner block; the icon and the two text
                // views are checked for presence only.
                ViewBindings.findChildViewById<MaterialButton>(errorLayoutView, R.id.error_retry_btn)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + errorLayoutView.resources.getResourceName(missingErrorId)
            )
            val errorLayoutBinding = ErrorLayoutBinding(errorLayout, errorRetryBtn)
            missingId = R.id.founded_title
            val foundedTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.founded_title) ?: return@run
            missingId = R.id.founded_tv
            val foundedTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.founded_tv) ?: return@run
            missingId = R.id.headquarters_title
            val headquartersTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.headquarters_title) ?: return@run
            missingId = R.id.headquarters_tv
            val headquartersTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.headquarters_tv) ?: return@run
            missingId = R.id.office_policy_title
            val officePolicyTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.office_policy_title) ?: return@run
            missingId = R.id.office_policy_tv
            val officePolicyTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.office_policy_tv) ?: return@run
            missingId = R.id.recent_jobs_rv
            val recentJobsRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recent_jobs_rv) ?: return@run
            missingId = R.id.recent_jobs_title_tv
            val recentJobsTitleTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.recent_jobs_title_tv) ?: return@run
            missingId = R.id.second_section_guideline
            ViewBindings.findChildViewById<Barrier>(view, R.id.second_section_guideline) ?: return@run
            missingId = R.id.see_all_awards_tv
            val seeAllAwardsTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.see_all_awards_tv) ?: return@run
            missingId = R.id.see_all_jobs_tv
            val seeAllJobsTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.see_all_jobs_tv) ?: return@run
            missingId = R.id.see_all_team_tv
            val seeAllTeamTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.see_all_team_tv) ?: return@run
            missingId = R.id.see_all_technologies_tv
            val seeAllTechnologiesTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.see_all_technologies_tv) ?: return@run
            missingId = R.id.team_rv
            val teamRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.team_rv) ?: return@run
            missingId = R.id.team_title
            val teamTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.team_title) ?: return@run
            missingId = R.id.technology_rv
            val technologyRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.technology_rv) ?: return@run
            missingId = R.id.technology_title_tv
            val technologyTitleTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.technology_title_tv) ?: return@run
            missingId = R.id.top_section_guideline
            ViewBindings.findChildViewById<Barrier>(view, R.id.top_section_guideline) ?: return@run
            missingId = R.id.view_above_awards
            val viewAboveAwards = ViewBindings.findChildViewById<View>(view, R.id.view_above_awards) ?: return@run
            missingId = R.id.view_above_benefits
            val viewAboveBenefits = ViewBindings.findChildViewById<View>(view, R.id.view_above_benefits) ?: return@run
            missingId = R.id.view_above_jobs
            val viewAboveJobs = ViewBindings.findChildViewById<View>(view, R.id.view_above_jobs) ?: return@run
            missingId = R.id.view_above_team
            val viewAboveTeam = ViewBindings.findChildViewById<View>(view, R.id.view_above_team) ?: return@run
            missingId = R.id.view_above_technology
            val viewAboveTechnology = ViewBindings.findChildViewById<View>(view, R.id.view_above_technology) ?: return@run
            missingId = R.id.view_below_details
            val viewBelowDetails = ViewBindings.findChildViewById<View>(view, R.id.view_below_details) ?: return@run
            // The root must be a ConstraintLayout, just as the error layout cast above requires.
            // Any other root type throws a ClassCastException here.
            val root = view as ConstraintLayout
            binding = CompanyProfileBinding(
                root,
                aboutCompanyTitle, aboutCompanyTv, adjustAboutCompany, awardsRv, awardsTitle,
                benefitsRv, benefitsTitleTv, companyCategoriesTv, companyImagesVp, companyLogoInitialsTv,
                companyMediaCarouselView, companyNameTv, companyProfileLoading, companyProfileLogoIv,
                companyProfileToolbar, companyProfileSv, employeesTitle, employeesTv, errorLayoutBinding,
                foundedTitle, foundedTv, headquartersTitle, headquartersTv, officePolicyTitle,
                officePolicyTv, recentJobsRv, recentJobsTitleTv, seeAllAwardsTv, seeAllJobsTv,
                seeAllTeamTv, seeAllTechnologiesTv, teamRv, teamTitle, technologyRv,
                technologyTitleTv, viewAboveAwards, viewAboveBenefits, viewAboveJobs, viewAboveTeam,
                viewAboveTechnology, viewBelowDetails
            )
            // Returning from inside run leaves onCreateView directly, so the throw below is
            // reached only when a lookup failed.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // After this point binding is null, so anything that runs later and touches binding!!
        // throws.
        super.onDestroyView()
        binding!!.companyImagesVp.unregisterOnPageChangeCallback(CompanyImagesPageCallback())
        binding = null
    }

    override  fun onResume() {
        // Runs on every resume, including returns from other screens. Each time it attaches the
        // current id as page data and then sends the page event, in that order.
        super.onResume()
        AnalyticsTracker.addPageData(companyProfileViewEvent, companyProfileId)
        AnalyticsTracker.sendPageAndEvent(companyProfileViewEvent)
    }

    /**
     * Shows the text and its title only when the text is non-null and not blank. Otherwise it
     * changes nothing, so both views keep whatever visibility they already had.
     */
    private fun showTextIfPresent(text: String?, textView: TextView, titleView: TextView) {
        if (text != null && !text.isBlank()) {
            textView.text = text
            textView.show()
            titleView.show()
        }
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The id and deep-link flag come from the hosting activity's intent, not from fragment
        // arguments. A missing "companyId" extra becomes an empty string and shows the error state
        // at once.
        activity?.intent?.let { intent ->
            companyProfileId = intent.getStringExtra("companyId") ?: ""
            // hasExtra is checked first so that the flag is only overwritten when the extra is
            // present; otherwise it keeps its false default.
            if (intent.hasExtra(getString(R.string.fromDeepLink))){
                fromDeepLink = intent.getBooleanExtra(getString(R.string.fromDeepLink), false)

            }
            if (companyProfileId.isBlank()) {
                showErrorState()
            }
        }

        // The first menu item is disabled right after inflation. The click listener returns true,
        // so every menu click is consumed and nothing else happens.
        binding!!.companyProfileToolbar.inflateMenu(R.menu.menu_company_profile)
        binding!!.companyProfileToolbar.menu.getItem(0).isEnabled = false

        binding!!.companyProfileToolbar.setOnMenuItemClickListener {
            true
        }


        binding!!.companyProfileToolbar.setNavigationOnClickListener {
            navigateBack()
        }


        // The observer and the first load are set up only for a non-blank id. With a blank id the
        // screen stays in the error state shown above.
        if (!companyProfileId.isBlank()) {
            // Observing with viewLifecycleOwner ties delivery to the view's lifetime. The view
            // model's current state, such as an earlier success, is delivered again after the view
            // is re-created.
            viewModel.state.observe(viewLifecycleOwner) { state->



                binding!!.companyMediaCarouselView.setContent{
                    SoftwareCompanyMediaGallery()
                }
                when(state){
                    is CompanyProfileSuccess ->{
                        // Error views are hidden only when the error layout is showing, which
                        // covers an emission that follows a failed attempt or a retry.
                        if(binding!!.errorLayoutBinding.errorLayout.isVisible) {
                            binding?.errorLayoutBinding?.errorLayout?.hide()
                            binding!!.companyProfileLoading.hide()
                            binding!!.companyProfileSv.show()
                        }

                        // This brace-less if guards only the name if-else that follows.
                        // state.data.raw!! throws when the response has no raw body, and the later
                        // branches rely on raw after this smart cast.
                        if (isVisible)
                        if (state.data.raw!!.companyName == null ||
                            TextUtils.isEmpty(state.data.raw.companyName)) {
                            binding!!.companyNameTv.hide()
                        } else {
                            binding!!.companyNameTv.text = state.data.raw.companyName
                            binding!!.companyNameTv.show()
                        }

                        if (isVisible) {
                            if (state.data.raw.technologies.isNullOrEmpty()) {
                                binding!!.technologyTitleTv.hide()
                                binding!!.technologyRv.hide()
                                binding!!.seeAllTechnologiesTv.hide()
                            } else {
                                binding!!.technologyTitleTv.show()

                                // More than four technologies shows only the first four plus the
                                // see-all link; for example 6 entries show 4 and the link, while 3
                                // entries are all shown. The teams and awards branches below use
                                // the same cap of four.
                                if (state.data.raw.technologies.size > 4) {
                                    binding!!.technologyRv.adapter =
                                        TechnologiesAdapter(
                                            this, state.data.raw
                                                .technologies.toList().subList(0, 4)
                                        )
                                    binding!!.seeAllTechnologiesTv.show()
                                } else {
                                    binding!!.technologyRv.adapter =
                                        TechnologiesAdapter(
                                            this, state.data.raw.technologies
                                                .toList().subList(0, state.data.raw.technologies.size)
                                        )
                                }
                            }
                        }

                        if (isVisible) {
                            if (state.data.raw.teams.isNullOrEmpty()) {
                                binding!!.teamTitle.hide()
                                binding!!.teamRv.hide()
                                binding!!.seeAllTeamTv.hide()
                            } else {
                                binding!!.teamTitle.show()

                                if (state.data.raw.teams.size > 4) {
                                    binding!!.teamRv.adapter =
                                        TeamsAdapter(this, state.data.raw.teams.toList().subList(0, 4))
                                    binding!!.seeAllTeamTv.show()
                                } else {
                                    binding!!.teamRv.adapter =
                                        TeamsAdapter(this, state.data.raw.teams.toList().subList(0, state.data.raw.teams.size))
                                }
                            }
                        }

                        if (isVisible) {
                            if (state.data.raw.companyAwardList.isNullOrEmpty()) {
                                binding!!.awardsTitle.hide()
                                binding!!.awardsRv.hide()
                                binding!!.seeAllAwardsTv.hide()
                                binding!!.viewAboveAwards.hide()
                            } else if (state.data.raw.companyAwardList.size > 4) {
                                binding!!.awardsRv.adapter = AwardsAdapter(this, state.data.raw.companyAwardList.toList().subList(0, 4))
                                binding!!.awardsTitle.show()
                                binding!!.viewAboveAwards.show()
                                binding!!.awardsRv.show()
                                binding!!.seeAllAwardsTv.show()
                            } else {
                                binding!!.awardsRv.adapter = AwardsAdapter(this, state.data.raw.companyAwardList.toList().subList(0, state.data.raw.companyAwardList.size))
                                binding!!.awardsTitle.show()
                                binding!!.awardsRv.show()
                                binding!!.viewAboveAwards.show()
                            }

                        }

                        if (isVisible) {
                            // Benefits are not capped: the whole list goes to the adapter, and
                            // this section has no see-all link.
                            if (state.data.raw.recommendedBenefits.isNullOrEmpty()) {
                                binding!!.benefitsTitleTv.hide()
                                binding!!.benefitsRv.hide()
                                binding!!.viewAboveBenefits.hide()
                            } else {
                                binding!!.benefitsTitleTv.show()
                                binding!!.viewAboveBenefits.show()
                                binding!!.benefitsRv.show()
                                binding!!.benefitsRv.adapter = BenefitsAdapter(
                                    this, state.data.raw
                                        .recommendedBenefits.toList().subList(0, state.data.raw.recommendedBenefits.size)
                                )
                            }
                        }

                        if (isVisible) {
                            if (state.data.raw.companyJobs.isNullOrEmpty()) {
                                binding!!.seeAllJobsTv.hide()
                                binding!!.recentJobsRv.hide()
                                binding!!.recentJobsTitleTv.hide()
                                binding!!.viewAboveJobs.hide()
                            } else if (state.data.raw.companyJobs.size > 3) {
                                binding!!.recentJobsRv.adapter = CompanyJobsAdapter(
                                    this, state.data.raw
                                        .companyJobs.toList().subList(0, 3), fromDeepLink
                                )
                                binding!!.seeAllJobsTv.show()
                                binding!!.recentJobsTitleTv.show()
                                binding!!.recentJobsRv.show()
                                binding!!.viewAboveJobs.show()
                            } else {
                                binding!!.recentJobsRv.adapter = CompanyJobsAdapter(
                                    this, state.data.raw
                                        .companyJobs.toList().subList(0, state.data.raw.companyJobs.size), fromDeepLink
                                )
                                binding!!.recentJobsTitleTv.show()
                                binding!!.recentJobsRv.show()
                                binding!!.viewAboveJobs.show()
                            }
                        }


                        // Initials are computed only when there is no logo URL and the name is not
                        // blank. With two or more words, the first letters of the first two words
                        // are used; for example "Acme Corp" gives "AC" and "Acme" gives "A".
                        val logoUrl: String?= state.data.raw.companyProfileImg
                        if (logoUrl.isNullOrBlank()){
                            val companyName: String?=state.data.raw.companyName
                            if (!companyName.isNullOrBlank()){
                                val initials:String = if (companyName.contains(" ")){
                                    val nameList = companyName.split(" ")
                                    val initial1: Char? =if (!nameList[0].isNullOrBlank())nameList[0][0] else null
                                    // The name contains a space here, so split always yields at
                                    // least two parts and index 1 exists.
                                    val initial2: Char? = if (!nameList[1].isNullOrBlank())nameList[1][0] else null
                                    if (initial1!=null && initial2!=null){
                                        "$initial1$initial2"
                                    } else if (initial1!=null){
                                        "$initial1"
                                    }else{
                                        "${companyName[0]}"
                                    }
                                }else {
                                    "${companyName[0]}"
                                }
                                binding!!.companyLogoInitialsTv.text=initials
                            }
                        }

                        // With a non-empty logo URL the initials view is hidden and Coil loads the
                        // image into the logo view.
                        if (isVisible
                            && !TextUtils.isEmpty(
                                state.data.raw
                                    .companyProfileImg
                            )
                        ) {
                            binding!!.companyLogoInitialsTv.hide()
                            binding!!.companyProfileLogoIv.show()
                            binding!!.companyProfileLogoIv.load(logoUrl) {}
                        }



                        // Runs after the sections above, so the about text's line count is checked
                        // only once the other content has been set.
                        setupTextViews(state.data)



                    }
                    is CompanyProfileLoading -> {}
                    is CompanyProfileError -> showErrorState()

                    is CompanyProfileIdle -> { }
                }
            }
            // Called after the observer is attached, so the result of this fetch reaches the
            // observer.
            loadCompanyProfile()
        }

    }

    /**
     * Swaps the content for the error layout and hides the spinner. The retry listener is set on
     * each call, which replaces the previous one.
     */
    private fun showErrorState() {
        binding!!.companyProfileSv.hide()
        binding!!.errorLayoutBinding.errorLayout.show()
        binding!!.companyProfileLoading.hide()
        binding!!.errorLayoutBinding.errorRetryBtn.setOnClickListener { retryLoading() }
    }

    private fun retryLoading() {
        // With a blank id there is nothing to fetch, so the error layout stays on screen.
        if (companyProfileId.isBlank()) return
        binding!!.errorLayoutBinding.errorLayout.hide()
        binding!!.companyProfileLoading.show()
        binding!!.companyProfileSv.hide()
        // A retry after an error passes the guard in loadCompanyProfile, because the state is no
        // longer a success, so a new fetch starts.
        loadCompanyProfile()
    }

    /**
     * Starts ElbeBexActivity with the recruiter id under the recruiter_id string key, a true
     * "COMPANY_PROFILE_VIEW" flag, and whether it should go straight to messaging.
     */
    private fun openElbeBex(recruiterId: String, fromMessaging: Boolean) {
        val intent = Intent(activity, ElbeBexActivity::class.java)
        intent.putExtra(getString(R.string.recruiter_id), recruiterId)
        intent.putExtra("COMPANY_PROFILE_VIEW", true)
        intent.putExtra("navigate_to_messaging", fromMessaging)
        startActivity(intent)
    }
}
