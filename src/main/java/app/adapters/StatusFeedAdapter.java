/*
 * Binds a paged list of StatusFeed items to row holders inflated from the recruiter-update layout.
 * Item comparison uses a shared DashboardDiffCallback built with argument 5. Unlike
 * JobListAdapter, its rows take no click handler.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.k2_2;

import app.auth.ui.DashboardDiffCallback;
import app.jobs.colors.JobItemBinding;
import app.elbebex.ui.StatusFeedViewHolder;

import com.telrorix.app.elbeBex.data.models.StatusFeed;

import app.tasks.p_2;

import app.dice.ui.h3_2;

public final class StatusFeedAdapter extends h3_2 {
    /**
     * Static, so every StatusFeedAdapter shares one callback instance.
     */
    public static final DashboardDiffCallback diffCallback = new DashboardDiffCallback(5);

    public StatusFeedAdapter() {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(k2_2 holder, int i) {
        StatusFeedViewHolder statusFeedViewHolder = (StatusFeedViewHolder) holder;
        p_2.m(statusFeedViewHolder, "holder");
        StatusFeed statusFeed = (StatusFeed) getItem(i);
        // A null item from getItem leaves the holder unbound rather than clearing it.
        if (statusFeed != null) {
            statusFeedViewHolder.bindStatusFeed(statusFeed);
        }
    }

    @Override
    public final k2_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        p_2.m(viewGroup, "parent");
        return new StatusFeedViewHolder(JobItemBinding.inflateRecruiterUpdate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
