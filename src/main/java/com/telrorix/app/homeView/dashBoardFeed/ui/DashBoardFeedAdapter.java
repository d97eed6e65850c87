/*
 * Binds the dashboard feed rows that DashBoardHomeFeedAdapter creates: tech news cards, the
 * recommended jobs card and the profile completeness card. onBindViewHolder picks a branch by the
 * holder's class, takes the row's payload from the inherited mDashBoardFeedEntity list and passes
 * it to a private inflate method. The recommended jobs branch also reads shared application state
 * (the profile loading flag, the cached profile) and the search manager's eligibility check. From
 * those it shows a spinner, a complete-profile prompt or a nested job list. Taps start the web or
 * job detail activity through the stored Activity.
 */
package com.telrorix.app.homeView.dashBoardFeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.candidateProfile.models.Completion;
import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.homeView.technews.data.models.TechNewsCardPreview;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.JobsItemAdapter;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.network.DiceIntelliSearchManager;
import com.telrorix.app.jobs.util.Utility;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

public class DashBoardFeedAdapter extends DashBoardHomeFeedAdapter {


    public DashBoardFeedAdapter(Activity pActivity) {
        super(pActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TechNewsViewHolder) {
            // The guards run before the cast, so a missing row, a null payload or a payload of
            // another type leaves the holder as it was.
            if (mDashBoardFeedEntity != null && mDashBoardFeedEntity.get(position) != null && mDashBoardFeedEntity.get(position).getObject() != null && mDashBoardFeedEntity.get(position).getObject() instanceof TechNewsCardPreview) {
                inflateTechNews(holder, (TechNewsCardPreview) mDashBoardFeedEntity.get(position).getObject());
            }
        } else if (holder instanceof RecommendedJobsViewHolder) {
            // While the profile is still loading and none is cached, only the spinner is made
            // visible; the job list waits for a later rebind.
            if (DiceApplication.getInstance().isCandidateProfileLoading() && DiceApplication.getInstance().getCandidateProfile() == null) {
                ((RecommendedJobsViewHolder) holder).loadingRecommendedJobs.setVisibility(View.VISIBLE);
            } else if (!DiceIntelliSearchManager.getInstance().checkIfProfileEligibleForRecommendedJobs()) {
                ((RecommendedJobsViewHolder) holder).noRecommendedJobsLayout.setVisibility(View.VISIBLE);
                ((RecommendedJobsViewHolder) holder).noRecommendedJobsButton.setText(R.string.complete_my_profile);
                ((RecommendedJobsViewHolder) holder).recommendedJobsRecyclerView.setVisibility(View.GONE);
                ((RecommendedJobsViewHolder) holder).loadingRecommendedJobs.setVisibility(View.GONE);
            } else {
                ((RecommendedJobsViewHolder) holder).loadingRecommendedJobs.setVisibility(View.VISIBLE);
                // For an eligible profile the spinner is shown first and inflateRecommendedJobs
                // hides it when it binds a list. A null payload leaves the spinner visible,
                // because inflateRecommendedJobs does nothing for null.
                inflateRecommendedJobs(holder, (ArrayList) mDashBoardFeedEntity.get(position).getObject());
            }
        } else if (holder instanceof CompleteViewHolder) {
            if (mDashBoardFeedEntity != null && mDashBoardFeedEntity.get(position) != null && mDashBoardFeedEntity.get(position).getObject() != null && mDashBoardFeedEntity.get(position).getObject() instanceof Completion) {
                inflateProfileCompleteness(holder, (Completion) mDashBoardFeedEntity.get(position).getObject());
            }
            // Replaces the default avatar set in the holder's constructor whenever the application
            // holds a profile bitmap.
            if (DiceApplication.getInstance().getProfileImage() != null) {
                ((CompleteViewHolder) holder).profileImage.setImageBitmap(DiceApplication.getInstance().getProfileImage());
            }
        }
    }

    /**
     * Fills in the first missing profile item and the progress ring, then hides the card's loading
     * spinner because data is now shown.
     */
    private void inflateProfileCompleteness(RecyclerView.ViewHolder holder, Completion completion) {
        ((CompleteViewHolder) holder).displayIncompleteFactor(mActivity, completion);
        ((CompleteViewHolder) holder).setCircularProgressBar(completion);
        holder.itemView.findViewById(R.id.dashboardCompletenessCardProgress).setVisibility(View.GONE);
    }

    private void inflateTechNews(RecyclerView.ViewHolder pHolder, TechNewsCardPreview techNewsCard) {
        final DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A null card keeps the progress bar visible as a placeholder.
        if (techNewsCard != null) {
            setUpTechNewsCardDetails(techNewsCard, pHolder);
        } else {
            ((TechNewsViewHolder) pHolder).progressBarView.setVisibility(View.VISIBLE);
        }
    }

    private void setUpTechNewsCardDetails(TechNewsCardPreview techNewsCard, RecyclerView.ViewHolder pHolder) {
        String title = techNewsCard.getTitle();
        // A null or empty title leaves whatever text the recycled view already had.
        if (title != null && !title.isEmpty()) {
            ((TechNewsViewHolder) pHolder).titleText.setText(title);
        }
        String techNewsArticleLink = techNewsCard.getTechNewsArticleLink();
        // With no link the listener is cleared, so a recycled holder cannot open the previous
        // card's article. With a link, a tap does nothing while the device is offline.
        if (null != techNewsArticleLink && !techNewsArticleLink.isEmpty()) {
            ((TechNewsViewHolder) pHolder).layout.setOnClickListener(view -> {
                if (Utility.getInstance().isNetworkConnected(mActivity)) {
                    mActivity.startActivity(new Intent(mActivity, DashBoardWebActivity.class).putExtra("Insights url", techNewsArticleLink));
                }
            });
        } else {
            ((TechNewsViewHolder) pHolder).layout.setOnClickListener(null);
        }
        // A null summary is treated as empty, which hides the description view.
        String summary = "";
        if (techNewsCard.getSummary() != null) {
            summary = techNewsCard.getSummary();
        }
        if (!summary.isEmpty()) {
            ((TechNewsViewHolder) pHolder).descriptionText.setText(summary);
            ((TechNewsViewHolder) pHolder).descriptionText.setVisibility(View.VISIBLE);
        } else {
            ((TechNewsViewHolder) pHolder).descriptionText.setVisibility(View.GONE);
        }

        String techNewsImageLink = techNewsCard.getTechNewsImageLink();
        // The progress view is passed to the image loader together with the target image; without
        // an image link the progress view is hidden here instead.
        if (techNewsImageLink != null && !techNewsImageLink.isEmpty()) {
            ImageViewAware awareForHeader = new ImageViewAware(((TechNewsViewHolder) pHolder).techNewsImage);
            TechNewsViewHolder viewHolder = (TechNewsViewHolder) pHolder;
            Utility.getInstance().displayImageTechNews(techNewsImageLink, awareForHeader, viewHolder.progressBarView);
        } else {
            ((TechNewsViewHolder) pHolder).progressBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a job list into the nested RecyclerView. A null list changes nothing, and an empty
     * list shows the no-jobs layout and hides the list and spinner.
     */
    private void inflateRecommendedJobs(RecyclerView.ViewHolder pHolder, ArrayList<Object> jobsList) {
        if (jobsList != null) {

            if (!jobsList.isEmpty()) {
                // JobsItemAdapter gets a one-element list whose only item is the whole job list,
                // for example [[jobA, jobB]]. The click callback indexes jobsList directly, so pos
                // 1 opens jobB.
                ArrayList list = new ArrayList();
                list.add(jobsList);
                JobsItemAdapter jobsItemAdapter = new JobsItemAdapter(mActivity, list, pos -> {
                    // The clicked item is cast to JobSearchResult, and its id and the
                    // fromRecJobDetail source are passed to JobDetailsActivity.
                    JobSearchResult currentJob = (JobSearchResult) jobsList.get(pos);
                    Intent jobDetails = new Intent(mActivity, JobDetailsActivity.class);
                    jobDetails.putExtra("jobId", currentJob.getId());
                    jobDetails.putExtra("ViewSource", "fromRecJobDetail");
                    mActivity.startActivity(jobDetails);
                });
                ((RecommendedJobsViewHolder) pHolder).loadingRecommendedJobs.setVisibility(View.GONE);
                RecyclerView recyclerView = ((RecommendedJobsViewHolder) pHolder).recommendedJobsRecyclerView;
                recyclerView.setAdapter(jobsItemAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                // Holders are rebound many times, so a divider is added only when none is attached
                // yet; otherwise every bind would stack another divider.
                boolean hasDivider = false;
                for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                    if (recyclerView.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                        hasDivider = true;
                    }
                }
                if (!hasDivider) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                }

            } else {
                ((RecommendedJobsViewHolder) pHolder).noRecommendedJobsLayout.setVisibility(View.VISIBLE);
                ((RecommendedJobsViewHolder) pHolder).recommendedJobsRecyclerView.setVisibility(View.GONE);
                ((RecommendedJobsViewHolder) pHolder).loadingRecommendedJobs.setVisibility(View.GONE);
            }
        }
    }

}
