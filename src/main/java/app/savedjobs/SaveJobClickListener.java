/*
 * Handles a tap on a saved job's save control. It swaps the row's ImageView for its ProgressBar.
 * If the tapped item was the only one, it also switches the screen to its empty state. It then
 * launches DeleteSavedJobCoroutine with the job's id on the view model's scope. Every value it
 * uses is captured when SavedJobsAdapter binds the row, including the item count at that moment.
 */
package app.savedjobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.JobAlertsListBinding;
import app.jobs.viewmodel2.DeleteSavedJobCoroutine;
import app.jobs.viewmodel2.JobAlertsListViewModel;
import app.receiver.DeviceInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.yourJobs.data.models.SavedJob;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class SaveJobClickListener implements android.view.View.OnClickListener {
    public final SavedJobViewHolder holder;
    /**
     * Adapter item count when the row was bound, not when it is tapped. onClick compares it with
     * 1.
     */
    public final int itemCount;
    public final MessagingRemoteDataSource savedJobsFragment;
    public final SavedJob savedJob;
    public final JobAlertsListViewModel viewModel;

    public SaveJobClickListener(SavedJobViewHolder savedJobViewHolder, int i, MessagingRemoteDataSource savedJobsFragment, SavedJob savedJob, JobAlertsListViewModel jobAlertsListViewModel) {
        this.holder = savedJobViewHolder;
        this.itemCount = i;
        this.savedJobsFragment = savedJobsFragment;
        this.savedJob = savedJob;
        this.viewModel = jobAlertsListViewModel;
    }

    @Override
    public final void onClick(View view) {
        SavedJobViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        MessagingRemoteDataSource savedJobsFragment = this.savedJobsFragment;
        Intrinsics.checkNotNullParameter(savedJobsFragment, "$savedJobsFragment");
        SavedJob savedJob = this.savedJob;
        Intrinsics.checkNotNullParameter(savedJob, "$savedJob");
        JobAlertsListViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // SavedJobsAdapter.onBindViewHolder removes D and shows E again, so a rebind of this row
        // undoes the swap made here.
        ImageView imageView = (ImageView) holder.binding.E;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.saveJobImage");
        ViewExtensionsKt.remove(imageView);
        ProgressBar progressBar = (ProgressBar) holder.binding.D;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbJobSaved");
        ViewExtensionsKt.show(progressBar);
        int itemCount = this.itemCount;
        // Removing the last saved job: show the empty state instead of the list
        if (itemCount == 1) {
            // emptyBinding may be null, and so may the view taken from its k field. Either way
            // only the show step is skipped, and the list is still removed below.
            androidx.databinding.i_2 emptyBinding = savedJobsFragment.emptyBinding;
            View emptyView = emptyBinding != null ? emptyBinding.k : null;
            if (emptyView != null) {
                ViewExtensionsKt.show(emptyView);
            }
            JobAlertsListBinding jobAlertsListBinding = savedJobsFragment.binding;
            // binding must be non-null at this point, or checkNotNull throws before the
            // RecyclerView is removed.
            Intrinsics.checkNotNull(jobAlertsListBinding);
            RecyclerView recyclerView = jobAlertsListBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.savedJobsRv");
            ViewExtensionsKt.remove(recyclerView);
        }
        // A job without an id still changes the views above but launches nothing, so its
        // ProgressBar stays shown until the row is rebound.
        if (savedJob.getJobId() != null) {
            String jobId = savedJob.getJobId();
            Intrinsics.checkNotNullParameter(jobId, "jobId");
            // CoroutineStart.DEFAULT schedules the coroutine at once on the scope from
            // DeviceInfo.getViewModelScope. The click handler does not wait for it.
            BuildersKt.launch(DeviceInfo.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSavedJobCoroutine(viewModel, jobId, null));
        }
    }
}
