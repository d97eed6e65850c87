/*
 * Holds the apply activity and a SharedPreferences instance for a StateSaver; validateObject
 * ignores its argument, so neither field is read in this class.
 */
package app.jobapply;

import android.content.SharedPreferences;

import com.telrorix.app.jobApply.ui.JobApplyActivity;
import state.StateSaver;

import java.io.Serializable;

public final class JobApplyStateSaver implements StateSaver {
	public final JobApplyActivity activity;
	public final SharedPreferences preferences;
	
	public JobApplyStateSaver(JobApplyActivity activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public final void validateObject(Serializable object) {
	}
}
