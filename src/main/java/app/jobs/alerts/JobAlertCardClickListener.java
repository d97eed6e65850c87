/*
 * Click handler for a job alert card that starts MainDiceActivity on one of two screens, chosen by
 * the variant fixed at construction. Variant 0 opens the recommended-jobs screen for the alert's
 * id. Any other variant first reports the click to every registered tracker, then opens job search
 * with the alert's search request. In both cases the context comes from the card view held by the
 * holder's binding.
 */
package app.jobs.alerts;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsHub;
import analytics.Tracker;

import androidx.appcompat.widget.h4_2;
import androidx.cardview.widget.CardView;

import app.navigation.Screen;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.yourJobs.data.models.JobAlert;

import java.util.ArrayList;

public final class JobAlertCardClickListener implements View.OnClickListener {

    public final int variant;
    public final JobAlertViewHolder holder;
    public final JobAlert alert;

    public JobAlertCardClickListener(JobAlertViewHolder holder, JobAlert alert, int i) {
        this.variant = i;
        this.holder = holder;
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        JobAlertViewHolder jobAlertViewHolder = this.holder;
        JobAlert jobAlert2 = this.alert;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(jobAlertViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(jobAlert2, "$jobAlert");
                String id = jobAlert2.getId();
                h4_2 cardBinding = jobAlertViewHolder.binding;
                // The card's context both builds the intent and starts the activity. The "default"
                // extra picks the screen MainDiceActivity shows, and here it goes alongside the
                // alert id.
                Intent intent = new Intent(((CardView) cardBinding.y).getContext(), MainDiceActivity.class);
                intent.putExtra("default", Screen.RECOMMENDED_JOBS);
                intent.putExtra("jobAlertId", id);
                ((CardView) cardBinding.y).getContext().startActivity(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(jobAlertViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(jobAlert2, "$jobAlert");
                String id2 = jobAlert2.getId();
                ArrayList trackers = AnalyticsHub.trackers;
                // The id is null-checked before any tracker runs, so a null id throws and neither
                // tracking nor navigation happens.
                Intrinsics.checkNotNullParameter(id2, "jobAlertId");
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.trackAlertClick(id2);
                }
                h4_2 cardBinding2 = jobAlertViewHolder.binding;
                Intent intent2 = new Intent(((CardView) cardBinding2.y).getContext(), MainDiceActivity.class);
                intent2.putExtra("default", Screen.JOB_SEARCH);
                // This path passes the whole search request rather than an id, so the search
                // screen starts from the alert's own search request.
                intent2.putExtra("jobSearchRequest", jobAlert2.getSearchRequest());
                ((CardView) cardBinding2.y).getContext().startActivity(intent2);
                return;
        }
    }
}
