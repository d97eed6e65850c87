/*
 * Shows one job posting's details, lets the user save, share or apply to it, and lists related
 * jobs beneath. onCreate binds the views and a new Job in setDefaultBehaviour, then handleIntent
 * takes a job id from the extras or from a deep link and requests the details.
 * getJobDetailSuccessResponse fills the screen, wires the apply buttons and requests recommended
 * jobs; failures go to jobDetailErrorHandling or showExpiredView. Saving, applying and sharing all
 * read the shared mJobObject, jobID and title fields, so they depend on a detail response having
 * arrived. Auth failures follow two steps: the first refreshes the token, a repeat sends the user
 * to login, and onActivityResult resumes the interrupted action by request code.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobSearch.ui.JobSearchResultsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobapply.ExternalApplyActivity;
import com.telrorix.app.jobs.adapter.JobsAdapter;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.NonScrollListView;
import com.telrorix.app.jobs.custom.PatchTextView;
import com.telrorix.app.jobs.custom.RateDatApp;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.helpers.DeepLinkHelper;
import com.telrorix.app.jobs.helpers.LogHelper;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.JobDetailResponseListener;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceApplyJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceJobDetailResponseManager;
import com.telrorix.app.jobs.network.DiceRecommendedJobResponseManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JobActivity extends BaseActivity {

	private static final String TAG = "JobActivity";
	private Toolbar toolbar;
	private TextView JobPostedDate;
	private ViewGroup jobLayout,salaryLayout,companyLocationLayout,jobTypeLayout,skillsLayout,descriptionLayout,relatedJobs;
	private NonScrollListView recommendedJobsList;
	private TextView companyLocationText;
	private TextView jobTypeText;
	private TextView skillsText;
	private PatchTextView descriptionText;
	private TextView titleText;
	private Button applyButton;
	private ImageButton checkButton;
	private View jobsLoadingProgress;
	private View savingJobProgress;
	private TextView salaryText;
	private Typeface lightFont;
	private SharedPreferences appPrefs;
	private Activity mActivity;
	private MenuItem menuSaveJob;
	private MenuItem menuShare;
	private String viewSource;
	/**
	 * True when DiceHelperFunctions finds a locally recorded application for this job.
	 * checkForSavedOrAppliedJob sets it, and while it is true handleApplyClick does nothing.
	 */
	private boolean applied;
	/**
	 * Set only when a login launched with request code 2 returns OK. It is checked together with
	 * !applied before startApplyProcess runs.
	 */
	private boolean loggingInToApply;
	/**
	 * Both this and searchPrefs open the same "UserFile" preferences. getJobDetails picks one by
	 * login state and writes the view source into it.
	 */
	private SharedPreferences userPrefs;
	private SharedPreferences searchPrefs;
	private JobsAdapter recommendedJobsAdapter;
	/**
	 * The job on screen. It is the Job created in setDefaultBehaviour until a response arrives,
	 * then each detail response replaces it whole, so its getters may return null before loading.
	 */
	private Job mJobObject;
	/**
	 * Filled from Job.getCompanyId() and passed to the apply screen. jobComapnyId comes from
	 * getCompanyIdJob() and goes into the external-apply payload.
	 */
	private String companyId;
	/**
	 * Logo URL from the launching intent. startApplyProcess uses it only when the loaded job has
	 * no logo of its own.
	 */
	private String mJobLogoUrl;
	private String jobID;
	/**
	 * Starts empty and is overwritten by each response that has a title. It is sent with saves,
	 * logins and applies.
	 */
	private String title =DiceConstants.EMPTY_STRING;
	/**
	 * Guards createDialog so the offline check runs at most once per activity instance.
	 */
	private boolean dialogShown =true;
	private String jobComapnyId;
	/**
	 * Auth retry flag for apply and save calls. True means the next auth error may try a token
	 * refresh; false means the refresh was already used, so the next error goes to login. Each
	 * successful response sets it back to true.
	 */
	private boolean mApiCalled=true;
	private ScrollView mScrollView;
	private RelativeLayout mStickyRelative;
	private RelativeLayout mJobTitleRowRelative;
	private TextView mTitleStickyText;
	private LinearLayout mApplyButtonLinear;
	private LinearLayout mApplyButtonStickyLinear;
	private Button mApplyStickyButton;
	private ImageButton mCheckStickyButton;
	/**
	 * Same two-step flag for detail requests; getJobDetailSuccessResponse resets it.
	 */
	private boolean mApiJobCalled=true;
	private View mJobDetailView;
	/**
	 * Expired-job panel that showExpiredView shows in place of mJobDetailView.
	 */
	private View mExpiredView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is set, so this call comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.details));
		appPrefs = getSharedPreferences("AppFile",MODE_PRIVATE);
		userPrefs = getSharedPreferences("UserFile", MODE_PRIVATE);
		searchPrefs = getSharedPreferences("UserFile", MODE_PRIVATE);
		setContentView(R.layout.job_description_layout);
		// Must run before handleIntent, because it creates mJobObject and binds the views that the
		// detail request and its callbacks touch.
		setDefaultBehaviour();
		mActivity=this;
		handleIntent();

		// The offline check runs only after the request is queued. If no connection is found,
		// createDialog opens OfflineActivity.
		if (!Utility.getInstance().isNetworkConnected(this)) {
			createDialog();
		}

		loggingInToApply = false;
	}

	/**
	 * Chooses where the job comes from. A deep link is parsed separately; otherwise the id comes
	 * from the "com.melraro.jobs.job_id" extra when present, else from DiceConstants.JOB_ID.
	 */
	private void handleIntent() {
		final Intent intent = getIntent();
		if(intent == null) {
			return;
		}

		if(isFromDeepLink()) {
			handleDeepLink();
			return;
		}

		if(intent.hasExtra("com.melraro.jobs.job_id")) {
			jobID = intent.getStringExtra("com.melraro.jobs.job_id");
		}
		else {
			jobID = intent.getStringExtra(DiceConstants.JOB_ID);
		}
		// jobID is null here when neither extra is set. It is still stored on the placeholder job
		// and passed to getJobDetails.
		mJobObject.setJobId(jobID);
		mJobLogoUrl = intent.getStringExtra((DiceConstants.LOGO_PATH_RESPONSE));
		// A missing view source defaults to FROM_SEARCH_LABEL_SEVEN. The value is written to
		// preferences before the detail request.
		if(!intent.hasExtra(DiceConstants.VIEW_SOURCE)){
			viewSource = DiceConstants.FROM_SEARCH_LABEL_SEVEN;
		}else{
			viewSource= intent.getStringExtra(DiceConstants.VIEW_SOURCE);
		}
		getJobDetails(jobID);
	}

	/**
	 * Both ids must be non-empty. Otherwise the screen is replaced by the search results and
	 * finished, so no request is made.
	 */
	private void handleDeepLink() {
		final String siteIdString = DeepLinkHelper.getDiceIdForJobDeepLink(JobActivity.this, getIntent());
		final String positionId = DeepLinkHelper.getPositionIdForJobDeepLink(JobActivity.this, getIntent());

		if(TextUtils.isEmpty(siteIdString) || TextUtils.isEmpty(positionId)) {
			LogHelper.log(Log.ERROR, TAG, "Unable to parse deep link: " + getIntent().getData());
			takeToSearchList();
			return;
		}

		getJobDetailsFromDeepLink(siteIdString, positionId);
	}

	/**
	 * Runs once per instance because of dialogShown. When offline, with no OfflineActivity
	 * registered in DiceApp and this activity not finishing, it starts one with request code 111,
	 * and an OK result reloads the details. When online, it finishes any registered
	 * OfflineActivity and clears the reference.
	 */
	private void createDialog() {
		try {
			if(mActivity !=null) {
				if (dialogShown) {
					dialogShown = false;
					if (!DiceHelperFunctions.getInstance().isOnlineWithoutException(mActivity)) {

						if (DiceApp.getInstance().getOfflineActivity() == null && !mActivity.isFinishing()) {
							startActivityForResult(new Intent(mActivity, OfflineActivity.class)
									.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
									.putExtra("job search call", true), 111);
						}
					} else {
						// We are connected
						// if the dialog is already present, close it
						if (DiceApp.getInstance().getOfflineActivity() != null) {
							DiceApp.getInstance().getOfflineActivity().finish();
							DiceApp.getInstance().setOfflineActivity(null);
						}
					}
				}
			}
		} catch (Exception ex) {

			Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, ex.toString());

			Log.getStackTraceString(ex);
		}
	}

	/**
	 * Records an external application through DiceApplyJobManager and, without waiting for the
	 * answer, opens ExternalApplyActivity at the job's apply URL. The payload holds an empty
	 * applicant object and an applied-job object with company id, title, job id and an empty
	 * location, leaving out null fields. It also holds the source id string "998" and, if one is
	 * stored, the selected cover letter text.
	 */
	private void startExternalApply() {
		final JSONObject obj = new JSONObject();
		try {
			final JSONObject location = new JSONObject();
			final JSONObject applicant = new JSONObject();
			if (jobComapnyId != null) {
				location.put(DiceConstants.COMPANY_ID_PAYLOAD, jobComapnyId);
			}
			if (title != null) {
				location.put(DiceConstants.JOB_TITLE_PAYLOAD, title);
			}
			if (jobID != null) {
				location.put(DiceConstants.SAVED_JOB_ID, jobID);
			}
			location.put(DiceConstants.LOCATION_PAYLOAD,DiceConstants.EMPTY_STRING);
			obj.put(DiceConstants.APPLICANT_PAYLOAD, applicant);
			obj.put(DiceConstants.APPLIED_JOB_PAYLOAD, location);
			obj.put(DiceConstants.SOURCE_ID_PAYLOAD , "998");
			final SharedPreferences prefs = this.getSharedPreferences(
					"UserFile", MODE_PRIVATE);
			final String coverLetter = prefs.getString(
					DiceConstants.SELECTED_COVER_LETTER, DiceConstants.EMPTY_STRING);
			// An empty or unset cover letter is left out of the payload entirely.
			if (!coverLetter.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
				obj.put(DiceConstants.COVER_LETTER_TEXT_PAYLOAD, coverLetter);
			}
		} catch (JSONException exception) {

			Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, exception.toString());

			Log.getStackTraceString(exception);
		}

		try {
			DiceApplyJobManager.getInstance().applyJob(JobActivity.this, jobID, null,
					Utility.getInstance().getResumeIdForSkills(JobActivity.this),
					obj,
					new JSONObjectResponseListener() {
						@Override
						public void onJobResponse(JSONObject response) {
							mApiCalled =true;
						}

						@Override
						public void onErrorResponse(Object error) {
							if (error instanceof String) {

								try {
									final String errorMessage = (String) error;
									// Error strings are matched by substring in this order. An
									// invalid refresh token goes straight to login; the other
									// token cases and 401/403 use the mApiCalled two-step.
									// Example: a first 403 refreshes through errorHandling and
									// clears mApiCalled, and a second 403 before any success calls
									// doLogin.
									if (errorMessage.contains("Invalid refresh token:")) {

										JobActivity.this.doLogin();

										return;
									} else if (errorMessage.contains("invalid_token")) {

										if (mApiCalled) {
											errorHandling();
											mApiCalled =false;
										} else {
											JobActivity.this.doLogin();
										}

										return;

									}
									else if (errorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {

										if (mApiCalled) {
											errorHandling();
											mApiCalled =false;
										} else {
											JobActivity.this.doLogin();
										}
										return;
									}
									else if (errorMessage.contains("401") || errorMessage.contains("403")) {
										if (mApiCalled) {
											errorHandling();
											mApiCalled =false;
										} else {
											JobActivity.this.doLogin();
										}
									}
								} catch (Exception exception) {

									Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, exception.toString());

									Log.getStackTraceString(exception);
								}
							}
						}
					});
		} catch (UnsupportedEncodingException exception) {
			exception.printStackTrace();
		}

		// Started right after the apply request is queued, so the external page opens whatever
		// that request later returns.
		final String applyWebUrl =mActivity.getString(R.string.action_apply);
		String externalUrl=mJobObject.getApplyURL();
		final boolean isSaved = mJobObject.getSaved();

		final Intent newIntent = ExternalApplyActivity.newIntent(mActivity, applyWebUrl, externalUrl, jobID, isSaved, title);

		startActivity(newIntent);
	}

	/**
	 * Binds every view and hides the parts that depend on loaded data: job layout, check marks,
	 * sticky bars and save progress. It also sets the toolbar as the action bar with an up arrow.
	 */
	private void setDefaultBehaviour() {

		mJobObject = new Job();

		JobPostedDate = (TextView) findViewById(R.id.JobPostedDate);
		jobLayout= (RelativeLayout) findViewById(R.id.JobLayout);
		salaryLayout= (RelativeLayout) findViewById(R.id.SalaryDetails);
		companyLocationLayout= (RelativeLayout) findViewById(R.id.CompanyLocationLayout);
		jobTypeLayout= (RelativeLayout) findViewById(R.id.JobTypeDetails);
		skillsLayout= (RelativeLayout) findViewById(R.id.SkillsDetails);
		descriptionLayout= (RelativeLayout) findViewById(R.id.Description);
		mStickyRelative= (RelativeLayout) findViewById(R.id.rl_sticky_layout);
		mJobTitleRowRelative= (RelativeLayout) findViewById(R.id.PositionRow);
		relatedJobs = (LinearLayout) findViewById(R.id.RelatedJobsView);
		mApplyButtonStickyLinear = (LinearLayout) findViewById(R.id.ll_button_sticky_layout);
		mApplyButtonLinear = (LinearLayout) findViewById(R.id.ButtonLayout);
		mScrollView= (ScrollView) findViewById(R.id.sv_job_view);

		titleText= (TextView) findViewById(R.id.TitleName);
		mTitleStickyText= (TextView) findViewById(R.id.tv_job_title_sticky);
		companyLocationText= (TextView) findViewById(R.id.CompanyLocationText);
		applyButton= (Button) findViewById(R.id.ApplyForJob);
		mApplyStickyButton= (Button) findViewById(R.id.btn_apply_sticky);
		applyButton.setVisibility(View.VISIBLE);
		recommendedJobsList= (NonScrollListView) findViewById(R.id.RelatedJobsList);
		descriptionText= (PatchTextView) findViewById(R.id.JobDescription);
		descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
		checkButton= (ImageButton) findViewById(R.id.CheckButton);
		mCheckStickyButton= (ImageButton) findViewById(R.id.ib_check_sticky);
		salaryText= (TextView) findViewById(R.id.SalaryName);
		skillsText= (TextView) findViewById(R.id.SkillsThatPayBills);
		jobTypeText= (TextView) findViewById(R.id.JobTypeName);
		mJobDetailView= findViewById(R.id.rel_top_job_detail);
		mExpiredView= findViewById(R.id.rl_expired_job);

		checkButton.setVisibility(View.GONE);
		mCheckStickyButton.setVisibility(View.GONE);

		jobLayout.setVisibility(View.GONE);
		// Light typeface applied to the job type, salary and skills text once data arrives.
		lightFont = Typeface.createFromAsset(getAssets(), DiceConstants.ROBOTOLIGHT);
		jobsLoadingProgress=findViewById(R.id.LoadingJobsProgress);
		toolbar = (Toolbar) findViewById(R.id.coordinatedtoolbar);
		toolbar.setNavigationIcon(R.drawable.ic_action_back);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		savingJobProgress=findViewById(R.id.saving_progress);
		savingJobProgress.setVisibility(View.GONE);
		mStickyRelative.setVisibility(View.GONE);
		mApplyButtonStickyLinear.setVisibility(View.GONE);
		// Show the sticky title and apply bars once the originals scroll out of view
		mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				int scrollY = mScrollView.getScrollY();
				// The sticky title appears once the scroll passes the title row's top plus 15
				// pixels. With the row's top at 100, scrollY 116 gives 136 > 135 and shows it,
				// while scrollY 115 gives 135 and hides it.
				if(scrollY+20 >(mJobTitleRowRelative.getTop()+35)){
					mStickyRelative.setVisibility(View.VISIBLE);
				}else{
					mStickyRelative.setVisibility(View.GONE);
				}
				// The same scrollY, shifted by 30, drives the sticky apply bar. It shows when
				// scrollY exceeds the apply row's top plus its top padding plus 19; for example,
				// top 400 and padding 8 need scrollY above 427.
				scrollY=scrollY+30;
				if(scrollY>mApplyButtonLinear.getTop()+mApplyButtonLinear.getPaddingTop()+49){
					mApplyButtonStickyLinear.setVisibility(View.VISIBLE);
				}else{
					mApplyButtonStickyLinear.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * Syncs the UI with saved and applied state. The star icon follows mJobObject.getSaved() and
	 * is skipped while the menu is not yet created. The applied flag and check marks follow a
	 * local lookup by jobID.
	 */
	private void checkForSavedOrAppliedJob(String jobID) {
		if (menuSaveJob != null) {
			if (mJobObject.getSaved()) {
				menuSaveJob.setIcon(R.drawable.ic_action_star_blue);
			} else {
				menuSaveJob.setIcon(R.drawable.ic_action_star_empty_white);
			}
		}
		savingJobProgress.setVisibility(View.GONE);
		final Job appliedJob =DiceHelperFunctions.getInstance().getAppliedJobObject(JobActivity.this,jobID);
		// With a recorded date, both apply buttons read applied_on, SPACE and the date, and the
		// check marks show. Without a date, only the main button's colours change and its text
		// stays as it was.
		if(appliedJob!=null){
			applied=true;
			if(appliedJob.getAppliedDate() != null && !appliedJob.
					getAppliedDate().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
				final StringBuilder appliedMessage = new StringBuilder(getString(R.string.applied_on));
				appliedMessage.append(DiceConstants.SPACE).append(appliedJob.getAppliedDate());
				applyButton.setText(appliedMessage.toString());
				mApplyStickyButton.setText(appliedMessage.toString());
				checkButton.setVisibility(View.VISIBLE);

				mCheckStickyButton.setVisibility(View.VISIBLE);

				applyButton.setBackgroundResource(R.drawable.skills_button_selector);
				applyButton.setTextColor(Color.WHITE);
				mApplyStickyButton.setBackgroundResource(R.drawable.skills_button_selector);
				mApplyStickyButton.setTextColor(Color.WHITE);
			}else{
				applyButton.setBackgroundResource(R.drawable.skills_button_selector);

				applyButton.setTextColor(Color.WHITE);
			}
		}else{
			applied=false;

			checkButton.setVisibility(View.GONE);

			mCheckStickyButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Toggles the saved state: job.getSaved() tells the manager whether to save or unsave, and the
	 * success callback flips it. When logged out, it opens login with request code 1, and an OK
	 * result calls this method again. The menu item is hidden while the request runs, so the menu
	 * must already exist.
	 */
	private void saveJob(final Job job) throws IOException {
		if(Utility.getInstance().isUserLoggedIn(JobActivity.this)) {
			savingJobProgress.setVisibility(View.VISIBLE);
			menuSaveJob.setVisible(false);
			DiceSaveJobManager.getInstance().saveJob(job.getSaved(), JobActivity.this, jobID,title, new JSONObjectResponseListener() {
				@Override
				public void onJobResponse(JSONObject response) {
					mApiCalled =true;
					savingJobProgress.setVisibility(View.GONE);
					menuSaveJob.setVisible(true);
					if (!job.getSaved()) {
						if (Utility.getInstance().isUserLoggedIn(JobActivity.this)) {
							// The apply method must name a JobApplyType constant once upper-cased
							// with Locale.ROOT; otherwise valueOf throws.
							final JobApplyType type = JobApplyType.valueOf(job.getApplyMethod().toUpperCase(Locale.ROOT));
							AnalyticsHelper.trackJobSave(jobID, type);
						}
						// Increment number of jobs saved
						RateDatApp.getInstance().incrementNumOfJobsSaved(JobActivity.this);
						// Save That Job
						if (!RateDatApp.getInstance().getUserHasRated() && !RateDatApp.getInstance().checkForSingleSession(JobActivity.this)
								&& !getSharedPreferences("UserFile", 0).getBoolean("crashed", false))
							RateDatApp.getInstance().checkIfUserRatedApp(JobActivity.this, JobActivity.this,DiceConstants.SAVE_THAT_JOB);

						Toast.makeText(JobActivity.this, mActivity.getString(R.string.job_saved), Toast.LENGTH_SHORT).show();
						job.setSaved(true);
					} else {
						if (Utility.getInstance().isUserLoggedIn(JobActivity.this)) {
							final JobApplyType type = JobApplyType.valueOf(job.getApplyMethod().toUpperCase(Locale.ROOT));
							AnalyticsHelper.trackJobUnsave(jobID, type);
						}

						Toast.makeText(JobActivity.this, getString(R.string.job_deleted), Toast.LENGTH_SHORT).show();
						job.setSaved(false);
					}

					// The icon is set from the flipped value, so a save shows the filled star and
					// an unsave shows the empty one.
					menuSaveJob.setIcon(
							(job.getSaved()) ? R.drawable.ic_action_star_blue : R.drawable.ic_action_star_empty_white);
				}

				@Override
				public void onErrorResponse(Object error) {
					savingJobProgress.setVisibility(View.GONE);
					menuSaveJob.setVisible(true);
					if(error instanceof String) {
						try {
							final String errorMessage = (String) error;
							// Same error ladder as the apply call. Here the refresh step is
							// errorHandlingSave and the login step is doLoginSave, so a later
							// login retries the save through request code 1.
							if (errorMessage.contains("Invalid refresh token:")) {

								doLoginSave();

							} else if (errorMessage.contains("invalid_token")) {
								if (mApiCalled) {
									errorHandlingSave();
									mApiCalled =false;
								} else {
									doLoginSave();
								}
							} else if (errorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
								if (mApiCalled) {
									errorHandlingSave();
									mApiCalled =false;
								} else {
									doLoginSave();
								}
							} else if (errorMessage.contains("401") || errorMessage.contains("403")) {
								if (mApiCalled) {
									errorHandlingSave();
									mApiCalled =false;
								} else {
									doLoginSave();
								}
							}
						} catch (Exception exception) {
							Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, exception.toString());

							Log.getStackTraceString(exception);
						}
					}
				}


			});
		}else{
			// Any login screen already registered in DiceApp is finished first, so only one
			// instance stays on the stack.
			if (DiceApp.getInstance().getLoginActivity() != null) {
				DiceApp.getInstance().getLoginActivity().finish();
				DiceApp.getInstance().setLoginActivity(null);
			}
			Intent loginIntent = new Intent(JobActivity.this, LogInActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			loginIntent.putExtra(DiceConstants.JOB_ID, jobID);
			loginIntent.putExtra(DiceConstants.JOB_TITLE, title);

			startActivityForResult(loginIntent, 1);
		}


	}

	/**
	 * Does nothing when the job is already applied or when offlineDialog returns true. Otherwise
	 * in-app jobs go to startApplyProcess and web jobs go to startExternalApply. Logged-out users
	 * are first sent to login with request code 2 or 4, so onActivityResult can continue the
	 * matching flow.
	 */
	private void handleApplyClick() {

		if (!applied) {
			if (!Utility.getInstance().offlineDialog(JobActivity.this)) {

				if (!isApplyOnWebApp()) {
					if(Utility.getInstance().isUserLoggedIn(JobActivity.this)) {
						startApplyProcess();
					}else{
						startActivityForResult(new Intent(JobActivity.this, LogInActivity.class),2);
					}
				} else {

					if(Utility.getInstance().isUserLoggedIn(JobActivity.this)) {
						startExternalApply();
					}else{
						startActivityForResult(new Intent(JobActivity.this, LogInActivity.class),4);
					}
				}
			}
		}


	}

	/**
	 * Marks the apply screen as visited. If a deep link was also visited, back and up then go to
	 * the search list.
	 */
	private void startApplyProcess() {

		DiceApp.getInstance().setmApplyScreenVisited(true);
		// commit writes synchronously, so the id is stored before the apply screen starts.
		appPrefs.edit().putString(DiceConstants.JOB_ID, mJobObject.getJobId()).commit();
		Intent jobIntent = new Intent(JobActivity.this, JobApplyActivity.class);
		jobIntent.putExtra(DiceConstants.COMPANY_ID, companyId);
		// The loaded job's logo is preferred and the intent's logo URL is only a fallback. Neither
		// is sent when both are missing.
		if(mJobObject.getJobLogoUrl()!=null && !mJobObject.getJobLogoUrl().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
			jobIntent.putExtra(DiceConstants.LOGO_PATH_RESPONSE, mJobObject.getJobLogoUrl());
		}else if(mJobLogoUrl!=null){
			jobIntent.putExtra(DiceConstants.LOGO_PATH_RESPONSE, mJobLogoUrl);
		}
		jobIntent.putExtra(DiceConstants.JOB_ID, mJobObject.getJobId());
		jobIntent.putExtra(DiceConstants.JOB_TITLE, title);
		jobIntent.putExtra(DiceConstants.VIEW_SOURCE, viewSource);
		jobIntent.putExtra(DiceConstants.COMPANY_NAME, mJobObject.getCompany());
		// LOCATION carries the company and location joined by COMMA. For example, company
		// ExampleCo and location Springfield give ExampleCo, COMMA, Springfield in that order.
		jobIntent.putExtra(DiceConstants.LOCATION, mJobObject.getCompany() + DiceConstants.COMMA + mJobObject.getLocation());
		jobIntent.putExtra(DiceConstants.RESUME_ID, userPrefs.getString(DiceConstants.SELECTED_RESUME_ID, DiceConstants.EMPTY_STRING));
		jobIntent.putExtra(DiceConstants.RESUME_NAME, userPrefs.getString(DiceConstants.SELECTED_RESUME_FILE_NAME, DiceConstants.EMPTY_STRING));
		jobIntent.putExtra(DiceConstants.SELECTED_COVERID, userPrefs.getString(DiceConstants.SELECTED_COVERID, DiceConstants.EMPTY_STRING));
		jobIntent.putExtra(DiceConstants.SELECTED_COVER_NAME, userPrefs.getString(DiceConstants.SELECTED_COVER_NAME, DiceConstants.EMPTY_STRING));
		jobIntent.putExtra("questionnaireId", mJobObject.getQuestionnaireId());
		jobIntent.putExtra("posterId", mJobObject.getPosterId());
		jobIntent.putExtra(DiceConstants.SHOW_OFCCP_QUESTIONS, mJobObject.isShowOfccpQuestions());
		jobIntent.putExtra(DiceConstants.SAVED, mJobObject.getSaved());
		// Request code 385 has no case in onActivityResult, so its result falls to the default
		// branch.
		startActivityForResult(jobIntent, 385);
	}

	/**
	 * Main render path for a loaded job. It adopts the response as mJobObject and jobID, sets
	 * apply button text and colours by apply method, and refreshes saved/applied state for
	 * logged-in users. It then fills or hides each detail section and requests recommended jobs.
	 * Last, it counts the view for the rating prompt and, when logged in, reports the view to the
	 * server.
	 */
	private void getJobDetailSuccessResponse(final Job job) {
		mApiJobCalled = true;

		final String jobId = job.getJobId();
		jobID = jobId;

		AnalyticsHelper.trackJobDetailView(jobId, null);

		// jobComapnyId keeps its previous value when the response has no company id.
		if(job.getCompanyIdJob()!=null){
			jobComapnyId = job.getCompanyIdJob();
		}
		mJobObject =job;
		mScrollView.setVisibility(View.VISIBLE);
		companyId=mJobObject.getCompanyId();
		jobLayout.setVisibility(View.VISIBLE);

		// Decided only after mJobObject is replaced, since isApplyOnWebApp reads it. Web jobs get
		// grey buttons with black text.
		if(!isApplyOnWebApp()){
			applyButton.setText(getString(R.string.apply_mobile));

			mApplyStickyButton.setText(getString(R.string.apply_mobile));

			applyButton.setBackgroundResource(R.drawable.skills_button_selector);
			mApplyStickyButton.setBackgroundResource(R.drawable.skills_button_selector);
			mApplyStickyButton.setTextColor(Color.WHITE);
			applyButton.setTextColor(Color.WHITE);
		}else{
			applyButton.setText(getString(R.string.apply_web));
			applyButton.setBackgroundColor(Color.LTGRAY);
			applyButton.setTextColor(Color.BLACK);
			mApplyStickyButton.setText(getString(R.string.apply_web));
			mApplyStickyButton.setBackgroundColor(Color.LTGRAY);

			mApplyStickyButton.setTextColor(Color.BLACK);
		}
		if (Utility.getInstance().isUserLoggedIn(JobActivity.this)) {
			checkForSavedOrAppliedJob(jobId);
		}
		toolbar.setVisibility(View.VISIBLE);
		// Listeners are set on every load. Both buttons share handleApplyClick, so the applied and
		// offline checks live in one place.
		applyButton.setOnClickListener(view -> {
			handleApplyClick();
		});
        mApplyStickyButton.setOnClickListener(view -> {
            handleApplyClick();
        });

		//---------------------------------------------------
		//GET  RECOMMENDED JOBS
		//---------------------------------------------------
		relatedJobs.setVisibility(View.GONE);
		if (mJobObject.getJobTitle() != null) {
			title = mJobObject.getJobTitle();
			titleText.setText(mJobObject.getJobTitle());
			mTitleStickyText.setText(mJobObject.getJobTitle());
		}
		String companyLocationDescription = DiceConstants.EMPTY_STRING;
		String remoteDescription = DiceConstants.EMPTY_STRING;

		// The location part has four cases. No location and not remote leaves it empty; no
		// location but remote gives remote; a location that is not remote gives the location
		// itself; both give location_or_remote filled with the location, e.g. Springfield plus
		// remote.
		if (TextUtils.isEmpty(mJobObject.getLocation()) && !mJobObject.isRemote()) {
			//whatever has already been set
		} else if(TextUtils.isEmpty(mJobObject.getLocation())) {
			remoteDescription = getString(R.string.remote);
		} else if(!mJobObject.isRemote()) {
			remoteDescription = mJobObject.getLocation();
		} else {
			remoteDescription = getString(R.string.location_or_remote, mJobObject.getLocation());
		}
		// company_location_format joins the company and the location part. With no company, the
		// location part stands alone; with neither, the row is hidden below.
		if(!TextUtils.isEmpty(mJobObject.getCompany()) ||
				!TextUtils.isEmpty(remoteDescription)) {
			if(TextUtils.isEmpty(mJobObject.getCompany())) {
				companyLocationDescription = remoteDescription;
			} else {
				companyLocationDescription = getString(R.string.company_location_format, mJobObject.getCompany(), remoteDescription);
			}
		}

		if(TextUtils.isEmpty(companyLocationDescription)) {
			//no company or location info
			companyLocationLayout.setVisibility(View.GONE);
		} else {
			//we have company or location info
			companyLocationText.setText(companyLocationDescription);

		}
		if (!TextUtils.isEmpty(mJobObject.getJobTypes())) {
			jobTypeText.setText(mJobObject.getJobTypes());
			jobTypeText.setTypeface(lightFont);
		} else {
			jobTypeLayout.setVisibility(View.GONE);
		}
		if (mJobObject.getSalary() != null && !DiceConstants.EMPTY_STRING.equals(mJobObject.getSalary())) {
			salaryText.setText(mJobObject.getSalary());
			salaryText.setTypeface(lightFont);
		} else {
			salaryLayout.setVisibility(View.GONE);
		}
		if (mJobObject.getSkills() != null && !DiceConstants.EMPTY_STRING.equals(mJobObject.getSkills())) {
			skillsText.setText(mJobObject.getSkills());
			skillsText.setTypeface(lightFont);
			skillsText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Exactly two lines counts as the collapsed state, so a tap expands to full
					// length. Any other line count collapses to two lines with an end ellipsis.
					if (skillsText.getLineCount() == 2) {
						skillsText.setMaxLines(Integer.MAX_VALUE);
						skillsText.setEllipsize(null);
					} else {
						skillsText.setMaxLines(2);
						skillsText.setEllipsize(TextUtils.TruncateAt.END);
					}
				}
			});
		} else {
			skillsLayout.setVisibility(View.GONE);
		}
		if (mJobObject.getDescription() != null && !DiceConstants.EMPTY_STRING.equals(mJobObject.getDescription())) {
			String description = mJobObject.getDescription();

			//remove any email addresses
			final String emailPattern = DiceConstants.EMAIL_REGEX;
			final Pattern pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
			final Matcher matcher = pattern.matcher(description);
			// Every case-insensitive match of EMAIL_REGEX becomes SPACE before the HTML is parsed.
			description = matcher.replaceAll(DiceConstants.SPACE);

			//parse any additional html
			final Spanned spanned = Html.fromHtml(description);
			// toString keeps only the plain text of the parsed HTML and drops its spans, so
			// anchors in the description survive only as text.
			descriptionText.setText(spanned.toString());


		} else {
			descriptionLayout.setVisibility(View.GONE);
		}
		if (mJobObject.getPostedDate() != null) {
			String postedDate = mJobObject.getPostedDate();
			JobPostedDate.setText(postedDate);
		}
		try {
			// The loading spinner stays up until this recommended-jobs request answers, because
			// its callbacks hide it.
			getRecommendedJobs(jobId);
		} catch (UnsupportedEncodingException e) {

			Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());

			Log.getStackTraceString(e);
		}
		// Each such view is counted with incrementNumOfJobViews. The prompt also requires
		// getUserHasRated and checkForSingleSession to be false, and no crashed flag in UserFile.
		if(!getIntent().hasExtra(DiceConstants.APPLIED)) {
			RateDatApp.getInstance().incrementNumOfJobViews(JobActivity.this);

			// The rating prompt is skipped when this screen was opened after an apply
			if (!RateDatApp.getInstance().getUserHasRated() && !RateDatApp.getInstance().checkForSingleSession(JobActivity.this)
					&& !getSharedPreferences("UserFile", 0).getBoolean("crashed", false))
				RateDatApp.getInstance().checkIfUserRatedApp(JobActivity.this, JobActivity.this,DiceConstants.EMPTY_STRING);
		}

		if (Utility.getInstance().isUserLoggedIn(this)){
			DiceJobDetailResponseManager.getInstance().submitViewedJobId(this, jobId);
		}
	}

	/**
	 * Classifies a failed detail request by its message. An invalid refresh token logs in at once;
	 * token and 401/403 errors refresh first and log in on a repeat. Anything else, including a
	 * null message, shows the expired view.
	 */
	private void jobDetailErrorHandling(VolleyError error){
		jobsLoadingProgress.setVisibility(View.GONE);
		String errorMessage = error.getMessage() != null ? error.getMessage() : DiceConstants.EMPTY_STRING;

		if (errorMessage.contains("Invalid refresh token:")) {
			doLogin();
		} else if (errorMessage.contains("invalid_token") || errorMessage.contains("Authorization is Empty, Bad Or Invalid Token")) {

			if (mApiJobCalled) {
				errorHandling();
				mApiJobCalled = false;
			} else {
				doLogin();
			}
		} else if (errorMessage.contains("401") ||
				errorMessage.contains("403")) {

			if (mApiJobCalled) {
				errorHandling();
				mApiJobCalled = false;
			} else {
				doLogin();
			}

		} else {
			showExpiredView();
		}
	}

	/**
	 * Shows the spinner, stores the view source in the chosen preferences, then requests the
	 * details. A null job in the response is treated as expired.
	 */
	private void getJobDetails(final String jobID) {

		jobsLoadingProgress.setVisibility(View.VISIBLE);

		SharedPreferences pref;
        // Logged-in users get userPrefs; everyone else gets searchPrefs.
        if(Utility.getInstance().isUserLoggedIn(getApplicationContext()))
	        pref = userPrefs;
        else 
        	pref = searchPrefs;
		// The view source is stored in the same preferences object that is passed to the request
		// below.
		pref.edit().putString(DiceConstants.VIEW_SOURCE, viewSource).apply();

		DiceJobDetailResponseManager.getInstance().getJobDetails(this, jobID,pref, new JobDetailResponseListener() {
			@Override
			public void onJobDetailResponse(final Job job) {
				if(job != null) {
					getJobDetailSuccessResponse(job);
				}
				else {
					showExpiredView();
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				jobDetailErrorHandling(error);
			}
		});
	}

	private void takeToSearchList() {
		final Intent intent = JobSearchResultsActivity.newIntent(this);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Deep-link variant of getJobDetails; the site id and position id both come from the link. On
	 * this path viewSource is still unset when it is written, so null is stored, which
	 * SharedPreferences treats as removing the key.
	 */
	private void getJobDetailsFromDeepLink(final String siteID, final String jobID) {
		jobsLoadingProgress.setVisibility(View.VISIBLE);
		SharedPreferences pref;
        if(Utility.getInstance().isUserLoggedIn(getApplicationContext()))
	        pref = userPrefs;
        else 
        	pref = searchPrefs;
        
		pref.edit().putString(DiceConstants.VIEW_SOURCE, viewSource).apply();

		DiceJobDetailResponseManager.getInstance().getJobDetailsFromDeepLink(this, siteID, pref, new JobDetailResponseListener() {
			@Override
			public void onJobDetailResponse(final Job job) {
				// Set once the response arrives, so later apply intents report an unknown source.
				viewSource = "fromUnknownSource";
				if(job != null) {
					getJobDetailSuccessResponse(job);
				}
				else {
					showExpiredView();
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				jobDetailErrorHandling(error);
			}
		}, jobID);
	}

	/**
	 * Replaces the detail content with the expired panel. It hides the menu items if the menu
	 * exists, hides the related jobs and sticky title, and stops the spinner. The job layout is
	 * made visible because setDefaultBehaviour hides it.
	 */
	private void showExpiredView() {
		setTitle(getString(R.string.expired_job));
		if(menuShare != null) {
			menuShare.setVisible(false);
		}
		if(menuSaveJob != null) {
			menuSaveJob.setVisible(false);
		}
		mScrollView.setVisibility(View.VISIBLE);
		jobLayout.setVisibility(View.VISIBLE);
		jobsLoadingProgress.setVisibility(View.GONE);
		mJobDetailView.setVisibility(View.GONE);
		relatedJobs.setVisibility(View.GONE);
		mStickyRelative.setVisibility(View.GONE);
		mExpiredView.setVisibility(View.VISIBLE);
	}

	/**
	 * Refreshes the token and, on success, reloads the details for the current jobID. A failed
	 * refresh falls back to doLogin. The three boolean arguments are passed to DiceAuthManager as
	 * they are.
	 */
	private void errorHandling() {
			DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {
				@Override
				public void onTokenResponse() {
					getJobDetails(jobID);
				}

				@Override
				public void onErrorResponse() {
					doLogin();
				}
			}, true, false, true);
	}

	/**
	 * Finishes any registered login screen and starts a new one with request code 111, whose OK
	 * result reloads the details. It then logs the user out locally.
	 */
	private void doLogin() {
		if (DiceApp.getInstance().getLoginActivity() != null) {
			DiceApp.getInstance().getLoginActivity().finish();
			DiceApp.getInstance().setLoginActivity(null);
		}
		Intent loginIntent = new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		loginIntent.putExtra("job search call", true);
		startActivityForResult(loginIntent, 111);
		Utility.getInstance().doLogOut(JobActivity.this);
	}

	/**
	 * Save variant of errorHandling. It runs only while logged in, reloads the details after a
	 * refresh, and otherwise falls back to doLoginSave.
	 */
	private void errorHandlingSave() {
		if(Utility.getInstance().isUserLoggedIn(this)){
			DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {
				@Override
				public void onTokenResponse() {
					getJobDetails(jobID);
				}

				@Override
				public void onErrorResponse() {
					doLoginSave();
				}
			}, true, false, true);
		}
	}

	/**
	 * Like doLogin, but carries the job id and title and uses request code 1, so a successful
	 * login retries saveJob.
	 */
	private void doLoginSave() {
		if (DiceApp.getInstance().getLoginActivity() != null) {
			DiceApp.getInstance().getLoginActivity().finish();
			DiceApp.getInstance().setLoginActivity(null);
		}
		Intent loginIntent = new Intent(JobActivity.this, LogInActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		loginIntent.putExtra(DiceConstants.JOB_ID, jobID);
		loginIntent.putExtra(DiceConstants.JOB_TITLE, title);
		startActivityForResult(loginIntent, 1);
		Utility.getInstance().doLogOut(JobActivity.this);
	}


	/**
	 * Fetches jobs related to jobId. On success the list gets a click handler and an adapter. On
	 * error, only VolleyError values are displayed, and only those clear the spinner.
	 */
	private void getRecommendedJobs(String jobId) throws UnsupportedEncodingException {

		DiceRecommendedJobResponseManager.getInstance().getJobs(getApplicationContext(), jobId, new JobResponseListener() {
			@Override
			public void onJobResponse(final ArrayList<Job> alJobsList) {

				toolbar.setVisibility(View.VISIBLE);


				recommendedJobsList.setScrollContainer(false);

				recommendedJobsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// Jump to single job
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						try {
							if (!Utility.getInstance().offlineDialog(JobActivity.this)) {
								view.setSelected(true);
								// Opens another instance of this screen for the tapped job with
								// request code 386. Its back navigation returns RESULT_OK, which
								// reloads this list.
								Intent singleJobIntent = new Intent(JobActivity.this, JobActivity.class);
								singleJobIntent.putExtra(DiceConstants.JOB_ID, alJobsList.get(position).getJobId());
								singleJobIntent.putExtra(DiceConstants.JOB_TITLE, alJobsList.get(position).getJobTitle());
								singleJobIntent.putExtra(DiceConstants.COMPANY_NAME, alJobsList.get(position).getCompany());
								singleJobIntent.putExtra(DiceConstants.LOCATION, alJobsList.get(position).getLocation());
								singleJobIntent.putExtra(DiceConstants.VIEW_SOURCE, DiceConstants.FROM_REC_JOB_DETAIL_LABEL_SEVEN);
								startActivityForResult(singleJobIntent, 386);
							}
						} catch (RuntimeException rx) {
							Utility.getInstance().runWarnLog(DiceConstants.RUNTIME_EXCEPTION, rx.toString());
							Log.getStackTraceString(rx);
						}
					}
				});
				recommendedJobsAdapter = new JobsAdapter(JobActivity.this, alJobsList, DiceConstants.FROM_REC_JOB_DETAIL_LABEL_SEVEN);

				// Null or empty results leave the related section hidden and the adapter
				// unattached.
				if (alJobsList != null && alJobsList.size() >0) {
					relatedJobs.setVisibility(View.VISIBLE);
					recommendedJobsAdapter.setData(alJobsList);
					recommendedJobsList.setAdapter(recommendedJobsAdapter);
				}


				jobsLoadingProgress.setVisibility(View.GONE);
			}

			@Override
			public void onErrorResponse(final Object error) {
				if (error instanceof VolleyError) {
					DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(JobActivity.this, (VolleyError) error, false,false);
					jobsLoadingProgress.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * External apply applies only when a job exists, has an apply URL and its method equals
	 * APPLY_EXTERNAL. Every other case, including a null mJobObject, uses the in-app flow.
	 */
	private boolean isApplyOnWebApp(){
		return mJobObject != null && mJobObject.getApplyURL()!= null && mJobObject.getApplyMethod().equals(DiceConstants.APPLY_EXTERNAL);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.job_menu, menu);
		// These items stay null until the menu is built, which is why other methods check them
		// before use.
		menuSaveJob = menu.findItem(R.id.Bookmark);
		menuShare = menu.findItem(R.id.JobShare);
		return true;
	}

	/**
	 * Also runs right after onCreate, so each return to the screen re-requests the details when an
	 * id is known. It then resyncs the saved and applied state.
	 */
	@Override
	public void onResume() {

		super.onResume();
		if(jobID != null) {
			getJobDetails(jobID);
		}
		checkForSavedOrAppliedJob(jobID);

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean eventConsumed = false;

		// While offlineDialog returns true, no item is handled and false is returned.
		if (!Utility.getInstance().offlineDialog(this)) {

			if (item.getItemId() == android.R.id.home) {
				// Up goes to a fresh search list after a deep link, or when both the apply screen
				// and a deep link were visited. Otherwise it finishes with RESULT_OK.
				if(isFromDeepLink() || (DiceApp.getInstance().ismApplyScreenVisited() && DiceApp.getInstance().ismDeepLinkVisited())) {
					takeToSearchList();
				}
				else {
					handleBackEvent();
				}
				eventConsumed = true;
			} else if (item.getItemId() == R.id.Bookmark) {
				try {

					saveJob(mJobObject);

				} catch (final Exception e) {
					Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());

					Log.getStackTraceString(e);
				}

				eventConsumed = true;
			} else if (item.getItemId() == R.id.JobShare) {
				// Share Delegate
				if(mJobObject != null) {
					customJobshare();
				}
				eventConsumed = true;
			}
		}

		return eventConsumed;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Request codes: 2 is in-app apply after login, 1 is save after login, 111 is reload after
		// login or the offline screen, 386 refreshes related jobs after a nested job screen, and 4
		// is external apply after login. Other codes go to the superclass.
		switch (requestCode) {

			case 2:
				if (resultCode == RESULT_OK) {
					// loggingInToApply is set just before the check, so the apply starts whenever
					// the applied lookup finds no record.
					loggingInToApply = true;
					checkForSavedOrAppliedJob(jobID);
					if (!applied && loggingInToApply) {
						startApplyProcess();
					}
				}
				break;
			case 1:
				if (resultCode == RESULT_OK) {
					try {
						saveJob(mJobObject);
					} catch (Exception e) {
						Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
						Log.getStackTraceString(e);
					}
				}
				break;
			case 111:
				if (resultCode == RESULT_OK) {
					getJobDetails(jobID);
				}
				break;
			case 386:
				if (resultCode == Activity.RESULT_OK) {
					try {
						getRecommendedJobs(jobID);
					} catch (Exception e) {

						Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());

						Log.getStackTraceString(e);
					}
				}
				break;
			case 4:
				if (resultCode == RESULT_OK) {
					checkForSavedOrAppliedJob(jobID);
					startExternalApply();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Same routing as the up button, but it also clears both visit flags in DiceApp
		// afterwards. When offlineDialog returns true, nothing happens.
		if (!Utility.getInstance().offlineDialog(JobActivity.this)) {
			if(isFromDeepLink() || (DiceApp.getInstance().ismApplyScreenVisited() && DiceApp.getInstance().ismDeepLinkVisited())) {
				takeToSearchList();
			}
			else {
				handleBackEvent();
			}
			DiceApp.getInstance().setmApplyScreenVisited(false);
			DiceApp.getInstance().setmDeepLinkVisited(false);
		}
	}

	/**
	 * RESULT_OK lets a parent JobActivity reload its related jobs through request code 386.
	 */
	private void handleBackEvent() {
		final Intent intent = new Intent();
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Builds two share texts, an HTML message and a short plain line. It then offers one labeled
	 * intent per ACTION_SEND handler, with text fitted to that app, inside a chooser.
	 */
	private void customJobshare() {
		final Intent mailerIntent = new Intent(android.content.Intent.ACTION_SEND);
		final StringBuilder shareMessageBuilder = new StringBuilder();
		mailerIntent.putExtra(Intent.EXTRA_SUBJECT, mJobObject.getJobTitle() + DiceConstants.SPACE +getString(R.string.job_share_subject_suffix));
		shareMessageBuilder.append("<p>" +getString(R.string.job_share_greeting)+"</p>");
		shareMessageBuilder.append("<br>");

		// The job link paragraph is added only when a web URL exists.
		if(mJobObject != null && mJobObject.getWebUrl() != null) {
			shareMessageBuilder.append(getResources().getString(R.string.job_share_prefix) + " <a" + " "
					+ "href='"
					+ mJobObject.getWebUrl()
					+ "'>"
					+ " " + getString(R.string.job_share_here) + "</a>.");
		}

		if (mJobObject.getJobTitle() != null) {
			shareMessageBuilder.append("<p style=\"border:1px solid #f00; line-height:10px;\">" + mJobObject.getJobTitle() + "<br>");
		}
		if (mJobObject.getCompany() != null) {
			shareMessageBuilder.append(mJobObject.getCompany() + "<br>");

		}
		if (mJobObject.getLocation() != null) {
			shareMessageBuilder.append(mJobObject.getLocation() + "<br>" + "<br>");
		}
		if (mJobObject.getSalary() != null) {
			shareMessageBuilder.append(getString(R.string.job_share_salary) + mJobObject.getSalary() + "<br>");
		}
		if (mJobObject.getSkillsShare() != null) {
			shareMessageBuilder.append(getString(R.string.job_share_skills) + mJobObject.getSkillsShare() + "<br>" + "<br>");
		}
		shareMessageBuilder.append(getResources().getString(R.string.job_share_app_prefix)
				+ "<a" + " " + "href='" + getString(R.string.job_share_app_url)
				+ "'>" + " " + getString(R.string.job_share_here) + ".</a><br>"
				+ getResources().getString(R.string.job_share_suffix));

		mailerIntent.setType("text/plain");
		// The plain line is greeting, company, job_share_hiring, location with COLON, then the web
		// URL; each part is skipped when null.
		final StringBuilder intentStr =new StringBuilder();
		intentStr.append(getString(R.string.job_share_greeting) + DiceConstants.SPACE);
		if (mJobObject.getCompany() != null) {
			intentStr.append(mJobObject.getCompany());
		}
		intentStr.append(DiceConstants.SPACE + getString(R.string.job_share_hiring) + DiceConstants.SPACE);
		if (mJobObject.getLocation() != null) {
			intentStr.append(mJobObject.getLocation() + DiceConstants.COLON + DiceConstants.SPACE);
		}
		if (mJobObject.getWebUrl() != null) {
			intentStr.append(mJobObject.getWebUrl());
		}
		final PackageManager packageManager = getPackageManager();
		final List<ResolveInfo> resolveList = packageManager.queryIntentActivities(mailerIntent, 0);
		final List<LabeledIntent> intentList = new ArrayList<>();
		for (int i = 0; i < resolveList.size(); i++) {
			final ResolveInfo resolveInfo = resolveList.get(i);
			final String packageName = resolveInfo.activityInfo.packageName;
			// One Intent is reused for every handler, so component, action and type are reset each
			// pass. The type must be reset because the mail branch switches it to message/rfc822.
			mailerIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
			mailerIntent.setAction(Intent.ACTION_SEND);
			mailerIntent.setType("text/plain");
			// Package names are matched by substring. Apps matching none of the four get the plain
			// line.
			if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("mms") || packageName.contains("android.gm")) {
				if (packageName.contains("twitter")) {
					final StringBuilder twitterIntentStr = new StringBuilder();
					if (mJobObject.getCompany() != null) {
						twitterIntentStr.append(mJobObject.getCompany());
					}
					twitterIntentStr.append(DiceConstants.SPACE + getString(R.string.job_share_hiring) + DiceConstants.SPACE);

					if (mJobObject.getLocation() != null) {
						twitterIntentStr.append(mJobObject.getLocation() + DiceConstants.SPACE);
					}
					if (mJobObject.getWebUrl() != null) {
						twitterIntentStr.append(mJobObject.getWebUrl());
					}

					if (mJobObject.getSkillsShare() != null && !(mJobObject.getSkillsShare().trim()).equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {

						// Up to the first two skills become hashtags
						final StringBuilder hashSkills = new StringBuilder();
						// For example, skills Java,SQL,Kotlin yield tags for Java and SQL only,
						// and a single skill yields one tag. The tags are appended after a fixed
						// tag.
						final String[] skillArray = mJobObject.getSkillsShare().split(DiceConstants.COMMA);
						if (skillArray.length > 0) {
							for (int j = 0; j < 2; j++) {
								if (skillArray.length - 1 == j || skillArray.length > j) {
									if (skillArray[j] != null) {
										hashSkills.append(DiceConstants.SPACE + "#" + skillArray[j]);
									}
								}
							}
							twitterIntentStr.append(DiceConstants.SPACE + "#Dice141" + hashSkills);
						}
					}
					mailerIntent.putExtra(Intent.EXTRA_TEXT, twitterIntentStr.toString());
				} else if (packageName.contains("facebook")) {
					final String urlToShare;
					if (mJobObject.getWebUrl() != null) {
						urlToShare = mJobObject.getWebUrl();
					    mailerIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareMessageBuilder.toString()) + DiceConstants.EMPTY_STRING + urlToShare);
					} else {
						// Without a web URL, any text left on the reused intent by an earlier
						// handler is removed.
						mailerIntent.removeExtra(Intent.EXTRA_TEXT);
					}

				} else if (packageName.contains("mms")) {
					mailerIntent.putExtra(Intent.EXTRA_TEXT, intentStr.toString());
				} else if (packageName.contains("android.gm")) {
					mailerIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareMessageBuilder.toString()));
					mailerIntent.setType("message/rfc822");
				}
			} else {
				mailerIntent.putExtra(Intent.EXTRA_TEXT, intentStr.toString());
			}
			intentList.add(new LabeledIntent(mailerIntent, packageName, resolveInfo.loadLabel(packageManager), resolveInfo.icon));
		}
		final LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);
		// The chooser wraps the intent as the last loop pass left it. EXTRA_INITIAL_INTENTS places
		// every labeled intent at the front of its choices.
		final Intent openInChooser = Intent.createChooser(mailerIntent, getString(R.string.job_share_chooser_title));
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		startActivity(openInChooser);
	}
}
