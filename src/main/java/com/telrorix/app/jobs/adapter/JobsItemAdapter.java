/*
 * Flattens a mixed list into RecyclerView rows: getItemCount adds one row for each plain entry and
 * one for each element of each List entry. getItem walks the entries in the same order to map a
 * row position back to its object. getItemViewType picks the header layout only for a
 * JobAppliedHeader, so every other object is bound as a JobSearchResult. Both walks rescan the
 * whole items list on each call, so rows always follow the caller's list as it stands.
 */
package com.telrorix.app.jobs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobSearch.models.JobSearchResult;
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.databinding.ItemJobSearchResultBinding;
import com.telrorix.app.jobs.databinding.JobAppliedHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the similar or recommended jobs of a screen. Each entry of items is either the applied
 * screen's header or a whole list of jobs, which takes one row per job. Rows are counted across
 * the entries, so a click reports the adapter position: with a header first, job i is at i + 1.
 */
public class JobsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnJobItemCLickListener {
        void onJobItemClick(int position);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_JOB = 1;

    private final Activity activity;
    /**
     * Held as passed, not copied, so entries the caller adds or removes change the row count the
     * next time it is asked.
     */
    private final ArrayList<Object> items;
    private final OnJobItemCLickListener listener;

    public JobsItemAdapter(Activity activity, ArrayList<Object> items, OnJobItemCLickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Object item : items) {
            count += item instanceof List ? ((List<?>) item).size() : 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof JobAppliedActivity.JobAppliedHeader ? TYPE_HEADER : TYPE_JOB;
    }

    /**
     * Example: items = [header, [A, B, C]] gives four rows; for position 2 the header takes one (2
     * becomes 1), then 1 < 3 returns B. A position past the last row returns null.
     */
    private Object getItem(int position) {
        for (Object item : items) {
            if (item instanceof List) {
                List<?> jobs = (List<?>) item;
                if (position < jobs.size()) return jobs.get(position);
                position -= jobs.size();
            } else {
                if (position == 0) return item;
                position--;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(JobAppliedHeaderBinding.inflate(inflater, parent, false));
        }
        return new JobHolder(ItemJobSearchResultBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // The holder's class follows the view type chosen for this position, and the header branch
        // returns before any click listener is set, so header rows are not clickable.
        if (holder instanceof HeaderHolder) {
            JobAppliedActivity.JobAppliedHeader header = (JobAppliedActivity.JobAppliedHeader) item;
            JobAppliedHeaderBinding binding = ((HeaderHolder) holder).binding;
            binding.goVisibleCardView.setVisibility(header.getGoVisibleCardVisibility() ? View.VISIBLE : View.GONE);
            binding.intelliSearchCardView.setVisibility(header.getIntelliSearchCardVisibility() ? View.VISIBLE : View.GONE);
            return;
        }
        JobSearchResult job = (JobSearchResult) item;
        ItemJobSearchResultBinding binding = ((JobHolder) holder).binding;
        binding.titleText.setText(job.getTitle());
        binding.companyText.setText(job.getCompany().getName());
        binding.locationText.setText(job.getLocationKeyword());
        binding.postedDateText.setText(job.getPostedDate());
        binding.easyApplyText.setVisibility(job.getEasyApply() ? View.VISIBLE : View.GONE);
        // The position is read at click time, not bind time, so it stays current if rows move; it
        // is the flattened row index, header row included.
        holder.itemView.setOnClickListener(v -> listener.onJobItemClick(holder.getBindingAdapterPosition()));
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final JobAppliedHeaderBinding binding;

        HeaderHolder(JobAppliedHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class JobHolder extends RecyclerView.ViewHolder {
        final ItemJobSearchResultBinding binding;

        JobHolder(ItemJobSearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
