/*
 * Fills the dashboard cards in onBindViewHolder, picking the branch by the view holder's class and
 * reading the entry at the same position in the list DashboardFragment hands to the adapter. Each
 * entry is a TaggedValue whose payload is a TechNewsCardPreview for the advice card, a list of
 * jobs for the recommended jobs card, or a Completion for the profile card. The advice and profile
 * branches check the payload type first; the jobs branch first consults the application object's
 * profile state and the Utility eligibility flag. A recycled holder keeps any view state that a
 * branch does not reset.
 */
package app.dashboard2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.jobs.colors.ProgressAnimatorListener;
import app.profile.model.Completion;
import app.profile.model.CompletionFactor;
import app.technews2.TechNewsCardPreview;
import app.util.TaggedValue;

import com.bumptech.glide.Glide;
import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.adapter.JobsItemAdapter;
import com.telrorix.app.ui.jobs.custom.CircularProgressBar;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.jobs.custom.DiceApplication;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Binds the dashboard feed cards: the career advice card (title, description,
 * image and article link of a {@link TechNewsCardPreview}), the recommended
 * jobs carousel and the profile completeness card with its progress ring and
 * the first unfinished completion factor.
 */
public final class DashboardAdapter
        extends DashboardAdapter2 {

    /**
     * Passes the activity to DashboardAdapter2, whose activity field is used here for strings,
     * network checks and starting screens.
     */
    public DashboardAdapter(Activity mActivity) {
        super(mActivity);
    }

    /**
     * Binds one entry; a holder of any other class falls through all three checks and is left as
     * it is.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // text starts empty and is filled by whichever branch runs: either the advice summary or
        // the unfinished-factor prompt.
        boolean z = viewHolder instanceof CareerAdviceViewHolder;
        String text = "";
        Activity activity = this.activity;
        if (z) {
            ArrayList items = this.items;
            // The checks run in order, so the cast of get(position) happens only once the list and
            // the entry are known to be non-null. A null or other-type payload skips the whole
            // card and leaves recycled views as they were.
            if (items != null && items.get(position) != null && ((TaggedValue) this.items.get(position)).payload != null
                    && ((TaggedValue) this.items.get(position)).payload instanceof TechNewsCardPreview) {
                TechNewsCardPreview techNewsCardPreview = (TechNewsCardPreview) ((TaggedValue) this.items.get(position)).payload;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                if (techNewsCardPreview != null) {
                    String title = techNewsCardPreview.title;
                    // A null or empty title leaves the title view's current text in place.
                    if (title != null && !title.isEmpty()) {
                        ((CareerAdviceViewHolder) viewHolder).techTitle.setText(title);
                    }
                    String techNewsArticleLink = techNewsCardPreview.techNewsArticleLink;
                    // With a link, a tap opens the web screen with the link under the "Insights
                    // url" extra. Without one, the listener is cleared so a recycled card cannot
                    // open an earlier card's link.
                    if (techNewsArticleLink != null && !techNewsArticleLink.isEmpty()) {
                        ((CareerAdviceViewHolder) viewHolder).llTech.setOnClickListener(v -> {
                            // The web screen opens only while the network is connected; otherwise
                            // the click does nothing.
                            if (Utility.getInstance().isNetworkConnected(activity)) {
                                activity.startActivity(new Intent(activity, DashBoardWebActivity.class).putExtra("Insights url", techNewsArticleLink));
                            }
                        });
                    } else {
                        ((CareerAdviceViewHolder) viewHolder).llTech.setOnClickListener(null);
                    }
                    // A null summary counts as empty, and an empty description is hidden with GONE
                    // so it takes no space.
                    String summary = techNewsCardPreview.summary;
                    if (summary != null) {
                        text = summary;
                    }
                    if (!text.isEmpty()) {
                        CareerAdviceViewHolder careerAdviceViewHolder = (CareerAdviceViewHolder) viewHolder;
                        careerAdviceViewHolder.description.setText(text);
                        careerAdviceViewHolder.description.setVisibility(View.VISIBLE);
                    } else {
                        ((CareerAdviceViewHolder) viewHolder).description.setVisibility(View.GONE);
                    }
                    String techNewsImageLink = techNewsCardPreview.techNewsImageLink;
                    // The loading view is hidden whether or not there is an image link; without a
                    // link, the image view keeps whatever it showed before. Glide gets the
                    // application context, so the request follows the application's lifecycle
                    // rather than the activity's.
                    if (techNewsImageLink != null && !techNewsImageLink.isEmpty()) {
                        CareerAdviceViewHolder careerAdviceViewHolder2 = (CareerAdviceViewHolder) viewHolder;
                        careerAdviceViewHolder2.loadingView.setVisibility(View.GONE);
                        ImageView imageView = careerAdviceViewHolder2.adviceImage;
                        Glide.with(imageView.getContext().getApplicationContext()).load(techNewsImageLink).into(imageView);
                    } else {
                        ((CareerAdviceViewHolder) viewHolder).loadingView.setVisibility(View.GONE);
                    }
                } else {
                    ((CareerAdviceViewHolder) viewHolder).loadingView.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewHolder instanceof RecommendedJobsViewHolder) {
            // While the profile is loading and none is cached yet, only the spinner is made
            // visible. The payload is not read, and the other views keep their state.
            if (DiceApplication.getInstance().profileLoading && DiceApplication.getInstance().getCandidateProfile() == null) {
                ((RecommendedJobsViewHolder) viewHolder).loadingProgress.setVisibility(View.VISIBLE);
            } else {
                Utility.getInstance().getClass();
                // The eligibility flag is a nullable Boolean, and null counts as eligible. Only an
                // explicit false shows the no-jobs layout with the button relabelled to complete
                // my profile, hides the list and spinner, and returns before the payload is read.
                if (Utility.isProfileEligibleForRecommendedJobs() != null) {
                    Utility.getInstance().getClass();
                    if (!Utility.isProfileEligibleForRecommendedJobs()) {
                        RecommendedJobsViewHolder noJobsHolder = (RecommendedJobsViewHolder) viewHolder;
                        noJobsHolder.noJobsLayout.setVisibility(View.VISIBLE);
                        noJobsHolder.noJobsButton.setText(R.string.complete_my_profile);
                        noJobsHolder.recommendedJobsList.setVisibility(View.GONE);
                        noJobsHolder.loadingProgress.setVisibility(View.GONE);
                        return;
                    }
                }
                RecommendedJobsViewHolder recommendedJobsViewHolder = (RecommendedJobsViewHolder) viewHolder;
                // The spinner is shown before the payload is read and hidden only when the payload
                // is a non-null list. A null payload, as seeded by the fragment, keeps it running.
                recommendedJobsViewHolder.loadingProgress.setVisibility(View.VISIBLE);
                // The payload is cast without the type check the other cards use, so an entry for
                // this card must hold a list or null.
                ArrayList jobs = (ArrayList) ((TaggedValue) this.items.get(position)).payload;
                if (jobs != null) {
                    boolean empty = jobs.isEmpty();
                    View loadingProgress = recommendedJobsViewHolder.loadingProgress;
                    RecyclerView recommendedJobsList = recommendedJobsViewHolder.recommendedJobsList;
                    if (!empty) {
                        ArrayList wrappedJobs = new ArrayList<>();
                        // JobsItemAdapter gets a one-element list whose only element is the whole
                        // job list; taps are resolved against jobs itself by
                        // RecommendedJobClickListener.
                        wrappedJobs.add(jobs);
                        // A new JobsItemAdapter is built on each bind of this card and replaces
                        // the previous one on the inner list.
                        JobsItemAdapter jobListAdapter = new JobsItemAdapter(activity, wrappedJobs, new RecommendedJobClickListener(this, jobs));
                        loadingProgress.setVisibility(View.GONE);
                        recommendedJobsViewHolder.noJobsLayout.setVisibility(View.GONE);
                        recommendedJobsList.setAdapter(jobListAdapter);
                        recommendedJobsList.setVisibility(View.VISIBLE);
                        // The divider is added only while the list has no decorations, so
                        // rebinding the same holder does not stack dividers.
                        if (recommendedJobsList.getItemDecorationCount() == 0) {
                            recommendedJobsList.addItemDecoration(new DividerItemDecoration(recommendedJobsList.getContext(), DividerItemDecoration.VERTICAL));
                        }
                    } else {
                        // An empty list shows the no-jobs layout. Its button keeps its current
                        // label, which reads complete my profile only if the ineligible branch set
                        // it earlier on this holder.
                        recommendedJobsViewHolder.noJobsLayout.setVisibility(View.VISIBLE);
                        recommendedJobsList.setVisibility(View.GONE);
                        loadingProgress.setVisibility(View.GONE);
                    }
                }
            }
        } else if (viewHolder instanceof ProfileCompleteViewHolder) {
            ArrayList items = this.items;
            // Same guard as the advice card: a null or non-Completion payload skips straight to
            // the logo step below.
            if (items != null && items.get(position) != null && ((TaggedValue) this.items.get(position)).payload != null
                    && ((TaggedValue) this.items.get(position)).payload instanceof Completion) {
                Completion completion = (Completion) ((TaggedValue) this.items.get(position)).payload;
                ProfileCompleteViewHolder profileCompleteViewHolder = (ProfileCompleteViewHolder) viewHolder;
                if (completion == null) {
                    profileCompleteViewHolder.getClass();
                } else if (completion.completionPercent != 100) {
                    profileCompleteViewHolder.stepCompletionView.setVisibility(View.VISIBLE);
                    Iterator it2 = completion.factors.iterator();
                    while (it2.hasNext()) {
                        CompletionFactor next = (CompletionFactor) it2.next();
                        if (!next.isComplete) {
                            // Text of the first unfinished factor; unknown factors leave it empty.
                            switch (next.factorId) {
                                case 1:
                                    text = activity.getString(R.string.add_profile_photo);
                                    break;
                                case 2:
                                    text = activity.getString(R.string.add_first_last_name);
                                    break;
                                case 3:
                                    text = activity.getString(R.string.add_first_last_name);
                                    break;
                                case 4:
                                    text = activity.getString(R.string.add_current_location);
                                    break;
                                case 5:
                                    text = activity.getString(R.string.add_resume);
                                    break;
                                case 6:
                                    text = activity.getString(R.string.add_desired_job_title);
                                    break;
                                case 7:
                                    // With a profile that has skills, the prompt counts what is
                                    // left toward five. For example, 3 skills gives 5 - 3 = 2 and
                                    // "Add 2 more skills", and 4 skills gives "Add 1 more skill".
                                    // With no profile or an empty skill list, the fixed
                                    // five-skills string is used.
                                    if (DiceApplication.getInstance().getCandidateProfile() != null
                                            && !DiceApplication.getInstance().getCandidateProfile().skills.isEmpty()) {
                                        ArrayList skills = DiceApplication.getInstance().getCandidateProfile().skills;
                                        StringBuilder sb2 = new StringBuilder("Add ");
                                        int size = 5 - skills.size();
                                        String str;
                                        if (size == 1) {
                                            str = " more skill";
                                        } else {
                                            str = " more skills";
                                        }
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append(size);
                                        sb3.append(str);
                                        sb2.append(sb3.toString());
                                        text = sb2.toString();
                                        break;
                                    }
                                    text = activity.getString(R.string.add_five_skill);
                                    break;
                                case 8:
                                    text = activity.getString(R.string.add_years_experience);
                                    break;
                                case 9:
                                    text = activity.getString(R.string.add_work_auth);
                                    break;
                                case 10:
                                    text = activity.getString(R.string.add_employment_type);
                                    break;
                                default:
                                    break;
                            }
                            // The prompt is shown and set even for an unknown factor id, in which
                            // case it shows the blank text from the top of the method.
                            profileCompleteViewHolder.incompleteFactorText.setVisibility(View.VISIBLE);
                            profileCompleteViewHolder.incompleteFactorText.setText(text);
                            break;
                        }
                    }
                } else {
                    // At 100 percent, both the step view and the prompt are hidden, but the ring
                    // and the percentage texts below are still drawn.
                    profileCompleteViewHolder.stepCompletionView.setVisibility(View.GONE);
                    profileCompleteViewHolder.incompleteFactorText.setVisibility(View.GONE);
                }
                profileCompleteViewHolder.getClass();
                // The ring and texts are set for any percent. For example, 60 formats both the
                // short percentage and the completeness sentence with 60, then animates the ring
                // from 0 to 60 over 500 ms at a constant rate.
                int completionPercent = completion.completionPercent;
                CircularProgressBar circularProgressBar = profileCompleteViewHolder.progressWheel;
                circularProgressBar.setVisibility(View.VISIBLE);
                TextView percentText = profileCompleteViewHolder.percentText;
                percentText.setVisibility(View.VISIBLE);
                DashboardAdapter2 holderAdapter = profileCompleteViewHolder.adapter;
                percentText.setText(holderAdapter.activity.getString(R.string.profile_complete_percent_format, Integer.valueOf(completionPercent)));
                Object[] formatArgs = {completionPercent};
                String completeText = holderAdapter.activity.getString(R.string.profile_complete_format, formatArgs);
                profileCompleteViewHolder.profileCompleteText.setText(completeText);
                // ObjectAnimator looks up the animateProgress setter on the bar by name. The
                // update listener also sets the progress from each animated value truncated to
                // int, so 42.7 shows as 42. ProgressAnimatorListener receives the final percent.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circularProgressBar, "animateProgress", new float[]{0, completionPercent});
                objectAnimator.setDuration(500L);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.addListener(new ProgressAnimatorListener(circularProgressBar, completionPercent));
                objectAnimator.addUpdateListener(animation -> circularProgressBar.setProgress((int) ((Float) animation.getAnimatedValue()).floatValue()));
                objectAnimator.start();
                // The dashed stroke is set and the card's own spinner hidden only after a
                // Completion was bound. The holder constructor hides that spinner up front only
                // when a profile already exists.
                profileCompleteViewHolder.strokeImage.setImageResource(R.drawable.stroke_circle_grey_dash);
                viewHolder.itemView.findViewById(R.id.dashboardCompletenessCardProgress).setVisibility(View.GONE);
            }
            // Runs for every profile holder, whatever the payload. The logo changes only when the
            // application holds a bitmap; otherwise it keeps the default avatar from the
            // constructor or a bitmap from an earlier bind.
            if (DiceApplication.getInstance().logoBitmap != null) {
                ((ProfileCompleteViewHolder) viewHolder).headerLogo.setImageBitmap(DiceApplication.getInstance().logoBitmap);
            }
        }
    }
}
