/*
 * A base RecyclerView adapter for the dashboard feed. It maps each DashBoardFeedEntity's index to
 * a view type, inflates one of three card layouts and provides the view holders that look up and
 * wire their child views. Binding is left empty here for a subclass to override. setData swaps in
 * the row list, and the holders use the stored Activity to start MainDiceActivity on the profile
 * or job search section. CompleteViewHolder also formats the completion percentage and picks a
 * label for the first unfinished profile factor, reading the cached profile from the application.
 */
package com.telrorix.app.homeView.dashBoardFeed.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.candidateProfile.models.CandidateSkill;
import com.telrorix.app.candidateProfile.models.Completion;
import com.telrorix.app.candidateProfile.models.CompletionFactor;
import com.telrorix.app.homeView.dashBoardFeed.models.DashBoardFeedEntity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.custom.CircularProgressBar;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

public class DashBoardHomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each view type id equals the entity index it comes from; index 2 has no view type of its
     * own.
     */
    protected int COMPLETE_VIEW = 0;
    protected int RECOMMENDED_JOBS_VIEW = 1;
    protected int TECH_NEWS_VIEW = 3;
    protected Activity mActivity;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called; setData replaces this
     * reference.
     */
    protected ArrayList<DashBoardFeedEntity> mDashBoardFeedEntity = new ArrayList<>();


    public DashBoardHomeFeedAdapter(Activity pActivity) {

        mActivity = pActivity;
    }

    /**
     * Stores the caller's list itself, not a copy, and makes no notify call, so visible rows
     * change only after the adapter is notified.
     */
    public void setData(ArrayList<DashBoardFeedEntity> pDashBoardFeedEntity) {
        mDashBoardFeedEntity = pDashBoardFeedEntity;
    }

    @Override
    public int getItemCount() {
        return mDashBoardFeedEntity.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes 0, 1 and 3 map to their own view types. Any other index falls through to the
        // base adapter, whose default type is 0, so that row is treated as COMPLETE_VIEW.
        if (mDashBoardFeedEntity.get(position).getIndex() == 0)
            return COMPLETE_VIEW;
        else if (mDashBoardFeedEntity.get(position).getIndex() == 1)
            return RECOMMENDED_JOBS_VIEW;
        else if (mDashBoardFeedEntity.get(position).getIndex() == 3)
            return TECH_NEWS_VIEW;

        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its card layout against parent without attaching it; the holder
        // constructors then find the child views.
        if (viewType == TECH_NEWS_VIEW) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dashboard_technews, parent, false);
            return new TechNewsViewHolder(view);
        } else if (viewType == COMPLETE_VIEW) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dashboard_complete, parent, false);
            return new CompleteViewHolder(view);
        } else if (viewType == RECOMMENDED_JOBS_VIEW) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dashboard_recommendedjobs, parent, false);
            return new RecommendedJobsViewHolder(view);
        } else
            return null;

    }

    /**
     * Opens the profile section of MainDiceActivity; it differs from
     * navigateToIncompleteFactorView only in the boolean extra key it sets.
     */
    private void navigateToCandidateProfileView() {
        Intent intent = new Intent(mActivity, MainDiceActivity.class);
        intent.putExtra("default", DiceConstants.CURRENTSECTION.PROFILE);
        intent.putExtra("COMPLETE_VIEW", true);
        mActivity.startActivity(intent);
    }

    private void navigateToIncompleteFactorView() {
        Intent intent = new Intent(mActivity, MainDiceActivity.class);
        intent.putExtra("default", DiceConstants.CURRENTSECTION.PROFILE);
        intent.putExtra("FACTOR_VIEW", true);
        mActivity.startActivity(intent);
    }

    /**
     * Left empty here; rows are bound by a subclass override such as the one in
     * DashBoardFeedAdapter.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Holds the tech news card's views. The fields have no access modifier, so the subclass in the
     * same package sets them directly.
     */
    protected class TechNewsViewHolder extends RecyclerView.ViewHolder {
        ViewGroup layout;
        ImageView techNewsImage;
        TextView titleText;
        TextView descriptionText;
        View progressBarView;
        TextView headerText;

        public TechNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (ViewGroup) itemView.findViewById(R.id.layout);
            techNewsImage = (ImageView) itemView.findViewById(R.id.techNewsImage);
            titleText = (TextView) itemView.findViewById(R.id.titleText);
            descriptionText = (TextView) itemView.findViewById(R.id.descriptionText);
            progressBarView = itemView.findViewById(R.id.loadingProgressBar);
            headerText = (TextView) itemView.findViewById(R.id.headerText);
            // The header typeface is applied only when the adapter was given an Activity.
            if(mActivity!=null)
                headerText.setTypeface(Utility.getInstance().getRobotoDashboardRegular(mActivity));
        }

    }

    /**
     * Holds the recommended jobs card: a vertical nested list, its spinner, and the empty-state
     * layout with its button.
     */
    protected class RecommendedJobsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recommendedJobsRecyclerView;
        ProgressBar loadingRecommendedJobs;
        ConstraintLayout noRecommendedJobsLayout;
        Button noRecommendedJobsButton;

        public RecommendedJobsViewHolder(@NonNull View itemView) {
            super(itemView);
            recommendedJobsRecyclerView = itemView.findViewById(R.id.recommendedJobsHomeView);
            loadingRecommendedJobs = itemView.findViewById(R.id.loadingRecommendedJobs);
            noRecommendedJobsLayout = itemView.findViewById(R.id.noJobsLayout);
            noRecommendedJobsButton = itemView.findViewById(R.id.noJobsButton);
            LinearLayoutManager llm = new LinearLayoutManager(mActivity);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recommendedJobsRecyclerView.setLayoutManager(llm);

            // The button's action depends on its current label, compared with string resources.
            // The complete-profile label opens the profile section, the find-jobs label opens job
            // search, and any other label does nothing.
            noRecommendedJobsButton.setOnClickListener(view -> {
                String buttonText = noRecommendedJobsButton.getText().toString();
                if (buttonText.equals(mActivity.getString(R.string.complete_my_profile))) {
                    Intent intent = new Intent(mActivity, MainDiceActivity.class);
                    intent.putExtra("default", DiceConstants.CURRENTSECTION.PROFILE);
                    mActivity.startActivity(intent);
                } else if (buttonText.equals(mActivity.getString(R.string.find_jobs))) {
                    Intent intent = new Intent(mActivity, MainDiceActivity.class);
                    intent.putExtra("default", DiceConstants.CURRENTSECTION.JOB_SEARCH);
                    mActivity.startActivity(intent);

                }
            });
        }
    }

    /**
     * Profile completeness card; the holder itself is the click listener for the layout, the
     * header and the incomplete-factor label.
     */
    protected class CompleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView completeText;
        private final View stepCompletetionText;
        private final TextView percentText;
        private final CircularProgressBar circularProgressBar;
        private final TextView completenessFactor;
        ImageView profileImage;
        ImageView strokeBorderDefaultImage;

        public CompleteViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.profileCompleteLayout).setOnClickListener(this);
            completeText = itemView.findViewById(R.id.tv_complete);
            stepCompletetionText = itemView.findViewById(R.id.tv_step_completion);
            itemView.findViewById(R.id.headerText).setOnClickListener(this);
            this.percentText = itemView.findViewById(R.id.tv_profile_percent);
            this.profileImage = itemView.findViewById(R.id.header_logo);
            // Starts with the default avatar; the subclass swaps in the cached profile bitmap when
            // one exists.
            profileImage.setImageResource(R.drawable.avatar_default);
            this.circularProgressBar = itemView.findViewById(R.id.progress_wheel);
            this.strokeBorderDefaultImage = itemView.findViewById(R.id.iv_stroke);
            completenessFactor = itemView.findViewById(R.id.tv_factor_incomplete);
            completenessFactor.setOnClickListener(this);
            ProgressBar progressBar = itemView.findViewById(R.id.dashboardCompletenessCardProgress);
            // The card spinner is hidden at once when a profile is already cached; otherwise it
            // stays until the completeness data is bound.
            if (DiceApplication.getInstance().getCandidateProfile() != null)
                progressBar.setVisibility(View.GONE);
        }

        /**
         * Shows the ring and the percent text, and animates the ring from 0 on every call. For
         * example, 60 animates from 0 to 60 and fills both format strings with 60.
         */
        protected void setCircularProgressBar(final Completion pCompletion) {
            final int completionPercent = pCompletion.getCompletionPercent();
            circularProgressBar.setVisibility(View.VISIBLE);
            percentText.setVisibility(View.VISIBLE);
            percentText.setText(mActivity.getString(R.string.profile_complete_percent_format, completionPercent));
            completeText.setText((mActivity.getString(R.string.profile_complete_format, completionPercent)));
            circularProgressBar.animateProgressTo(0, completionPercent, null);
            strokeBorderDefaultImage.setImageResource(R.drawable.stroke_circle_grey_dash);
        }

        @Override
        public void onClick(View v) {
            // Layout and header taps open the profile view, the factor label opens the
            // incomplete-factor view, and other ids are ignored.
            if (v.getId() == R.id.profileCompleteLayout || v.getId() == R.id.headerText) {
                navigateToCandidateProfileView();
            } else if (v.getId() == R.id.tv_factor_incomplete) {
                navigateToIncompleteFactorView();
            }
        }

        /**
         * Displays the first incomplete factor on the view.
         */
        protected void displayIncompleteFactor(Context context, Completion completion) {
            // A null completion leaves the card unchanged.
            if (completion == null) {
                return;
            }
            final int completionPercent = completion.getCompletionPercent();
            // At exactly 100 both the step text and the factor label are hidden.
            if (completionPercent != 100) {
                stepCompletetionText.setVisibility(View.VISIBLE);
                // Only the first incomplete factor, in the order getFactors returns them, is
                // shown. If every factor is complete, the label keeps its previous text and
                // visibility.
                for (final CompletionFactor completionFactor : completion.getFactors()) {
                    if (completionFactor.isComplete()) {
                        continue;
                    }
                    String factorDisplayName = getFactorDisplayName(context, completionFactor.getId());
                    completenessFactor.setVisibility(View.VISIBLE);
                    completenessFactor.setText(factorDisplayName);
                    return;
                }
            } else {
                stepCompletetionText.setVisibility(View.GONE);
                completenessFactor.setVisibility(View.GONE);
            }
        }

        /**
         * Maps a factor type to a prompt string. First and last name share one string, and a type
         * not matched below yields an empty string.
         */
        private String getFactorDisplayName(Context context, final CompletionFactor.CompletionFactorTypes completionFactorType) {
            if (completionFactorType == CompletionFactor.CompletionFactorTypes.FIRST_NAME || completionFactorType == CompletionFactor.CompletionFactorTypes.LAST_NAME) {
                return context.getString(R.string.add_first_last_name);
            } else if (completionFactorType == CompletionFactor.CompletionFactorTypes.CONTACT_LOCATION) {
                return context.getString(R.string.add_current_location);
            } else if (completionFactorType == CompletionFactor.CompletionFactorTypes.RESUME) {
                return context.getString(R.string.add_resume);
            } else if (completionFactorType == CompletionFactor.CompletionFactorTypes.WORK_AUTH) {
                return context.getString(R.string.add_work_auth);
            } else if (completionFactorType == CompletionFactor.CompletionFactorTypes.IDEAL_JOB_TITLE) {
                return context.getString(R.string.add_desired_job_title);
            } else if (completionFactorType == CompletionFactor.CompletionFactorTypes.EMPLOYMENT_TYPE) {
                return context.getString(R.string.add_employment_type);
            } else if (completionFactorType == CompletionFactor.CompletionFactorTypes.SKILLS) {
                // With a cached profile that has some skills, the prompt counts up to five: 3
                // skills give "Add 2 more skills" and 4 give "Add 1 more skill". With no profile,
                // or no skills, the fixed add-five-skills string is used.
                if (DiceApplication.getInstance().getCandidateProfile() != null && !DiceApplication.getInstance().getCandidateProfile().getSkills().isEmpty()) {
                    ArrayList<CandidateSkill> candidateSkills = DiceApplication.getInstance().getCandidateProfile().getSkills();
                    int count = 5 - candidateSkills.size();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Add ");
                    sb.append(count);
                    if (count == 1) {
                        sb.append(" more skill");
                    } else {
                        sb.append(" more skills");
                    }
                    return sb.toString();
                }
                return context.getString(R.string.add_five_skill);
            } else if (completionFactorType == CompletionFactor.CompletionFactorTypes.PHOTO) {
                return context.getString(R.string.add_profile_photo);
            } else {
                if (completionFactorType == CompletionFactor.CompletionFactorTypes.YEARS_EXPERIENCE) {
                    return context.getString(R.string.add_years_experience);
                }
            }
            return "";
        }
    }
}
