/*
 * A single click listener type serves several buttons on the job details screen, chosen by the
 * action code. Codes 0 and 1 pass the stored job to handleJobClick. Any other code opens
 * CompanyProfileActivity with the job's companyId, unless the company name is blank.
 */
package app.jobdetails.flow;

import android.content.Intent;
import android.view.View;

import com.telrorix.app.companyProfile.ui.CompanyProfileActivity;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;

import app.jobs.model.JobViewState;
import kotlin.text.StringsKt;

public final class JobDetailsClickListener implements View.OnClickListener {

    // 0 and 1 handle the job click, any other value opens the company profile
    public final int action;

    public final JobDetailsActivity activity;

    public final JobViewState jobViewState;

    public JobDetailsClickListener(JobDetailsActivity activity, JobViewState jobViewState, int action) {
        this.action = action;
        this.activity = activity;
        this.jobViewState = jobViewState;
    }

    /**
     * This two-argument form fixes action at 2, so a listener built this way always takes the
     * company profile branch.
     */
    public JobDetailsClickListener(final JobViewState jobViewState, final JobDetailsActivity context) {
        this.action = 2;
        this.jobViewState = jobViewState;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.handleJobClick(jobViewState);
                break;
            case 1:
                activity.handleJobClick(jobViewState);
                break;
            default:
                // isBlank counts empty and whitespace-only names as blank, and then the click does
                // nothing; the name decides whether to navigate, while the id is what the profile
                // screen receives under "companyId".
                if (!StringsKt.isBlank(jobViewState.companyName)) {
                    Intent intent = new Intent(activity, CompanyProfileActivity.class);
                    intent.putExtra("companyId", jobViewState.companyId);
                    activity.startActivity(intent);
                }
        }
    }
}
