/*
 * Binds the recommended jobs held by UpdatesRefresher into RecommendedJobViewHolder rows, and
 * compares items with a shared DashboardDiffCallback. Each bind removes two views of the row, then
 * shows or removes each text field depending on whether its value is present, so a recycled row
 * never keeps a stale field visible when the new job lacks it. Clicks go to the onJobClick
 * function given to the constructor.
 */
package app.recommended;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.DashboardDiffCallback;
import app.candidate2.CandidateModelFactory;
import app.dice.ui.ActionHandler;
import app.dice.ui.UpdatesRefresher;
import com.telrorix.app.extensions.ViewExtensionsKt;

import com.telrorix.app.yourJobs.data.models.RecommendedJob;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecommendedJobsAdapter extends UpdatesRefresher {
    /**
     * Static, so every adapter instance shares one diff callback.
     */
    public static final DashboardDiffCallback JOB_DIFF_CALLBACK = new DashboardDiffCallback(6);
    public final Function1 onJobClick;

    public RecommendedJobsAdapter(ActionHandler onJobClick) {
        super(JOB_DIFF_CALLBACK);
        this.onJobClick = onJobClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecommendedJobViewHolder recommendedJobViewHolder = (RecommendedJobViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(recommendedJobViewHolder, "holder");
        RecommendedJob recommendedJob = (RecommendedJob) getItem(i);
        // A null item leaves the holder untouched, including its job field, so the holder keeps
        // showing whatever it was last bound to.
        if (recommendedJob != null) {
            recommendedJobViewHolder.job = recommendedJob;
            h4_2 itemBinding = recommendedJobViewHolder.binding;
            ViewExtensionsKt.remove((ImageView) itemBinding.E);
            ViewExtensionsKt.remove((ProgressBar) itemBinding.D);
            // blank starts true and flips only when a non-blank posted date exists, so a
            // whitespace-only date counts as missing.
            boolean blank = true;
            // Null and whitespace-only titles are treated alike: the view is removed from layout
            // rather than shown empty.
            if (recommendedJob.getTitle() == null || StringsKt.isBlank(recommendedJob.getTitle())) {
                ViewExtensionsKt.remove((TextView) itemBinding.B);
            } else {
                ((TextView) itemBinding.B).setText(recommendedJob.getTitle());
                ViewExtensionsKt.show((TextView) itemBinding.B);
            }
            if (recommendedJob.getCompanyName() == null || StringsKt.isBlank(recommendedJob.getCompanyName())) {
                ViewExtensionsKt.remove((TextView) itemBinding.A);
            } else {
                ((TextView) itemBinding.A).setText(recommendedJob.getCompanyName());
                ViewExtensionsKt.show((TextView) itemBinding.A);
            }
            // The location is shown only when three things hold: a location object exists, it has
            // a display name, and that name is not blank.
            if (recommendedJob.getJobLocation() == null || recommendedJob.getJobLocation().getDisplayName() == null || StringsKt.isBlank(recommendedJob.getJobLocation().getDisplayName())) {
                ViewExtensionsKt.remove((TextView) itemBinding.C);
            } else {
                ((TextView) itemBinding.C).setText(recommendedJob.getJobLocation().getDisplayName());
                ViewExtensionsKt.show((TextView) itemBinding.C);
            }
            if (!(recommendedJob.getPostedDate() == null || StringsKt.isBlank(recommendedJob.getPostedDate()))) {
                blank = false;
            }
            if (blank) {
                ViewExtensionsKt.remove((TextView) itemBinding.z);
            } else {
                ((TextView) itemBinding.z).setText(CandidateModelFactory.getRelativeTime(recommendedJob.getPostedDate()));
                ViewExtensionsKt.show((TextView) itemBinding.z);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type argument is ignored, so every row comes from the same inflated binding and
        // shares onJobClick.
        return new RecommendedJobViewHolder(h4_2.n(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.onJobClick);
    }
}
