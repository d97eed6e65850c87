/*
 * RecyclerView holder for one job alert card, plus the shared action that opens the alert editor.
 * The holder keeps the card binding so click listeners can reach the card's context.
 * openAddJobAlertFragment is static, so listeners call it without a holder instance.
 */
package app.jobs.alerts;

import android.os.Bundle;

import analytics.AnalyticsHub;
import analytics.Tracker;

import androidx.appcompat.widget.h4_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.k2_2;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.yourJobs.data.models.JobAlert;

import java.util.ArrayList;

public final class JobAlertViewHolder extends k2_2 {
    public final h4_2 binding;

    public JobAlertViewHolder(h4_2 binding) {
        super((CardView) binding.y);
        this.binding = binding;
    }

    public static void openAddJobAlertFragment(JobAlert jobAlert, FragmentManager fragmentManager) {
        String id = jobAlert.getId();
        ArrayList trackers = AnalyticsHub.trackers;
        Intrinsics.checkNotNullParameter(id, "jobAlertId");
        for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
            tracker.trackAlertAdd(id);
        }
        ModifyJobAlertFragment addJobAlertDialog = new ModifyJobAlertFragment();

        // Tracking runs first, so the add event is recorded before the dialog is built. The alert
        // goes into the arguments as a parcelable under the "job_alert" key.
        Bundle args = new Bundle();
        args.putParcelable("job_alert", jobAlert);
        addJobAlertDialog.setArguments(args);

        String tag = "AddJobAlertFragment";
        addJobAlertDialog.showFragment(fragmentManager, tag);
    }
}
