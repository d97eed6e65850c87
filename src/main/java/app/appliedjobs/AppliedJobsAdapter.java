/*
 * Feeds a RecyclerView with one header row followed by one row per applied job. Position 0 always
 * gets view type 0 and a SectionTextViewHolder that shows sectionTitle. Every later position gets
 * type 1 and an AppliedJobViewHolder bound to jobs.get(position - 1). Each job field is shown when
 * it is present and not blank, and removed otherwise. Only jobs whose status is "active" react to
 * taps.
 */
package app.appliedjobs;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.yourJobs.data.models.JobApplied;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ClickHandler;

import digest.AlertDialogHolder;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import la.DateParser;

public final class AppliedJobsAdapter extends RecyclerView.Adapter {
    public final AppliedJobsFragment listener;
    /**
     * Text placed in the header row at position 0.
     */
    public final String sectionTitle;
    /**
     * Jobs in display order; the job at index i appears at adapter position i + 1.
     */
    public final List<JobApplied> jobs;

    public AppliedJobsAdapter(final AppliedJobsFragment listener, final ArrayList<JobApplied> jobs, final String sectionTitle) {
        this.listener = listener;
        this.jobs = jobs;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final int getItemCount() {
        // The extra row is the header, so an empty list still gives a count of 1 and shows only
        // the section title.
        return jobs.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        int type;
        // Type 0 marks the header and type 1 a job row, and onCreateViewHolder relies on this
        // split; for example, position 3 gives type 1 and binds jobs.get(2).
        if (position == 0) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Any holder that is not a job row is treated as the header and cast to
        // SectionTextViewHolder.
        if (viewHolder instanceof AppliedJobViewHolder) {
            // Position 0 is the section header, so jobs start one row later
            JobApplied job = (JobApplied) jobs.get(position - 1);
            AppliedJobViewHolder holder = (AppliedJobViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(job, "job");
            String str = "binding.jobTitleTv";
            String jobTitle = job.getJobTitle();
            boolean jobTitleBool;
            // Null and whitespace-only titles both count as missing; for example, "  " removes the
            // title view.
            if ((jobTitle == null) || StringsKt.isBlank(jobTitle)) {
                jobTitleBool = true;
            } else {
                jobTitleBool = false;
            }
            // Both branches set visibility because holders are recycled; without the remove
            // branch, a row could keep a view that an earlier job had shown.
            if (!jobTitleBool) {
                ((TextView) holder.binding.B).setText(job.getJobTitle());
                TextView jobView = (TextView) holder.binding.B;
                Intrinsics.checkNotNullExpressionValue(jobView, str);
                ViewExtensionsKt.show(jobView);
            } else {
                TextView jobView = (TextView) holder.binding.B;
                Intrinsics.checkNotNullExpressionValue(jobView, str);
                ViewExtensionsKt.remove(jobView);
            }
            // A missing company object and a blank company name both remove the company view, so
            // the name is read only after the null check.
            if (job.getCompany() != null) {
                String jobCompName = job.getCompany().getName();
                boolean jobCompNameBool;
                if ((jobCompName == null) || StringsKt.isBlank(jobCompName)) {
                    jobCompNameBool = true;
                } else {
                    jobCompNameBool = false;
                }
                if (!jobCompNameBool) {
                    ((TextView) holder.binding.A).setText(job.getCompany().getName());
                    TextView jobView = (TextView) holder.binding.A;
                    str = "binding.companyTv";
                    Intrinsics.checkNotNullExpressionValue(jobView, str);
                    ViewExtensionsKt.show(jobView);
                } else {
                    TextView jobView = (TextView) holder.binding.A;
                    str = "binding.companyTv";
                    Intrinsics.checkNotNullExpressionValue(jobView, str);
                    ViewExtensionsKt.remove(jobView);
                }
            } else {
                TextView jobView = (TextView) holder.binding.A;
                str = "binding.companyTv";
                Intrinsics.checkNotNullExpressionValue(jobView, str);
                ViewExtensionsKt.remove(jobView);
            }
            // Location comes from the position object's formatted location and follows the same
            // rule: the view is removed when the position is null or the text is null or blank.
            if (job.getPosition() != null) {
                String jobLocation = job.getPosition().getFormattedLocation();
                boolean jobLocationBool;
                if ((jobLocation == null || StringsKt.isBlank(jobLocation))) {
                    jobLocationBool = true;
                } else {
                    jobLocationBool = false;
                }
                if (!jobLocationBool) {
                    ((TextView) holder.binding.C).setText(job.getPosition().getFormattedLocation());
                    TextView locationView = (TextView) holder.binding.C;
                    str = "binding.locationTv";
                    Intrinsics.checkNotNullExpressionValue(locationView, str);
                    ViewExtensionsKt.show(locationView);
                } else {
                    TextView locationView = (TextView) holder.binding.C;
                    str = "binding.locationTv";
                    Intrinsics.checkNotNullExpressionValue(locationView, str);
                    ViewExtensionsKt.remove(locationView);
                }
            } else {
                TextView jobView = (TextView) holder.binding.C;
                str = "binding.locationTv";
                Intrinsics.checkNotNullExpressionValue(jobView, str);
                ViewExtensionsKt.remove(jobView);
            }
            String date = job.getCreatedDate();
            boolean dateBool;
            if (date == null || StringsKt.isBlank(date)) {
                dateBool = true;
            } else {
                dateBool = false;
            }
            if (!dateBool) {
                TextView dateView = (TextView) holder.binding.z;
                String jobCreatedDate = job.getCreatedDate();
                Intrinsics.checkNotNullParameter(jobCreatedDate, "date");
                // When the parser cannot read the date it returns null, and the date view is still
                // shown, with empty text.
                Date newDate = DateParser.parseDate(jobCreatedDate);
                if (newDate != null) {
                    long currDate = newDate.getTime();
                    // The reference time is now; both times are epoch milliseconds, so no zone
                    // offset is applied.
                    long currTime = System.currentTimeMillis();

                    // With a minimum resolution of 0 the span uses the finest unit that fits; for
                    // example, a job created two hours before now reads "2 hours ago".
                    String relativeDate = DateUtils.getRelativeTimeSpanString(currDate,
                            currTime, 0).toString();
                    if (relativeDate != null) {
                        jobCreatedDate = relativeDate;
                    } else {
                        jobCreatedDate = "";
                    }
                } else {
                    jobCreatedDate = "";
                }
                dateView.setText(jobCreatedDate);
                TextView dateTextView = (TextView) holder.binding.z;
                Intrinsics.checkNotNullExpressionValue(dateTextView, "binding.datePostedTv");
                ViewExtensionsKt.show(dateTextView);
            } else {
                TextView dateView = (TextView) holder.binding.z;
                Intrinsics.checkNotNullExpressionValue(dateView, "binding.datePostedTv");
                ViewExtensionsKt.remove(dateView);
            }
            // The save icon is removed on every job row, whatever the job's data.
            ImageView saveButton = (ImageView) holder.binding.E;
            Intrinsics.checkNotNullExpressionValue(saveButton, "binding.saveJobImage");
            ViewExtensionsKt.remove(saveButton);
            // Only an exact "active" status installs a tap handler, which gets this adapter and
            // the job. Any other status, including null, clears the listener, so a recycled row
            // does not keep the handler of an earlier active job.
            if (Intrinsics.areEqual(job.getStatus(), "active")) {
                holder.itemView.setOnClickListener(new ClickHandler(8, holder.adapter,
                        job));
            } else {
                holder.itemView.setOnClickListener(null);
            }
        } else {
            // Header row: the title is set again on every bind, and visibility 0 makes the view
            // visible.
            TextView activeJobText = ((SectionTextViewHolder) viewHolder).activeJobText;
            activeJobText.setText(this.sectionTitle);
            activeJobText.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Only type 1 inflates a job row; every other type, which in practice is 0 from position
        // 0, inflates the section text layout.
        if (viewType == 1) {
            h4_2 binding =
                    h4_2.n(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            viewHolder = new AppliedJobViewHolder(this, binding);
        } else {
            View inflate = android.support.v4.media.d_2.p(viewGroup, R.layout.sectiontext, viewGroup,
                    false);
            // The inflated root must exist and is cast to TextView, and that same view is passed
            // as both the holder's root and its text view.
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            TextView textView = (TextView) inflate;
            viewHolder = new SectionTextViewHolder(new AlertDialogHolder(18, textView, textView));
        }
        return viewHolder;
    }
}
