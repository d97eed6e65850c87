/*
 * Shows one job's details in Compose and routes the user's actions on it to JobDetailsViewModel.
 * onCreate reads view flags and any deep link from the intent, then obtains the ViewModel and sets
 * content that observes jobDetailsState. handleDeepLink writes a parsed job id back into the
 * intent's "jobId" extra before that point. JobDetailsScreen wraps a save bar, a body and an Apply
 * button in a Scaffold. The body picks loading, error or content, and the content lays out header,
 * company, socials, recruiter, job alert and similar-jobs sections from further ViewModel flows.
 * Fields such as applyLaunched, jobViewRecorded, lastJobId and the loading flags are written
 * during composition and carry state between recompositions and onResume.
 */
package com.telrorix.app.ui.jobDetails.ui

import alerts.ButtonHelper
import analytics.Analytics
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import buttons.ViewMarginUtils
import cards.PersonSummaryCard
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.telrorix.app.core.database.JobSearchRequestDatabase
import com.telrorix.app.data.entity.JobApplicationUiState
import com.telrorix.app.data.entity.JobViewState
import com.telrorix.app.data.entity.PersonSummaryUI
import com.telrorix.app.data.entity.RecruiterLinkViewState
import com.telrorix.app.data.entity.SimilarJob
import com.telrorix.app.data.enumValues.DeepLinkType
import com.telrorix.app.data.networkResponses.CompanySocials
import com.telrorix.app.data.networkResponses.JobApplyApiErrorResponse
import com.telrorix.app.helpers.CmpType
import com.telrorix.app.helpers.DeepLinkHelper
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.auth.ui.LoginActivity
import com.telrorix.app.ui.jobApply.ui.ExternalApplyActivity
import com.telrorix.app.ui.jobDetails.viewmodel.JobDetailsViewModel
import com.telrorix.app.ui.jobs.custom.DiceApplication
import common.LogTags
import common.SimilarJobCard
import components.Utils
import java.util.Locale
import kotlinx.coroutines.launch
import navigation.QuestionnaireNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import parsing.JobIdHelper
import rating.AppRatingManager
import repository.JobsRepository
import search.SearchRepository
import system.SystemLog
import theme.ColorResources
import user.UserRepository
import widgets.ErrorScreen
import widgets.showDialog

class JobDetailsComposeActivity : ComponentActivity() {

    /**
     * Assigned in onCreate just before setContent, and every composable and onResume reads it, so
     * nothing may touch it earlier; loginLauncher's callback only fires after a launch made from
     * the UI.
     */
    lateinit var viewModel: JobDetailsViewModel

    // Intent extras
    var isRecruiterView = false
    /**
     * Set from the "COMPANY_PROFILE_VIEW" extra; together with isRecruiterView it hides the full
     * company profile button in CompanyAboutSection.
     */
    var isCompanyProfileView = false

    /**
     * Guards launchApplyFlow. It is set true when the external apply screen starts and reset by
     * the Apply button, so recomposing while applyState stays Success does not open the apply
     * screen again.
     */
    var applyLaunched = false
    /**
     * Set after the first job view is reported to Analytics.trackers in JobDetailsContent and
     * never reset, so each activity instance reports one view.
     */
    var jobViewRecorded = false

    /**
     * Both flags are recomputed on each composition of JobDetailsContent from saveState and
     * applyState, and together they decide whether the overlay spinner is drawn.
     */
    var isSaveInProgress = false
    var isApplyLoading = false

    // Where the screen was opened from (intent extra, deep link or search)
    var viewSource: String = ""

    // Id of the job whose view was last reported
    var lastJobId = ""

    /**
     * Resolved lazily from Koin by named qualifier on first access; userPreferences supplies the
     * "crashed" flag checked before the rating prompt in SaveActionBar.
     */
    val userPreferences: SharedPreferences by inject(named("UserFile"))
    val appPreferences: SharedPreferences by inject(named("AppFile"))

    /**
     * Enabled from construction and registered in onCreate with this activity as lifecycle owner,
     * so a back press always finishes the screen.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Registered as a field initializer, which runs before the activity is started, as
     * registerForActivityResult requires. The callback calls retry whatever result code the login
     * screen returns, so a cancelled login also reloads.
     */
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.retry()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hasExtra checks leave the flags false when the extras are absent. The when below
        // takes exactly one of three paths: a Branch Uri extra, the intent data, or the plain
        // ViewSource extra.
        intent?.let {
            if (it.hasExtra("RECRUITER VIEW")) {
                isRecruiterView = it.getBooleanExtra("RECRUITER VIEW", false)
            }

            if (it.hasExtra("COMPANY_PROFILE_VIEW")) {
                isCompanyProfileView = it.getBooleanExtra("COMPANY_PROFILE_VIEW", false)
            }

            // A Branch link may arrive as a Uri extra; otherwise the intent data is used.
            val branchLinkKey = getString(R.string.branch_link_uri)
            // From API 33 the typed getParcelableExtra is used. Older versions take the untyped
            // call and a safe cast, so a non-Uri value under that key yields null and falls
            // through to the next branch.
            val branchUri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(branchLinkKey, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>(branchLinkKey) as? Uri
            }
            when {
                branchUri != null -> handleDeepLink(branchUri)
                // Intent data counts as a job link only when DeepLinkHelper classifies it as
                // DeepLinkType.JOB. Other link types leave viewSource empty and put no jobId
                // extra.
                this.intent != null && this.intent.data != null -> {
                    val type = DeepLinkHelper.getDeepLinkFeatureType(
                        this@JobDetailsComposeActivity,
                        DeepLinkHelper.getUri(it),
                    )
                    if (type == DeepLinkType.JOB) {
                        val uri = DeepLinkHelper.getUri(it)
                        handleDeepLink(uri)
                    }
                }
                else -> {
                    // With no link, viewSource comes from the "ViewSource" extra, or is
                    // "fromSearch" when that extra is absent; a null string value becomes empty.
                    viewSource = if (it.hasExtra("ViewSource")) {
                        it.getStringExtra("ViewSource") ?: ""
                    } else {
                        "fromSearch"
                    }
                }
            }
        }

        Analytics.reportScreen("jobDetailsView")

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Obtained after deep link handling, so any "jobId" extra written by handleDeepLink is
        // already on the intent at this point.
        viewModel = getViewModel()

        // collectAsState recomposes JobDetailsScreen on each new jobDetailsState value.
        setContent {
            val uiState by viewModel.jobDetailsState.collectAsState()
            JobDetailsScreen(uiState)
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate, so this fetch happens on first display as well
        // as on each return; a blank jobId skips it.
        if (viewModel.jobId.isNotBlank()) {
            viewModel.viewModelScope.launch { viewModel.getJob() }
        }

        // Back from an external apply site: notify the trackers and refresh the job for a logged-in user.
        if (viewModel.isExternalSite) {
            QuestionnaireNavigator.init()
            if (QuestionnaireNavigator.isLoggedIn()) {
                for (tracker in Analytics.trackers) {
                    tracker.onExternalApplyReturned()
                }

                // lastJobId is only set once JobDetailsContent has reported a view, so it is still
                // empty if the job never loaded successfully.
                viewModel.refreshJob(lastJobId)
            }
        }
    }

    /**
     * Opens [url] in an external browser from [activity].
     */
    fun openUrl(activity: JobDetailsComposeActivity, url: String?) {
        // A null url does nothing. The string is parsed as it is into an ACTION_VIEW intent, so
        // the system chooses the handler from the resulting Uri.
        url?.let {
            activity.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
        }
    }

    /** True when the job has a company description, images or videos to show. */
    fun hasCompanyInfo(state: JobViewState): Boolean =
        state.companyDescription.isNotBlank() ||
                !state.companyImages.isNullOrEmpty() ||
                !state.companyVideos.isNullOrEmpty()

    /**
     * Draws nothing unless hasCompanyInfo holds. Otherwise it shows a titled description and a
     * media gallery, plus a profile button outside recruiter and company profile views.
     */
    @Composable
    fun CompanyAboutSection(
        jobDetails: JobViewState,
    ) {
        if (!hasCompanyInfo(jobDetails)) return

        val companyDescription = jobDetails.companyDescription
        val companyName = jobDetails.companyName
        val companyProfileId = jobDetails.companyProfileId
        val context = LocalContext.current

        Utils.sectionTitle("About $companyName")

        // The HTML description is parsed and then flattened with toString, which drops styling but
        // keeps the text. Long text is cut at six lines with an ellipsis.
        Text(
            text = HtmlCompat.fromHtml(companyDescription, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
            fontSize = dimensionResource(
                R.dimen.subtitle_text_size
            ).value.sp,
            fontFamily = FontFamily.SansSerif,
            overflow = TextOverflow.Ellipsis,
            maxLines = 6,
        )

        // Lazy dependency handles; they are not used here.
        KoinJavaComponent.inject<JobsRepository>(JobsRepository::class.java)
        KoinJavaComponent.inject<SearchRepository>(SearchRepository::class.java)
        KoinJavaComponent.inject<UserRepository>(UserRepository::class.java)
        KoinJavaComponent.inject<JobSearchRequestDatabase>(JobSearchRequestDatabase::class.java)

        // Turn company video links into YouTube / Vimeo embed URLs; unknown links are dropped.
        val videos = (jobDetails.companyVideos ?: emptyList()).mapNotNull { video ->
            when {
                "embed" in video ||
                        "player.vimeo" in video -> video

                "youtube" in video ||
                        "youtu.be" in video -> when {

                    "youtube.com/watch" in video ->
                        video
                        .substringAfter("v=")
                        .substringBefore("&")
                            .let { "https://www.youtube.com/embed/$it" }

                    "youtu.be" in video ->
                        video
                        .substringAfter("youtu.be/")
                        .substringBefore("?")
                            .let { "https://www.youtube.com/embed/$it" }

                    else -> null
                }

                "vimeo" in video ->
                    video
                        .substringAfterLast("/")
                        .let { "https://player.vimeo.com/video/$it" }

                else -> null
            }
        }

        // Images come first, then the converted videos, each tagged with its CmpType. For example,
        // a watch link with v=abc&t=5 becomes an embed URL ending in /embed/abc. A
        // youtu.be/xyz?si=1 link becomes /embed/xyz. A vimeo link ending in /12345 becomes a
        // player URL ending in /video/12345, and links already containing "embed" or
        // "player.vimeo" pass through unchanged.
        val combinedMedia = buildList {
                addAll(Utils.toImageDetails(jobDetails.companyImages ?: emptyList(), CmpType.IMAGE))
                addAll(Utils.toImageDetails(videos, CmpType.VIDEO))
        }

        // The "Job_Details_" string is passed as the gallery's tag prefix, in the same style as
        // the testTag names used elsewhere here.
        Utils.imageGallery(combinedMedia, "Job_Details_")

        // The button needs a non-blank profile id and neither view flag set; its click hands the
        // profile id and the composition's context to the ViewModel.
        if (companyProfileId.isNotBlank() && !isCompanyProfileView && !isRecruiterView) {
            ViewMarginUtils.textButton(
                stringResource(R.string.view_full_company_profile),
                { viewModel.viewFullCompanyProfileClicked(companyProfileId, context) },
                "View_Full_Company_Profile_",
            )
        }
    }

    /**
     * Shows Facebook, Twitter and Instagram buttons, always in that order, for entries whose name
     * matches exactly in lower case and whose handle is not blank; other names are ignored.
     */
    @Composable
    fun CompanySocialsRow(
        companySocials: List<CompanySocials>?,
    ) {
        // A null or empty list draws nothing, but a list with no matching entries still draws an
        // empty white Row.
        if (companySocials.isNullOrEmpty()) return

        var twitterSocial: CompanySocials? = null
        var facebookSocial: CompanySocials? = null
        var instagramSocial: CompanySocials? = null
        var hasSocials = false

        // When the same name occurs more than once, the last entry with a non-blank handle wins.
        companySocials.forEach { social ->
            when {
                social.name == "twitter" && !social.handle.isNullOrBlank() -> {
                    twitterSocial = social; hasSocials = true
                }
                social.name == "facebook" && !social.handle.isNullOrBlank() -> {
                    facebookSocial = social; hasSocials = true
                }
                social.name == "instagram" && !social.handle.isNullOrBlank() -> {
                    instagramSocial = social; hasSocials = true
                }
            }
        }

        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(vertical = 8.dp)
                .testTag("Company_Socials_Row"),
        ) {
            // The "Follow" label takes weight 2, so it fills the free width and pushes the icons
            // to the end of the row.
            if (hasSocials) {
                Text(
                    text = "Follow",
                    fontSize = dimensionResource(
                        R.dimen.title_text_size
                    ).value.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .weight(2f)
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp),
                )
            }
            if (facebookSocial != null) {
                // The stored handle itself is the link handed to openUrl.
                IconButton(
                    onClick = { openUrl(this@JobDetailsComposeActivity, facebookSocial?.handle) },
                ) {
                    Image(painter = painterResource(R.drawable.fb_black), contentDescription = null)
                }
            }
            if (twitterSocial != null) {
                IconButton(
                    onClick = { openUrl(this@JobDetailsComposeActivity, twitterSocial?.handle) },
                ) {
                    Image(painter = painterResource(R.drawable.twitter_black), contentDescription = null)
                }
            }
            if (instagramSocial != null) {
                IconButton(
                    onClick = { openUrl(this@JobDetailsComposeActivity, instagramSocial?.handle) },
                ) {
                    Image(painter = painterResource(R.drawable.instagram_black), contentDescription = null)
                }
            }
        }
    }

    // Login errors send the user to login; any other error shows a snackbar.
    @Composable
    fun ShowErrorSnackbar(
        error: Any?,
        snackbarHostState: SnackbarHostState,
    ) {
        // String errors match by exact text. "Authorization Error", for instance, triggers
        // requireLogin, which does nothing if a user is in fact logged in. Any other string shows
        // the generic error message.
        when (error) {
            is String -> when (error) {
                "User not LoggedIn", "Candidate Id or User Id is null", "Authorization Error" ->
                    LaunchedEffect(error) { requireLogin() }
                else -> LaunchedEffect(snackbarHostState) {
                    // Keyed on the host state, the effect starts when this branch enters
                    // composition and is not restarted by later recompositions with a different
                    // error while the branch stays.
                    snackbarHostState.showSnackbar(getString(R.string.generic_error))
                }
            }

            is JobApplyApiErrorResponse -> {
                // A JobApplyApiErrorResponse counts as a login error only when status is the
                // string "400" and the first message's userMessage matches exactly; a null message
                // or status falls to the snackbar.
                val status = error.message?.status
                val errorMessage = error.message?.messages?.get(0)?.userMessage
                if (status == "400" && errorMessage == "Error in retrieving candidate") {
                    LaunchedEffect(error) { requireLogin() }
                } else {
                    LaunchedEffect(snackbarHostState) {
                        snackbarHostState.showSnackbar(getString(R.string.generic_error))
                    }
                }
            }

            else -> LaunchedEffect(snackbarHostState) {
                snackbarHostState.showSnackbar(getString(R.string.generic_error))
            }
        }
    }

    /**
     * Texts and image default to the create-alert variant and switch to the created variant on
     * Success. Error keeps the create variant and also opens a retry dialog.
     */
    @Composable
    fun JobAlertSection(
        id: String,
    ) {
        val jobAlertState by viewModel.jobAlertState.collectAsState()
        val context = LocalContext.current

        // While the alert request is loading, the button is replaced by a spinner.
        val isLoading = jobAlertState is Result.Loading

        var firstTitle = stringResource(R.string.job_alert_djv_title)
        var buttonText = stringResource(R.string.job_alert_djv_button_create)
        var secondTitle = stringResource(R.string.job_alert_djv_subtitle)
        // Declared without a value and assigned exactly once in each branch below.
        val drawableRes: Int

        if (jobAlertState is Result.Success) {
            firstTitle = stringResource(R.string.job_alert_djv_title_created)
            buttonText = stringResource(R.string.job_alert_djv_button_view)
            secondTitle = stringResource(R.string.job_alert_djv_subtitle_created)
            drawableRes = R.drawable.djv_alert_created_lm
        } else {
            if (jobAlertState is Result.Error) {
                // Keyed on the state object, so the dialog shows once per distinct Error value.
                // Retry calls jobAlertClickListener with true, the same flag the create button
                // passes.
                LaunchedEffect(jobAlertState) {
                    showDialog(
                        this@JobDetailsComposeActivity,
                        getString(R.string.sorry_something_went_wrong),
                        getString(R.string.job_alert_djv_error),
                        getString(R.string.retry),
                        { viewModel.jobAlertClickListener(id, this@JobDetailsComposeActivity, true) },
                        getString(R.string.cancel),
                    )
                }
            }
            drawableRes = R.drawable.djv_create_alert_lm
        }

        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(bottom = 16.dp),
        ) {
            Utils.sectionTitle(firstTitle)

            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                Image(
                    painter = painterResource(drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .width(60.dp)
                        .height(60.dp),
                )

                Text(
                    text = secondTitle,
                    fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
                    fontFamily = FontFamily.SansSerif,
                    modifier = Modifier.padding(start = 12.dp),
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(36.dp),
                        color = colorResource(R.color.button_background),
                        strokeWidth = 3.dp,
                    )
                } else {
                    // Only the Success branch changes buttonText, so this is true unless an alert
                    // exists. For example, Success gives false and the click views the alert,
                    // while Error or Loading-finished gives true and the click creates one.
                    val isCreateAlert = buttonText == stringResource(R.string.job_alert_djv_button_create)
                    ButtonHelper.JobAlertButton(
                        { viewModel.jobAlertClickListener(id, context, isCreateAlert) },
                        buttonText,
                    )
                }
            }
        }
    }

    /**
     * Holds one snackbar host and one list state shared by the save bar, the body and the Apply
     * button, so every section posts to the same snackbar host.
     */
    @Composable
    fun JobDetailsScreen(
        uiState: Result<JobViewState>,
    ) {
        val snackbarHostState = remember { SnackbarHostState() }
        val listState = rememberLazyListState()

        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = {
                if (uiState is Result.Success) {
                    // The Apply button appears only for a loaded job. It is expanded while the
                    // first list item is at the top and collapses once the list scrolls past it.
                    // Its click resets applyLaunched so the next Success from applyState opens the
                    // apply screen.
                    ExtendedFloatingActionButton(
                        text = { Text("Apply") },
                        icon = {},
                        onClick = {
                            applyLaunched = false
                            viewModel.onApplyClicked(uiState.data)
                        },
                        expanded = listState.firstVisibleItemIndex == 0,
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.End,
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // The save bar sits above the body in a Column inside the Scaffold's inner
                // padding.
                SaveActionBar(uiState, snackbarHostState)
                JobDetailsBody(uiState, snackbarHostState, listState)
            }
        }
    }

    // Header: company logo or name, job title, company link, location and update date.
    @Composable
    fun JobDetailsSuccessContent(
        jobDetails: JobViewState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("Job_Details_Success_Column")
                .padding(start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (jobDetails.companyLogoUrl.isNotBlank()) {
                val context = LocalContext.current
                // Size.ORIGINAL requests the image at its own size. While the painter state is
                // neither Success nor Error, neither the logo nor the company name is drawn.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(jobDetails.companyLogoUrl)
                        .size(Size.ORIGINAL)
                        .build()
                )
                // The logo is shown once loaded; the company name replaces it on failure.
                if (painter.state is AsyncImagePainter.State.Success) {
                    Image(
                        painter = painter,
                        contentDescription = stringResource(R.string.profile_content_description),
                        modifier = Modifier
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                            .size(width = 200.dp, height = 82.dp)
                            .background(Color.White)
                            .clip(RoundedCornerShape(6))
                            .testTag("Company_Logo_Image"),
                    )
                }
                if (painter.state is AsyncImagePainter.State.Error) {
                    Utils.companyNameTitle(jobDetails.companyName)
                }
            } else {
                Utils.companyNameTitle(jobDetails.companyName)
            }

            // A blank title is skipped rather than drawn as empty text.
            if (jobDetails.title.isNotBlank()) {
                Text(
                    text = jobDetails.title,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    fontSize = dimensionResource(
                        R.dimen.title_text_size
                    ).value.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("Job_Details_Header_Section_First_Element"),
                )
            }

            // Company name is highlighted when there is company information to open.
            if (jobDetails.companyName.isNotBlank()) {
                // The click always calls companyNameClickListener and passes hasCompanyInfo along,
                // so the ViewModel decides what happens; locally only the text colour differs.
                val companyProfileId = jobDetails.companyProfileId
                val hasCompanyInfo = hasCompanyInfo(jobDetails)
                val context = LocalContext.current

                val annotatedString = AnnotatedString(jobDetails.companyName)

                val textColor = if (hasCompanyInfo) {
                    colorResource(R.color.button_background)
                } else {
                    Color.Black
                }
                val textStyle = TextStyle(
                    color = textColor,
                    fontSize = dimensionResource(R.dimen.title_text_size).value.sp,
                    textAlign = TextAlign.Center,
                )

                ClickableText(
                    text = annotatedString,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag("Company_Title_Job_Details_Subtitle_Text"),
                    style = textStyle,
                    onClick = {
                        viewModel.companyNameClickListener(
                            companyProfileId,
                            context,
                            hasCompanyInfo,
                        )
                    }
                )
            }

            if (jobDetails.locationName.isNotBlank()) {
                Text(
                    text = jobDetails.locationName,
                    fontFamily = FontFamily.SansSerif,
                    fontSize = dimensionResource(
                        R.dimen.subtitle_text_size
                    ).value.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("Company_Location_Job_Details_Subtitle_Text"),
                )
            }

            // The posted date is shown as it comes from the state, prefixed with "Updated ".
            if (jobDetails.postedDate.isNotBlank()) {
                Text(
                    text = "Updated ${jobDetails.postedDate}",
                    fontFamily = FontFamily.SansSerif,
                    fontSize = dimensionResource(
                        R.dimen.subtitle_text_size
                    ).value.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("Last_Updated_Job_Details_Subtitle_Text"),
                )
            }
        }
    }

    /**
     * Runs side effects during composition before laying out the sections in a lazy list: the
     * one-time view report, the loading flags and the apply launch.
     */
    @Composable
    fun JobDetailsContent(
        jobDetails: JobViewState,
        recruiterUiState: Result<RecruiterLinkViewState>,
        similarJobsUiState: Result<List<SimilarJob>>,
        snackbarHostState: SnackbarHostState,
        listState: LazyListState,
    ) {
        // Report the job view once per screen.
        if (jobDetails.id.isNotEmpty() && !jobViewRecorded) {
            // The view source is read from the ViewModel at the moment of reporting, not from this
            // activity's viewSource field.
            val source = viewModel.viewSourceState.value
            val jobId = jobDetails.id
            for (tracker in Analytics.trackers) {
                tracker.onJobViewed(jobId, source)
            }
            // The flag is set after every tracker has been called; lastJobId is kept for the
            // refresh in onResume.
            jobViewRecorded = true
            lastJobId = jobDetails.id
        }

        // collectAsState still subscribes even though only its current value is read, so a change
        // in saveState recomposes and updates the flag.
        isSaveInProgress = viewModel.saveState.collectAsState().value is Result.Loading

        // applyState starts from an initial Deferred value, which falls through to the no-op
        // branch below until a real state arrives.
        val applyState by viewModel.applyState.collectAsState(
            initial = JobApplicationUiState.Deferred("")
        )
        isApplyLoading = applyState is JobApplicationUiState.Loading

        Box(modifier = Modifier.fillMaxSize()) {
            // Each section is one item, and sections that return early still occupy an empty item.
            // The header is item 0, which the Apply button's expansion depends on.
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .verticalScroll(rememberScrollState())
                    .height(800.dp),
                state = listState,
            ) {
                item { JobDetailsSuccessContent(jobDetails) }
                item { CompanyAboutSection(jobDetails) }
                item { CompanySocialsRow(jobDetails.companySocials) }
                item { RecruiterSection(recruiterUiState, jobDetails.companyName) }
                item { JobAlertSection(jobDetails.id) }
                item { JobSimilarJobsSection(similarJobsUiState) }
            }

            // Success opens the apply screen once per Apply click because of applyLaunched. Error
            // is handed to ShowErrorSnackbar for a snackbar or login, and other states do nothing.
            when (val applicationState = applyState) {
                is JobApplicationUiState.Success -> if (!applyLaunched) launchApplyFlow(jobDetails)
                is JobApplicationUiState.Error -> ShowErrorSnackbar(applicationState.error, snackbarHostState)
                else -> Unit
            }

            // The spinner is drawn over the list at the Box's top-start while a save or an apply
            // is loading.
            if (isSaveInProgress || isApplyLoading) {
                CircularProgressIndicator(color = colorResource(R.color.button_background))
            }
        }
    }

    // Top bar with the bookmark action; shows save / unsave results as snackbars.
    @Composable
    fun SaveActionBar(
        uiState: Result<JobViewState>,
        snackbarHostState: SnackbarHostState,
    ) {
        // The composition runs inside this activity, so LocalContext is the activity that
        // onSaveClicked receives.
        val activity = LocalContext.current as ComponentActivity
        val saveState by viewModel.saveState.collectAsState()

        // remember keeps the icon across recompositions; it starts as the outline bookmark.
        val savedIcon = remember { mutableIntStateOf(R.drawable.baseline_bookmark_border_24) }

        // The job's own saved flag sets the filled icon; a successful saveState below then
        // overrides it in either direction.
        if (uiState is Result.Success && uiState.data.saved) {
            savedIcon.intValue = R.drawable.baseline_bookmark_24
        }

        when (val state = saveState) {
            is Result.Success -> {
                // For example, SAVED gives the filled icon and the job_saved message, while any
                // other JobSaveState gives the outline icon and job_unsaved.
                val saved = state.data == JobDetailsViewModel.JobSaveState.SAVED

                savedIcon.intValue = if (saved) {
                    R.drawable.baseline_bookmark_24
                } else {
                    R.drawable.baseline_bookmark_border_24
                }

                // shouldShowSaveMessage is cleared after one pass. Later recompositions with the
                // same Success state still update the icon but do not ask for the message again.
                if (viewModel.shouldShowSaveMessage) {
                    if (saved) {
                        LaunchedEffect(snackbarHostState) {
                            snackbarHostState.showSnackbar(getString(R.string.job_saved))
                        }
                    } else {
                        LaunchedEffect(snackbarHostState) {
                            snackbarHostState.showSnackbar(getString(R.string.job_unsaved))
                        }

                        // After an unsave message, the "numOfJobViews" counter in the rating
                        // manager's preferences goes up by one (for example, 4 becomes 5) and is
                        // written with apply.
                        val prefs = AppRatingManager.getInstance().preferences
                        val count = prefs.getInt("numOfJobViews", 0) + 1
                        prefs.edit().putInt("numOfJobViews", count).apply()
                        AppRatingManager.getInstance()

                        // The rating prompt is offered only when neither the rating prefs'
                        // "SameSession" flag nor the user prefs' "crashed" flag is true; a missing
                        // key counts as false.
                        if (!AppRatingManager.getInstance().preferences.getBoolean("SameSession", false) &&
                            !userPreferences.getBoolean("crashed", false)
                        ) {
                            AppRatingManager.getInstance().showRatingPrompt(this)
                        }
                    }

                    viewModel.shouldShowSaveMessage = false
                }
            }
            is Result.Error -> {
                val error = state.error
                // Only String errors show a message. "SAVE FAILED" and "UNSAVE FAILED" map to
                // their own texts and any other string to the generic error, while non-String
                // errors show nothing.
                if (error is String) {
                    val errorMessage = when (error) {
                        "SAVE FAILED" -> R.string.job_save_error
                        "UNSAVE FAILED" -> R.string.job_unsave_error
                        else -> R.string.generic_error
                    }
                    LaunchedEffect(snackbarHostState) {
                        snackbarHostState.showSnackbar(getString(errorMessage))
                    }
                }
            }
            else -> Unit
        }

        // The arguments are the screen title, the app bar colour from ColorResources, a lambda
        // that finishes the activity, and the bookmark IconButton, whose click hands the current
        // uiState to onSaveClicked.
        io.sentry.config.a_2.c(
            stringResource(R.string.job_details),
            ColorResources.appBarColor(),
            { finish() },
            {
                IconButton(
                    onClick = { viewModel.onSaveClicked(uiState, activity) },
                ) {
                    Icon(
                        painter = painterResource(savedIcon.intValue),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
            },
        )
    }

    @Composable
    fun JobDetailsBody(
        uiState: Result<JobViewState>,
        snackbarHostState: SnackbarHostState,
        listState: LazyListState,
    ) {
        // Recruiter and similar-jobs states are collected only in the Success branch, so those
        // flows are observed only once the job has loaded.
        when (uiState) {
            is Result.Success -> {
                val recruiterState by viewModel.recruiterState.collectAsState()
                val similarJobsState by viewModel.similarJobsState.collectAsState()

                JobDetailsContent(
                    jobDetails = uiState.data,
                    recruiterUiState = recruiterState,
                    similarJobsUiState = similarJobsState,
                    snackbarHostState = snackbarHostState,
                    listState = listState,
                )
            }
            is Result.Error -> ErrorState(uiState.error)
            is Result.Loading -> SystemLog.LoadingIndicator()
            else -> Unit
        }
    }

    // 404 means the job has expired; any other error offers a retry.
    @Composable
    fun ErrorState(error: Any?) {
        var isExpired = false
        // Only Int errors are treated as codes; anything else gives the cannot-load screen with
        // retry. For example, 500 shows the cannot-load title with a retry button, while 404 shows
        // the expired title with an empty button label.
        if (error is Int) {
            if (error == 401) {
                // The return skips the error screen only when no user is logged in, which is when
                // requireLogin opens the login screen.
                LaunchedEffect(error) { requireLogin() }
                QuestionnaireNavigator.init()
                if (!QuestionnaireNavigator.isLoggedIn()) return
            }
            // A 401 for a logged-in user reaches this line and counts as not expired, so the retry
            // screen shows.
            isExpired = error == 404
        }

        val title = if (isExpired) {
            stringResource(R.string.expired_job_title)
        } else {
            stringResource(R.string.job_details_cannot_load_title)
        }
        val subtitle = if (isExpired) {
            stringResource(R.string.expired_job_sub_title)
        } else {
            stringResource(R.string.job_details_cannot_load_sub_title)
        }

        if (isExpired) {
            Analytics.reportScreen("expiredJobDetailView")
        }

        // The retry label is upper-cased with Locale.ROOT so the result does not depend on the
        // device locale; the expired screen gets an empty label instead.
        val buttonText = if (!isExpired) {
            stringResource(R.string.retry).uppercase(Locale.ROOT)
        } else {
            ""
        }

        // The same retry lambda is passed in both cases, including the expired one.
        ErrorScreen(R.drawable.job_details_error, title, subtitle, buttonText, { viewModel.retry() })
    }

    /**
     * Shows similar job cards only for a non-empty Success list; loading and error states draw
     * nothing.
     */
    @Composable
    fun JobSimilarJobsSection(
        similarJobsUiState: Result<List<SimilarJob>>,
    ) {
        if (similarJobsUiState is Result.Success) {
            val similarJobs = similarJobsUiState.data

            if (similarJobs.isEmpty()) return

            val context = LocalContext.current

            Utils.sectionTitle(stringResource(R.string.similar_jobs), "Similar_Jobs_")

            if (similarJobs.isNotEmpty()) {
                // Each card's click and favourite callbacks capture that card's job and the
                // composition context.
                for (job in similarJobs) {
                    SimilarJobCard(
                        job,
                        { viewModel.onSimilarJobClicked(job, context) },
                        { viewModel.onSimilarJobFavoriteClicked(job) },
                        "Job_Details_",
                    )
                }
            }
        }
    }

    /**
     * Draws the job poster card only when the recruiter state has loaded with a non-blank id and
     * name. The company name comes from the job, not from the recruiter state.
     */
    @Composable
    fun RecruiterSection(
        recruiterUiState: Result<RecruiterLinkViewState>,
        companyName: String,
    ) {
        if (recruiterUiState !is Result.Success) return

        val viewState = recruiterUiState.data

        if (viewState.id.isBlank() || viewState.name.isBlank()) return

        val personSummaryUI = PersonSummaryUI(
            viewState.id,
            viewState.name,
            viewState.title,
            companyName,
            viewState.profileImageUrl,
        )

        val context = LocalContext.current

        Utils.sectionTitle(stringResource(R.string.contact_job_poster), "Job_Poster_")

        // clickable comes before padding, so the padded area is part of the click target. The
        // separate lambda handles the connect button.
        PersonSummaryCard(
            personSummaryUI,
            Modifier
                .fillMaxWidth()
                .clickable { viewModel.posterTwoTimeClickListener(context, personSummaryUI) }
                .padding(16.dp),
            { viewModel.posterRecyclerConnectButtonClickListener(personSummaryUI, context) },
            "Job_Poster_",
        )
    }

    /**
     * Reads the job id from the deep link path and stores it in the intent's "jobId" extra.
     */
    fun handleDeepLink(uri: Uri) {
        // Any deep link marks the source as unknown; onCreate takes only one branch, so this is
        // the only place viewSource is set on that path.
        viewSource = "fromUnknownSource"
        // Cases by path segment count: with four or more, title is the second-to-last segment and
        // location the last, and JobIdHelper builds the id from both. With two or three, both stay
        // empty and the last segment goes straight into "jobId". With fewer than two, nothing is
        // stored and the failure is logged. For example, segments a, b, c give jobId "c".
        val title = if (uri.pathSegments.size < 4) "" else uri.pathSegments[uri.pathSegments.size - 2]
        // Any "&#45" in the location segment is replaced by a hyphen before the id is built from
        // it.
        val location = if (uri.pathSegments.size < 4) "" else uri.pathSegments[uri.pathSegments.size - 1]
            .replace("&#45", "-")
        val state = if (uri.pathSegments.size < 3) "" else uri.pathSegments[uri.pathSegments.size - 1]
        val jobId = if (uri.pathSegments.size < 2) "" else uri.pathSegments[uri.pathSegments.size - 1]
        if (title.isBlank() && location.isBlank()) {
            if (state.isNotEmpty()) {
                getIntent().putExtra("jobId", state)
            } else if (jobId.isNotEmpty()) {
                getIntent().putExtra("jobId", jobId)
            } else {
                // The logged message is the format string filled with the intent's data Uri.
                val tag = LogTags.getTag(this)
                val message = getString(R.string.unable_to_parse_deep_link_msg)
                SystemLog.log(tag, 6, String.format(message, getIntent().data))
                io.sentry.config.a_2.D(this)
            }
        } else {
            var cleanedJobId = ""
            // If cleanJobIdFromDeepLink throws, its message is passed on when non-null and the
            // extra is still written, as an empty string.
            try {
                cleanedJobId = JobIdHelper.cleanJobIdFromDeepLink(title, location)
            } catch (e: Exception) {
                val localizedMessage = e.localizedMessage
                if (localizedMessage != null) {
                    io.sentry.android.core.r_2.c(LogTags.getTag(this), localizedMessage)
                }
            }
            getIntent().putExtra("jobId", cleanedJobId)
        }
    }

    /** Opens the login screen when no user is logged in. */
    fun requireLogin() {
        // init is called before each isLoggedIn check, as in onResume and ErrorState.
        QuestionnaireNavigator.init()
        if (!QuestionnaireNavigator.isLoggedIn()) {
            // The session is cleared before the login screen starts; when that screen returns,
            // loginLauncher calls retry.
            val application = DiceApplication.instance
            application.clearUserSession()
            loginLauncher.launch(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Starts ExternalApplyActivity with the job's apply URL, id, UUID and title and the
     * ViewModel's saved flag under fixed extra keys; the screen title extra is always "Apply".
     */
    fun launchApplyFlow(jobDetails: JobViewState) {
        // Set first so that the Success branch in JobDetailsContent skips a second launch on the
        // next recomposition; only the Apply button resets it.
        applyLaunched = true
        val applyUrl = jobDetails.applyUrl
        val id = jobDetails.id
        val jobUUID = jobDetails.jobUUID
        val isSaved = viewModel.isSaved
        val title = jobDetails.title
        val intent = Intent(this, ExternalApplyActivity::class.java)
        intent.putExtra("com.telrorix.app.jobs.custom.title", "Apply")
        intent.putExtra("com.telrorix.app.jobs.custom.url", applyUrl)
        intent.putExtra("com.telrorix.app.jobs.job_id", id)
        intent.putExtra("com.telrorix.app.jobs.job_uuid", jobUUID)
        intent.putExtra("com.telrorix.app.jobs.job_saved", isSaved)
        intent.putExtra("com.telrorix.app.jobs.job_title", title)
        startActivity(intent)
    }
}
