/*
 * Adapter for saved jobs that turns each SavedJob into a row. onCreateViewHolder inflates a
 * binding and wraps it in a SavedJobViewHolder that carries the SavedJobsCallback click handler.
 * onBindViewHolder fills the title, company, location and posted-date texts and hides each one
 * whose source is null or blank. Each bind also resets the save control's views and attaches a new
 * SaveJobClickListener. That listener holds the item, the current item count, the view model and
 * the MessagingRemoteDataSource, so a tap runs the removal flow with values from bind time.
 */
package app.savedjobs;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.recyclerview.widget.k2_2;

import app.auth.ui.DashboardDiffCallback;
import app.candidate2.CandidateModelFactory;
import app.dice.ui.UpdatesRefresher;
import app.jobs.viewmodel2.JobAlertsListViewModel;

import com.telrorix.app.yourJobs.data.models.Company;
import com.telrorix.app.yourJobs.data.models.Position;
import com.telrorix.app.yourJobs.data.models.SavedJob;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class SavedJobsAdapter extends UpdatesRefresher {
    /**
     * One DashboardDiffCallback instance, built with 7, is shared by every instance of this
     * adapter through the base constructor.
     */
    public static final DashboardDiffCallback DIFF_CALLBACK = new DashboardDiffCallback(7);
    public final Function1 onClick;
    public final MessagingRemoteDataSource savedJobsFragment;
    public final JobAlertsListViewModel viewModel;

    public SavedJobsAdapter(SavedJobsCallback savedJobsCallback, JobAlertsListViewModel jobAlertsListViewModel, MessagingRemoteDataSource savedJobsFragment) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(jobAlertsListViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(savedJobsFragment, "savedJobsFragment");
        this.onClick = savedJobsCallback;
        this.viewModel = jobAlertsListViewModel;
        this.savedJobsFragment = savedJobsFragment;
    }

    @Override
    public final void onBindViewHolder(k2_2 viewHolder, int position) {
        SavedJobViewHolder savedJobViewHolder = (SavedJobViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(savedJobViewHolder, "holder");
        SavedJob item = (SavedJob) getItem(position);
        // getItem can yield null. In that case the holder is left exactly as it was, including
        // texts and the listener from an earlier bind.
        if (item != null) {
            // Read now and stored in the click listener. For example, with itemCount 1, a later
            // tap on this row shows the empty state.
            int itemCount = getItemCount();
            JobAlertsListViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            MessagingRemoteDataSource savedJobsFragment = this.savedJobsFragment;
            Intrinsics.checkNotNullParameter(savedJobsFragment, "savedJobsFragment");
            savedJobViewHolder.job = item;
            h4_2 binding = savedJobViewHolder.binding;
            ProgressBar progressBar = (ProgressBar) binding.D;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbJobSaved");
            // Undoes the swap made in SaveJobClickListener, so a recycled row that was tapped
            // shows its ImageView again instead of the ProgressBar.
            ViewExtensionsKt.remove(progressBar);
            ImageView saveJobImage = (ImageView) binding.E;
            Intrinsics.checkNotNullExpressionValue(saveJobImage, "binding.saveJobImage");
            ViewExtensionsKt.show(saveJobImage);
            String jobTitle = item.getJobTitle();
            // Title, company and location follow one rule. Null or blank text removes the view;
            // otherwise the view is shown and the text set. For example, a title of two spaces is
            // blank, so the title view is removed.
            if (jobTitle == null || StringsKt.isBlank(jobTitle)) {
                TextView jobTitleTv = (TextView) binding.B;
                Intrinsics.checkNotNullExpressionValue(jobTitleTv, "binding.jobTitleTv");
                ViewExtensionsKt.remove(jobTitleTv);
            } else {
                ViewExtensionsKt.show((TextView) binding.B);
                ((TextView) binding.B).setText(item.getJobTitle());
            }
            Company company = item.getCompany();
            // A missing Company object is treated the same as a blank name.
            String companyName = company != null ? company.getName() : null;
            if (companyName == null || StringsKt.isBlank(companyName)) {
                TextView companyTv = (TextView) binding.A;
                Intrinsics.checkNotNullExpressionValue(companyTv, "binding.companyTv");
                ViewExtensionsKt.remove(companyTv);
            } else {
                TextView companyTv = (TextView) binding.A;
                ViewExtensionsKt.show(companyTv);
                Company itemCompany = item.getCompany();
                companyTv.setText(itemCompany != null ? itemCompany.getName() : null);
            }
            Position jobPosition = item.getPosition();
            String formattedLocation = jobPosition != null ? jobPosition.getFormattedLocation() : null;
            if (formattedLocation == null || StringsKt.isBlank(formattedLocation)) {
                TextView locationTv = (TextView) binding.C;
                Intrinsics.checkNotNullExpressionValue(locationTv, "binding.locationTv");
                ViewExtensionsKt.remove(locationTv);
            } else {
                TextView locationTv = (TextView) binding.C;
                ViewExtensionsKt.show(locationTv);
                Position itemPosition = item.getPosition();
                locationTv.setText(itemPosition != null ? itemPosition.getFormattedLocation() : null);
            }
            String createdDate = item.getCreatedDate();
            if (createdDate == null || StringsKt.isBlank(createdDate)) {
                TextView hiddenDateTv = (TextView) binding.z;
                Intrinsics.checkNotNullExpressionValue(hiddenDateTv, "binding.datePostedTv");
                ViewExtensionsKt.remove(hiddenDateTv);
            } else {
                ViewExtensionsKt.show((TextView) binding.z);
            }
            // The date text is set whether or not the view was hidden above. A null date sets null
            // text, and a non-null blank date is still passed to formatPostedDate. The save
            // control's listener is then replaced on every bind.
            TextView datePostedTv = (TextView) binding.z;
            String postedDate = item.getCreatedDate();
            datePostedTv.setText(postedDate != null ? CandidateModelFactory.formatPostedDate(postedDate) : null);
            ((ImageView) binding.E).setOnClickListener(new SaveJobClickListener(savedJobViewHolder, itemCount, savedJobsFragment, item, viewModel));
        }
    }

    @Override
    public final k2_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored, so every row is a SavedJobViewHolder, and each holder gets the
        // onClick callback this adapter was built with.
        return new SavedJobViewHolder(h4_2.n(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.onClick);
    }
}
