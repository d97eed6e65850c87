/*
 * Runs the screen where a signed-in candidate applies to one job. It reads job and resume details
 * from the launching intent and shared preferences, then shows the job header, the chosen resume
 * and the cover letters. Depending on the job's questionnaire id and compliance flag, it enables
 * either a Submit button or a Continue-to-questionnaire button. submitApplication builds the
 * application JSON and then either requests the poster's questionnaire or opens the compliance
 * screen, while fetchCandidate hands the job UUID to a view-model coroutine. Login uses request
 * code 341, and onActivityResult then retries the same path from the stored fields; failures go
 * through handleError, which restores the submit controls before it reacts.
 */
package com.telrorix.app.ui.jobApply.ui

import analytics.Analytics
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import api.CoverLetterApi
import api.ProfileApi
import applydata.JobApplyData
import applyviewmodel.CandidateApplyTask
import applyviewmodel.JobApplyViewModel
import applyviewmodel.LoadResumesTask
import applyviewmodel.SaveJobTask
import base.BaseActivity
import callbacks.CoverLettersCallback
import com.bumptech.glide.Glide
import com.telrorix.app.data.entity.CandidateResume
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.data.networkResponses.JobApplyApiErrorResponse
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.auth.ui.LoginActivity
import com.telrorix.app.ui.jobApply.ui.questionnaire.QuestionnaireComplianceActivity
import com.telrorix.app.ui.jobs.activities.jobApplied.JobAppliedActivity
import com.telrorix.app.ui.jobs.custom.DiceApplication
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import coverletters.CoverLetterResponseListener
import databinding.ActivityJobApplyBinding
import errors.RequestErrorListener
import java.io.UnsupportedEncodingException
import jobapply.ApplyEventObserver
import jobapply.ApplyStateCollector
import jobapply.AuthErrorTask
import jobapply.JobApplyClickListener
import jobapply.LogoRequestListener
import jobapply.ResumeRefreshTask
import jobapply.ResumeUiRunnable
import kotlinx.coroutines.launch
import network.NetworkClient
import network.RequestQueueManager
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import progress.ProgressVisibilityRunnable
import questionnaireflow.QuestionnaireCallback
import requests.ApiJsonRequest
import requests.ApiStringRequest
import responses.ProfileRequestListener
import responses.QuestionnaireRequestListener
import resume.ResumeInfoClickListener
import utils.Utils
import viewutils.hide
import viewutils.show
import viewutils.showSnackbar

/**
 * Its public mutable fields hold the apply session state; onActivityResult, submitApplication and
 * the button-styling methods all read them back.
 */
class JobApplyActivity: BaseActivity() {
    /**
     * Comes from the "resumeId" extra. When it is null or empty, onCreate starts a profile lookup,
     * and the 341 branch calls fetchCandidate only when it is non-empty.
     */
    var resumeId: String? = null
    var jobTitle: String? = null
    var location: String? = null
    var company: String? = null
    var coverLetterText: String? = null
    /**
     * Decides whether the action button is enabled: null or "" makes updateSubmitButton and
     * updateContinueButton grey out and disable it.
     */
    var resumeName: String? = null
    var selectedCoverId: String? = null
    /**
     * Set to this in onCreate and used as the Context for the JobApplied intent and the
     * pending-message toast, so it is null before onCreate runs.
     */
    var activityRef: JobApplyActivity? = null
    var absoluteLogoPath: String? = null
    var coverData: HashMap<String, String>? = null
    /**
     * Read with getInt, so it is 0 when the extra is absent. Any value above zero selects the
     * questionnaire path over the plain submit path.
     */
    var questionnaireId = 0
    var posterId = 0
    var unusedCounter: Int = 0
    /**
     * Only consulted when questionnaireId is not positive; in that case it routes to the
     * compliance screen instead of direct submission.
     */
    var showOfccpQuestions = false
    var includeVeteransQuestions = false
    var resumeEnabled = true
    /**
     * Each map uses the keys "coverId", "CoverName" and "Cover Letter". selectCoverLetter indexes
     * this list with the same position it uses for the rvCover child rows.
     */
    val coverList: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Every key equals its value. onCreate seeds it with the stored "selected_resume" value
     * (possibly ""), result 22 resets it, and showSelectedResume adds the current resumeId.
     */
    var selectedResumeIds = HashMap<String?, String?>()
    var saveJobMenuItem: MenuItem? = null
    var saveJobProgressItem: MenuItem? = null
    /**
     * Comes from the "saved" extra; it picks the bookmark icon and is copied to viewModel.isSaved
     * before a save request.
     */
    var saved = false
    var userId: String? = null
    var desiredJobTitle: String? = null
    /**
     * Gates showSelectedResume, which reads it with !!, so onCreate sets it to false first.
     * Drawing a resume row sets it to true, which blocks redraws until onStart resets it.
     */
    var isLoading: Boolean? = null
    var companyId: String? = null
    var jobId: String? = null
    var jobUuid: String? = null
    /**
     * Set only by result 101 when the returned extras carry cover letter text; while false,
     * submitApplication sends the fixed placeholder text.
     */
    var hasCoverLetter = false

    /**
     * Stays -1 until a cover-letter result arrives; onPause persists it under "cover letter
     * position".
     */
    var coverLetterPosition = -1

    /**
     * Koin resolves the NetworkClient on the first access to value, not when the activity is
     * constructed.
     */
    val dependency: Lazy<NetworkClient> =
        KoinJavaComponent.inject(NetworkClient::class.java)

    /**
     * Koin scopes this view model to the activity. Its viewModelScope runs the candidate,
     * resume-loading and save-job tasks, and onCreate observes its events.
     */
    val jobApplyViewModel: JobApplyViewModel by viewModel()

    /**
     * Assigned first thing in onCreate; any method that touches binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityJobApplyBinding

    fun getViewModel(): JobApplyViewModel {
        return jobApplyViewModel
    }

    companion object {
        @JvmStatic
        fun openJobApplied(activity: JobApplyActivity) {
            val parentIntent = activity.intent.extras
            val intent = Intent(activity.activityRef, JobAppliedActivity::class.java)
            intent.putExtra("companyId", parentIntent!!.getString("companyId"))
            intent.putExtra("jobTitle", parentIntent.getString("jobTitle"))
            intent.putExtra("company", parentIntent.getString("company"))
            intent.putExtra("location", parentIntent.getString("location"))
            intent.putExtra("jobId", parentIntent.getString("jobId"))
            val logoPath = activity.absoluteLogoPath
            if (logoPath != null) {
                intent.putExtra("absoluteLogoPath", logoPath)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Swaps the questionnaire section for the Submit section. The button is enabled only when
     * resumeName is non-empty: a grey tint with black text marks disabled, the button_background
     * tint with white text marks enabled.
     */
    fun updateSubmitButton() {
        binding.rlQuestionnaire.hide()
        binding.rlSubmit.show()
        if (resumeName == null || resumeName.equals("", ignoreCase = true)) {
            binding.SubmitApplicationButton.isEnabled = false
            var colorStateList: ColorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey))
            binding.SubmitApplicationButton.setBackgroundTintList(colorStateList)
            binding.SubmitApplicationButton.setTextColor(Color.BLACK)
        } else {
            binding.SubmitApplicationButton.isEnabled = true
            binding.SubmitApplicationButton.setTextColor(Color.WHITE)
            var colorStateList: ColorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.button_background))
            binding.SubmitApplicationButton.setBackgroundTintList(colorStateList)
        }
    }

    /**
     * A logged-out user produces "User not LoggedIn", which handleError turns into the login
     * redirect. A null UUID reaches handleError(null), which shows the generic snackbar.
     */
    fun fetchCandidate(jobUuid: String?, coverId: String?) {
        Utils.getInstance()
        if (!Utils.isLoggedIn()) {
            handleError("User not LoggedIn")
            return
        }

        jobUuid?.let { uuid ->
            val viewModel = getViewModel()
            // CandidateApplyTask gets the view model, the UUID and the cover id (which may be
            // null), and runs in viewModelScope so it outlives a configuration change.
            viewModel.viewModelScope.launch(block = CandidateApplyTask(viewModel, uuid, coverId))
        } ?: handleError(null)
    }

    /**
     * Builds the application payload and then picks the next step from questionnaireId and
     * showOfccpQuestions. When logged out, it restores the Continue button and launches login with
     * code 341, and the 341 branch of onActivityResult calls it again.
     */
    fun submitApplication(
        jobId: String?,
        jobUUID: String?,
        coverId: String?,
        resumeId: String?,
        questionnaireId: Int,
        posterId: Int
    ) {
        Utils.getInstance()
        if (!Utils.isLoggedIn()) {
            setLoadingVisibility(View.GONE)
            binding.btnContinueToQuestionnaire.show()
            DiceApplication.getInstance()
            val intent = Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("from cover select", true)
            startActivityForResult(intent, 341)
            return
        }
        // Resulting shape: {appliedJob:{companyId, jobTitle, location:"", jobId}, applicant:{},
        // sourceId:"998", coverLetterText}; the applicant object stays empty here.
        var application: JSONObject = JSONObject()
        var applicantDetails: JSONObject = JSONObject()
        var applicationDetails: JSONObject = JSONObject()
        try {
            // On Android, JSONObject.put with a null value removes the key, so a null companyId,
            // jobTitle or jobId leaves that key out of appliedJob.
            application.put("companyId", companyId)
            application.put("jobTitle", jobTitle)
            application.put("location", "")
            application.put("jobId", jobId)

            applicationDetails.put("appliedJob", application)
            applicationDetails.put("applicant", applicantDetails)
            applicationDetails.put("sourceId", "998")

            // The stored coverLetterText is used only after result 101 set hasCoverLetter.
            // Otherwise the placeholder sentence is sent, even if a letter text was loaded from
            // preferences.
            if (!hasCoverLetter) {
                applicationDetails.put(
                    "coverLetterText",
                    "Another qualified candidate brought to you by JobSite"
                )
            } else {
                applicationDetails.put("coverLetterText", coverLetterText)
            }

        } catch (e: JSONException) {
            Utils.getInstance()
            e.toString()
            Log.getStackTraceString(e)
        }
        // The questionnaire callback receives the built payload together with the UUID, cover id
        // and resume id, so it can continue the application after the questionnaire loads. For
        // example, posterId 12 and questionnaireId 34 request .../customers/12/questionnaires/34.
        if (questionnaireId > 0) {
            val questionnaireCallback =
                QuestionnaireCallback(this, applicationDetails, jobUUID, coverId, resumeId)
            ApiClient.getInstance()
            val listener = QuestionnaireRequestListener(questionnaireCallback)
            val errorListener = QuestionnaireRequestListener(questionnaireCallback)
            val url = "https://api.jobsite.example/customers/$posterId/questionnaires/$questionnaireId"
            RequestQueueManager.add(ApiJsonRequest(0, url, null, listener, errorListener, 1))
        } else if (showOfccpQuestions) {
            setLoadingVisibility(View.GONE)
            binding.btnContinueToQuestionnaire.show()
            storeApplicationData(jobUUID, coverId)
            val intent = Intent(this, QuestionnaireComplianceActivity::class.java)
            intent.putExtra("displayPosition", 0)
            intent.putExtra("showOfccpQuestions", showOfccpQuestions)
            intent.putExtra("includeVeteransQuestions", includeVeteransQuestions)
            startActivity(intent)
        }
    }

    /**
     * Starts login with code 341 and restores the control that matches the current mode. A
     * questionnaire job gets the Continue button and a hidden spinner; any other job gets the
     * Submit button and hidden progress.
     */
    fun redirectToLogin() {
        DiceApplication.getInstance()
        val intent =
            Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("from cover select", true)
        startActivityForResult(intent, 341)
        if (questionnaireId > 0) {
            binding.btnContinueToQuestionnaire.show()
            setLoadingVisibility(View.GONE)
        } else {
            binding.SubmitApplicationButton.show()
            setProgressVisibility(View.GONE)
        }
    }

    /**
     * handleError sends both "Candidate Id or User Id is null" and "Authorization Error" here;
     * AuthErrorTask receives this activity.
     */
    fun handleAuthError() {
        lifecycleScope
            .b(AuthErrorTask(this))
    }

    /**
     * Chooses one of three paths. A pending message from the application singleton is toasted once
     * and then cleared, so it does not repeat. Otherwise, cached resumes of a cached candidate are
     * rendered directly; with no candidate, isLoading is set and LoadResumesTask fetches them.
     */
    fun showPendingError() {
        if (DiceApplication.getInstance().pendingMessage != null) {
            Toast.makeText(activityRef, DiceApplication.getInstance().pendingMessage, Toast.LENGTH_SHORT)
                .show()
            DiceApplication.getInstance().pendingMessage = null
        } else if (DiceApplication.getInstance().candidate != null) {
            onResumesLoaded(DiceApplication.getInstance().resumes)
        } else {
            isLoading = true
            val viewModel = getViewModel()
            viewModel.viewModelScope.launch(block = LoadResumesTask(viewModel))
        }
    }

    /**
     * Requests the cover letters of userId; for example, userId "u1" requests
     * .../people/u1/coverLetters. onCreate calls this only after userId has been read from
     * preferences.
     */
    fun fetchCoverLetters() {
        CoverLetterApi.getInstance()
        val context = applicationContext
        val peopleId = userId
        val callback = CoverLettersCallback(this, 4)
        ApiClient.getInstance()
        val listener = CoverLetterResponseListener(22, context, callback)
        val errorListener = RequestErrorListener(context, 1)
        val url = String.format("https://api.jobsite.example/people/%s/coverLetters", peopleId)
        RequestQueueManager.add(ApiStringRequest(url, listener, errorListener, 1))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) return

        when (requestCode) {
            22 -> {
                try {
                    // Clears the previous resume selection before showPendingError reloads or
                    // redraws the resumes.
                    selectedResumeIds = HashMap()
                    showPendingError()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            // Reloads the cover letter list. When text comes back, it records the letter text and
            // id that submitApplication and fetchCandidate use; data.extras!! throws if the result
            // intent has no extras.
            101 -> if (data != null) {
                fetchCoverLetters()
                val extras = data.extras!!
                coverLetterPosition = extras.getInt("cover letter position")

                if (extras.getString("coverLetterText") != null) {
                    hasCoverLetter = true
                    coverLetterText = extras.getString("coverLetterText")
                    selectedCoverId = extras.getString("coverletterid")
                }
            }
            // After login, retries the path for the current mode. A questionnaire job resubmits
            // with the stored fields and shows the spinner. Any other job shows submit progress
            // but calls fetchCandidate only when a resume id is present.
            341 -> try {
                if (questionnaireId > 0) {
                    submitApplication(
                        jobId, jobUuid, selectedCoverId, resumeId,
                        questionnaireId, posterId
                    )
                    binding.btnContinueToQuestionnaire.hide()
                    setLoadingVisibility(View.VISIBLE)
                } else {
                    binding.SubmitApplicationButton.hide()
                    setProgressVisibility(View.VISIBLE)
                    val currentResumeId = resumeId
                    if (currentResumeId != null && currentResumeId.length > 0) fetchCandidate(jobUuid, selectedCoverId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // After refreshing resumes, restyles the active button from the launching intent's
            // "resumeName" extra, not from the resumeName field. For example, questionnaireId 5
            // with "cv.pdf" enables Continue and returns early, while "" or a missing extra leaves
            // it disabled and grey.
            21 -> {
                try {
                    showPendingError()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace();
                }
                if (questionnaireId > 0) {
                    binding.rlSubmit.hide()
                    binding.rlQuestionnaire.show()

                    if (getIntent() != null) {
                        if (getIntent().extras != null) {
                            if (getIntent().extras?.getString("resumeName") != null) {
                                if (getIntent().extras?.getString("resumeName") != "") {
                                    binding.btnContinueToQuestionnaire.isEnabled = true
                                    val colorStateList: ColorStateList = ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.button_background
                                        )
                                    )
                                    binding.btnContinueToQuestionnaire.setBackgroundTintList(colorStateList)
                                    binding.btnContinueToQuestionnaire.setTextColor(Color.WHITE)
                                    // The early return skips the disabled styling that follows.
                                    return
                                }
                            }
                        }
                    }

                    binding.btnContinueToQuestionnaire.isEnabled = false
                    binding.btnContinueToQuestionnaire.setTextColor(Color.BLACK)
                    val colorStateList: ColorStateList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.career_turbo_actionbar_grey
                        )
                    )
                    binding.btnContinueToQuestionnaire.setBackgroundTintList(colorStateList)
                } else {
                    // Applies the same extra check as the questionnaire branch, but to the Submit
                    // section.
                    binding.rlQuestionnaire.hide()
                    binding.rlSubmit.show()
                    if (getIntent() != null) {
                        if (getIntent().extras != null) {
                            if (getIntent().extras?.getString("resumeName") != null) {
                                if (getIntent().extras?.getString("resumeName") != "") {
                                    binding.SubmitApplicationButton.isEnabled = true
                                    binding.SubmitApplicationButton.setTextColor(Color.WHITE)
                                    val colorStateList: ColorStateList = ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.button_background
                                        )
                                    )
                                    binding.SubmitApplicationButton.setBackgroundTintList(colorStateList)
                                    return
                                }
                            }
                        }
                    }
                    binding.SubmitApplicationButton.isEnabled = false
                    val colorStateList: ColorStateList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.career_turbo_actionbar_grey
                        )
                    )
                    binding.SubmitApplicationButton.setBackgroundTintList(colorStateList)
                    binding.SubmitApplicationButton.setTextColor(Color.BLACK)
                }
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        // Back is ignored while submit progress is visible, so the screen cannot be left in the
        // middle of a submission.
        if (binding.SubmitApplicationProgress.visibility == View.VISIBLE) return
        super.onBackPressed()
    }

    /**
     * The order matters here. The binding is inflated before any view access, and isLoading is set
     * before anything reaches showSelectedResume. The extras are read before the profile lookup,
     * the header text and the choice of button mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activityRef = this
        isLoading = false

        val toolbar: MaterialToolbar = binding.jobApplyToolbar.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.n(true)
        }

        // JobApplyClickListener takes a code per control: 1 for navigation, 2 for Submit, 3 for
        // compose cover and 4 for Continue.
        toolbar.setNavigationOnClickListener(JobApplyClickListener(this, 1))

        // Resets the applied flag on the application singleton each time this screen is created.
        DiceApplication.getInstance().isApplied =
            false
        // The stored "selected_resume" value becomes both key and value, giving an ""→"" entry
        // when nothing is stored.
        selectedResumeIds[sharedPreferences.getString(
            "selected_resume",
            ""
        )] = sharedPreferences.getString("selected_resume", "")

        // Missing int and boolean extras read as 0 and false. Note that the UUID key is "jobUUID"
        // and the cover key is "selected_cover".
        if (intent.extras != null) {
            val parentIntent = intent.extras
            companyId = parentIntent!!.getString("companyId")
            jobId = intent.extras!!.getString("jobId")
            jobUuid = intent.extras!!.getString("jobUUID")
            jobTitle = intent.extras!!.getString("jobTitle")
            location = intent.extras!!.getString("location")
            company = intent.extras!!.getString("company")
            absoluteLogoPath = intent.extras!!.getString("absoluteLogoPath")
            questionnaireId = intent.extras!!.getInt("questionnaireId")
            posterId = intent.extras!!.getInt("posterId")
            showOfccpQuestions = intent.extras!!.getBoolean("showOfccpQuestions")
            includeVeteransQuestions = intent.extras!!.getBoolean("includeVeteransQuestions")
            saved = intent.extras!!.getBoolean("saved")
            resumeId = intent.extras!!.getString("resumeId")
            resumeName = intent.extras!!.getString("resumeName")
            selectedCoverId = intent.extras!!.getString("selected_cover")
        }

        // The profile lookup runs only when no resume id came in. The local userId shadows the
        // field, which is assigned later; for example, "abc" requests
        // .../profiles?fields=id&peopleId=abc.
        if (resumeId == null || resumeId!!.isEmpty()) {
            val sharedPreferences: SharedPreferences = sharedPreferences
            ProfileApi.instance = ProfileApi.instance ?: ProfileApi(19)
            val userId : String? = sharedPreferences.getString("UserID", "")

            // Looks up the profile id of the signed-in user
            val profileHandler = io.sentry.internal.debugmeta.c_2(8, this, sharedPreferences)
            ApiClient.getInstance()
            val listener = ProfileRequestListener(profileHandler)
            val errorListener = ProfileRequestListener(profileHandler)
            Utils.getInstance()
            val profile: String = "https://api.jobsite.example/profiles?fields=id&peopleId=$userId"
            RequestQueueManager.add(ApiStringRequest(profile, listener, errorListener, 0))
        }

        // Defaults to the stored selected letter, or "" if none is stored. selectCoverLetter or
        // result 101 replaces it later.
        coverLetterText = sharedPreferences.getString("selected_cover_letter", "")
        userId = sharedPreferences.getString("UserID", "")
        binding.JobsProgressBar.visibility = View.VISIBLE
        LinearLayoutManager(this).d1(1)
        LinearLayoutManager(this).d1(1)
        binding.tvJobTitle.text = jobTitle
        binding.tvJobLocation.text = location
        binding.SubmitApplicationButton.setOnClickListener(JobApplyClickListener(this, 2))
        binding.rlComposeCover.setOnClickListener(JobApplyClickListener(this, 3))
        binding.btnContinueToQuestionnaire.setOnClickListener(JobApplyClickListener(this, 4))
        setProgressVisibility(View.GONE)
        setLoadingVisibility(View.GONE)
        if (absoluteLogoPath != null) {
            binding.ivJobLogo.tag = absoluteLogoPath
            val path: String = if (absoluteLogoPath != null && !absoluteLogoPath!!.startsWith(
                    "https:",
                    false
                )
            ) "https:$absoluteLogoPath" else absoluteLogoPath.toString()
            Glide.with(binding.root.context.applicationContext)
                .load(path)
                .e(R.drawable.ic_outline_image_not_supported_24)
                .y(LogoRequestListener(this))
                .into(binding.ivJobLogo)
        } else {
            // Without a logo path, the company initial is shown instead.
            showDefaultLogo()
        }
        try {
            showPendingError()
            fetchCoverLetters()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Applies the same mode rule as showSelectedResume: a positive questionnaire id or the
        // compliance flag selects Continue, and anything else selects Submit.
        if (questionnaireId != -1 && questionnaireId > 0 || showOfccpQuestions) {
            updateContinueButton()
        } else {
            updateSubmitButton()
        }
        // Each registered tracker is told once per creation, and only when a job id is known.
        if (jobId != null) {
            for (tracker in Analytics.trackers) {
                tracker.onApplyViewOpened(jobId!!)
            }
        }

        lifecycleScope.launch(block = ApplyStateCollector(this))

        // Passing this as the LifecycleOwner means LiveData stops delivering events, and drops the
        // observer, once the activity is destroyed.
        getViewModel().events.observe(this, ApplyEventObserver(this, 0))
    }

    /**
     * Caches the save and progress items for onOptionsItemSelected and updateBookmarkIcon, which
     * is why the icon update comes after findItem. The share item is hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_job, menu)
        saveJobMenuItem = menu.findItem(R.id.save_job)
        saveJobProgressItem = menu.findItem(R.id.save_job_pb)
        updateBookmarkIcon()
        menu.findItem(R.id.share_job).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Utils.getInstance()
        // Only save_job from a non-restricted user is consumed; every other item returns false.
        // The progress item replaces the bookmark icon while the request runs, and
        // saveJobProgressItem!! requires the menu to exist.
        if (!Utils.isRestricted(this) && item.itemId == R.id.save_job) {
            val currentJobId = jobId
            val currentJobTitle = jobTitle
            saveJobMenuItem?.isVisible = false
            saveJobProgressItem!!.isVisible = true
            if (currentJobId != null && currentJobTitle != null) {
                try {
                    val viewModel = getViewModel()
                    // The current saved state is copied before SaveJobTask starts, so the task
                    // begins from this screen's value.
                    viewModel.isSaved = saved
                    Utils.getInstance()
                    if (Utils.isLoggedIn()) {
                        val request = SaveJobRequest(currentJobId, currentJobTitle)
                        viewModel.viewModelScope.launch(block = SaveJobTask(viewModel, request, currentJobId))
                    }
                } catch (e: UnsupportedEncodingException) {
                    Utils.getInstance()
                    e.toString()
                    Log.getStackTraceString(e)
                }
            }
            return true
        } else {
            return false
        }
    }

    override fun onPause() {
        super.onPause()
        val sharedPreferences = sharedPreferences
        // apply() writes asynchronously, so pausing does not block on disk.
        sharedPreferences.edit().putInt("cover letter position", coverLetterPosition)
            .apply()
    }

    public override fun onResume() {
        super.onResume()
        Analytics.trackScreen("applyView")
        // Runs again on every resume, not only the first, together with the screen tracking.
        lifecycleScope.launch(block = ResumeRefreshTask(this))
    }

    override fun onStart() {
        super.onStart()
        // Shows the component1 value of the first cached resume. isLoading is then reset so that a
        // later showSelectedResume call can draw again.
        val resumes = DiceApplication.getInstance().resumes
        if (resumes != null && resumes.isNotEmpty()) {
            val fName = resumes[0]
            showSelectedResume(fName.component1())
        }
        isLoading = false
    }

    /**
     * Shows the company's first character instead of an image, for example "Acme" gives "A"; a
     * null or empty company leaves the text unchanged.
     */
    fun showDefaultLogo() {
        binding.ivJobLogo.hide()
        binding.tvJobLogoDefault.show()
        binding.rlDefaultImage.show()

        if (company != null && company!!.isNotEmpty()) {
            binding.tvJobLogoDefault.text = company!!.substring(0, 1)
        }
    }

    /**
     * Restores the Submit button and hides progress before it chooses between a login redirect, an
     * auth-error task and the generic snackbar. For example, status "400" with "Error in
     * retrieving candidate" redirects to login, and null shows the snackbar.
     */
    fun handleError(errorObject: Any?) {
        setProgressVisibility(View.GONE)
        binding.SubmitApplicationButton.show()
        when (errorObject) {
            is String -> {
                when (errorObject) {
                    "User not LoggedIn" -> redirectToLogin()
                    "Candidate Id or User Id is null" -> handleAuthError()
                    "Authorization Error" -> handleAuthError()
                    else -> binding.coordLayoutJobApply.showSnackbar(
                        "Unexpected error. Contact support if the problem persists."
                    )
                }
            }
            is JobApplyApiErrorResponse -> {
                val status = errorObject.message?.status
                val userMessage = errorObject.message?.messages?.get(0)?.userMessage
                if (status == "400" && userMessage == "Error in retrieving candidate") {
                    redirectToLogin()
                } else {
                    binding.coordLayoutJobApply.showSnackbar(
                        "Unexpected error. Contact support if the problem persists."
                    )
                }
            }
            else -> {
                binding.coordLayoutJobApply.showSnackbar(
                    "Unexpected error. Contact support if the problem persists."
                )
            }
        }
    }

    /**
     * Captures the current field values into a new object and stores it on the application
     * singleton, replacing any earlier apply data.
     */
    fun storeApplicationData(jobUuid: String?, coverId: String?) {
        val applyData = JobApplyData(6)
        applyData.jobUuid = jobUuid
        applyData.coverId = coverId
        applyData.companyId =
            companyId
        applyData.jobTitle = jobTitle
        applyData.company = company
        applyData.location = location
        applyData.logoPath = absoluteLogoPath
        DiceApplication.getInstance().applyData = applyData
    }

    /**
     * Runs only while isLoading is false. It replaces the resume list with a single row and then
     * sets isLoading to true, so later calls are ignored until onStart or onCreate resets it. An
     * empty name shows the "no resume" string.
     */
    fun showSelectedResume(resumeName: String) {
        if (!isLoading!!) {
            this.resumeName = resumeName
            if (binding.rvResume.childCount > 0) binding.rvResume.removeAllViewsInLayout()
            val v = LayoutInflater.from(this).inflate(R.layout.resume_tupple_apply, null)
            val resumeTitle = v.findViewById<MaterialTextView>(R.id.tv_resumeTitle)
            val resumeFileName = v.findViewById<MaterialTextView>(R.id.tv_resumeFileName)
            val resumeSelect = v.findViewById<ShapeableImageView>(R.id.iv_select)
            val infoIcon = v.findViewById<View>(R.id.iv_info)

            if (resumeName.isEmpty()) {
                resumeFileName.text = getString(R.string.no_resume_cv_on_file)
            } else {
                resumeFileName.text = resumeName
            }
            resumeFileName.visibility = View.VISIBLE

            if (desiredJobTitle != null && desiredJobTitle!!.isNotEmpty()) {
                resumeTitle.text = desiredJobTitle
                resumeTitle.visibility = View.VISIBLE
            } else {
                resumeTitle.visibility = View.GONE
            }

            // resumeId may be null, and it is then stored as a null key and value.
            selectedResumeIds[resumeId] = resumeId
            resumeSelect.setImageResource(R.drawable.ic_baseline_radio_button_checked_24)

            Utils.getInstance()
            if (!Utils.isRestricted(this)) {
                for (i in 0 until binding.rvResume.childCount) {
                    val item = binding.rvResume.getChildAt(i)
                    if (item != null) {
                        item.findViewById<ShapeableImageView>(R.id.iv_select).setImageResource(
                            R.drawable.ic_baseline_radio_button_unchecked_24
                        )
                    }
                }
                resumeSelect.setImageResource(R.drawable.ic_baseline_radio_button_checked_24)
            }
            // For compliance-only jobs the Continue button is relabelled before it is restyled;
            // otherwise the mode rule is the same one onCreate applies.
            if (questionnaireId != -1 && questionnaireId > 0) {
                updateContinueButton()
            } else if (showOfccpQuestions) {
                binding.btnContinueToQuestionnaire.text = getString(R.string.continue_to_complaince)
                updateContinueButton()
            } else {
                updateSubmitButton()
            }

            isLoading = true
            infoIcon.setOnClickListener(ResumeInfoClickListener(4, this, resumeName))
            binding.rvResume.addView(v)
        }
    }

    /**
     * i must be a valid index into coverList, or the get throws. The three preferences are written
     * in any case, but restricted users keep a null selectedCoverId and the previous letter text.
     * For example, i=1 with three rows checks row 1 and unchecks rows 0 and 2.
     */
    fun selectCoverLetter(i: Int) {
        selectedCoverId = null
        sharedPreferences.edit().putString("selected_cover", coverList[i]["coverId"])
            .apply()
        sharedPreferences.edit().putString("selected_cover_name", coverList[i]["CoverName"])
            .apply()
        sharedPreferences.edit().putString("selected_cover_letter", coverList[i]["Cover Letter"]).apply()

        Utils.getInstance()
        if (!Utils.isRestricted(this)) {
            for (j in 0 until binding.rvCover.childCount) {
                val item = binding.rvCover.getChildAt(j)
                if (item != null) {
                    val coverSelect =
                        item.findViewById<ShapeableImageView>(R.id.iv_select)
                    if (coverSelect != null) {
                        if (j == i) {
                            coverSelect.setImageResource(
                                R.drawable.ic_baseline_radio_button_checked_24
                            )
                        } else {
                            coverSelect.setImageResource(
                                R.drawable.ic_baseline_radio_button_unchecked_24
                            )
                        }
                    }
                }
            }

            selectedCoverId = coverList[i]["coverId"]
            coverLetterText = coverList[i]["Cover Letter"]
        }
    }

    /**
     * The candidate's desired title and the first resume's file name are recorded first. The row
     * drawing is posted through runOnUiThread, so this method may be called from a background
     * thread.
     */
    fun onResumesLoaded(resumes: ArrayList<CandidateResume>?) {
        if (resumes != null && resumes.isNotEmpty()) {
            desiredJobTitle = if (DiceApplication.getInstance().candidate != null) {
                DiceApplication.getInstance().candidate?.desiredJobTitle
            } else {
                null
            }
            resumeName = resumes[0].fileName
            runOnUiThread(ResumeUiRunnable(this, 0))
        } else {
            runOnUiThread(ResumeUiRunnable(this, 1))
        }
    }

    /**
     * runOnUiThread runs at once on the main thread and posts otherwise. setLoadingVisibility
     * below writes directly, so it must be called on the main thread.
     */
    fun setProgressVisibility(visibility: Int) {
        runOnUiThread(ProgressVisibilityRunnable(visibility, 1, this))
    }

    fun setLoadingVisibility(visibility: Int) {
        binding.pbContinueToQuestionnaire.visibility = visibility
    }

    /**
     * Before onCreateOptionsMenu runs, saveJobMenuItem is null and the safe calls do nothing.
     */
    fun updateBookmarkIcon() {
        if (saved) {
            saveJobMenuItem?.setIcon(R.drawable.baseline_bookmark_24)
        } else {
            saveJobMenuItem?.setIcon(R.drawable.baseline_bookmark_border_24)
        }
    }

    /**
     * Does for the questionnaire section what updateSubmitButton does for Submit: it shows the
     * section and enables Continue only with a non-empty resumeName.
     */
    fun updateContinueButton() {
        binding.rlSubmit.hide()
        binding.rlQuestionnaire.show()
        if (resumeName == null || resumeName.equals("", ignoreCase = true)) {
            binding.btnContinueToQuestionnaire.isEnabled = false
            val colorStateList: ColorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.career_turbo_actionbar_grey))
            binding.btnContinueToQuestionnaire.setBackgroundTintList(colorStateList)
            binding.btnContinueToQuestionnaire.setTextColor(Color.BLACK)
        } else {
            binding.btnContinueToQuestionnaire.isEnabled = true
            binding.btnContinueToQuestionnaire.setTextColor(Color.WHITE)
            val colorStateList: ColorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.button_background))
            binding.btnContinueToQuestionnaire.setBackgroundTintList(colorStateList)
        }
    }
}
