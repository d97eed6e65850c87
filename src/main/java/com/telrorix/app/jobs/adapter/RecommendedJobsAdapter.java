/*
 * Shows a list of jobs in a RecyclerView, followed by one footer row holding a progress bar. Each
 * job row shows the title, company, location, posted date, featured badge, apply label, logo and a
 * star. Tapping a row opens the job details screen. Tapping the star saves or unsaves the job
 * through DiceSaveJobManager, and a logged-out user is sent to the login screen instead. The last
 * tapped job and its star and spinner views are kept in fields, so the no-argument saveJob() can
 * repeat that tap later. Token errors trigger one token refresh and retry, guarded by
 * mApiDeleteCalled; once that flag is cleared, later token errors go straight to login.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.JobActivity;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.RateDatApp;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceSaveJobManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendedJobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list of jobs; the constructor rejects null, and positions 0 to size-1 map directly
     * to its entries.
     */
    private ArrayList<Job> data;

    private Activity activity;
    /**
     * Job from the most recent star tap, read by the no-argument saveJob().
     */
    private Job mJob;
    /**
     * Spinner of the row whose star was last tapped, paired with mJob.
     */
    private ProgressBar mProgressBar;
    /**
     * Star image of the row whose star was last tapped, paired with mJob.
     */
    private ImageView mSavedImage;
    /**
     * While true, the first token error refreshes the token and retries the save. It is set to
     * false after that retry, and no code here sets it back to true, so every later token error
     * for this adapter leads to login.
     */
    private boolean mApiDeleteCalled = true;
    /**
     * View supplied by the caller that becomes the footer row; it is wrapped rather than inflated
     * here.
     */
    private View footer;

    public RecommendedJobsAdapter(Activity activity, final ArrayList<Job> data,
                                  View footer) {
        if (data == null) {
            throw new IllegalArgumentException("jobdata must not be null");
        }
        this.data = data;
        this.activity = activity;
        this.footer = footer;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, but only when there are jobs. For example, 5 jobs give 6
        // positions with position 5 as the footer, while an empty list gives 0 positions and no
        // footer.
        return data.size() > 0 ? data.size() + 1 : 0;
    }

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last job is the footer; every lower position is a job row.
        if (position == data.size()) {
            return TYPE_FOOTER;
        } else
            return TYPE_ITEM;
    }

    /**
     * Replaces the whole list and redraws every row. The list must be non-null because
     * getItemCount calls size() on it, and unlike the constructor no null check is done here.
     */
    public void setData(ArrayList<Job> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_row, parent, false);
            holder = new ListItemViewHolder(root);
        } else {
            // Every footer holder wraps the one view passed to the constructor.
            holder = new ListFooter(footer);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ListItemViewHolder) {

            // Applies the Roboto Medium typeface to the title only when Utility can supply it.
            if (Utility.getInstance().getRobotoMedium(activity) != null) {
                ((ListItemViewHolder) holder).jobPosition.setTypeface(Utility.getInstance()
                        .getRobotoMedium(activity));
            }

            // Compares the hosting activity's simple class name with a constant. When they differ,
            // titles are cut to one line ending in an ellipsis.
            if (!activity
                    .getClass()
                    .getSimpleName()
                    .equals(DiceConstants.SEARCH_RESULTS_FRAGMENT)) {
                ((ListItemViewHolder) holder).jobPosition.setSingleLine();
                ((ListItemViewHolder) holder).jobPosition.setEllipsize(TextUtils.TruncateAt.END);
                ((ListItemViewHolder) holder).jobPosition.setHorizontallyScrolling(false);
            }
            //Set default image Visibility
            ((ListItemViewHolder) holder).defaultImageView.setVisibility(View.GONE);
            // Position is below data.size() here because the footer slot got a ListFooter holder.
            final Job job = data.get(position);
            // Text fields are bound only for a non-null job. The apply label is shown for internal
            // apply methods and for a null or unmatched method. It is made invisible, still taking
            // up space, for external methods. Internal is checked first, so a method string
            // containing both constants shows the label.
            if (null != job) {

                ((ListItemViewHolder) holder).jobSavingProgress.setVisibility(View.GONE);

                // Check for non-null apply methods
                if (job.getApplyMethod() != null && job.getApplyMethod().contains(DiceConstants
                        .APPLY_INTERNAL)) {
                    // Make the Apply text visible
                    ((ListItemViewHolder) holder).mApplyText.setVisibility(View.VISIBLE);

                } else if (job.getApplyMethod() != null && job.getApplyMethod().contains(DiceConstants
                        .APPLY_EXTERNAL)) {
                    // Make the Apply text invisible
                    ((ListItemViewHolder) holder).mApplyText.setVisibility(View.INVISIBLE);

                }  else {
                    // Make the Apply text visible
                    ((ListItemViewHolder) holder).mApplyText.setVisibility(View.VISIBLE);
                }

                ((ListItemViewHolder) holder).jobPosition.setText(job.getJobTitle());
                ((ListItemViewHolder) holder).company.setText(job.getCompany());
                ((ListItemViewHolder) holder).location.setText(job.getLocation());

                // The date is shown only when it is non-null and not equal to EMPTY_STRING;
                // otherwise it is hidden with GONE so it takes no space.
                if (job.getPostedDate() != null) {
                    if (!job.getPostedDate().equals(DiceConstants.EMPTY_STRING)) {
                        ((ListItemViewHolder) holder).datePosted.setText(job.getPostedDate());
                        ((ListItemViewHolder) holder).datePosted.setVisibility(View.VISIBLE);
                    } else {
                        ((ListItemViewHolder) holder).datePosted.setVisibility(View.GONE);
                    }
                } else {
                    ((ListItemViewHolder) holder).datePosted.setVisibility(View.GONE);
                }

                // A filled star needs both a logged-in user and a saved flag, so logged-out users
                // always see the empty star.
                if (Utility.getInstance().isUserLoggedIn(activity) && job.getSaved()) {
                    ((ListItemViewHolder) holder).jobSaved.setImageResource(R.drawable.ic_action_star_blue);
                } else {
                    ((ListItemViewHolder) holder).jobSaved.setImageResource(R.drawable
                            .ic_action_star_empty);
                }

                // Rows are recycled, so the badge must be hidden explicitly for jobs that are not
                // featured.
                if (job.getFeatured()) {
                    ((ListItemViewHolder) holder).featuredJobsBadgeLayout.setVisibility(View.VISIBLE);
                } else {
                    ((ListItemViewHolder) holder).featuredJobsBadgeLayout.setVisibility(View.GONE);
                }
            }

            ((ListItemViewHolder) holder).jobSaved.setOnClickListener(new View.OnClickListener() {
                // Star tap. When offlineDialog returns false, the job and this row's views are
                // stored in fields for a later repeat, then the save or unsave starts.
                @Override
                public void onClick(View v) {
                    try {
                        if (!Utility.getInstance().offlineDialog(activity)) {
                            mJob = job;
                            mProgressBar = ((ListItemViewHolder) holder).jobSavingProgress;
                            mSavedImage = ((ListItemViewHolder) holder).jobSaved;
                            saveJob(job, ((ListItemViewHolder) holder).jobSaved, ((ListItemViewHolder)
                                    holder).jobSavingProgress);
                        }
                    } catch (IOException e) {
                        // An IOException from the offline check is only logged, and the tap does
                        // nothing.
                        Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
                        Log.getStackTraceString(e);
                    }
                }
            });

            ((ListItemViewHolder) holder).jobLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row tap opens the job details; goToJobDescription runs the same offline
                    // check again.
                    if (!Utility.getInstance().offlineDialog(activity)) {
                        goToJobDescription(job);
                    }
                }
            });

            ((ListItemViewHolder) holder).jobSavingProgress.setVisibility(View.GONE);

            // With a logo URL, the spinner is shown and the logo view is tagged with the URL
            // before displayImageForSearch receives the logo, default and spinner views.
            if (job.getJobLogoUrl() != null) {
                ((ListItemViewHolder) holder).progressView.setVisibility(View.VISIBLE);
                // Tag the logo view with the URL of the image it should show
                String urlImgTag = job.getJobLogoUrl();
                ((ListItemViewHolder) holder).jobLogoImage.setTag(urlImgTag);

                Utility.getInstance().displayImageForSearch(job.getJobLogoUrl(),
                        ((ListItemViewHolder) holder).jobLogoImage, ((ListItemViewHolder) holder)
                                .relativeDefaultView, ((ListItemViewHolder) holder).jobLogoImage,
                        ((ListItemViewHolder) holder).progressView);
            } else {
                ((ListItemViewHolder) holder).jobLogoImage.setVisibility(View.GONE);
                ((ListItemViewHolder) holder).jobDefaultText.setVisibility(View.VISIBLE);
                ((ListItemViewHolder) holder).relativeDefaultView.setVisibility(View.VISIBLE);
                // Without a logo, the first character of the company name is shown as a
                // placeholder, so "Acme" shows "A"; a null or empty name shows a blank.
                if (job.getCompany() != null && job.getCompany().length() > 0) {
                    ((ListItemViewHolder) holder).jobDefaultText.setText(job.getCompany()
                            .substring
                                    (0, 1));
                } else {
                    ((ListItemViewHolder) holder).jobDefaultText.setText("");
                }
            }

        } else if (holder instanceof ListFooter) {
            // The footer spinner appears only when the list holds at least 14 jobs, and is hidden
            // for shorter lists.
            if (data != null && data.size() >= 14) {
                ((ListFooter) holder).jobProgressbar.setVisibility(View.VISIBLE);
            } else
                ((ListFooter) holder).jobProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the child views of one job_row layout so binding does not repeat findViewById calls.
     */
    public static final class ListItemViewHolder extends RecyclerView.ViewHolder {
        private TextView jobPosition;
        private TextView company;
        private TextView location;
        private ImageView jobSaved;
        private RelativeLayout featuredJobsBadgeLayout;
        private ProgressBar jobSavingProgress;
        private RelativeLayout jobLayout;
        private TextView datePosted;
        private TextView mApplyText;
        private View defaultImageView;
        // Holds the company logo
        private ImageView jobLogoImage;
        // Holds the company logo default text
        private TextView jobDefaultText;
        //Relative Layout to toggle visibility between job logo image and default text
        private View relativeDefaultView;
        private View progressView;

        public ListItemViewHolder(View view) {
            super(view);
            jobPosition = (TextView) view.findViewById(R.id.Position);
            company = (TextView) view.findViewById(R.id.Company);
            location = (TextView) view.findViewById(R.id.Location);
            jobSaved = (ImageView) view.findViewById(R.id.iv_save_job_search_results);
            featuredJobsBadgeLayout = (RelativeLayout) view
                    .findViewById(R.id.rl_featured_jobs_badge_layout);
            jobSavingProgress = (ProgressBar) view.findViewById(R.id.pb_job_saved);
            jobLayout = (RelativeLayout) view.findViewById(R.id.rl_job_container);
            datePosted = (TextView) view.findViewById(R.id.DatePosted);
            mApplyText = (TextView) view.findViewById(R.id.tv_apply);

            // defaultImageView and relativeDefaultView both look up rl_default_image. Binding
            // hides it first and shows it again only when there is no logo URL.
            defaultImageView = view.findViewById(R.id.rl_default_image);
            jobLogoImage = (ImageView) view.findViewById(R.id.iv_job_logo);
            jobDefaultText = (TextView) view.findViewById(R.id.tv_job_logo_default);
            relativeDefaultView = view.findViewById(R.id.rl_default_image);
            progressView = view.findViewById(R.id.progress_image);
        }
    }

    /**
     * Holder for the footer row; it only needs the JobProgressBar inside the footer view.
     */
    public static final class ListFooter extends RecyclerView.ViewHolder {
        private ProgressBar jobProgressbar;

        public ListFooter(View view) {
            super(view);
            jobProgressbar = (ProgressBar) view.findViewById(R.id.JobProgressBar);
        }
    }

    /**
     * Repeats the last star tap using mJob, mSavedImage and mProgressBar. A star must have been
     * tapped first, otherwise these fields are still null.
     */
    public void saveJob() {
        try {
            saveJob(mJob, mSavedImage,
                    mProgressBar);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the job's current saved flag with the request, so a saved job is deleted and an
     * unsaved one is saved. The star is swapped for the spinner until a response arrives.
     */
    public void saveJob(final Job job, final ImageView jobSaved, final ProgressBar
            jobSavingProgress) throws UnsupportedEncodingException {
        if (Utility.getInstance().isUserLoggedIn(activity)) {
            jobSavingProgress.setVisibility(View.VISIBLE);
            jobSaved.setVisibility(View.GONE);
            DiceSaveJobManager.getInstance().saveJob(job.getSaved(), activity, job.getJobId(), job
                    .getJobTitle(), new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject response) {
                    Utility.getInstance().runDebugLog("saved job", "true");
                    // A false flag here means the request was a save. The flag is then set true,
                    // the star is filled, the save is tracked and a rating prompt may be shown;
                    // the else branch reverses all of this for a delete.
                    if (!job.getSaved()) {
                        Toast.makeText(activity, activity.getString(R.string.job_saved), Toast
                                .LENGTH_SHORT).show();
                        job.setSaved(true);
                        RateDatApp.getInstance().incrementNumOfJobsSaved(activity);
                        // The rating prompt is considered only when the user has not rated the
                        // app, the single-session check is false, and the "crashed" preference in
                        // UserFile is not set.
                        if (!RateDatApp.getInstance().getUserHasRated() &&
                                !RateDatApp.getInstance().checkForSingleSession(activity) &&
                                !activity.getSharedPreferences("UserFile", Context
                                        .MODE_PRIVATE).getBoolean("crashed", false)) {
                            RateDatApp.getInstance().checkIfUserRatedApp(activity, activity,
                                    DiceConstants.SAVE_THAT_JOB);
                        }
                        jobSaved.setImageResource(R.drawable.ic_action_star_blue);
                        AnalyticsHelper.trackJobSave(job.getJobId(), job.getApplyMethod());
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.job_deleted), Toast
                                .LENGTH_SHORT).show();
                        job.setSaved(false);
                        jobSaved.setImageResource(R.drawable.ic_action_star_empty);
                        AnalyticsHelper.trackJobUnsave(job.getJobId(), job.getApplyMethod());
                    }

                    // Restores the star and hides the spinner after either outcome.
                    jobSavingProgress.setVisibility(View.GONE);
                    jobSaved.setVisibility(View.VISIBLE);
                }

                @Override
                public void onErrorResponse(Object error) {
                    // The Volley error's toString() is parsed as JSON to read message.status. A
                    // 404 on a saved job is treated as already deleted, so the row is switched to
                    // unsaved.
                    if (error instanceof VolleyError) {
                        try {
                            JSONObject jsonError = new JSONObject(error.toString());
                            String status = jsonError.getJSONObject("message")
                                    .getString("status");
                            if (status.equals("404") && job.getSaved()) {
                                jobSavingProgress.setVisibility(View.GONE);
                                jobSaved.setVisibility(View.VISIBLE);
                                jobSaved.setImageResource(R.drawable.ic_action_star_empty);
                                Utility.getInstance().showToast(activity, activity.getString(R
                                        .string.job_deleted));
                                job.setSaved(false);
                            } else {
                                DiceHelperFunctions.getInstance()
                                        .DisplayVolleyErrorMessage(activity, (VolleyError) error,
                                                false, false);
                                jobSavingProgress.setVisibility(View.GONE);
                                jobSaved.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            // If the error text is not that JSON shape, the generic Volley error
                            // message is shown and the star is restored.
                            Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, e
                                    .toString());
                            Log.getStackTraceString(e);
                            jobSavingProgress.setVisibility(View.GONE);
                            jobSaved.setVisibility(View.VISIBLE);
                            DiceHelperFunctions.getInstance()
                                    .DisplayVolleyErrorMessage(activity, (VolleyError) error,
                                            false, false);
                        }
                    }
                    // expired token so refresh and then call the api again if possible
                    else if (error instanceof String) {
                        // String errors carry auth failures; the spinner is hidden before any
                        // retry or login starts.
                        try {
                            String err = (String) error;
                            jobSavingProgress.setVisibility(View.GONE);
                            jobSaved.setVisibility(View.VISIBLE);
                            if (err != null) {
                                // An invalid refresh token cannot be refreshed, so the user is
                                // sent straight to login. The checks are substring matches in
                                // order, so any text containing "401" or "403" reaches the last
                                // branch. A string matching none of them only restores the star.
                                if (err.contains("Invalid refresh token:")) {
                                    doLogin();
                                } else if (err.contains("invalid_token")) {
                                    // The first token error refreshes and retries; after the flag
                                    // is cleared, the same error leads to login.
                                    if (mApiDeleteCalled) {
                                        errorHandlingSave(job, jobSaved, jobSavingProgress);
                                        mApiDeleteCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (err.trim().contains(
                                        "Authorization is Empty, Bad Or Invalid Token")) {
                                    if (mApiDeleteCalled) {
                                        errorHandlingSave(job, jobSaved, jobSavingProgress);
                                        mApiDeleteCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if (err.contains("401") ||
                                        err.contains("403")) {
                                    if (mApiDeleteCalled) {
                                        errorHandlingSave(job, jobSaved, jobSavingProgress);
                                        mApiDeleteCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                            Log.getStackTraceString(e);
                        }
                    }
                }
            });
        } else {
            // Logged out: any login activity registered in DiceApp is finished and cleared first.
            // LogInActivity is then started for result with request code 1, carrying the job id,
            // title and a save flag.
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent intent = new Intent(activity, LogInActivity.class).addFlags(Intent
                    .FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(DiceConstants.JOB_ID, job.getJobId());
            intent.putExtra(DiceConstants.JOB_TITLE, job.getJobTitle());
            intent.putExtra(DiceConstants.SAVE_JOB_SEARCH_RESULT, true);
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Refreshes the token, then calls saveJob again with the same job and views. If the refresh
     * fails, the user is sent to login.
     */
    private void errorHandlingSave(final Job job, final ImageView jobSaved, final ProgressBar
            jobSavingProgress) {
        DiceAuthManager.getInstance().refreshToken(activity, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                try {
                    saveJob(job, jobSaved, jobSavingProgress);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse() {
                doLogin();
            }
        }, true, false, true);
    }

    /**
     * Finishes any registered login activity, starts LogInActivity for result with request code
     * 384 and the "from search save" extra, then logs the user out.
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        activity.startActivityForResult(new Intent(activity, LogInActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .putExtra("from search save", true),
                384);
        Utility.getInstance().doLogOut(activity);
    }


    /**
     * Opens JobActivity with the job's id, title, company, location and a recommended-jobs view
     * source. A RuntimeException while starting it is logged and ignored.
     */
    public void goToJobDescription(Job job) {
        if (!Utility.getInstance().offlineDialog(activity)) {
            try {
                Intent intent = new Intent(activity, JobActivity.class);
                intent.putExtra(DiceConstants.JOB_ID, job.getJobId());
                intent.putExtra(DiceConstants.JOB_TITLE, job.getJobTitle());
                intent.putExtra(DiceConstants.COMPANY_NAME, job.getCompany());
                intent.putExtra(DiceConstants.LOCATION, job.getLocation());
                intent.putExtra(DiceConstants.VIEW_SOURCE, DiceConstants
                        .FROM_REC_JOBS_LABEL_SEVEN);
                activity.startActivity(intent);
            } catch (RuntimeException e) {
                Utility.getInstance().runWarnLog(DiceConstants.RUNTIME_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        }
    }
}
