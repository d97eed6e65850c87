/*
 * Receives the outcome of a job-apply API call and turns it into work on the activity's UI thread.
 * Each failure callback queues a message task only when its argument is non-null, then always
 * queues JobApplyUiTask with code 2. Success stores the saved jobs in the application singleton,
 * clears the last search term and passes the list to the activity.
 */
package app.jobapply;

import api.ApiCallback;
import apollo.ApolloFailure;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import app.core.ApolloError;
import app.dialog.ActivityMessageTask;
import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

import java.util.ArrayList;
import java.util.List;

public final class JobApplyCallback implements ApiCallback {
	public final JobApplyActivity activity;
	
	public JobApplyCallback(JobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onException(Exception exception) {
		JobApplyActivity activity = this.activity;
		if (exception != null) {
			// runOnUiThread keeps queued tasks in order, so the message task runs before the
			// follow-up task below.
			activity.runOnUiThread(new ActivityMessageTask(11, activity, exception));
		}
		// This runs even for a null exception, so the screen still gets its follow-up task.
		activity.runOnUiThread(new JobApplyUiTask(activity, 2));
	}

	@Override
	public final void onApolloException(ApolloFailure failure) {
		JobApplyActivity activity = this.activity;
		if (failure != null) {
			activity.runOnUiThread(new ActivityMessageTask(10, activity, failure));
		}
		activity.runOnUiThread(new JobApplyUiTask(activity, 2));
	}

	@Override
	public final void onError(List errors) {
		JobApplyActivity activity = this.activity;
		if (errors != null) {
			// Only the first error in the list decides the message; checkNotNull throws if that
			// element is null.
			ApolloError error = (ApolloError) errors.get(0);
			Intrinsics.checkNotNull(error);
			Object errorType = error.attributes.get("errorType");
			String message = error.message;
			String displayedMessage;
			// The message comes from errorType first, then from the error's message; for example,
			// ValidationError with message BadZip yields "Validation Exception BadZip", and any
			// unlisted type gets the generic text.
			if (Intrinsics.areEqual(errorType, "ServerError")) {
				if (Intrinsics.areEqual(message, "CandidateProfileNotFound") || Intrinsics.areEqual(
						message, "RetrieveCandidate")) {
					displayedMessage = "Oops! We couldn't find your profile. Have you created one yet? Create a profile now.";
				} else {
					displayedMessage = "Unexpected error. Contact support if the problem persists.";
				}
			} else if (Intrinsics.areEqual(errorType, "TransientServerError")) {
				displayedMessage = "Something went wrong. Please retry. Contact support if the problem persists.";
			} else if (Intrinsics.areEqual(errorType, "ValidationError")) {
				if (Intrinsics.areEqual(message, "InvalidLocationError")) {
					displayedMessage = "The provided location was not found. Please enter a valid location.";
				} else {
					displayedMessage = StringHelper.concat("Validation Exception ", message);
				}
			} else if (Intrinsics.areEqual(errorType, "AuthorizationError")) {
				displayedMessage = "Your session has expired. Please login again.";
			} else {
				displayedMessage = "Unexpected error. Contact support if the problem persists.";
			}
			if (displayedMessage.length() > 0) {
				activity.runOnUiThread(new ActivityMessageTask(12, activity, displayedMessage));
			}
		}
		// This is queued after any message task, whether or not errors was null.
		activity.runOnUiThread(new JobApplyUiTask(activity, 2));
	}

	@Override
	public final void onSuccess(ArrayList savedJobs) {
		DiceApplication application = DiceApplication.getInstance();
		// The list is cached in the shared application object, and the last search term is
		// cleared, before the activity handles it.
		application.savedJobs = savedJobs;
		application.lastSearchTerm = null;
		activity.handleResumeList(savedJobs);
	}
}
