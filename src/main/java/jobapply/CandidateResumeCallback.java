/*
 * Receives the outcome of a candidate resume request for the job apply screen. Success stores the
 * list on the application object and passes it to the activity; each of the three failure
 * callbacks turns its error into a snackbar message and then posts JobApplyRunnable with argument
 * 1 through runOnUiThread, so they can be called from any thread.
 */
package jobapply;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.exception.ApolloException;

import app.jobapply.JobApplyRunnable;
import app.profile.model.CandidateResume;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.custom.DiceApplication;

import java.util.ArrayList;
import java.util.List;

import com.telrorix.app.extensions.ViewExtensionsKt;

/**
 * Delivers the candidate's resumes to the apply screen. Every failure shows its message and ends
 * with the resume list rebuilt as a single upload row.
 */
public final class CandidateResumeCallback implements app.profile.api.CandidateResumeListener {
    public final JobApplyActivity activity;

    public CandidateResumeCallback(JobApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<CandidateResume> resumes) {
        DiceApplication application = DiceApplication.getInstance();
        // Replaces the app-wide resume list and clears the last search term before the activity
        // handles the list.
        application.savedJobs = resumes;
        application.lastSearchTerm = null;
        activity.handleResumeList(resumes);
    }

    @Override
    public void onError(List<Error> errors) {
        // A null or empty error list shows no message but still posts the runnable below.
        if (errors != null && !errors.isEmpty()) {
            // Only the first error is read.
            Error error = errors.get(0);
            // errorType is matched with equals, so a missing or non-string value falls to the
            // generic text; for example ValidationError with message BadZip shows Validation
            // Exception BadZip.
            Object errorType = error.getCustomAttributes().get("errorType");
            String message = error.getMessage();
            String displayedMessage;
            // The error type picks the text. An unknown type falls through to the generic message.
            if ("ServerError".equals(errorType)) {
                if ("CandidateProfileNotFound".equals(message) || "RetrieveCandidate".equals(message)) {
                    displayedMessage = "Oops! We couldn't find your profile. Have you created one yet? Create a profile now.";
                } else {
                    displayedMessage = "Unexpected error. Contact support if the problem persists.";
                }
            } else if ("TransientServerError".equals(errorType)) {
                displayedMessage = "Something went wrong. Please retry. Contact support if the problem persists.";
            } else if ("ValidationError".equals(errorType)) {
                if ("InvalidLocationError".equals(message)) {
                    displayedMessage = "The provided location was not found. Please enter a valid location.";
                } else {
                    displayedMessage = "Validation Exception " + message;
                }
            } else if ("AuthorizationError".equals(errorType)) {
                displayedMessage = "Your session has expired. Please login again.";
            } else {
                displayedMessage = "Unexpected error. Contact support if the problem persists.";
            }
            showMessage(displayedMessage);
        }
        // runOnUiThread keeps order, so the snackbar queued by showMessage is posted before this
        // runnable when called off the UI thread.
        activity.runOnUiThread(new JobApplyRunnable(activity, 1));
    }

    @Override
    public void onApolloException(ApolloException e) {
        // A null exception shows nothing; its message can still be null, which showMessage skips.
        if (e != null) {
            showMessage(e.getMessage());
        }
        activity.runOnUiThread(new JobApplyRunnable(activity, 1));
    }

    @Override
    public void onException(Exception e) {
        if (e != null) {
            showMessage(e.getMessage());
        }
        activity.runOnUiThread(new JobApplyRunnable(activity, 1));
    }

    /**
     * Null or empty text shows no snackbar; the snackbar is posted to the UI thread since it
     * touches the activity's views.
     */
    private void showMessage(String message) {
        if (message != null && message.length() > 0) {
            activity.runOnUiThread(() -> ViewExtensionsKt.showShortSnackBar(activity.binding.coordLayoutJobApply, message));
        }
    }
}
