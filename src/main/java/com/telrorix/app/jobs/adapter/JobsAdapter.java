/*
 * Binds a list of Job entries to list rows and lets the user toggle each job's saved state from
 * the star icon on its row. getView fills in the title, company, location, apply marker and logo
 * (or a one-letter placeholder), and wires the star to saveJob. saveJob stores the job, star and
 * progress bar in fields so that the no-argument saveJob can resend the same request after a token
 * refresh. mApiCalled allows one auth failure to trigger that refresh, and a second failure before
 * any success sends the user to the login screen. When no user is logged in, the star opens the
 * login activity with the job's id and title instead.
 */
package com.telrorix.app.jobs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.RateDatApp;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import static com.telrorix.app.jobs.util.DiceConstants.APPLY_EXTERNAL;
import static com.telrorix.app.jobs.util.DiceConstants.APPLY_INTERNAL;
import static com.telrorix.app.jobs.util.DiceConstants.EXCEPTION;
import static com.telrorix.app.jobs.util.DiceConstants.IO_EXCEPTION;
import static com.telrorix.app.jobs.util.DiceConstants.JOB_ACTIVITY;
import static com.telrorix.app.jobs.util.DiceConstants.JOB_ID;
import static com.telrorix.app.jobs.util.DiceConstants.JOB_TITLE;
import static com.telrorix.app.jobs.util.DiceConstants.JSON_EXCEPTION;
import static com.telrorix.app.jobs.util.DiceConstants.SAVE_JOB_SEARCH_RESULT;
import static com.telrorix.app.jobs.util.DiceConstants.SAVE_THAT_JOB;
import static com.telrorix.app.jobs.util.DiceConstants.SEARCH_RESULTS_FRAGMENT;
import static com.telrorix.app.jobs.util.DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION;

/**
 * Adapter class to handle the recommended/search/Saved Jobs
 */
public class JobsAdapter extends BaseAdapter {

    /**
     * When true, rows get gray title text and a transparent background instead of light gray; the
     * constructor sets it false.
     */
    private boolean mExpiredJobs;
    private Activity mActivity;
    private ArrayList<Job> mData;
    /**
     * These point at the views of the row most recently bound in getView and are reassigned on
     * every call, so they describe the current row only while that call runs.
     */
    private TextView mJobPosition;
    private TextView mCompany;
    private TextView mLocation;
    private TextView mJobDefaultText;
    private ImageView mJobLogoImage;
    /**
     * Selects recommended_job_row over job_row when a new row view has to be inflated; the
     * constructor sets it true.
     */
    private boolean mRecommendedJobs;
    /**
     * Stays true until an auth error triggers one token refresh and retry. Any successful save
     * response sets it back to true, so two auth failures in a row go to login instead of
     * refreshing again.
     */
    private boolean mApiCalled=true;
    /**
     * Main constructor for jobs adapter
     * @param activity
     * @param data
     * @param fragment
     */
    public JobsAdapter(Activity activity, ArrayList<Job> data, String fragment){
        mActivity = activity;
        mData = data;
        // Rows start in the non-expired style: light gray background and default title color.
        mExpiredJobs = false;
        mRecommendedJobs = true;
    }


    @Override
    public int getCount() {
        // mData must not be null; an empty list shows no rows.
        return mData.size();
    }

    @Override
    public Job getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and shift when the list changes.
        return position;
    }

    /**
     * Method to set the data to adapter
     * @param data
     */
    public void setData(ArrayList<Job> data){
        // Keeps the caller's list itself, so later changes to that list show up on the next
        // refresh.
        mData=data;
        notifyDataSetChanged();
    }

    /**
     * Fetched only when a row view has to be created; recycled rows skip inflation.
     */
    private LayoutInflater inflater = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is, so both row layouts must provide every id looked
        // up below.
        if (convertView == null) {
            inflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mRecommendedJobs) {
                convertView = inflater.inflate(R.layout.recommended_job_row, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.job_row, parent, false);
            }
        }
        final ProgressBar mJobSavingProgress = (ProgressBar) convertView.
                findViewById(R.id.pb_job_saved);
        final ImageView jobSavedImage =
                (ImageView) convertView.findViewById(R.id.iv_save_job_search_results);
        mJobPosition = (TextView) convertView.findViewById(R.id.Position);
        // Get logo image tag and set logo
        mJobLogoImage = (ImageView) convertView.findViewById(R.id.iv_job_logo);

        mJobDefaultText = (TextView) convertView.findViewById(R.id.tv_job_logo_default);
        mRelativeDefaultView = convertView.findViewById(R.id.rl_default_image);
        mProgressView = convertView.findViewById(R.id.progress_image);
        mApplyView = convertView.findViewById(R.id.tv_apply);
        // When the hosting activity's simple class name matches neither SEARCH_RESULTS_FRAGMENT
        // nor JOB_ACTIVITY, the title is cut to one line with a trailing ellipsis; in those two
        // cases it wraps.
        if (!mActivity.getClass().getSimpleName().equals(SEARCH_RESULTS_FRAGMENT) && !mActivity.getClass().getSimpleName().equals(JOB_ACTIVITY)) {
            mJobPosition.setSingleLine();
            mJobPosition.setEllipsize(TextUtils.TruncateAt.END);
            mJobPosition.setHorizontallyScrolling(false);
        }
        // Reset on every bind, because a recycled row may still show the spinner from a save
        // started on another job.
        mJobSavingProgress.setVisibility(View.GONE);
        if (mExpiredJobs)
            mJobPosition.setTextColor(mActivity.getResources().getColor(R.color.expired_gray_text));
        mCompany = (TextView) convertView
                .findViewById(R.id.Company);
        mLocation = (TextView) convertView
                .findViewById(R.id.Location);

        final Job job = mData.get(position);
        if (job != null) {
            mJobPosition.setText(job.getJobTitle());
            mCompany.setText(job.getCompany());
            mLocation.setText(job.getLocation());
            // The internal check runs first, so an apply method containing both constants shows
            // the marker. An external one hides the marker but keeps its space (INVISIBLE), and a
            // null or any other value shows it.
            if(job.getApplyMethod() != null && job.getApplyMethod().contains(APPLY_INTERNAL)){
                mApplyView.setVisibility(View.VISIBLE);
            } else if(job.getApplyMethod() != null && job.getApplyMethod().contains(APPLY_EXTERNAL)){
                mApplyView.setVisibility(View.INVISIBLE);
            }else{
                mApplyView.setVisibility(View.VISIBLE);
            }
        }

        convertView.setBackgroundResource((!mExpiredJobs) ? R.color.light_gray : R.color.transparent);
        // With a logo URL, the progress view is shown and the loading is handed to Utility
        // together with the default and progress views. Without one, the image is hidden and the
        // placeholder shows the company's first character, for example "Acme" gives "A", or
        // nothing for a null or empty company.
        if(job.getJobLogoUrl() != null){
            mProgressView.setVisibility(View.VISIBLE);
            mJobLogoImage.setTag(job.getJobLogoUrl());
            Utility.getInstance().displayImageForSearch(job.getJobLogoUrl(), mJobLogoImage,
                    mRelativeDefaultView, mJobLogoImage, mProgressView);
        }else{
            mJobLogoImage.setVisibility(View.GONE);
            mJobDefaultText.setVisibility(View.VISIBLE);

            mRelativeDefaultView.setVisibility(View.VISIBLE);
            if(job.getCompany() != null && job.getCompany().length() >0 )
                mJobDefaultText.setText(job.getCompany().substring(0,1));
            else
                mJobDefaultText.setText("");

        }

        // A filled star needs both a logged-in user and a saved job, so saved flags show as empty
        // stars while logged out.
        if (Utility.getInstance().isUserLoggedIn(mActivity) && job.getSaved()) {
            jobSavedImage.setImageResource(R.drawable.ic_action_star_yellow);
        } else {
            jobSavedImage.setImageResource(R.drawable.ic_action_star_empty);
        }
        // Setting on Click Listener
        jobSavedImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    // saveJob runs only when Utility's offlineDialog returns false. Its
                    // UnsupportedEncodingException is a subclass of IOException, so it is caught
                    // and logged here.
                    if (!Utility.getInstance().offlineDialog(mActivity)) {
                        saveJob(job, jobSavedImage, mJobSavingProgress);
                    }
                } catch (IOException e) {
                    Utility.getInstance().runWarnLog(IO_EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }

            }
        });
        return convertView;
    }

    /**
     * Request state from the last three-argument saveJob call, kept so the no-argument saveJob can
     * resend it after a token refresh.
     */
    private Job mJob;
    private ImageView mStarImage;
    private ProgressBar mSaveJobProgressBar;
    /**
     * Per-row views like those above, reassigned on every getView call.
     */
    private View mProgressView;
    private View mApplyView;
    private View mRelativeDefaultView;

    /**
     * this method is used for saving the job.
     * @param job
     * @param jobSaved
     */
    public void saveJob(final Job job, final ImageView jobSaved, final ProgressBar bar)throws
          UnsupportedEncodingException {
        // Stored before the login check, so a later retry through the no-argument saveJob reuses
        // this job and its row views.
        mJob = job;
        mStarImage = jobSaved;
        mSaveJobProgressBar = bar;
        if (Utility.getInstance().isUserLoggedIn(mActivity)) {
            bar.setVisibility(View.VISIBLE);
            // The current saved flag goes along with the request, and the flag on the Job is
            // flipped only once a success response arrives.
            DiceSaveJobManager.getInstance().saveJob(job.getSaved(), mActivity, job.getJobId(), job.getJobTitle(),
                    new JSONObjectResponseListener() {

                        @Override
                        public void onJobResponse(JSONObject result) {
                                // A success ends any retry cycle, so the next auth error may again
                                // refresh the token once.
                                mApiCalled = true;
                            Utility.getInstance().runDebugLog("saved job", "true");
                             // The flag still holds its value from before the request, so false
                             // here means the job was just saved and true means it was just
                             // removed.
                             if (!job.getSaved()) {
                                Toast.makeText(mActivity, mActivity.getString(R.string.job_saved),
                                        Toast.LENGTH_SHORT).show();
                                job.setSaved(true);
                                RateDatApp.getInstance().incrementNumOfJobsSaved(mActivity);
                                // The rating prompt is considered only if the user has not rated,
                                // checkForSingleSession returns false and the "crashed" flag in
                                // the UserFile preferences is unset.
                                if (!RateDatApp.getInstance().getUserHasRated() && !RateDatApp.getInstance().checkForSingleSession(mActivity)

                                        && !(mActivity.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getBoolean("crashed", false))) {
                                    RateDatApp.getInstance().checkIfUserRatedApp(mActivity,
                                            mActivity, SAVE_THAT_JOB);
                                }
                                jobSaved.setImageResource(R.drawable.ic_action_star_yellow);
                                // Rebinding the visible rows makes every star follow
                                // job.getSaved() from the data, not just this one view.
                                notifyDataSetChanged();
                                 if (job.getApplyMethod() != null) {
                                     // The apply method must upper-case to an exact JobApplyType
                                     // constant name; for example, "Internal" becomes "INTERNAL".
                                     // valueOf throws IllegalArgumentException for any other
                                     // value.
                                     final JobApplyType jobApplyType = JobApplyType.valueOf(job.getApplyMethod().toUpperCase(Locale.ROOT));
                                     AnalyticsHelper.trackJobSave(job.getJobId(), jobApplyType);
                                 }
                            } else {
                                Toast.makeText(mActivity, mActivity.getString(R.string.job_deleted),
                                        Toast.LENGTH_SHORT).show();
                                job.setSaved(false);
                                jobSaved.setImageResource(R.drawable.ic_action_star_empty);
                                notifyDataSetChanged();
                                if (job.getApplyMethod() != null) {
                                    final JobApplyType jobApplyType = JobApplyType.valueOf(job.getApplyMethod().toUpperCase(Locale.ROOT));
                                    AnalyticsHelper.trackJobUnsave(job.getJobId(), jobApplyType);
                                }
                            }
                            // Runs after both branches, so the spinner is hidden and the star
                            // shown whether the job was saved or removed.
                            bar.setVisibility(View.GONE);
                            jobSaved.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onErrorResponse(Object error) {
                            // The VolleyError's string form is parsed as JSON holding a "message"
                            // object. Status "404" on a job marked saved is treated as already
                            // removed, and the star is cleared locally.
                            if (error instanceof VolleyError) {
                                try {
                                    JSONObject object = new JSONObject(error.toString());
                                    JSONObject jsonObject = object.getJSONObject("message");

                                    if (jsonObject.getString("status").equals("404") && job.getSaved()) {
                                        bar.setVisibility(View.GONE);
                                        jobSaved.setVisibility(View.VISIBLE);
                                        jobSaved.setImageResource(R.drawable.ic_action_star_empty);
                                        Utility.getInstance().showToast(mActivity, mActivity.getString(R.string.job_deleted));
                                        job.setSaved(false);
                                    } else {
                                        DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(mActivity, (VolleyError) error, false, false);
                                        bar.setVisibility(View.GONE);
                                        jobSaved.setVisibility(View.VISIBLE);
                                    }

                                } catch (Exception e) {
                                    // Any parse failure, including a missing "message" or
                                    // "status", falls back to the generic Volley error display.
                                    Utility.getInstance().runWarnLog(JSON_EXCEPTION, e.toString());
                                    Log.getStackTraceString(e);
                                    bar.setVisibility(View.GONE);
                                    jobSaved.setVisibility(View.VISIBLE);
                                    DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(mActivity, (VolleyError) error, false, false);
                                }
                            } else if (error instanceof String) {
                                try {
                                    // String errors are matched by substring, in order. An invalid
                                    // refresh token goes straight to login. invalid_token, the
                                    // bad-authorization text or any text containing 401 or 403
                                    // refreshes once and then goes to login. Any other string only
                                    // hides the progress bar.
                                    String errorStr = (String) error;
                                    bar.setVisibility(View.GONE);
                                    if (errorStr != null) {
                                        if (errorStr.contains("Invalid refresh token:")) {
                                            doLogin();
                                        } else if (errorStr.contains("invalid_token")) {
                                            // First failure since the last success: refresh and
                                            // retry, and mark the retry as used.
                                            if (mApiCalled) {
                                                errorHandlingSave();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (errorStr.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                            if (mApiCalled) {
                                                errorHandlingSave();
                                                mApiCalled = false;
                                            } else
                                                doLogin();
                                        } else if (errorStr.contains("401")
                                                || errorStr.contains("403")) {
                                            if (mApiCalled) {
                                                errorHandlingSave();
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Utility.getInstance().runWarnLog(EXCEPTION, e.toString());
                                    Log.getStackTraceString(e);
                                }
                            }
                        }
                    });
        } else {
            // With no user logged in, any login activity tracked by DiceApp is finished and
            // cleared. LogInActivity is then started for result with request code 3, carrying the
            // job id, the title and the SAVE_JOB_SEARCH_RESULT flag.
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent mIntent = new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mIntent.putExtra(JOB_ID, job.getJobId());
            mIntent.putExtra(JOB_TITLE, job.getJobTitle());
            mIntent.putExtra(SAVE_JOB_SEARCH_RESULT, true);
            mActivity.startActivityForResult(mIntent, 3);
        }
    }

    /**
     * Resends the last request with the job and views stored by the three-argument saveJob, so
     * that method must have run first; otherwise mJob is null.
     */
    public void saveJob() {
        try {
            saveJob(mJob, mStarImage, mSaveJobProgressBar);
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Refreshes the token, then repeats the stored save on success or goes to login on failure. If
     * the user is no longer logged in, nothing further happens and the progress bar stays hidden.
     */
    private void errorHandlingSave() {
        if (Utility.getInstance().isUserLoggedIn(mActivity)) {
            DiceAuthManager.getInstance().refreshToken(mActivity, new TokenResponseListener() {
                @Override
                public void onTokenResponse() {
                    saveJob();
                }

                @Override
                public void onErrorResponse() {
                    doLogin();
                }
            }, true, false,true);
        }
    }

    /**
     * Finishes any login activity tracked by DiceApp and starts LogInActivity for result with
     * request code 347 and the "from search save" extra. The user is logged out after that start
     * call.
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        mActivity.startActivityForResult(new Intent(mActivity,
                LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from search save", true),
                347);
        Utility.getInstance().doLogOut(mActivity);
    }
}
