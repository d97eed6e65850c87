/*
 * Renders one titled list of applied jobs in a RecyclerView. getItemCount, getItemViewType and
 * onBindViewHolder all assume a single header at position 0 with jobs shifted by one. A change to
 * the header count must change all three together. Each holder keeps its inflated view binding so
 * onBindViewHolder can fill it without looking views up again.
 */
package com.telrorix.app.jobs.activities.jobApplied;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobDetails.data.models.JobViewState;
import com.telrorix.app.jobs.activities.yourJobs.YourAppliedJobsFragment;
import com.telrorix.app.jobs.databinding.SavedJobRowBinding;
import com.telrorix.app.jobs.databinding.SectiontextBinding;

import java.util.List;

/**
 * One section of the applied jobs: its title ("Active" or "Expired") at position 0, then one row
 * per job. A tap on a job opens its details through the fragment.
 */
public class AppliedJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_SECTION only for position 0 and TYPE_JOB for every later
     * position.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_JOB = 1;

    private final YourAppliedJobsFragment fragment;
    /**
     * Read on every bind, so the list's size and order at that moment decide what each row shows.
     */
    private final List<JobViewState> jobs;
    private final String title;

    public AppliedJobAdapter(YourAppliedJobsFragment fragment, List<JobViewState> jobs, String title) {
        this.fragment = fragment;
        this.jobs = jobs;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header: three jobs give four items, and an empty list still shows
        // the title alone.
        return jobs.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SECTION : TYPE_JOB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SECTION) {
            return new SectionHolder(SectiontextBinding.inflate(inflater, parent, false));
        }
        return new JobHolder(SavedJobRowBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).binding.ActiveJobText.setText(title);
            return;
        }
        // The header takes position 0, so position 3 shows jobs.get(2).
        final JobViewState job = jobs.get(position - 1);
        SavedJobRowBinding binding = ((JobHolder) holder).binding;
        binding.Position.setText(job.getTitle());
        binding.Company.setText(job.getCompanyName());
        binding.Location.setText(job.getLocationName());
        binding.pbJobSaved.setVisibility(View.GONE);
        // The lambda captures this bind's job, so a recycled row reports the id of the job it now
        // shows.
        binding.JobRow.setOnClickListener(v -> fragment.goToJobDescription(job.getId()));
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final SectiontextBinding binding;

        SectionHolder(SectiontextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class JobHolder extends RecyclerView.ViewHolder {
        final SavedJobRowBinding binding;

        JobHolder(SavedJobRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
