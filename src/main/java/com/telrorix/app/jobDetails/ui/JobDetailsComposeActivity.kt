/*
 * Shows one job's details with Jetpack Compose, driven by a view model that Koin builds from the
 * intent's "jobId" extra. onCreate first resolves that id from a parcelable link Uri or the
 * intent's data Uri, and handleDeepLink writes it into the intent, so link handling must finish
 * before getViewModel reads the extra. The scaffold then picks a loading, error or content view
 * from jobDetailsState, and the content stacks the title, apply button, recruiter card, about
 * text, social links and similar jobs, each collecting its own view model flow. Save and apply
 * taps go to the view model, and the composables react to saveJobState, jobApplicationState and
 * externalRedirectState by swapping the bookmark icon, showing snackbars, opening the external
 * apply screen or starting login. Activity fields such as viewTracked and externalApplyStarted
 * outlive recompositions, which stops view tracking and the external apply launch from running
 * twice in one activity instance.
 */
package com.telrorix.app.jobDetails.ui

import analytics.Analytics

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope

import appstate.AppState

import com.telrorix.app.auth.ui.LoginActivity
import com.telrorix.app.helpers.DeepLinkType
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobApply.data.models.JobApplicationUiState
import com.telrorix.app.jobApply.data.models.JobApplyApiErrorResponse
import com.telrorix.app.jobApply.ui.ExternalApplyActivity
import com.telrorix.app.jobDetails.data.models.CompanySocials
import com.telrorix.app.jobDetails.viewmodel.JobDetailsViewModel
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.custom.DiceApplication
import com.google.android.gms.internal.measurement.n0
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.y5_2

import common.ErrorView
import common.getLogTag
import common.log

import components.LinkButton
import components.SectionHeader
import components.SimilarJobCard

import contacts.RecruiterContact

import deeplinks.DeepLinkUtils

import java.util.Locale

import jobids.JobIdDecoder

import kotlinx.coroutines.launch

import models.JobDetails
import models.RecruiterDetails
import models.SimilarJob

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import qo.s_2

import rating.RatingManager

import s0.l_2

import session.SessionTracker

import timing.SessionTimer

import tp.c0_2

class JobDetailsComposeActivity : ComponentActivity() {
    lateinit var viewModel: JobDetailsViewModel
    /**
     * Set from the "RECRUITER VIEW" extra in onCreate; stays false when the extra is absent.
     */
    private var isRecruiterView = false
    private var isCompanyProfileView = false
    /**
     * Recomputed on each composition of jobDetailsContent from saveJobState, not from the
     * recruiter flow; with isApplyLoading it decides whether the spinner covers the list.
     */
    private var isRecruiterLoading = false
    private var isApplyLoading = false
    /**
     * Set by openExternalApply and never reset in this class, so a Success apply state that
     * recomposes again does not start ExternalApplyActivity a second time.
     */
    private var externalApplyStarted = false

    /**
     * Ends as "fromUnknownSource" after a link launch. Otherwise it takes the "ViewSource" extra,
     * or "fromSearch" when that extra is absent; an extra present with a null value gives an empty
     * string.
     */
    private var viewSource = ""
    /**
     * Guards the view tracking in jobDetailsContent so that each tracker is told about the view
     * once per activity instance, not on every recomposition.
     */
    private var viewTracked = false

    /**
     * Koin qualifiers pick which SharedPreferences file is injected; userPrefs is read through
     * userPrefsValue for the "crashed" flag.
     */
    private val userPrefs: SharedPreferences by inject(named("UserFile"))
    private val appPrefs: SharedPreferences by inject(named("AppFile"))

    private val sessionTracker: SessionTracker by inject()
    private val sessionTimer: SessionTimer by inject()

    /**
     * Key handed to viewModel.messageRecruiter when the message action on the recruiter card
     * fires.
     */
    private val recruiterMessageKey = "JOB_DETAIL_RECRUITER_MESSAGE"

    /**
     * Enabled from construction, so a back press finishes the activity directly; the toolbar's
     * back lambda goes through onBackPressedDispatcher and ends here too.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Registered as a field because the Activity Result API needs registration before the activity
     * starts. redirectToLogin launches login through it, and a RESULT_OK return recreates the
     * screen so it is composed afresh; onResume then refreshes the details.
     */
    private val externalApplyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                recreate()
            }
        }

    /**
     * Null urls are ignored; any other value is parsed and handed to whichever app resolves
     * ACTION_VIEW for it.
     */
    private fun openUrl(url: String?) {
        if (url != null) {
            startActivity(Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(url) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read only when present, so absent flags keep their false defaults.
        intent?.let {
            if (it.hasExtra("RECRUITER VIEW")) {
                isRecruiterView = it.getBooleanExtra("RECRUITER VIEW", false)
            }
            if (it.hasExtra("COMPANY_PROFILE_VIEW")) {
                isCompanyProfileView = it.getBooleanExtra("COMPANY_PROFILE_VIEW", false)
            }

            // A Uri parcelable stored under the key named by this string resource takes priority
            // over the intent's own data Uri.
            val branchUri = it.getParcelableExtra<Uri>(getString(R.string.branch_link_uri))

            branchUri?.let {
                handleDeepLink(branchUri)
            } ?: run {
                // Inside run, it still refers to the intent. A data Uri goes to DeepLinkUtils, and
                // only the JOB type is parsed; other types leave the intent and an empty
                // viewSource as they are. With no data Uri at all, the launch counts as in-app and
                // viewSource comes from the extra.
                if (intent != null && intent.data != null) {
                    val launchType = DeepLinkUtils.getDeepLinkType(this, it)
                    if (launchType == DeepLinkType.JOB) {
                        val deepLinkUri = DeepLinkUtils.getDeepLinkUri(it)
                        handleDeepLink(deepLinkUri)
                    }
                } else {
                    viewSource =
                        if (it.hasExtra("ViewSource")) it.getStringExtra("ViewSource") ?: "" else "fromSearch"
                }
            }
        }

        Analytics.logEvent("jobDetailsView")
        onBackPressedDispatcher.addCallback(this@JobDetailsComposeActivity, backPressedCallback)

        // Must stay after the link handling above, because handleDeepLink stores the parsed id as
        // the "jobId" extra that this parameter reads.
        viewModel = getViewModel {
            parametersOf(intent.getStringExtra("jobId"))
        }

        // The whole screen recomposes from jobDetailsState, while the nested sections collect
        // their own flows.
        setContent {
            val uiState by viewModel.jobDetailsState.collectAsState()
            jobDetailsScaffold(uiState)
        }
    }

    // True when there is no description, skill or social to show in the "About" section.
    private fun isJobDetailsEmpty(jobDetails: JobDetails): Boolean {
        // Null skills or socials count as empty, and a description of only whitespace counts as
        // empty too, so the About section is skipped even when companyProfileUrl is set.
        return jobDetails.description.isBlank() &&
                (jobDetails.skills?.isEmpty() ?: true) &&
                (jobDetails.companySocials?.isEmpty() ?: true)
    }

    /**
     * One remembered SnackbarHostState is created here and passed down, so save, unsave and apply
     * messages from any section appear in the same host. The top bar sits above the content in a
     * plain Column.
     */
    @Composable
    fun jobDetailsScaffold(uiState: Result<JobDetails>) {
        val snackbarHostState = remember { SnackbarHostState() }

        Scaffold(
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            }
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                topBar(uiState, snackbarHostState)
                screenContent(uiState, snackbarHostState)
            }
        }
    }

    /**
     * Lays out the success screen and derives the two loading flags. A spinner is centered over
     * the list while either the save request or the job application is loading.
     */
    @Composable
    fun jobDetailsContent(
        jobDetails: JobDetails,
        recruiterUiState: Result<RecruiterDetails>,
        similarJobsUiState: Result<List<SimilarJob>>,
        snackbarHostState: SnackbarHostState
    ) {
        val jobId = jobDetails.jobId
        // Runs during composition, not in an effect, so only the viewTracked flag keeps a
        // recomposition from reporting the view again. An empty id skips tracking and leaves the
        // flag false, so a later composition with a real id is still tracked.
        if (jobId.isNotEmpty() && !viewTracked) {
            // The cast allows a null source, which is passed to every tracker unchanged.
            val jobViewSource = viewModel.jobViewSource.value as String?
            for (tracker in Analytics.trackers) {
                tracker.trackJobView(jobId, jobViewSource)
            }
            viewTracked = true
        }

        // jobApplicationState is collected with Deferred("") as its initial value until the flow
        // emits; topBar and applyActions collect the same flows separately.
        isRecruiterLoading = viewModel.saveJobState.collectAsState().value is Result.Loading

        isApplyLoading = viewModel.jobApplicationState.collectAsState(
            JobApplicationUiState.Deferred("")
        ).value is JobApplicationUiState.Loading

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Sections with nothing to show return early and draw nothing inside their item.
            LazyColumn(
                modifier = Modifier.verticalScroll(rememberScrollState())
                    .height(800.dp)
            ) {
                item { jobDetailsSuccess(jobDetails) }
                item { applyActions(jobDetails, snackbarHostState) }
                item { recruiterSection(recruiterUiState, jobDetails.companyName) }
                item { aboutSection(jobDetails) }
                item { recruiterSocials(jobDetails.companySocials) }
                item { similarJobsSection(similarJobsUiState) }
            }

            if (isRecruiterLoading || isApplyLoading) {
                CircularProgressIndicator(
                    color = colorResource(R.color.button_background)
                )
            }
        }
    }

    /**
     * Skips the refresh when the view model's id is blank, for example after a link that could not
     * be decoded. It also runs on the first resume right after onCreate.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.jobId.isNotBlank()) {
            viewModel.viewModelScope.launch {
                viewModel.refreshJobDetails()
            }
        }
    }

    /**
     * Start is unconditional on every onStart, even when the user returns from another screen of
     * the app.
     */
    override fun onStart() {
        super.onStart()
        sessionTracker.start()
        sessionTimer.start()
    }

    /**
     * Stops only when the app as a whole has left the foreground, so moving to another screen of
     * the app keeps the tracker and timer running.
     */
    override fun onStop() {
        super.onStop()
        if (!AppState.isInForeground()) {
            sessionTracker.stop()
            sessionTimer.stop()
        }
    }

    /**
     * Keeps the bookmark icon in remembered state. A job loaded as saved sets the filled icon, and
     * the latest save or unsave result then overrides it.
     */
    @Composable
    fun topBar(uiState: Result<JobDetails>, snackbarHostState: SnackbarHostState) {
        val activity = LocalContext.current as ComponentActivity
        val savedJobState = viewModel.saveJobState.collectAsState()

        val bookmarkIcon = remember { mutableIntStateOf(R.drawable.baseline_bookmark_border_24) }

        // Only the saved case is applied here; an unsaved job keeps whatever the state holds,
        // which starts as the outline icon.
        if (uiState is Result.Success && uiState.data.isSaved) {
            bookmarkIcon.intValue = R.drawable.baseline_bookmark_24
        }

        // A Success of saveJobState carries a JobSaveState: SAVED gives the filled icon and any
        // other value gives the outline.
        when (val saveState = savedJobState.value) {
            is Result.Success -> {
                val isSaved = saveState.data == JobDetailsViewModel.JobSaveState.SAVED
                val iconPath =
                    if (isSaved)
                        R.drawable.baseline_bookmark_24
                    else
                        R.drawable.baseline_bookmark_border_24
                bookmarkIcon.intValue = iconPath
                // showSaveSnackbar is set only by a bookmark tap, so a Success that arrives for
                // another reason changes the icon without a snackbar. Clearing it right after the
                // effect stops the next composition from starting another one.
                if (viewModel.showSaveSnackbar) {
                    if (isSaved) {
                        LaunchedEffect(snackbarHostState) {
                            snackbarHostState.showSnackbar(getString(R.string.job_saved))
                        }
                    } else {
                        LaunchedEffect(snackbarHostState) {
                            snackbarHostState.showSnackbar(getString(R.string.job_unsaved))
                        }
                        // Counts job views and may ask the user to rate the app.
                        val ratingManager = RatingManager.getInstance()
                        val appFilePrefs = getSharedPreferences("AppFile", MODE_PRIVATE)
                        // A missing counter reads as 0, so the first pass stores 1.
                        val jobViews = appFilePrefs.getInt("numOfJobViews", 0) + 1
                        appFilePrefs.edit().putInt("numOfJobViews", jobViews).apply()
                        // The prompt is offered only when "SameSession" is false in the app file
                        // and the user file has no true "crashed" flag; RatingManager decides the
                        // rest.
                        if (!getSharedPreferences("AppFile", MODE_PRIVATE).getBoolean("SameSession", false)
                            && !userPrefsValue().getBoolean("crashed", false)
                        ) {
                            ratingManager.showRatingPromptIfNeeded(this, this)
                        }
                    }
                    viewModel.showSaveSnackbar = false
                }
            }

            is Result.Error -> {
                // Only String errors are mapped: "SAVE FAILED" and "UNSAVE FAILED" get their own
                // messages and any other string gets the generic one. Errors of any other type
                // show nothing.
                val savedJobStateErrorMessage = saveState.error
                if (savedJobStateErrorMessage is String) {
                    val messageRes = when (savedJobStateErrorMessage) {
                        "SAVE FAILED" -> R.string.job_save_error
                        "UNSAVE FAILED" -> R.string.job_unsave_error
                        else -> R.string.generic_error
                    }
                    LaunchedEffect(snackbarHostState) {
                        snackbarHostState.showSnackbar(getString(messageRes))
                    }
                }
            }

            else -> {}
        }

        s4_2.r(
            stringResource(R.string.job_details),
            DeepLinkUtils.toolbarTitleStyle(),
            { onBackPressedDispatcher.onBackPressed() },
            {
                // Taps are ignored until the details have loaded successfully. The flag is set
                // before the toggle so that the next Success of saveJobState shows its snackbar.
                IconButton(
                    onClick = {
                        if (uiState is Result.Success) {
                            viewModel.showSaveSnackbar = true
                            viewModel.toggleSaveJob(activity, uiState.data)
                        }
                    }
                ) {
                    Icon(
                        painter = painterResource(bookmarkIcon.intValue),
                        contentDescription = "Save"
                    )
                }
            }
        )
    }

    /**
     * Recruiter and similar-job flows are collected only in the Success branch, so they are not
     * observed while the details are loading or have failed.
     */
    @Composable
    fun screenContent(
        uiState: Result<JobDetails>,
        snackbarHostState: SnackbarHostState
    ) {
        when (uiState) {
            is Result.Success -> {
                val recruiterUiState = viewModel.recruiterState.collectAsState()
                val similarJobsUiState = viewModel.similarJobsState.collectAsState()

                jobDetailsContent(
                    uiState.data, recruiterUiState.value, similarJobsUiState.value, snackbarHostState
                )
            }

            is Result.Error -> {
                errorState(uiState.error)
            }

            is Result.Loading -> {
                y5_2.G()
            }

            else -> {}
        }
    }

    /**
     * Int errors are treated as status codes. 401 starts login and draws nothing, 404 shows the
     * expired-job text without a retry label, and any other value, including non-Int errors, shows
     * the cannot-load text with an uppercase RETRY label. ErrorView gets the recreate callback in
     * every case.
     */
    @Composable
    fun errorState(error: Any?) {
        val isExpired = if (error is Int) {
            if (error == 401) {
                LaunchedEffect(error) {
                    redirectToLogin()
                }
                // Returning here skips ErrorView, so the content area stays empty while login
                // opens.
                return
            }
            error == 404
        } else {
            false
        }

        val title = stringResource(
            if (isExpired) R.string.expired_job_title else R.string.job_details_cannot_load_title
        )
        val subtitle = stringResource(
            if (isExpired) R.string.expired_job_sub_title else R.string.job_details_cannot_load_sub_title
        )
        if (isExpired) {
            Analytics.logEvent("expiredJobDetailView")
        }
        // Locale.ROOT keeps the uppercasing independent of the device language.
        val retryText = if (!isExpired) {
            stringResource(R.string.retry).uppercase(Locale.ROOT)
        } else {
            ""
        }

        ErrorView(
            R.drawable.job_details_error,
            title,
            subtitle,
            retryText,
            { recreate() }
        )
    }

    /**
     * Shows the title and company as two centered rows in a list of fixed 235dp height.
     */
    @Composable
    fun jobDetailsSuccess(jobDetails: JobDetails) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .height(235.dp)
                .testTag("Job_Details_Success_Column")
                .padding(start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { Text(text = jobDetails.jobTitle) }
            item { Text(text = jobDetails.companyName) }
        }
    }

    @Composable
    fun recruiterSection(
        recruiterUiState: Result<RecruiterDetails>,
        companyName: String
    ) {
        // Draws nothing until the recruiter load succeeds, or when the recruiter has a blank name
        // or id.
        if (recruiterUiState !is Result.Success) return

        val recruiterField = recruiterUiState.data
        if (recruiterField.name.isBlank() || recruiterField.id.isBlank()) return

        // The company name comes from the job, not from the recruiter record.
        val contact = RecruiterContact(
            recruiterField.name,
            recruiterField.id, recruiterField.title, companyName,
            recruiterField.imageUrl
        )
        val context = LocalContext.current

        SectionHeader(stringResource(R.string.contact_job_poster), "Job_Poster_")

        n0.b(
            contact,
            Modifier
                .fillMaxWidth()
                .clickable {
                    // Tapping the card and the separate message action lead to two different view
                    // model calls, both with the context captured at composition.
                    viewModel.openElbeBex(context, contact)
                }
                .padding(16.dp),
            {
                viewModel.messageRecruiter(context, contact, recruiterMessageKey)
            },
            "Job_Poster_"
        )
    }

    /**
     * The description is parsed as legacy HTML and flattened with toString, so tags and spans such
     * as links become plain text, then it is cut to six lines with an ellipsis. Skills render one
     * Text per entry.
     */
    @Composable
    fun aboutSection(jobDetails: JobDetails) {
        if (isJobDetailsEmpty(jobDetails)) return
        val context = LocalContext.current
        SectionHeader("About " + jobDetails.companyName)

        Text(
            text = HtmlCompat.fromHtml(
                jobDetails.description,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString(),
            modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
            fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
            fontFamily = FontFamily.SansSerif,
            overflow = TextOverflow.Ellipsis,
            maxLines = 6
        )

        val skills = jobDetails.skills ?: emptyList()
        if (skills.isNotEmpty()) {
            s_2.h(
                Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp),
                skills.size,
                { index -> Text(text = skills[index]) },
                "Job_Details_"
            )
        }

        LinkButton(
            stringResource(R.string.view_full_company_profile),
            {
                // openUrl runs only when the composition's context is a ComponentActivity, and a
                // null companyProfileUrl opens nothing.
                if (context is ComponentActivity) {
                    openUrl(jobDetails.companyProfileUrl)
                }
            },
            "View_Full_Company_Profile_"
        )
    }

    /**
     * Keeps at most one entry per platform, and for duplicates the last one with a non-blank url
     * wins. Matching is exact and case-sensitive. Example: [twitter with blank url, facebook with
     * url] gives only the Facebook icon, and "Follow" is shown because one entry matched.
     */
    @Composable
    fun recruiterSocials(socials: List<CompanySocials>?) {
        if (socials.isNullOrEmpty()) return

        var facebook: CompanySocials? = null
        var instagram: CompanySocials? = null
        var twitter: CompanySocials? = null
        var hasSocials = false

        for (social in socials) {
            when {
                social.platform == "twitter" &&
                        !social.url.isNullOrBlank() -> twitter = social

                social.platform == "facebook" &&
                        !social.url.isNullOrBlank() -> facebook = social

                social.platform == "instagram" &&
                        !social.url.isNullOrBlank() -> instagram = social

                else -> continue
            }
            hasSocials = true
        }

        // Icons always appear in the order Facebook, Twitter, Instagram, whatever the list order.
        // The Row is composed even when nothing matched, as an empty white strip with its vertical
        // padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(Color.White)
                .padding(top = 8.dp, bottom = 8.dp)
                .testTag("Company_Socials_Row")
        ) {
            if (hasSocials) {
                Text(
                    "Follow",
                    modifier = Modifier.weight(2f)
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp),
                    fontSize = dimensionResource(R.dimen.title_text_size).value.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            facebook?.let {
                IconButton(onClick = { openUrl(it.url) }) {
                    Icon(painter = painterResource(R.drawable.ic_facebook), contentDescription = "Facebook")
                }
            }

            twitter?.let {
                IconButton(onClick = { openUrl(it.url) }) {
                    Icon(painter = painterResource(R.drawable.ic_twitter), contentDescription = "Twitter")
                }
            }

            instagram?.let {
                IconButton(onClick = { openUrl(it.url) }) {
                    Icon(painter = painterResource(R.drawable.instagram), contentDescription = "Instagram")
                }
            }
        }
    }

    /**
     * Picks the label and color from applyJobRequest and isApplied. Example: "Internal" and
     * applied gives the applied label on gray, and the button opens applyUrl. "External" and not
     * applied gives the web-apply label on the normal color, and the button calls applyToJob. Any
     * other type keeps the easy-apply label.
     */
    @Composable
    fun applyActions(jobDetails: JobDetails, snackbarHostState: SnackbarHostState) {
        // The label is remembered, so a value set in an earlier composition stays until a later
        // branch overwrites it.
        val buttonTextRes = remember { mutableIntStateOf(R.string.easy_apply) }

        val applyType = jobDetails.applyJobRequest
        var isDisabled = jobDetails.isApplied
        val buttonColor = if (applyType == "Internal") {
            if (isDisabled) {
                buttonTextRes.intValue = R.string.applied_job
                R.color.icon_gray
            } else {
                R.color.button_background
            }
        } else {
            if (applyType == "External") {
                buttonTextRes.intValue = if (isDisabled) R.string.view_web else R.string.apply_web
            }
            R.color.button_background
        }

        // A successful external redirect forces the view-web label and makes the button open
        // applyUrl instead of applying again, whatever the job data says.
        if (viewModel.externalRedirectState.collectAsState().value is Result.Success) {
            buttonTextRes.intValue = R.string.view_web
            isDisabled = true
        }

        val jobApplyState by viewModel.jobApplicationState.collectAsState(
            JobApplicationUiState.Deferred("")
        )

        // A Success application opens the external apply screen at most once per activity
        // instance; an Error goes to showApplyError, which may start login.
        when (jobApplyState) {
            is JobApplicationUiState.Success -> {
                if (!externalApplyStarted) {
                    openExternalApply(jobDetails)
                }
            }

            is JobApplicationUiState.Error -> {
                showApplyError(
                    error = (jobApplyState as JobApplicationUiState.Error).error,
                    snackbarHostState = snackbarHostState
                )
            }

            else -> {
            }
        }

        applyButton(
            isDisabled, buttonTextRes.intValue, buttonColor, jobDetails
        )
    }

    /**
     * Called from composition. It sets the guard flag before starting anything, then sends the
     * apply url, both job ids, the title and the view model's saved flag as extras under fully
     * qualified keys.
     */
    fun openExternalApply(jobDetails: JobDetails) {
        externalApplyStarted = true

        val url = jobDetails.applyUrl
        val isSaved = viewModel.isJobSaved
        val jobId = jobDetails.jobId
        val jobUuid = jobDetails.jobUuid
        val jobTitle = jobDetails.jobTitle

        val intent = Intent(this, ExternalApplyActivity::class.java)
        intent.putExtra("com.telrorix.app.jobs.custom.title", "Apply")
        intent.putExtra("com.telrorix.app.jobs.custom.url", url)
        intent.putExtra("com.telrorix.app.jobs.job_id", jobId)
        intent.putExtra("com.telrorix.app.jobs.job_uuid", jobUuid)
        intent.putExtra("com.telrorix.app.jobs.job_saved", isSaved)
        intent.putExtra("com.telrorix.app.jobs.job_title", jobTitle)
        startActivity(intent)
    }

    /**
     * The three listed strings, and a 400 response whose first user message is "Error in
     * retrieving candidate", start login. Every other value, including null and unknown types,
     * shows the generic snackbar.
     */
    @Composable
    fun showApplyError(error: Any?, snackbarHostState: SnackbarHostState) {
        when (error) {
            is String -> {
                when (error) {
                    "User not LoggedIn",
                    "Candidate Id or User Id is null",
                    "Authorization Error" -> {
                        LaunchedEffect(error) {
                            redirectToLogin()
                        }
                    }

                    else -> {
                        LaunchedEffect(snackbarHostState) {
                            snackbarHostState.showSnackbar(getString(R.string.generic_error))
                        }
                    }
                }
            }

            is JobApplyApiErrorResponse -> {
                // The status is compared as the string "400". A missing message or an empty
                // messages list yields nulls, which fall through to the snackbar.
                val status = error.message?.status
                val userMessage = error.message?.messages?.firstOrNull()?.userMessage

                if (status == "400" && userMessage == "Error in retrieving candidate") {
                    LaunchedEffect(error) {
                        redirectToLogin()
                    }
                } else {
                    LaunchedEffect(snackbarHostState) {
                        snackbarHostState.showSnackbar(getString(R.string.generic_error))
                    }
                }
            }

            else -> {
                LaunchedEffect(snackbarHostState) {
                    snackbarHostState.showSnackbar(getString(R.string.generic_error))
                }
            }
        }
    }

    /**
     * A disabled button still reacts to taps: it opens applyUrl instead of calling applyToJob.
     * backgroundColor and text are resource ids that are resolved here.
     */
    @Composable
    fun applyButton(isDisabled: Boolean, text: Int, backgroundColor: Int, jobDetails: JobDetails) {
        Column(
            modifier = Modifier.height(55.dp)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                .clip(RoundedCornerShape(6))
                .background(Color.White)
        ) {
            Button(
                onClick = {
                    if (isDisabled) {
                        openUrl(jobDetails.applyUrl)
                    } else {
                        viewModel.applyToJob(jobDetails)
                    }
                },
                modifier = Modifier.fillMaxWidth()
                    .fillMaxHeight()
                    .testTag("Job_Apply_Button_In_Center"),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(backgroundColor)
                )
            ) {
                Text(text = stringResource(text))
            }
        }
    }

    /**
     * Exposes the injected user preferences to the rating check in topBar.
     */
    fun userPrefsValue(): SharedPreferences {
        return userPrefs
    }

    /**
     * Does nothing when l_2.u() returns true. Otherwise it finishes and clears the activity the
     * application records as current, then opens LoginActivity through externalApplyLauncher so
     * that a RESULT_OK return recreates this screen.
     */
    fun redirectToLogin() {
        if (!l_2.u()) {
            if (DiceApplication.getInstance().currentActivity != null) {
                DiceApplication.getInstance().currentActivity?.finish()
                DiceApplication.getInstance().currentActivity = null
            }

            val signInIntent = Intent(this, LoginActivity::class.java)
            externalApplyLauncher.launch(signInIntent)
        }
    }

    /**
     * Shows nothing unless the load succeeded with at least one job. Each card starts a new
     * instance of this activity with only a "jobId" extra, so that instance takes the in-app
     * branch of onCreate and gets viewSource "fromSearch". The save action toggles the similar job
     * in the view model.
     */
    @Composable
    fun similarJobsSection(
        similarJobsUiState: Result<List<SimilarJob>>
    ) {
        if (similarJobsUiState is Result.Success) {
            val similarJobsField = similarJobsUiState.data
            if (similarJobsField.isEmpty()) return

            val context = LocalContext.current

            SectionHeader(stringResource(R.string.similar_jobs), "Similar_Jobs_")

            if (similarJobsField.isNotEmpty()) {
                for (job in similarJobsField) {
                    SimilarJobCard(
                        job,
                        {
                            context.startActivity(
                                Intent(context, JobDetailsComposeActivity::class.java)
                                    .putExtra("jobId", job.jobId)
                            )
                        },
                        { viewModel.toggleSaveSimilarJob(job) },
                        "Job_Details_"
                    )
                }
            }
        }
    }

    // Reads the job id from the deep link path and stores it in the intent as "jobId".
    fun handleDeepLink(uri: Uri) {
        // Works on Uri.pathSegments, which omits empty segments. With 4 or more segments, the last
        // two are passed to JobIdDecoder, after "&#45" in the last one becomes "-". With exactly 3
        // or exactly 2 segments, the last one is used as is. Example: "/a/b/c" gives jobId "c".
        // "/w/x/y/z" gives decode("y", "z").
        viewSource = "fromUnknownSource"
        // Stays empty when decoding throws, and the empty id is still stored as the extra.
        var jobId = ""
        val secondLastSegment =
            if (uri.pathSegments.size < 4) "" else uri.pathSegments[uri.pathSegments.size - 2]
        val lastSegmentDecoded =
            if (uri.pathSegments.size < 4) "" else uri.pathSegments[uri.pathSegments.size - 1].replace("&#45", "-")
        val lastSegmentOfThree =
            if (uri.pathSegments.size < 3) "" else uri.pathSegments[uri.pathSegments.size - 1]
        val lastSegmentOfTwo =
            if (uri.pathSegments.size < 2) "" else uri.pathSegments[uri.pathSegments.size - 1]

        // With fewer than 2 segments, the error is logged and no "jobId" extra is written here, so
        // getViewModel later reads whatever the intent already held.
        if (secondLastSegment.isBlank() && lastSegmentDecoded.isBlank()) {
            if (lastSegmentOfThree.isNotEmpty()) {
                intent.putExtra("jobId", lastSegmentOfThree)
            } else if (lastSegmentOfTwo.isNotEmpty()) {
                intent.putExtra("jobId", lastSegmentOfTwo)
            } else {
                val tag = getLogTag(this)
                val message = String.format(
                    getString(R.string.unable_to_parse_deep_link_msg),
                    intent.data
                )
                log(Log.ERROR, tag, message)
                c0_2.C(this)
            }
        } else {
            // Decoder failures are only logged, and nothing is logged when the exception has no
            // localized message.
            try {
                jobId = JobIdDecoder.decode(secondLastSegment, lastSegmentDecoded)
            } catch (e: Exception) {
                e.localizedMessage?.let {
                    Log.e(getLogTag(this), it)
                }
            }
            intent.putExtra("jobId", jobId)
        }
    }
}
