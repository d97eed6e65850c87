/*
 * Click handler for a job alert row that opens the alert editor for that alert. It keeps the row's
 * holder, the alert and a FragmentManager from construction. On click it null-checks all three,
 * then passes the alert and manager to JobAlertViewHolder.openAddJobAlertFragment, which records
 * the add event and shows the dialog.
 */
package app.jobs.alerts;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.yourJobs.data.models.JobAlert;

public final class JobAlertAddClickListener implements View.OnClickListener {

    public final int variant;
    public final JobAlertViewHolder holder;
    public final JobAlert alert;
    public final FragmentManager fragmentManager;

    public JobAlertAddClickListener(JobAlertViewHolder holder, JobAlert alert, FragmentManager manager, int i) {
        this.variant = i;
        this.holder = holder;
        this.alert = alert;
        this.fragmentManager = manager;
    }

    @Override
    public final void onClick(View view) {
        JobAlertViewHolder jobAlertViewHolder = this.holder;
        JobAlert jobAlert = this.alert;
        FragmentManager manager = this.fragmentManager;
        // Variant 0 and every other variant run the same three checks and the same call, so the
        // variant value does not change what a click does.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(jobAlertViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(jobAlert, "$jobAlert");
                Intrinsics.checkNotNullParameter(manager, "$fragmentManager");
                JobAlertViewHolder.openAddJobAlertFragment(jobAlert, manager);
                break;
            default:
                Intrinsics.checkNotNullParameter(jobAlertViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(jobAlert, "$jobAlert");
                Intrinsics.checkNotNullParameter(manager, "$fragmentManager");
                JobAlertViewHolder.openAddJobAlertFragment(jobAlert, manager);
                break;
        }
    }
}
