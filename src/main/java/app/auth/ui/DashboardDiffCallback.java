/*
 * Compares dashboard list items of one kind at a time for DiffUtil. The type passed to the
 * constructor picks the kind: 0 tech news cards, 1 job search results, 2 conversation previews, 3
 * messages, 4 posted jobs, 5 status feeds, 6 recommended jobs, and any other value saved jobs.
 * Each instance must only see items of its own kind, because both methods cast without checking.
 */
package app.auth.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.chat.data.ConversationPreviewDataItem;
import app.chat.data.MessageDataItem;
import app.jobsearch2.JobSearchResult;

import com.telrorix.app.homeView.technews.data.models.TechNewsCardMetadata;
import com.telrorix.app.elbeBex.data.models.JobPosted;
import com.telrorix.app.elbeBex.data.models.StatusFeed;
import com.telrorix.app.yourJobs.data.models.RecommendedJob;
import com.telrorix.app.yourJobs.data.models.SavedJob;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Fixed at construction; the same value drives both methods, so item identity and contents are
     * always judged as the same kind.
     */
    public final int type;

    public DashboardDiffCallback(int i) {
        this.type = i;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity is checked through the key field of each kind: id for cards and search results,
        // sid for previews and messages, the id getter for 4 to 6, and jobId for saved jobs.
        switch (this.type) {
            case 0:
                TechNewsCardMetadata oldCard = (TechNewsCardMetadata) oldItem;
                TechNewsCardMetadata newCard = (TechNewsCardMetadata) newItem;
                // Intrinsics.areEqual treats two null ids as equal, so two cards that both lack an
                // id count as the same item.
                return Intrinsics.areEqual(oldCard.id, newCard.id);
            case 1:
                JobSearchResult oldResult = (JobSearchResult) oldItem;
                JobSearchResult newResult = (JobSearchResult) newItem;
                return Intrinsics.areEqual(oldResult.id, newResult.id);
            case 2:
                ConversationPreviewDataItem oldPreview = (ConversationPreviewDataItem) oldItem;
                ConversationPreviewDataItem newPreview = (ConversationPreviewDataItem) newItem;
                return Intrinsics.areEqual(oldPreview.sid, newPreview.sid);
            case 3:
                MessageDataItem oldMessage = (MessageDataItem) oldItem;
                MessageDataItem newMessage = (MessageDataItem) newItem;
                return Intrinsics.areEqual(oldMessage.sid, newMessage.sid);
            case 4:
                JobPosted oldPosted = (JobPosted) oldItem;
                JobPosted newPosted = (JobPosted) newItem;
                return Intrinsics.areEqual(oldPosted.getId(), newPosted.getId());
            case 5:
                StatusFeed oldFeed = (StatusFeed) oldItem;
                StatusFeed newFeed = (StatusFeed) newItem;
                return Intrinsics.areEqual(oldFeed.getId(), newFeed.getId());
            case 6:
                RecommendedJob oldJob = (RecommendedJob) oldItem;
                RecommendedJob newJob = (RecommendedJob) newItem;
                return Intrinsics.areEqual(oldJob.getId(), newJob.getId());
            // Any type outside 0 to 6, for example 7 or -1, lands here, and the casts then throw
            // ClassCastException unless the items really are SavedJob.
            default:
                SavedJob oldSaved = (SavedJob) oldItem;
                SavedJob newSaved = (SavedJob) newItem;
                return Intrinsics.areEqual(oldSaved.getJobId(), newSaved.getJobId());
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents are compared with each class's equals, so DiffUtil rebinds a row only when that
        // method reports a difference.
        switch (this.type) {
            case 0:
                TechNewsCardMetadata oldCard = (TechNewsCardMetadata) oldItem;
                TechNewsCardMetadata newCard = (TechNewsCardMetadata) newItem;
                return Intrinsics.areEqual(oldCard, newCard);
            case 1:
                JobSearchResult oldResult = (JobSearchResult) oldItem;
                JobSearchResult newResult = (JobSearchResult) newItem;
                return Intrinsics.areEqual(oldResult, newResult);
            case 2:
                ConversationPreviewDataItem oldPreview = (ConversationPreviewDataItem) oldItem;
                ConversationPreviewDataItem newPreview = (ConversationPreviewDataItem) newItem;
                return Intrinsics.areEqual(oldPreview, newPreview);
            case 3:
                MessageDataItem oldMessage = (MessageDataItem) oldItem;
                MessageDataItem newMessage = (MessageDataItem) newItem;
                return Intrinsics.areEqual(oldMessage, newMessage);
            case 4:
                JobPosted oldPosted = (JobPosted) oldItem;
                JobPosted newPosted = (JobPosted) newItem;
                return Intrinsics.areEqual(oldPosted, newPosted);
            case 5:
                StatusFeed oldFeed = (StatusFeed) oldItem;
                StatusFeed newFeed = (StatusFeed) newItem;
                return Intrinsics.areEqual(oldFeed, newFeed);
            case 6:
                RecommendedJob oldJob = (RecommendedJob) oldItem;
                RecommendedJob newJob = (RecommendedJob) newItem;
                return Intrinsics.areEqual(oldJob, newJob);
            // Like areItemsTheSame, every unlisted type value is treated as saved jobs.
            default:
                SavedJob oldSaved = (SavedJob) oldItem;
                SavedJob newSaved = (SavedJob) newItem;
                return Intrinsics.areEqual(oldSaved, newSaved);
        }
    }
}
