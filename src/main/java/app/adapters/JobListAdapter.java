/*
 * Binds a paged list of JobPosted items to row holders inflated from the job-posted layout. Each
 * row holder receives the click handler given to the adapter. Item comparison uses a shared
 * DashboardDiffCallback built with argument 4.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.k2_2;

import app.auth.ui.DashboardDiffCallback;
import app.jobs.colors.JobItemBinding;
import app.elbebex.ui.JobPostedViewHolder;

import com.telrorix.app.elbeBex.data.models.JobPosted;

import app.tasks.p_2;

import gj.l_2;

import app.dice.ui.h3_2;

public final class JobListAdapter extends h3_2 {
    /**
     * A single static instance is shared by every JobListAdapter and passed to the superclass
     * constructor.
     */
    public static final DashboardDiffCallback diffCallback = new DashboardDiffCallback(4);
    /**
     * Stored once and passed to every JobPostedViewHolder that onCreateViewHolder builds.
     */
    public final l_2 onItemClick;

    public JobListAdapter(n1.b_2 actionHandler) {
        super(diffCallback);
        this.onItemClick = actionHandler;
    }

    @Override
    public final void onBindViewHolder(k2_2 holder, int i) {
        JobPostedViewHolder jobPostedViewHolder = (JobPostedViewHolder) holder;
        p_2.m(jobPostedViewHolder, "holder");
        JobPosted jobPosted = (JobPosted) getItem(i);
        // getItem can return null for a slot with no item. Such a holder is left unbound and keeps
        // whatever it showed before.
        if (jobPosted != null) {
            jobPostedViewHolder.bind(jobPosted);
        }
    }

    @Override
    public final k2_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        p_2.m(viewGroup, "parent");
        // The row is inflated with the parent's context so it picks up the parent's theme.
        return new JobPostedViewHolder(JobItemBinding.inflateJobPosted(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.onItemClick);
    }
}
