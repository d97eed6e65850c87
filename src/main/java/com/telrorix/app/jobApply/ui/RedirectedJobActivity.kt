/*
 * Shows an external job page named by intent extras, with a bookmark toggle and a loading screen
 * that stays up until the page finishes. onCreate resolves the JobDetailsViewModel before
 * setContent, because every composable here reads the lateinit viewModel. RedirectContent may
 * first send a job application, then hands the extras to JobRedirectContent. That composable
 * builds a WebView for the redirect URL and shows RedirectBody while loadingState holds true. Save
 * and unsave taps go through the view model, whose jobSaveStatus result drives the bookmark icon
 * and the snackbar messages.
 */
package com.telrorix.app.jobApply.ui

import android.content.Context
import android.content.Intent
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import androidx.lifecycle.viewModelScope

import affiliate.Affiliate

import analytics.AnalyticsTracker

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobApply.data.models.JobApplicationRequest
import com.telrorix.app.jobDetails.viewmodel.JobDetailsViewModel
import com.telrorix.app.jobs.R
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n0
import com.google.android.gms.internal.measurement.s4_2

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import s0.l_2

import session.UserSession

import ui.TopBarDefaults

class RedirectedJobActivity : ComponentActivity() {
    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: JobDetailsViewModel
    /**
     * System back finishes with no result. In contrast, the first lambda given to s4_2.r in
     * JobRedirectContent returns RESULT_OK with the jobUUID extra.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    @Composable
    fun RedirectContent() {
        val jobUUID = n0.v(intent, "jobUUID")

        // This body is composable, so it runs again on recomposition. A repeat request is skipped
        // only when the repository already returns an applied job for jobUUID.
        if (l_2.u()) {
            handleBookmarkOnJobRedirect(jobUUID, viewModel)
        }

        val jobId = n0.v(intent, "jobId")
        val redirectUrl = n0.v(intent, "redirectUrl")
        val jobTitle = n0.v(intent, "jobTitle")

        // RedirectBody is passed as the loading content, so it shows until the page reports
        // finished. It receives the same jobId and jobTitle that the bookmark logic uses.
        JobRedirectContent(
            jobTitle = jobTitle,
            jobUUID = jobUUID,
            jobId = jobId,
            url = redirectUrl,
            loadingContent = { RedirectBody(jobId, jobTitle) },
            webViewContent = {}
        )
    }

    @Composable
    fun RedirectBody(
        jobId: String,
        jobTitle: String
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray)
        ) {
            // The lambda here finishes without setting a result. The last argument is an empty
            // lambda, where JobRedirectContent passes the bookmark IconButton.
            s4_2.r(jobTitle, TopBarDefaults.style(), { finish() }, {})

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_redirect_job),
                    contentDescription = "redirect job image",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )

                CircularProgressIndicator(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    color = c_2.s(R.color.button_background)
                )

                Text(
                    text = stringResource(R.string.redirect_title),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = stringResource(R.string.redirect_subtitle),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )

                // The title is interactive only for a non-blank jobId: it then takes the
                // button_background color and a tap finishes the activity. With a blank jobId it
                // keeps Color.Unspecified and a tap does nothing.
                ClickableText(
                    text = AnnotatedString(jobTitle),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = TextStyle(
                        color = if (jobId.isNotBlank()) c_2.s(R.color.button_background) else Color.Unspecified,
                        fontSize = dimensionResource(R.dimen.subtitle_text_size).value.sp,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center
                    ),
                    onClick = {
                        if (jobId.isNotBlank()) {
                            finish()
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun JobRedirectContent(
        jobTitle: String,
        jobUUID: String,
        jobId: String,
        url: String,
        loadingContent: @Composable () -> Unit,
        webViewContent: @Composable (WebView) -> Unit
    ) {
        // jobSaveState.value is read in the when below on each recomposition, so the branches
        // react to the latest save or unsave outcome.
        val jobSaveState = d_2.q(viewModel.jobSaveStatus)

        // Holds a drawable resource id that starts at the outline icon. remember keeps it across
        // recompositions, so a filled icon set after a successful save persists.
        val bookmarkIcon = remember { mutableIntStateOf(R.drawable.baseline_bookmark_border_24) }

        // Recomputed from the repository on every recomposition, so the tap handler chooses
        // unSaveJob or saveJob by the currently stored state. A stored saved job also forces the
        // filled icon.
        viewModel.isSaved = viewModel.jobsRepository.getSavedJob(jobId) != null
        if (viewModel.isSaved) {
            bookmarkIcon.intValue = R.drawable.baseline_bookmark_24
        }

        val snackbarHostState = remember { SnackbarHostState() }

        when (jobSaveState.value) {
            is Result.Success -> {
                // The tap handler sets isBookmarkClicked and this branch clears it, so a Success
                // not triggered by a tap here changes neither the icon nor shows a snackbar.
                // Example: tap to save sets the flag to true, a SAVED result gives the filled icon
                // and "Job saved", and the flag returns to false.
                if (viewModel.isBookmarkClicked) {
                    val status = jobSaveState.value as Result.Success<JobDetailsViewModel.JobSaveState>
                    if (status.data == JobDetailsViewModel.JobSaveState.SAVED) {
                        bookmarkIcon.intValue = R.drawable.baseline_bookmark_24
                        // snackbarHostState is remembered and never changes, so this effect runs
                        // when the branch enters composition, not on every recomposition.
                        LaunchedEffect(snackbarHostState) {
                            snackbarHostState.showSnackbar("Job saved")
                        }
                    } else {
                        bookmarkIcon.intValue = R.drawable.baseline_bookmark_border_24
                        LaunchedEffect(snackbarHostState) {
                            snackbarHostState.showSnackbar("Job unsaved")
                        }
                    }
                    viewModel.isBookmarkClicked = false
                }
            }

            is Result.Error -> {
                // Only String errors produce a message. "SAVE FAILED" maps to job_save_error,
                // "UNSAVE FAILED" to job_unsave_error and any other string to generic_error; a
                // non-String error shows no snackbar.
                val errorMessage = (jobSaveState.value as Result.Error).error
                if (errorMessage is String) {
                    val messageRes = when (errorMessage) {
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

        // Created with true and cleared only by onPageFinished below. It decides between
        // loadingContent and the analytics branch after the Column.
        val loadingState = remember { d_2.N(true) }
        var webView: WebView? = null

        Column {
            s4_2.r(
                jobTitle,
                TopBarDefaults.style(),
                {
                    // Returns the jobUUID to the caller with RESULT_OK before finishing.
                    setResult(RESULT_OK, Intent().putExtra("jobUUID", jobUUID))
                    finish()
                },
                {
                    // The tap only starts the request. The icon and snackbar change later, when
                    // jobSaveStatus delivers the result and isBookmarkClicked marks it as coming
                    // from this button.
                    IconButton(onClick = {
                        viewModel.isBookmarkClicked = true
                        if (viewModel.isSaved) {
                            viewModel.unSaveJob(jobId)
                        } else {
                            viewModel.saveJob(jobId, jobTitle)
                        }
                    }) {
                        Icon(
                            painter = painterResource(id = bookmarkIcon.intValue),
                            contentDescription = null
                        )
                    }
                }
            )

            // remember keyed on loadingState and url keeps one factory lambda across
            // recompositions and builds a new one only when either key changes.
            val factory = remember(loadingState, url) {
                { context: Context ->
                    WebView(context).apply {
                        // The client is installed before loadUrl so the first page's
                        // onPageFinished reaches it and clears loadingState. onPageFinished may
                        // fire more than once, but it only ever writes false.
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                                loadingState.value = false
                            }
                        }
                        loadUrl(url)
                    }
                }
            }
            m4_2.b(factory, Modifier, { view: WebView -> webView = view })
        }

        // loadingContent is composed after the Column rather than inside it.
        if (loadingState.value) {
            loadingContent()
        } else {
            // Keyed on jobUUID, so PROGRAMMATIC_JOB_VIEW is tracked once when loading first ends.
            // It is tracked again only if jobUUID changes while this branch stays composed.
            LaunchedEffect(jobUUID) {
                AnalyticsTracker.track("PROGRAMMATIC_JOB_VIEW", jobUUID)
            }
            val view = webView
        }

        // Shows the same snackbarHostState that every LaunchedEffect above writes to, after the
        // page and loading content.
        SnackbarHost(hostState = snackbarHostState)
    }

    // Sends a job application request for this job unless one is already recorded.
    private fun handleBookmarkOnJobRedirect(
        jobUUID: String,
        viewModel: JobDetailsViewModel
    ) {
        // Nothing is built or sent when the repository already holds an applied job for jobUUID.
        if (viewModel.jobsRepository.getAppliedJob(jobUUID) == null) {
            // Both userId and profileId must be non-null. If either is missing, no request is sent
            // and nothing is reported.
            val requestBody = if (UserSession.userId != null && UserSession.profileId != null) {
                JobApplicationRequest(
                    UserSession.userId,
                    jobUUID,
                    false,
                    Affiliate.getSource(),
                    null,
                    UserSession.profileId,
                    null,
                    null
                )
            } else {
                null
            }
            if (requestBody != null) {
                // Launched in the view model's scope rather than a composition scope, so leaving
                // composition does not cancel the request; it ends only with the view model.
                viewModel.viewModelScope.launch {
                    viewModel.applyJob(requestBody, jobUUID)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Koin resolves the view model with this activity as its parameter. This must precede
        // setContent because RedirectContent reads viewModel immediately.
        viewModel = getViewModel(parameters = { parametersOf(this@RedirectedJobActivity) })
        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setContent {
            RedirectContent()
        }
    }
}
