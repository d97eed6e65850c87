/*
 * Implements JobAppliedCallback and JobAppliedListener around the JobAppliedActivity passed in;
 * its only state is that activity reference.
 */
package app.jobapplied;

import n6.JobAppliedCallback;
import n6.JobAppliedListener;

public final class JobAppliedNavigator implements JobAppliedCallback, JobAppliedListener {
    public final com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity activity;

    public JobAppliedNavigator(final com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity activity) {
        this.activity = activity;
    }


}
