/*
 * Builds a Compose screen that can record an application for a job, loads its redirect URL in a
 * web view, and covers the screen with a redirect message until the first page finishes loading.
 * DisplayScreen reads the intent extras, may submit the application, and hands off to
 * DisplayJobContent. DisplayJobContent draws the toolbar with a bookmark toggle, reacts to
 * viewModel.saveStateFlow, and sets the activity result. The bookmark click and the Success branch
 * share viewModel.pendingSaveResult, so each click's outcome is applied once. System back is
 * swallowed, so the toolbar lambda and the job title link are the only exits.
 */
package com.telrorix.app.ui.jobApply.ui

import analytics.AnalyticsTracker
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import auth.QuestionnaireNavigator
import com.telrorix.app.data.entity.AuthInfo
import com.telrorix.app.data.networkRequests.JobApplicationRequest
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.jobDetails.viewmodel.JobDetailsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import theme.toolbarColors
import util.ViewBindings
import viewmodel.RedirectedJobViewModel

class RedirectedJobActivity : ComponentActivity() {
    /**
     * Set in onCreate before setContent, because every composable here reads it.
     */
    private lateinit var viewModel: RedirectedJobViewModel

    //disable back button
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            // The callback is enabled from creation, so system back does nothing while the
            // activity is active.
            override fun handleOnBackPressed() {
                //do nothing
            }
        }

    @Composable
    fun DisplayScreen() {
        // Read again each time this composable runs, like the other extras below.
        val jobUuid = ViewBindings.readStringExtra(intent, "jobUUID")

        // record an application for this job if none is stored yet
        QuestionnaireNavigator.refreshAuth()
        // Beyond the stored-job check, a request is built only when both the candidate id and the
        // user id are known. If either is null, the request stays null and nothing is sent.
        if (QuestionnaireNavigator.isAuthenticated() && viewModel.jobRepository.findJob(jobUuid) == null) {
            val jobApplicationRequest =
                if (AuthInfo.candidateId == null || AuthInfo.userId == null) {
                    null
                } else {
                    JobApplicationRequest(
                        AuthInfo.candidateId,
                        jobUuid,
                        false,
                        QuestionnaireNavigator.sessionToken(),
                        null,
                        AuthInfo.userId,
                        null,
                        null,
                    )
                }
            if (jobApplicationRequest != null) {
                viewModel.viewModelScope.launch {
                    viewModel.submitJobApplication(jobApplicationRequest, jobUuid)
                }
            }
        }

        val jobId = ViewBindings.readStringExtra(intent, "jobId")
        val redirectedJobURL = ViewBindings.readStringExtra(intent, "redirectUrl")
        val jobTitle = ViewBindings.readStringExtra(intent, "jobTitle")

        // The redirect message is passed as a lambda so DisplayJobContent decides when it is
        // drawn.
        DisplayJobContent(
            jobTitle,
            jobUuid,
            jobId,
            redirectedJobURL,
            { DisplayRedirectMessage(jobId, jobTitle) },
        )
    }

    @Composable
    fun DisplayRedirectMessage(
        jobId: String,
        jobTitle: String,
    ) {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            // Unlike the call in DisplayJobContent, this passes an empty second lambda and a first
            // lambda that only finishes, without setting a result.
            io.sentry.config.a_2.c(
                jobTitle,
                toolbarColors(),
                { finish() },
                {},
            )

            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_redirect_job),
                    contentDescription = "redirect job image",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                )

                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    color = colorResource(R.color.button_background),
                )

                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(id = R.string.redirect_title),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    text = stringResource(id = R.string.redirect_subtitle),
                    fontFamily = FontFamily.SansSerif,
                    fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
                    textAlign = TextAlign.Center,
                )

                // With a non-blank jobId, the title uses the button_background colour and a click
                // finishes the activity. With a blank jobId, it is blue and a click does nothing.
                val annotatedText = AnnotatedString(jobTitle)
                ClickableText(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = annotatedText,
                    style =
                        TextStyle(
                            color = if (jobId.isNotBlank()) colorResource(R.color.button_background) else Color.Blue,
                            fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
                            fontFamily = FontFamily.SansSerif,
                            textAlign = TextAlign.Center,
                        ),
                    onClick = {
                        if (jobId.isNotBlank()) {
                            finish()
                        }
                    },
                )
            }
        }
    }

    @Composable
    fun DisplayJobContent(
        jobTitle: String,
        jobUUID: String,
        jobId: String,
        url: String,
        content: @Composable () -> Unit,
    ) {
        // Each new save state recomposes this function, which reruns the repository lookup and the
        // branches below.
        val saveState by viewModel.saveStateFlow.collectAsState()
        val bookmarkIcon = remember { mutableIntStateOf(R.drawable.baseline_bookmark_border_24) }

        // The stored job wins over the remembered icon. A found job forces the filled bookmark on
        // every composition, while a missing one leaves the icon unchanged.
        val job = viewModel.jobRepository.findSavedJob(jobId)
        viewModel.isSaved = (job != null)
        if (viewModel.isSaved) {
            bookmarkIcon.intValue = R.drawable.baseline_bookmark_24
        }

        val snackbarHostState = remember { SnackbarHostState() }

        when (saveState) {
            is Result.Success -> {
                // pendingSaveResult is set by the bookmark click and cleared below, so a Success
                // that was already handled is skipped on later recompositions.
                if (viewModel.pendingSaveResult) {
                    if ((saveState as Result.Success<JobDetailsViewModel.JobSaveState>).state ==
                        JobDetailsViewModel.JobSaveState.SAVED
                    ) {
                        bookmarkIcon.intValue = R.drawable.baseline_bookmark_24
                        LaunchedEffect(snackbarHostState) {
                            // putExtra changes the activity's own intent, so the result also keeps
                            // extras added earlier. For example, saving and then leaving via the
                            // toolbar returns job_saved true together with jobUUID.
                            setResult(RESULT_OK, intent.putExtra("com.telrorix.app.jobs.job_saved", true))
                        }
                    } else {
                        bookmarkIcon.intValue = R.drawable.baseline_bookmark_border_24
                        LaunchedEffect(snackbarHostState) {
                            setResult(RESULT_OK, intent.putExtra("com.telrorix.app.jobs.job_saved", false))
                        }
                    }
                    viewModel.pendingSaveResult = false
                }
            }

            is Result.Error -> {
                val error = (saveState as Result.Error).error
                // Only String errors are mapped to messages; any other error type shows no
                // snackbar.
                if (error is String) {
                    val resourceId =
                        when (error) {
                            "SAVE FAILED" -> R.string.job_save_error
                            "UNSAVE FAILED" -> R.string.job_unsave_error
                            else -> R.string.generic_error
                        }
                    // Keyed on the remembered host state, so the snackbar shows when this branch
                    // enters composition, not on every recomposition while the error remains.
                    LaunchedEffect(snackbarHostState) {
                        snackbarHostState.showSnackbar(getString(resourceId))
                    }
                }
            }

            else -> {
                // do nothing
            }
        }

        // True until the web view first finishes a page. After that, the redirect message is no
        // longer drawn and the display event is tracked.
        val mShow = remember { mutableStateOf(true) }
        // Assigned by the AndroidView update block below.
        var webView: WebView? = null

        Column {
            io.sentry.config.a_2.c(
                jobTitle,
                toolbarColors(),
                {
                    // System back is disabled, so this is the main way out, and the result carries
                    // the job uuid.
                    setResult(RESULT_OK, intent.putExtra("jobUUID", jobUUID))
                    finish()
                },
                {
                    IconButton(
                        onClick = {
                            viewModel.pendingSaveResult = true
                            if (viewModel.isSaved) {
                                // The direction depends on isSaved, which was set from
                                // jobRepository during this composition.
                                viewModel.startUnsaveJob(jobId)
                            } else {
                                viewModel.startSaveJob(jobId, jobTitle)
                            }
                        },
                    ) {
                        Icon(
                            painter = painterResource(bookmarkIcon.intValue),
                            contentDescription = stringResource(R.string.action_save),
                        )
                    }
                },
            )

            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webViewClient =
                            object : WebViewClient() {
                                override fun onPageFinished(
                                    view: WebView?,
                                    pageUrl: String?,
                                ) {
                                    super.onPageFinished(view, pageUrl)
                                    // Fires for every finished page, but only the first change
                                    // from true to false affects the screen.
                                    mShow.value = false
                                }
                            }
                        settings.apply {
                            // The redirect target is loaded with JavaScript turned on.
                            javaScriptEnabled = true
                        }
                        loadUrl(url)
                    }
                },
                update = {
                    webView = it
                },
            )
        }

        if (mShow.value) {
            // Drawn while the first page is still loading.
            content()
        } else {
            // Keyed on Unit, so the event is sent once while this branch stays composed.
            LaunchedEffect(Unit) {
                AnalyticsTracker.trackEvent("PROGRAMMATIC_JOB_DISPLAY", jobUUID)
            }
        }

        // Shows the save and unsave error messages raised above.
        SnackbarHost(snackbarHostState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtained before setContent, because the composables read the view model from their first
        // run.
        viewModel = getViewModel()

        // Registered with the activity as lifecycle owner, so the callback is tied to this
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        setContent { DisplayScreen() }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
