package app.jobapply;

import actions.ActionHandler;
import com.telrorix.app.jobApply.ui.JobApplyActivity;

/**
 * Only keeps a reference to the activity.
 */
public final class JobApplyHandler implements ActionHandler {
	public final JobApplyActivity activity;

	public JobApplyHandler(JobApplyActivity activity) {
		this.activity = activity;
	}
}
