/*
 * Shows one job posting, loaded by id from the launching intent or from a deep link, and lets the
 * user save it, apply to it in the app or on the web, share it, and open similar jobs or the
 * recruiter's profile. handleIntent or handleDeepLink fixes jobID, onResume and the retry paths
 * call getJobDetails, and its callback fills the view through setupJobDetailsView, which then
 * requests similar jobs. The field job holds the loaded posting, and every save, apply and share
 * action reads it. Auth failures on the detail, save and external-apply requests get one token
 * refresh, tracked by apiJobCalled or apiCalled, and after that the login screen is opened for a
 * result. onActivityResult matches the literal request codes used here (1, 2, 4, 111, 386) to
 * resume the action that needed login or connectivity.
 */
package com.telrorix.app.jobDetails.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobSearch.models.JobSearchRequest;
import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity;
import com.telrorix.app.extensions.AnyExtensionsKt;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.R;
import com.telrorix.app.companyProfile.ui.CompanyProfileActivity;
import com.telrorix.app.jobs.activities.BaseActivity;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.OfflineActivity;
import com.telrorix.app.jobApply.ui.ExternalApplyActivity;
import com.telrorix.app.jobs.adapter.JobsItemAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.RateDatApp;
import com.telrorix.app.jobs.databinding.ActivityJobDetailsBinding;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.entity.JobDetailsResponse;
import com.telrorix.app.helpers.DeepLinkHelper;
import com.telrorix.app.helpers.DeepLinkType;
import com.telrorix.app.helpers.LogHelper;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.JobDetailResponseListener;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceApplyJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceJobDetailResponseManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.jobs.network.DiceSimilarJobResponseManager;
import com.telrorix.app.elbeBex.data.models.Recruiter;
import com.telrorix.app.elbeBex.ui.ElbeBexActivity;
import com.telrorix.app.util.ApplyMethod;
import com.telrorix.app.util.DataAction;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.util.DiceNetworkUtilsKt;
import com.telrorix.app.jobs.util.Utility;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JobDetailsActivity extends BaseActivity implements JobsItemAdapter.OnJobItemCLickListener {

  /**
   * Request codes for the login screen. These values must stay distinct to tell the cases apart.
   */
  private static final int SAVE_JOB = 1;

  /**
   * Same value as the request code handleApplyClick passes for an in-app apply that first needs
   * login; onActivityResult handles it as case 2.
   */
  private static final int APPLY_JOB = 2;

  /**
   * Same value as the request code handleApplyClick passes for a web apply that first needs login;
   * onActivityResult handles it as case 4.
   */
  private static final int APPLY_OFFSITE_JOB = 4;

  private static final int JOB_DETAILS = 5;

  private ActivityJobDetailsBinding binding;

  /**
   * Id used for every request. It may stay null when the intent carries no id, and
   * setupJobDetailsView replaces it with the id the server returns.
   */
  private String jobID;
  /**
   * Company id sent as "CompanyId" in the apply payload. It keeps its previous value when a loaded
   * job has none.
   */
  private String jobCompanyId;
  /**
   * Starts empty and is set only by setupJobTitle. The save request, the login bundle and the
   * apply screen all receive it, so it is empty if they run before a job with a title has loaded.
   */
  private String title = "";
  /**
   * Never null before a load: the constructor creates an empty Job, and setupJobDetailsView
   * replaces it with the server's object.
   */
  private Job job;
  /**
   * Passed to the apply screen and to the company profile screen. It comes from getCompanyId, not
   * from getCompanyIdJob.
   */
  private String companyId;
  /**
   * Null until onCreateOptionsMenu runs, which is why setupSaveIcon and showExpiredView check it.
   */
  private MenuItem menuSaveJob;
  private MenuItem menuShare;
  /**
   * Optional search that led here. Only getSimilarJobs uses it, and it is null when the intent had
   * no "SEARCH_REQUEST".
   */
  private JobSearchRequest searchRequest;

  /**
   * Written into prefs before each detail request and forwarded to the apply screen.
   */
  private String viewSource;
  private Activity activity;
  private Boolean intentFromRecruiterView = false;
  /**
   * One-shot guard. createDialog clears it and nothing here sets it back, so the offline check
   * runs at most once per instance.
   */
  private boolean dialogShown = true;
  /**
   * Retry flag shared by the save and external-apply error paths. true allows one token refresh,
   * and a later auth failure while it is false goes to login. Successful responses set it back to
   * true.
   */
  private boolean apiCalled = true;
  /**
   * Same one-refresh rule for the detail request, reset to true by each successful load.
   */
  private boolean apiJobCalled = true;
  /**
   * Set after login succeeds for an apply. The apply starts only while it is true.
   */
  private boolean loggingInToApply;
  /**
   * "AppFile" store; startInternalApply writes the current job id here.
   */
  private SharedPreferences appPrefs;
  /**
   * userPrefs and searchPrefs both open "UserFile", so getSharedPreferencesByLoginStatus hands the
   * manager the same store in either case.
   */
  private SharedPreferences userPrefs;
  private SharedPreferences searchPrefs;
  /**
   * Logo path from the launching intent. startInternalApply uses it only when the loaded job has
   * no logo URL of its own.
   */
  private String jobLogoUrl;
  private Toolbar toolbar;
  /**
   * Latest similar-jobs response. onJobItemClick indexes into it, and it is assigned before the
   * adapter is created, so clicks only arrive once it is non-null.
   */
  private ArrayList<JobSearchResult> similarJobsList;
  /**
   * Always holds at most one element, the whole similarJobsList, which is what JobsItemAdapter
   * receives.
   */
  private ArrayList<Object> similarJobsAdapterList;
  private JobsItemAdapter jobsItemAdapter;
  /**
   * Local applied state from getSavedAppliedJob. It is checked alongside job.isApplied() and stops
   * a second internal apply or external apply record.
   */
  private boolean applied;
  /**
   * Built lazily by loadElbeBexImage and shut down in onDestroy.
   */
  private Picasso elbeBexPicasso;
  /**
   * Overwritten on every image load. The Picasso failure callback reads the field when it fires,
   * so it notifies the most recent listener.
   */
  private ImageListener elbeBexImageListener;

  public JobDetailsActivity() {
    // An empty Job lets handleIntent call setJobId before any load. Its null title also tells
    // setupJobDetailsView that no job has loaded yet.
    job = new Job();
    similarJobsAdapterList = new ArrayList<>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before setupBehaviour and every setup method, since all of them touch
    // its views.
    binding = ActivityJobDetailsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setupSharedPreferences();
    setupToolbar();
    setupBehaviour();
    // Must be set before createDialog, which returns early while activity is null.
    activity = this;
    handleIntent(getIntent());

    // The utility check runs first, and createDialog checks connectivity again before opening the
    // offline screen.
    if (!Utility.getInstance().isNetworkConnected(activity)) {
      createDialog();
    }
    // Cleared so only a login result in onActivityResult can start an apply.
    loggingInToApply = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resets the scroll so the sticky title and button bars start hidden on return.
    binding.jobViewSv.smoothScrollTo(0, 0);
    // Runs on every resume, including the first one after onCreate and the one after onNewIntent,
    // so the job is fetched again each time the screen comes to the front.
    if (jobID != null) getJobDetails(jobID);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.job_menu, menu);

    // Cached so the save flow can hide and re-show the item and swap its icon.
    menuSaveJob = menu.findItem(R.id.bookmark);
    menuShare = menu.findItem(R.id.jobshare);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // When offlineDialog reports true, no menu action runs and the selection is left unhandled.
    if (Utility.getInstance().offlineDialog(this)) return false;
    if (item.getItemId() == android.R.id.home) {
      // Up goes to a fresh search results screen instead of just finishing when the screen came
      // from a deep link, a link-URI extra, or when both DiceApp flags are set.
      if (isFromDeepLink()
        || isBranchLink()
        || (DiceApp.getInstance().isApplyScreenVisited() && DiceApp.getInstance().isDeepLinkVisited())) {

        startJobSearch();
      } else {
        handleBackEvent();
      }

      return true;
    } else if (item.getItemId() == R.id.bookmark) {
      // saveJob declares IOException. Any exception here is only logged, and the menu item stays
      // handled.
      try {
        saveJob(job);
      } catch (Exception e) {
        Utility.getInstance().runWarnLog("Exception", e.toString());
        Log.getStackTraceString(e);
      }


      return true;
    } else if (item.getItemId() == R.id.jobshare) {
      // Share only needs job to be non-null, which the constructor already ensures.
      if (job != null) shareJob();
      return true;

    }
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The cases are the literal request codes passed elsewhere: 1 from startLoginForSaveJob, 2 and
    // 4 from handleApplyClick, 111 from startLoginForJobSearch and the offline screen. Any other
    // code, such as 385 from startInternalApply, goes to super.
    switch (requestCode) {
      case 386:
        if (resultCode != RESULT_OK) return;
        try {
          // Reloads the similar-jobs list for the current job. Only a RESULT_OK result gets here.
          getSimilarJobs(jobID);
        } catch (Exception e) {
          Utility.getInstance().runWarnLog("Exception", e.toString());
          Log.getStackTraceString(e);
        }
        break;
      case 1:
        if (resultCode != RESULT_OK) return;
        try {
          // Repeats the save the user tapped before being sent to log in. Only OK results get
          // here.
          saveJob(job);
        } catch (Exception e) {
          Utility.getInstance().runWarnLog("Exception", e.toString());
          Log.getStackTraceString(e);
        }
        return;

      case 2:
        if (resultCode == RESULT_OK) {
          // User logged in to apply.
          loggingInToApply = true;
          // getSavedAppliedJob also refreshes applied and the job's applied date, so a job found
          // in the local applied cache is not applied to again.
          if (getSavedAppliedJob(jobID) == null && loggingInToApply)
            startInternalApply();
        }
        break;

      case 4:
        if (resultCode == RESULT_OK) {
          // User logged in to apply.
          loggingInToApply = true;
          if (getSavedAppliedJob(jobID) == null && loggingInToApply)
            startExternalApply();
        }
        break;
      case 111:
        if (resultCode != RESULT_OK) return;
        // Both the login screen and the offline screen report back here, and an OK result reloads
        // the job.
        getJobDetails(jobID);
        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onBackPressed() {

    if (Utility.getInstance().offlineDialog(this)) return;
    // Unlike the Up handler, this check does not include the link-URI extra.
    if (isFromDeepLink()
      || (DiceApp.getInstance().isApplyScreenVisited() && DiceApp.getInstance().isDeepLinkVisited())) {

      startJobSearch();
    } else {
      handleBackEvent();
    }
    // Both DiceApp flags are cleared after either branch, so the next screen starts with them
    // false.
    DiceApp.getInstance().setApplyScreenVisited(false);
    DiceApp.getInstance().setDeepLinkVisited(false);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The details are not fetched here; the onResume that follows loads the new jobID. setIntent
    // is not called, so getIntent() still returns the launch intent.
    handleIntent(intent);
  }

  @Override
  protected void onDestroy() {
    // Only non-null when a recruiter image was loaded.
    if (elbeBexPicasso != null) elbeBexPicasso.shutdown();
    super.onDestroy();
  }

  private void setupSharedPreferences() {
    // Both files use MODE_PRIVATE, so only this app can read them.
    appPrefs = getSharedPreferences("AppFile", Context.MODE_PRIVATE);
    userPrefs = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
    searchPrefs = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
  }

  private void setupToolbar() {
    toolbar = findViewById(R.id.job_details_tb);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  private void setupBehaviour() {
    // Disabled so the similar-jobs list scrolls with the outer scroll view instead of on its own.
    binding.similarJobsRv.setNestedScrollingEnabled(false);
    // Lets links in the description respond to taps.
    binding.jobDescriptionPtv.setMovementMethod(LinkMovementMethod.getInstance());

    // Shows the sticky title bar and sticky button bar once their originals scroll past. For
    // example, a title row at top 100 gives 135, and the bar appears once scrollY + 20 > 135, that
    // is scrollY > 115.
    binding.jobViewSv.getViewTreeObserver().addOnScrollChangedListener(() -> {
      int scrollY = binding.jobViewSv.getScrollY();

      if ((scrollY + 20) > (binding.jobTitlePositionRowRl.getTop() + 35)) {
        ViewExtensionsKt.show(binding.stickyLayoutRl);
      } else {
        ViewExtensionsKt.remove(binding.stickyLayoutRl);
      }

      // The doubled plus is a unary plus, so this is top + paddingTop + 49. With top 400 and
      // padding 10 the sticky button shows once scrollY + 30 > 459, that is scrollY > 429.
      if ((scrollY + 30) > (binding.buttonLl.getTop() + +binding.buttonLl.getPaddingTop() + 49)) {
        ViewExtensionsKt.show(binding.buttonStickyLl);
      } else {
        ViewExtensionsKt.remove(binding.buttonStickyLl);
      }

    });

    // The saving spinner stays hidden until saveJob starts a request.
    ViewExtensionsKt.remove(binding.jobDetailsTb.savingProgress);
  }


  //Methods for getting and setting job details

  private void handleIntent(Intent intent) {
    // A null intent leaves jobID null, so onResume loads nothing.
    if (intent == null) return;

    // A launch with the main action is not a deep link.
    if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) return;

    // If launched from Branch shared link.
    Uri branchLinkUri = intent.getParcelableExtra(getString(R.string.branch_link_uri));
    // A link URI in the extras is handled before the deep-link check and wins over every id extra.
    if (branchLinkUri != null) {
      handleDeepLink(branchLinkUri);
      return;
    }
    // If launched from a deep link.
    if (isFromDeepLink()) {
      // A deep link of any other type returns here with jobID still null, so no job is requested.
      if (DeepLinkHelper.getDeepLinkType(this, intent) != DeepLinkType.JOB) return;
      // Any deep link that passed the type check continues here.
      Uri uri = DeepLinkHelper.getUriFromIntent(intent);
      handleDeepLink(uri);
      return;
    }

    // The three keys are tried in this order. If none is present, getStringExtra("JobId") returns
    // null.
    if (intent.hasExtra("com.melraro.jobs.job_id")) {
      jobID = intent.getStringExtra("com.melraro.jobs.job_id");
    } else if (intent.hasExtra("jobId")) {
      // Search results, the dashboard, the lists and push send "jobId".
      jobID = intent.getStringExtra("jobId");
    } else {
      jobID = intent.getStringExtra("JobId");
    }

    // Used later only by getSimilarJobs.
    if (intent.hasExtra("SEARCH_REQUEST")) {
      searchRequest = intent.getParcelableExtra("SEARCH_REQUEST");
    }

    // Keeps the placeholder job in step with jobID before any load.
    job.setJobId(jobID);

    jobLogoUrl = intent.getStringExtra("absoluteLogoPath");


    // Defaults to "fromSearch" when the caller did not say where the user came from.
    if (!intent.hasExtra("ViewSource")) {
      viewSource = "fromSearch";
    } else {
      viewSource = intent.getStringExtra("ViewSource");
    }
    // Controls whether the recruiter row is clickable and is passed on to the apply and
    // similar-job screens.
    if (intent.hasExtra("RECRUITER VIEW")) {
      intentFromRecruiterView = intent.getBooleanExtra("RECRUITER VIEW", false);
    }
  }

  private void handleDeepLink(Uri data) {
    // Every deep link is reported with this fixed view source.
    viewSource = "fromUnknownSource";
    // Both ids are read first, since links carrying both take precedence over the plain job id
    // below.
    String diceGuid = DeepLinkHelper.getDiceIdForJobDeepLink(data);
    String positionId = DeepLinkHelper.getPositionIdForJobDeepLink(data);
    // "/job-detail/ID" links carry the id as their second segment.
    String jobId = data.getPath() != null && data.getPath().startsWith(getString(R.string.deep_link_job_detail_path_new))
      ? DeepLinkHelper.getJobIdNewForDeepLink(data) : DeepLinkHelper.getJobIdForDeepLink(data);

    // Links carrying a dice id and a position id.
    if (!TextUtils.isEmpty(diceGuid) && !TextUtils.isEmpty(positionId)) {
      // If getJobId throws, the formatted id is "" and the request is still made with it.
      String formattedJobId = getFormattedJobId(diceGuid, positionId);
      jobID = formattedJobId;
      getJobDetails(formattedJobId);
    } else if (!jobId.isEmpty()) {
      // Links carrying a job id.
      jobID = jobId;
      // Fetched right away, and again by the following onResume because jobID is now set.
      getJobDetails(jobId);
    } else {
      // The message formats getIntent().getData(), the launch intent's data, not the Uri passed
      // in.
      LogHelper.log(
        Log.ERROR,
        AnyExtensionsKt.getTAG(this),
        String.format(getString(R.string.unable_to_parse_deep_link_msg), getIntent().getData()));
      // An unparsable link sends the user to search results and closes this screen.
      startJobSearch();
    }
  }

  /**
   * Returns "" when getJobId throws either exception; the caller does not check for it.
   */
  private String getFormattedJobId(String diceGuid, String positionId) {
    String jobID = "";
    try {
      jobID = DiceNetworkUtilsKt.getJobId(diceGuid, positionId);
    } catch (NoSuchAlgorithmException | NumberFormatException exception) {
      Log.e(AnyExtensionsKt.getTAG(this), exception.getLocalizedMessage());
    }
    return jobID;
  }

  private void createDialog() {

    try {

      if (activity == null) return;
      // Cleared before the check, so even a later exception cannot make the dialog logic run
      // twice.
      if (!dialogShown) return;
      dialogShown = false;

      // Opens the offline screen only when still offline, none is registered in DiceApp, and this
      // activity is not finishing. It reports back with request code 111, and an OK result reloads
      // the job.
      if (!DiceHelperFunctionsKt.isOnlineWithoutException(activity)) {
        if (DiceApp.getInstance().getOfflineActivity() == null && !activity.isFinishing()) {
          startActivityForResult(new Intent(activity, OfflineActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
              .putExtra("job search call", true), 111);
        }
      } else {
        // Back online: a registered offline screen is closed and its reference cleared.
        if (DiceApp.getInstance().getOfflineActivity() != null) {
          DiceApp.getInstance().getOfflineActivity().finish();
          DiceApp.getInstance().setOfflineActivity(null);
        }
      }
    } catch (Exception e) {
      Utility.getInstance().runWarnLog("Exception", e.toString());
      Log.getStackTraceString(e);
    }
  }

  private void getJobDetails(String jobID) {
    // Hidden again by the similar-jobs callbacks, by jobDetailErrorHandling or by showExpiredView.
    ViewExtensionsKt.show(binding.loadingJobsPb);
    SharedPreferences sharedPrefs = getSharedPreferencesByLoginStatus();
    // ViewSource is written into the prefs that the manager receives, before the request is sent.
    sharedPrefs.edit().putString("ViewSource", viewSource).apply();

    DiceJobDetailResponseManager.getInstance()
        .getJobDetails(getApplicationContext(), jobID, sharedPrefs, new JobDetailResponseListener() {
          @Override
          public void onJobDetailResponse(JobDetailsResponse response) {
            // The response may hold a null job, which setupJobDetailsView turns into the expired
            // view.
            Job job = response.getJobDetails();
            Recruiter recruiter = response.getRecruiter();
            setupJobDetailsView(job, recruiter);
          }

          @Override
          public void onErrorResponse(VolleyError volleyError) {
            jobDetailErrorHandling(volleyError);
          }
        });
  }

  private void setupJobDetailsView(Job job, Recruiter recruiter) {
    // this.job is still the constructor's empty Job on the first load, so the view is tracked once
    // per screen; it runs before the null check, so expired jobs are tracked too.
    if (this.job.getJobTitle() == null) trackJobDetailsView();
    if (job == null) {
      showExpiredView();
      return;
    }

    // The recruiter row is filled only when the response carries a recruiter.
    if(recruiter != null) {
      RecruiterLinkView recruiterLinkView = createRecruiterLinkView(recruiter);
      setupRecruiterLinkView(recruiterLinkView);
    }

    // A successful load allows one token refresh again for later detail errors.
    apiJobCalled = true;
    // Replaces the request id with the server's id, so ids formatted from deep links are swapped
    // for the returned one.
    jobID = job.getJobId();
    if (job.getCompanyIdJob() != null) {
      jobCompanyId = job.getCompanyIdJob();
    }
    // Must come before every setup call below, since they all read the field job.
    this.job = job;
    companyId = job.getCompanyId();
    // Its return value is ignored. It is called so that applied and the applied date are set
    // before setupJobApplyButton picks the button text.
    if (Utility.getInstance().isUserLoggedIn(this)) getSavedAppliedJob(job.getJobId());
    setupSaveIcon();
    setupJobApplyButton();
    // Sets title, which later save, login and apply calls send.
    setupJobTitle();
    setupCompanyLocation();
    setupJobTypes();
    setupSalary();
    setupSkills();
    setupJobDescription();
    setupPostedDate();
    setupSimilarJobs();

    // Skipped when the launch intent carries "Applied".
    if (!getIntent().hasExtra("Applied")) {
      displayRateAppDialog();
    }

    if (Utility.getInstance().isUserLoggedIn(this)) {
      // The viewed job is reported to the server only for logged-in users.
      DiceJobDetailResponseManager.getInstance().submitViewedJobId(getApplicationContext(), jobID);
    }

    // Attached after this.job holds loaded data, so the handlers read a real apply method.
    binding.applyBtn.setOnClickListener(v -> handleApplyClick());
    binding.applyStickyBtn.setOnClickListener(v -> handleApplyClick());

    // Hidden until getSimilarJobs succeeds and setSimilarJobsAdapter shows it again.
    ViewExtensionsKt.remove(binding.similarJobsLl);
    ViewExtensionsKt.show(toolbar);
    ViewExtensionsKt.show(binding.jobViewSv);
    ViewExtensionsKt.show(binding.jobDetailsRl);
  }

  private void trackJobDetailsView() {
    AnalyticsHelper.trackScreenView("jobDetailsView");
    if (jobID != null) {
      AnalyticsHelper.trackJobDetailView(jobID, null);
    }
  }

  private Job getSavedAppliedJob(String jobID) {
    // Reads the local applied cache. The result updates the field job, whatever job the id refers
    // to.
    Job result = DiceHelperFunctionsKt.getLocalAppliedJob(getApplicationContext(), jobID);
    if (result == null) {
      // A miss also clears applied, so a stale true from an earlier job does not carry over.
      applied = false;
      return null;
    }

    job.setAppliedDate(result.getAppliedDate());
    job.setApplied(true);

    applied = true;
    return result;
  }

  private void setupAppliedOnDateButton() {
    // Builds the applied_on string, a space and the stored applied date, shared by both apply
    // buttons.
    StringBuilder appliedText =
      new StringBuilder(getString(R.string.applied_on))
        .append(" ")
        .append(job.getAppliedDate());

    binding.applyBtn.setText(appliedText.toString());
    binding.applyStickyBtn.setText(appliedText.toString());
    // The check icons are shown only on this applied path; setupApplyViewOnWebButton hides them
    // for applied web jobs.
    ViewExtensionsKt.show(binding.checkImgBtn);
    ViewExtensionsKt.show(binding.checkStickyIb);
  }

  private void saveJob(Job job) throws IOException {
    // A logged-out user is sent to login with request code 1, and case 1 retries the save after
    // login.
    if (!Utility.getInstance().isUserLoggedIn(this)) {
      startLoginForSaveJob();
      return;
    }
    ViewExtensionsKt.show(binding.jobDetailsTb.savingProgress);
    // Hidden during the request so it cannot be tapped twice. Both callbacks show it again, and
    // menuSaveJob must already exist.
    menuSaveJob.setVisible(false);
    // The current saved state is sent, and the server toggles on it. For example, saved false
    // sends false, and success flips the local flag to true.
    DiceSaveJobManager.getInstance().saveJob(job.getSaved(),
      getApplicationContext(), jobID, title, new JSONObjectResponseListener() {
        @Override
        public void onJobResponse(JSONObject response) {
          ViewExtensionsKt.remove(binding.jobDetailsTb.savingProgress);
          menuSaveJob.setVisible(true);
          apiCalled = true;
          // Flipped only after success, so the icon and the snackbar follow the server.
          job.setSaved(!job.getSaved());

          // Only a save, not an unsave, can bring up the rate-app dialog.
          if (job.getSaved()) displayRateAppDialog();
          displayJobSaveStatus(job);
          trackJobSaveStatus(job);
          setJobSaveIcon(job);
        }

        @Override
        public void onErrorResponse(Object error) {
          ViewExtensionsKt.remove(binding.jobDetailsTb.savingProgress);
          menuSaveJob.setVisible(true);
          setJobSaveIcon(job);

          // Only String errors are inspected. Any other error just restores the icon.
          if (!(error instanceof String)) return;
          try {
            String errorString = (String) error;
            // An invalid refresh token goes straight to login. Token or 401/403 errors get one
            // refresh through handleSaveJobError, and all other messages are ignored.
            if (errorString.contains("Invalid refresh token:")) {
              startLoginForSaveJob();
            } else if (errorString.contains("invalid_token")
              || errorString.trim().contains("Authorization is Empty, Bad Or Invalid Token") || errorString.contains("401")
              || errorString.contains("403")) {
              handleSaveJobError();
            }
          } catch (Exception e) {
            Utility.getInstance().runWarnLog("Exception", e.toString());
            Log.getStackTraceString(e);
          }
        }
      });
  }

  private void handleSaveJobError() {
    // First auth failure: refresh the token. A refresh that works reloads the job details instead
    // of retrying the save, so the user taps save again. A second failure while apiCalled is false
    // goes to login.
    if (apiCalled) {
      refreshLoggedInUserToken();
      apiCalled = false;
    } else {
      startLoginForSaveJob();
    }
  }

  private void setJobSaveIcon(Job job) {
    menuSaveJob.setIcon(job.getSaved() ? R.drawable.ic_action_star_blue : R.drawable.ic_action_star_empty_white);
  }

  private void displayRateAppDialog() {
    // Counts a job view on every call, including calls made by a save.
    RateDatApp.getInstance().incrementNumOfJobViews(this);
    SharedPreferences sharedPreferences = getSharedPreferences("UserFile", MODE_PRIVATE);
    // The rate prompt is asked for only when the user has not rated, the session check is false,
    // and "crashed" is not set in "UserFile".
    if (!RateDatApp.getInstance().getUserHasRated()
      && !RateDatApp.getInstance().checkForSingleSession(this)
      && !sharedPreferences.getBoolean("crashed", false)) {
      RateDatApp.getInstance().checkIfUserRatedApp(this, this, "");
    }
  }

  private void displayJobSaveStatus(Job job) {
    // The message follows the state after the toggle.
    int status = job.getSaved() ? R.string.job_saved : R.string.job_unsaved;
    ViewExtensionsKt.showShortSnackBar(findViewById(R.id.coord_layout_job_description),
      getString(status));
  }

  private void trackJobSaveStatus(Job job) {
    if (!Utility.getInstance().isUserLoggedIn(this)) return;
    if (job.getApplyMethod() == null) return;
    // Enum.valueOf throws IllegalArgumentException when the upper-cased method, for example
    // "External" becoming "EXTERNAL", matches no constant.
    JobApplyType applyType = JobApplyType.valueOf(job.getApplyMethod().toUpperCase(Locale.ROOT));
    if(job.getSaved()){
      AnalyticsHelper.trackJobSave(jobID, applyType);
    }
    else{
      AnalyticsHelper.trackJobUnsave(jobID, applyType);
    }
  }

  private void handleApplyClick() {
    // An internal job already applied to does nothing. A web job can always be reopened.
    if ((applied && job.getApplyMethod().equalsIgnoreCase(getString(R.string.internal)))
      || Utility.getInstance().offlineDialog(this)) {
      return;
    }

    // Logged-out users are sent to login with code 2 or 4, and onActivityResult starts the
    // matching apply after an OK result.
    if (!isApplyOnWebApp()) {
      if (Utility.getInstance().isUserLoggedIn(this)) {
        startInternalApply();
      } else {
        startLoginActivityForResult(0, 2, null);
      }
    } else {
      if (Utility.getInstance().isUserLoggedIn(this)) {
        startExternalApply();
      } else {
        startLoginActivityForResult(0, 4, null);
      }
    }
  }

  private void startExternalApply() {
    String actionName = getString(R.string.action_apply);
    String applyURL = job.getApplyURL();
    boolean saved = job.getSaved();

    // The web apply screen opens first. The server record below is sent only for jobs not already
    // marked applied.
    startActivity(ExternalApplyActivity.newIntent(this, actionName, applyURL, jobID, saved, title));
    if (applied) return;
    try {
      JSONObject applyJsonObject = createJsonObjectForJobApplyPayload();
      // "Resume0ID" defaults to an empty string when no resume is stored.
      String resumeID = userPrefs.getString("Resume0ID", "");
      DiceApplyJobManager.getInstance()
          .applyJob(getApplicationContext(), jobID, null, resumeID, applyJsonObject, new JSONObjectResponseListener() {
            @Override
            public void onJobResponse(JSONObject response) {
              apiCalled = true;
              // On success the job is written to the local "AppliedJobs.txt" cache with the
              // EXTERNAL method.
              DiceHelperFunctionsKt.saveRemoveJobToLocalCache(jobID, ApplyMethod.EXTERNAL, DataAction.SAVE,
                  "AppliedJobs.txt", getIntent(), getApplicationContext());
            }

            @Override
            public void onErrorResponse(Object error) {
              if (!(error instanceof String)) return;
              try {
                String errorString = (String) error;
                // The same error handling as saveJob, except a refresh goes through errorHandling
                // and every fallback opens login with code 111.
                if (errorString.contains("Invalid refresh token:")) {
                  startLoginForJobSearch();
                } else if (errorString.contains("invalid_token")
                  || errorString.trim().contains("Authorization is Empty, Bad Or Invalid Token") || errorString.contains("401")
                  || errorString.contains("403")) {
                  if (apiCalled) {
                    errorHandling();
                    apiCalled = false;
                  } else {
                    startLoginForJobSearch();

                  }
                }
              } catch (Exception e) {
                Utility.getInstance().runWarnLog("Exception", e.toString());
                Log.getStackTraceString(e);
              }
            }
          });
    } catch (UnsupportedEncodingException e) {
      // Only the encoding error from the apply call is caught here; the web screen is already
      // open.
      e.printStackTrace();
    }
  }

  private JSONObject createJsonObjectForJobApplyPayload() {
    // Builds {"applicant": {}, "appliedJob": {CompanyId, JobTitle, jobId, "location": ""},
    // "sourceId": "998"} plus "coverLetterText" when one is stored.
    JSONObject applyJsonObject = new JSONObject();
    try {
      JSONObject applicantObj = new JSONObject(); // Sent empty.

      JSONObject appliedJobObj = new JSONObject();

      if (jobCompanyId != null) appliedJobObj.put("CompanyId", jobCompanyId);
      // title starts as "", so JobTitle is present even before a title loads. CompanyId is left
      // out while jobCompanyId is null.
      if (title != null) appliedJobObj.put("JobTitle", title);
      if (jobID != null) appliedJobObj.put("jobId", jobID);
      appliedJobObj.put("location", "");

      applyJsonObject.put("applicant", applicantObj);
      applyJsonObject.put("appliedJob", appliedJobObj);
      applyJsonObject.put("sourceId", "998");

      // This local shadows the field, but both read "UserFile".
      SharedPreferences userPrefs = getSharedPreferences("UserFile", MODE_PRIVATE);
      String coverID = userPrefs.getString("selected_cover_letter", "");
      // The value stored as "selected_cover_letter" goes out as coverLetterText only when it is
      // not empty.
      if (!coverID.equalsIgnoreCase("")) {
        applyJsonObject.put("coverLetterText", coverID);
      }
    } catch (JSONException ex) {
      // A JSONException returns the object as far as it was built.
      Utility.getInstance().runWarnLog("JSONException", ex.toString());
      Log.getStackTraceString(ex);
    }
    return applyJsonObject;
  }

  private void startInternalApply() {
    // These DiceApp flags are read by onOptionsItemSelected and onBackPressed when the user
    // navigates back here.
    DiceApp.getInstance().setApplyScreenVisited(true);
    DiceApp.getInstance().setApplyFromRecruiterJobsView(intentFromRecruiterView);
    // Stores the current job id in "AppFile" under "JobId".
    appPrefs.edit().putString("JobId", job.getJobId()).apply();
    // The apply screen reads lower-case extras.
    Intent appIntent = new Intent(this, JobApplyActivity.class);

    appIntent.putExtra("companyId", companyId);

    // The logo URL from the loaded job wins, and the intent's logo path is the fallback. With
    // neither, no logo extra is sent.
    if (job.getJobLogoUrl() != null && !job.getJobLogoUrl().equalsIgnoreCase("")) {
      appIntent.putExtra("absoluteLogoPath", job.getJobLogoUrl());
    } else if (jobLogoUrl != null) {
      appIntent.putExtra("absoluteLogoPath", jobLogoUrl);
    }
    appIntent.putExtra("jobId", job.getJobId());
    // The same id is sent under both keys.
    appIntent.putExtra("jobUUID", job.getJobId());
    appIntent.putExtra("jobTitle", title);
    appIntent.putExtra("ViewSource", viewSource);
    appIntent.putExtra("company", job.getCompany());
    // "location" carries the company too, for example "Company A, Austin, TX".
    appIntent.putExtra("location", job.getCompany() + ", " + job.getLocation());

    // Resume and cover-letter choices are copied from "UserFile", each defaulting to an empty
    // string.
    appIntent.putExtra("resumeId", userPrefs.getString("Resume0ID", ""));
    appIntent.putExtra("resumeName", userPrefs.getString("selected_resume_file_name", ""));
    appIntent.putExtra("selected_cover", userPrefs.getString("selected_cover", ""));
    appIntent.putExtra("selected_cover_name", userPrefs.getString("selected_cover_name", ""));

    appIntent.putExtra("questionnaireId", job.getQuestionnaireId());
    appIntent.putExtra("posterId", job.getPosterId());
    appIntent.putExtra("showOfccpQuestions", job.isShowOfccpQuestions());
    appIntent.putExtra("includeVeteransQuestions", job.isIncludeVeteransQuestions());

    appIntent.putExtra("saved", job.getSaved());
    appIntent.putExtra("RECRUITER VIEW", intentFromRecruiterView);
    // No case in onActivityResult matches 385, so its result goes to super.
    startActivityForResult(appIntent, 385);
  }

  private void setupSaveIcon() {
    // Nothing happens before the menu exists. The icon is set the next time this runs.
    if (menuSaveJob == null) {
      return;
    } else if (job.getSaved()) {
      menuSaveJob.setIcon(R.drawable.ic_action_star_blue);
    } else {
      menuSaveJob.setIcon(R.drawable.ic_action_star_empty_white);
    }
  }

  private void setupJobTitle() {
    // A job without a title keeps the previous title.
    if (job.getJobTitle() == null) return;

    title = job.getJobTitle();
    binding.jobTitleTv.setText(job.getJobTitle());
    binding.jobTitleStickyTv.setText(job.getJobTitle());
  }

  private void setupCompanyLocation() {
    String companyLocationString = getFormattedCompanyLocation(job);
    // An empty string, when both company and location are missing, leaves the row hidden.
    if (TextUtils.isEmpty(companyLocationString)) return;

    binding.companyLocationTv.setText(companyLocationString);
    ViewExtensionsKt.show(binding.companyLocationRl);
    // A tap on the company name opens its company profile, which reads the extra "companyId".
    if (!TextUtils.isEmpty(job.getCompany())) {
      // Passes companyId, the value from getCompanyId.
      binding.companyLocationTv.setOnClickListener(v -> startActivity(new Intent(this, CompanyProfileActivity.class).putExtra("companyId", companyId)));
    }
  }

  private void setupJobTypes() {
    if (TextUtils.isEmpty(job.getJobTypes())) return;

    binding.jobTypeTv.setText(job.getJobTypes());
    ViewExtensionsKt.show(binding.jobTypeRl);
  }

  private void setupSalary() {
    if (job.getSalary() == null || "".equals(job.getSalary())) return;

    binding.salaryTv.setText(job.getSalary());
    ViewExtensionsKt.show(binding.salaryRl);
  }

  private void setupSkills() {
    if (job.getSkills() == null || "".equals(job.getSkills())) return;
    binding.skillsTv.setText(job.getSkills());
    // Passes 2 to adjustNumberOfLines on each tap of the skills text.
    binding.skillsTv.setOnClickListener(v -> ViewExtensionsKt.adjustNumberOfLines(binding.skillsTv, 2));
    ViewExtensionsKt.show(binding.skillsRl);
  }

  @SuppressWarnings("deprecation")
  private void setupJobDescription() {
    if (job.getDescription() == null || "".equals(job.getDescription())) return;

    // Strip e-mail addresses from the description.
    String text = job.getDescription();
    String regex = "[a-zA-Z0-9\\.+_-]+@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,4}";
    Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(text);
    text = m.replaceAll(" ");
    String htmltext;

    // Converting to Spanned and back with toString strips the HTML tags and also drops any link
    // spans, so the text is shown as plain characters.
    htmltext = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    binding.jobDescriptionPtv.setText(htmltext);
    ViewExtensionsKt.show(binding.jobDescriptionRl);
  }

  private void setupPostedDate() {
    // The posted date is shown as delivered, with no formatting.
    if (job.getPostedDate() == null) return;

    String postedDate = job.getPostedDate();
    binding.jobPostedDateTv.setText(postedDate);
  }


  private String getFormattedCompanyLocation(Job job) {
    String location = "";
    String company = "";

    // Location cases: empty and remote gives the remote string, set and not remote gives the
    // location, set and remote gives location_or_remote with the location. Empty and not remote
    // stays "".
    if (!TextUtils.isEmpty(job.getLocation()) || job.isRemote()) {
      if (TextUtils.isEmpty(job.getLocation())) {
        location = getString(R.string.remote);
      } else if (!job.isRemote()) {
        location = job.getLocation();
      } else {
        location = getString(R.string.location_or_remote, job.getLocation());
      }
    }


    // With no company the result is just the location. Otherwise company_location_format joins
    // them, e.g. "Company A" with "Austin, TX", where location may be "".
    if (!TextUtils.isEmpty(job.getCompany()) || !TextUtils.isEmpty(location)) {
      if (TextUtils.isEmpty(job.getCompany())) company = location;
      else company = getString(R.string.company_location_format, job.getCompany(), location);
    }
    return company;
  }

  private void setupJobApplyButton() {
    // Web jobs always use the web texts and skip the in-app styling below.
    if (isApplyOnWebApp()) {
      setupApplyViewOnWebButton();
      return;
    }
    // Applied if either the server flag or the local cache says so.
    if (!job.isApplied() && !applied) {
      binding.applyBtn.setText(getString(R.string.apply_mobile));
      binding.applyStickyBtn.setText(getString(R.string.apply_mobile));

      binding.applyBtn.setBackgroundResource(R.drawable.skills_button_selector);
      binding.applyStickyBtn.setBackgroundResource(R.drawable.skills_button_selector);
      binding.applyStickyBtn.setTextColor(Color.WHITE);
      binding.applyBtn.setTextColor(Color.WHITE);
      return;
    }

    setupAppliedOnDateButton();
  }

  private void setupApplyViewOnWebButton() {
    // An applied web job offers view_web and hides the check icons, which are otherwise shown only
    // for in-app applies.
    if (!job.isApplied() && !applied) {
      binding.applyBtn.setText(getString(R.string.apply_web));
      binding.applyStickyBtn.setText(getString(R.string.apply_web));
    } else {
      binding.applyBtn.setText(getString(R.string.view_web));
      binding.applyStickyBtn.setText(getString(R.string.view_web));
      ViewExtensionsKt.remove(binding.checkImgBtn);
      ViewExtensionsKt.remove(binding.checkStickyIb);
    }
  }

  //Methods related to meta data(Apply, Login, checkExpiredJob).
  private void setupSimilarJobs() {
    try {
      // Called from every successful load, so each detail load also requests similar jobs.
      getSimilarJobs(jobID);
    } catch (UnsupportedEncodingException e) {
      Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
      Log.getStackTraceString(e);
    }
  }

  private void jobDetailErrorHandling(VolleyError volleyError) {
    // The loading spinner is hidden on every error path.
    ViewExtensionsKt.remove(binding.loadingJobsPb);
    String message = volleyError.getMessage();
    if (message != null) {
      // Message checks: an invalid refresh token goes straight to login; token or 401/403 errors
      // get one refresh, then login. Any other or null message shows the expired view.
      if (message.contains("Invalid refresh token:")) {
        startLoginForJobSearch();
        return;
      } else if (message.contains("invalid_token")
        || message.contains("Authorization is Empty, Bad Or Invalid Token") || message.contains("401")
        || message.contains("403")) {
        if (apiJobCalled) {
          errorHandling();
          apiJobCalled = false;
        } else {
          startLoginForJobSearch();
        }
        return;
      }
    }
    showExpiredView();
  }


  private SharedPreferences getSharedPreferencesByLoginStatus() {
    // Picks the prefs the detail manager receives, userPrefs or searchPrefs, both opened on
    // "UserFile".
    return (Utility.getInstance().isUserLoggedIn(getApplicationContext())) ? userPrefs : searchPrefs;
  }

  private void startJobSearch() {
    Intent intent = JobSearchResultsActivity.newIntent(this);
    // CLEAR_TOP with NEW_TASK brings search results to the front, clearing screens above it, and
    // this screen then finishes.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  private void showExpiredView() {
    AnalyticsHelper.trackScreenView("expiredJobDetailView");
    setTitle(getString(R.string.expired_job));

    // The menu may not exist yet, hence the null checks.
    if (menuShare != null) menuShare.setVisible(false);
    if (menuSaveJob != null) menuSaveJob.setVisible(false);

    ViewExtensionsKt.show(binding.jobViewSv);
    ViewExtensionsKt.show(binding.jobDetailsRl);
    ViewExtensionsKt.remove(binding.loadingJobsPb);
    // Hides the detail header, the similar jobs and the sticky bar, leaving only the expired
    // notice.
    ViewExtensionsKt.remove(binding.jobDetailTopRl);
    ViewExtensionsKt.remove(binding.similarJobsLl);
    ViewExtensionsKt.remove(binding.stickyLayoutRl);
    ViewExtensionsKt.show(binding.expiredJobRl);
  }

  private void errorHandling() {
    // A new token reloads the job details; a failed refresh opens login with code 111, whose OK
    // result also reloads them.
    DiceAuthManager.INSTANCE.refreshToken(getApplicationContext(), new TokenResponseListener() {
      @Override
      public void onTokenResponse() {
        getJobDetails(jobID);
      }

      @Override
      public void onErrorResponse(Object error) {
        startLoginForJobSearch();
      }
    }, true, false);
  }

  private void startLoginForSaveJob() {
    Bundle bundle = new Bundle();
    // The bundle carries the job id and title to the login screen.
    bundle.putString("JobId", jobID);
    bundle.putString("JobTitle", title);
    startLoginActivityForResult(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, 1, bundle);
    // Logout runs after the login screen has been started.
    Utility.getInstance().logout(getApplicationContext());
  }

  private void startLoginForJobSearch() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("job search call", true);
    startLoginActivityForResult(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, 111, bundle);
    Utility.getInstance().logout(getApplicationContext());
  }

  private void startLoginActivityForResult(
    int flags,
    int requestCode,
    Bundle bundle
  ) {
    // Any login screen registered in DiceApp is closed first, so only the new one is reachable.
    if (DiceApp.getInstance().getLoginActivity() != null) {
      DiceApp.getInstance().getLoginActivity().finish();
      DiceApp.getInstance().setLoginActivity(null);
    }

    Intent loginIntent = new Intent(this, LogInActivity.class);
    // A flags value of 0 means no extra flags. A null or empty bundle is not attached.
    if (flags != 0) {
      loginIntent.addFlags(flags);
    }
    if (bundle != null && !bundle.isEmpty()) {
      loginIntent.putExtras(bundle);
    }
    startActivityForResult(loginIntent, requestCode);
  }

  private void refreshLoggedInUserToken() {
    // When logged out nothing runs, and handleSaveJobError still clears apiCalled, so the next
    // save failure goes to login.
    if (!Utility.getInstance().isUserLoggedIn(this)) return;
    DiceAuthManager.INSTANCE.refreshToken(getApplicationContext(), new TokenResponseListener() {
      @Override
      public void onTokenResponse() {
        // A new token reloads the job details rather than retrying the save.
        getJobDetails(jobID);
      }

      @Override
      public void onErrorResponse(Object error) {
        startLoginForSaveJob();
      }
    }, true, false);
  }

  @Override
  public void onJobItemClick(int position) {
    // Positions past the list end are ignored.
    if (position >= similarJobsList.size()) return;
    JobSearchResult job = similarJobsList.get(position);

    Bundle bundle = new Bundle();
    // The bundle is passed as the options argument of startActivity, and no result code is
    // registered.
    bundle.putInt("similarJobsCode", 386);

    // Opens another instance of this screen. Its "JobId" extra is the third key handleIntent
    // tries.
    Intent similarJobsIntent = new Intent(this, JobDetailsActivity.class);

    similarJobsIntent.putExtra("JobId", job.getId());
    similarJobsIntent.putExtra("ViewSource", "fromRecJobDetail");
    similarJobsIntent.putExtra("RECRUITER VIEW", intentFromRecruiterView);
    startActivity(similarJobsIntent, bundle);


  }

  //Methods related to similar Jobs
  private void getSimilarJobs(String jobId) throws UnsupportedEncodingException {
    // searchRequest, possibly null, is passed along with the job id.
    DiceSimilarJobResponseManager.getInstance().getSimilarJobs(jobId, searchRequest, new JobResponseListener() {
      @Override
      public void onJobResponse(ArrayList<JobSearchResult> jobSearchResults) {
        similarJobsList = jobSearchResults;
        // The adapter list is cleared and then given the whole result list as its only element.
        similarJobsAdapterList.clear();
        similarJobsAdapterList.add(similarJobsList);
        setSimilarJobsAdapter();
      }

      @Override
      public void onErrorResponse(Object error) {
        // The error path hops to the UI thread before hiding the section and the spinner.
        runOnUiThread(() -> {
          Utility.getInstance().runErrorLog("Error", error.toString());
          ViewExtensionsKt.remove(binding.similarJobsLl);
          ViewExtensionsKt.remove(binding.loadingJobsPb);
        });
      }
    });
  }

  private void setSimilarJobsAdapter() {
    // Posted to the UI thread because the callback thread is not guaranteed.
    runOnUiThread(() -> {
      ViewExtensionsKt.show(toolbar);
      ViewExtensionsKt.remove(binding.loadingJobsPb);
      ViewExtensionsKt.show(binding.similarJobsLl);
      ViewExtensionsKt.show(binding.similarJobsRv);
      binding.similarJobsRv.setLayoutManager(new LinearLayoutManager(activity));
      // A new adapter is built for each response. The cast works because this activity implements
      // OnJobItemCLickListener.
      jobsItemAdapter = new JobsItemAdapter(this, similarJobsAdapterList, (JobsItemAdapter.OnJobItemCLickListener) activity);
      binding.similarJobsRv.setAdapter(jobsItemAdapter);
      // The divider is added only once, however many responses arrive.
      if (binding.similarJobsRv.getItemDecorationCount() == 0) binding.similarJobsRv.addItemDecoration(
        new DividerItemDecoration(binding.similarJobsRv.getContext(), DividerItemDecoration.VERTICAL));
    });
  }

  private boolean isApplyOnWebApp() {
    // Needs a non-null apply URL and an apply method exactly "External", case-sensitive, unlike
    // the equalsIgnoreCase check in handleApplyClick.
    return job != null && job.getApplyURL() != null && job.getApplyMethod().equals("External");
  }

  private boolean isBranchLink() {
    // Reads the same link-URI extra that handleIntent checks first.
    return getIntent() != null && getIntent().getParcelableExtra(getString(R.string.branch_link_uri)) != null;
  }


  private void handleBackEvent() {

    // Returns RESULT_OK with an empty intent to whichever screen started this one for a result.
    setResult(Activity.RESULT_OK, new Intent());
    finish();
  }

  /**
   * =================START OF JOB SHARE METHODS=================
   */
  private void shareJob() {
    // Add share title to the share bar and create the MIME type we're sharing
    Intent intentToShare = new Intent(Intent.ACTION_SEND);

    // The subject is the title followed by the share subject suffix.
    intentToShare.putExtra(
      Intent.EXTRA_SUBJECT,
      job.getJobTitle() + " " + getString(R.string.job_share_subject_suffix));

    intentToShare.setType("text/plain");

    // First collect all of the intents to show in the intent chooser
    List<LabeledIntent> intentList = new ArrayList<>();
    // Both bodies are built once before the loop and reused for every target.
    StringBuilder shareData = getJobShareContent();
    StringBuilder shareMMSData = getJobShareMMSContent();
    ResolveInfo resInfo;
    String packageName;

    // Loop through each package manager, get the name, and add a
    // labeled intent pointing to it for share
    PackageManager pm = getPackageManager();
    // Lists every activity that accepts a text/plain ACTION_SEND.
    List<ResolveInfo> infoList = pm.queryIntentActivities(intentToShare, 0);
    for (int i = 0; i < infoList.size(); i++) {
      resInfo = infoList.get(i);
      packageName = resInfo.activityInfo.packageName;

      // The same intentToShare object is reused on every pass. Action and type are reset here
      // because a Gmail pass leaves the type as message/rfc822. A Facebook target with no web URL
      // gets no text.
      intentToShare.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
      intentToShare.setAction(Intent.ACTION_SEND);
      intentToShare.setType("text/plain");

      // Targets are matched by substrings of their package names.
      if (packageName.contains("twitter") || packageName.contains("facebook")
        || packageName.contains("mms") || packageName.contains("android.gm")) {
        if (packageName.contains("twitter")) {

          // Twitter-named packages get the short hashtag text.
          StringBuilder shareTwitterData = getJobShareTwitterContent();
          intentToShare.putExtra(Intent.EXTRA_TEXT, shareTwitterData.toString());

        } else if (packageName.contains("facebook")) {
          if (job.getWebUrl() != null) {
            String shareurl2 = job.getWebUrl();
            // The HTML body is turned into a Spanned and joined with the URL by +, which turns it
            // into plain text.
            intentToShare.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(shareData.toString(), 0) + shareurl2);

          } else {
            intentToShare.removeExtra(Intent.EXTRA_TEXT);
          }

        } else if (packageName.contains("mms")) {
          // "mms" packages get the short plain text.
          intentToShare.putExtra(Intent.EXTRA_TEXT, shareMMSData.toString());
        } else if (packageName.contains("android.gm")) // If Gmail share html
        {
          // Packages containing "android.gm" get the HTML as a Spanned, with the type switched to
          // message/rfc822.
          intentToShare.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(shareData.toString(), 0));
          intentToShare.setType("message/rfc822");
        }
      } else {
        // Every other target gets the same short plain text as "mms".
        intentToShare.putExtra(Intent.EXTRA_TEXT, shareMMSData.toString());

      }
      // Each entry uses the target's own label and icon.
      intentList.add(new LabeledIntent(intentToShare, packageName, resInfo.loadLabel(pm), resInfo.icon));
    }
    LabeledIntent[] extraIntents = intentList.toArray(
      new LabeledIntent[intentList.size()]);

    // The chooser's base intent is intentToShare as the last pass left it, and the labeled intents
    // are added as initial choices.
    Intent openInChooser = Intent.createChooser(intentToShare, getString(R.string.job_share_chooser_title));
    // Add the rest of the intents to the chooser
    openInChooser.putExtra(
      android.content.Intent.EXTRA_INITIAL_INTENTS,
      extraIntents);

    startActivity(openInChooser);
  }

  private StringBuilder getJobShareContent() {
    // Builds an HTML body. Each section appears only when its field is not null.
    StringBuilder shareData = new StringBuilder()
      .append("<p>")
      .append(getString(R.string.job_share_greeting))
      .append("</p>")
      .append("<br>");

    // With no job, only the greeting is returned.
    if (job == null) return shareData;

    if (job.getWebUrl() != null) {
      shareData.append(getResources().getString(R.string.job_share_prefix))
        .append(" <a href='")
        .append(job.getWebUrl())
        .append("'> ")
        .append(getString(R.string.job_share_here))
        .append("</a>.");
    }

    if (job.getJobTitle() != null) {
      shareData.append("<p style=\"border:1px solid #f00; line-height:10px;\">")
        .append(job.getJobTitle())
        .append("<br>");
    }

    if (job.getCompany() != null) {
      shareData.append(job.getCompany())
        .append("<br>");
    }

    if (job.getLocation() != null) {
      shareData.append(job.getLocation())
        .append("<br><br>");
    }

    if (job.getSalary() != null) {
      shareData.append(getString(R.string.job_share_salary))
        .append(job.getSalary())
        .append("<br>");
    }

    if (job.getSkillsShare() != null) {
      shareData.append(getString(R.string.job_share_skills))
        .append(job.getSkillsShare())
        .append("<br><br>");
    }

    // The app link and closing text are always appended.
    shareData
      .append(getResources().getString(R.string.job_share_app_prefix))
      .append("<a href='")
      .append(getString(R.string.job_share_app_url))
      .append("'> ")
      .append(getString(R.string.job_share_here))
      .append(".</a><br>")
      .append(getResources().getString(R.string.job_share_suffix));
    return shareData;
  }

  private StringBuilder getJobShareMMSContent() {
    // Produces greeting, company, the hiring phrase, "location:" and the URL, e.g. "<greeting>
    // Company A <hiring> Austin, TX: <url>", skipping missing parts.
    StringBuilder shareMMSData = new StringBuilder()
      .append(getString(R.string.job_share_greeting))
      .append(" ");

    if (job.getCompany() != null) {
      shareMMSData.append(job.getCompany());
    }

    shareMMSData.append(" ")
      .append(getString(R.string.job_share_hiring))
      .append(" ");

    if (job.getLocation() != null) {
      shareMMSData.append(job.getLocation())
        .append(":")
        .append(" ");
    }

    if (job.getWebUrl() != null) {
      shareMMSData.append(job.getWebUrl());
    }

    return shareMMSData;
  }

  private StringBuilder getJobShareTwitterContent() {
    // Same as the short text but without the greeting or the colon, followed by skill hashtags.
    StringBuilder shareTwitterData = new StringBuilder();

    if (job.getCompany() != null) {
      shareTwitterData.append(job.getCompany());
    }

    shareTwitterData.append(" ")
      .append(getString(R.string.job_share_hiring))
      .append(" ");

    if (job.getLocation() != null) {
      shareTwitterData.append(job.getLocation())
        .append(" ");
    }

    if (job.getWebUrl() != null) {
      shareTwitterData.append(job.getWebUrl());
    }

    if (job.getSkillsShare() != null && !job.getSkillsShare().trim().equalsIgnoreCase("")) {
      // Up to the first two skills as hashtags.
      StringBuilder skills = new StringBuilder();
      // Skills are split on ", " exactly.
      String[] data = job.getSkillsShare().split(", ");
      int length;
      if (data.length > 0) {
        // Takes at most indexes 0 and 1. The condition reduces to length < data.length. For
        // example, "Java, SQL, Kotlin" gives " #Java #SQL", and a single "Java" gives " #Java".
        for (length = 0; length < 2; length++) {
          if ((data.length - 1 == length || data.length > length) && data[length] != null) {
            skills.append(" ")
              .append('#')
              .append(data[length]);
          }
        }
        // The fixed tag always comes before the skill tags.
        shareTwitterData.append(" ")
          .append("#Dice141")
          .append(skills);
      }
    }
    return shareTwitterData;
  }



  private void setupRecruiterLinkView(RecruiterLinkView recruiterLinkView) {

    // An empty id or name leaves the recruiter row hidden.
    if(recruiterLinkView.id.isEmpty() || recruiterLinkView.name.isEmpty()) {
      return;
    }

    binding.recruiterFirstInitialTv.setText(recruiterLinkView.firstLetter);
    binding.recruiterNameTv.setText(recruiterLinkView.name);
    binding.recruiterTitleTv.setText(recruiterLinkView.title);

    // The image view is shown and the initial hidden right away. The failure callback swaps them
    // back.
    if(!recruiterLinkView.getProfileImageUrl().equals("")) {
      loadElbeBexImage(recruiterLinkView.profileImageUrl, () -> {
        ViewExtensionsKt.hide(binding.elbeBexIv);
        ViewExtensionsKt.show(binding.recruiterFirstInitialTv);
      });

      ViewExtensionsKt.show(binding.elbeBexIv);
      ViewExtensionsKt.hide(binding.recruiterFirstInitialTv);
    }
    // The row opens the recruiter screen unless this screen was itself opened from a recruiter
    // view.
    if(!intentFromRecruiterView) {
      binding.recruiterRl.setOnClickListener(v -> {
        Intent intent = new Intent(this, ElbeBexActivity.class);
        intent.putExtra(getString(R.string.recruiter_id), recruiterLinkView.id);
        startActivity(intent);
      });
    }

    ViewExtensionsKt.show(binding.recruiterRl);
  }

  private void loadElbeBexImage(String url, ImageListener listener) {

    // A separate Picasso instance is built once here so a failure listener can be attached to
    // these loads.
    elbeBexImageListener = listener;
    // Built once and reused for later loads. The listener reads elbeBexImageListener when a load
    // fails.
    if (elbeBexPicasso == null) {
      Picasso.Builder builder = new Picasso.Builder(getApplicationContext());
      elbeBexPicasso = builder.listener(new Picasso.Listener() {
          @Override
          public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
            Log.e(AnyExtensionsKt.getTAG(this), String.valueOf(exception.getLocalizedMessage()));
            elbeBexImageListener.onImageLoadFailed();
          }
      }).build();
    }
    // Loads straight into the recruiter image view.
    elbeBexPicasso.load(url).into(binding.elbeBexIv);
  }

  private RecruiterLinkView createRecruiterLinkView(Recruiter recruiter) {
    // A null or blank id or image URL becomes "", which setupRecruiterLinkView and its image check
    // treat as absent. The title is left as given and may be null.
    String id = "";
    if(recruiter.getId() != null && !recruiter.getId().trim().isEmpty()) {
      id = recruiter.getId();
    }
    String name = "";
    // A null name becomes "". A name of only spaces is kept as is.
    if(recruiter.getRecruiterName() != null) {
      name = recruiter.getRecruiterName();
    }
    String title = recruiter.getRecruiterTitle();

    String profileImageUrl = "";
    if(recruiter.getProfileImageUrl() != null && !recruiter.getProfileImageUrl().trim().isEmpty()) {
      profileImageUrl = recruiter.getProfileImageUrl();
    }
    return new RecruiterLinkView(id, name, title, profileImageUrl);
  }


  /**
   * Holds the recruiter fields after createRecruiterLinkView has replaced nulls in id, name and
   * image URL with "", plus the upper-cased first letter of the name.
   */
  class RecruiterLinkView {

    private final String id, name, title, profileImageUrl, firstLetter;

    public RecruiterLinkView(String id, String name, String title, String profileImageUrl) {
      this.id = id;
      this.name = name;
      this.title = title;
      this.profileImageUrl = profileImageUrl;

      // For example, the name "recruiter" gives "R". An empty name gives "".
      if(!name.isEmpty()) {
        this.firstLetter = name.substring(0, 1).toUpperCase();
      }
      else {
        this.firstLetter = "";
      }
    }

    public String getName() {
      return name;
    }

    public String getFirstLetter() {
      return firstLetter;
    }

    public String getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }

    public String getProfileImageUrl() {
      return profileImageUrl;
    }

    @Override
    public String toString() {
      // The output leaves out the image URL and the first letter.
      return "RecruiterInfoViewData{" +
        "id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", title='" + title + '\'' +
        '}';
    }
  }

  /**
   * Callback that loadElbeBexImage runs when the recruiter image fails to load, so the initial can
   * be shown instead.
   */
  private interface ImageListener {
    void onImageLoadFailed();
  }
}
