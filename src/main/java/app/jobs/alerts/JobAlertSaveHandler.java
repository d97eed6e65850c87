/*
 * Observer callback for the result of saving a job alert from ModifyJobAlertFragment. On a success
 * state it reads the saved JobAlert from the state's data. It then reports either a disable or a
 * save event to every registered tracker, depending on the view model's sending flag, and closes
 * the screen. On an error state it shows a save-error message on the fragment's root layout and
 * leaves the screen open. Any other state is ignored, and Unit is returned in every case, as a
 * Function1 observer needs.
 */
package app.jobs.alerts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.binding.FilterFormBaseBinding;
import app.jobs.colors.FeedbackMessage;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.yourJobs.data.models.JobAlert;

import analytics.AnalyticsHub;
import analytics.Tracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import results.UnitValue;

public final class JobAlertSaveHandler extends Lambda implements Function1 {

    public final ModifyJobAlertFragment fragment;

    public JobAlertSaveHandler(ModifyJobAlertFragment modifyJobAlertFragment) {
        super(1);
        this.fragment = modifyJobAlertFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState uiState = (UiState) obj;
        ModifyJobAlertFragment modifyJobAlertFragment = this.fragment;
        if (uiState instanceof SuccessState) {
            JobAlert jobAlert = (JobAlert) ((SuccessState) uiState).data;
            int i2 = ModifyJobAlertFragment.DEFAULT_INDEX;
            // When sending is true, only the alert id is tracked, as a disable. Otherwise the id,
            // the alert type as text and the frequency go to trackAlertSave. Each of those three
            // must be non-null, or the checks below throw before any tracker is called.
            if (modifyJobAlertFragment.getViewModel().sending) {
                String id = jobAlert.getId();
                ArrayList trackers = AnalyticsHub.trackers;
                Intrinsics.checkNotNullParameter(id, "jobAlertId");
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.trackAlertDisable(id);
                }
            } else {
                String id = jobAlert.getId();
                String jobAlertType = jobAlert.getType().toString();
                String frequency = jobAlert.getFrequency();
                ArrayList trackers = AnalyticsHub.trackers;
                Intrinsics.checkNotNullParameter(id, "jobAlertId");
                Intrinsics.checkNotNullParameter(jobAlertType, "jobAlertType");
                Intrinsics.checkNotNullParameter(frequency, "jobAlertFrequency");
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.trackAlertSave(id, jobAlertType, frequency);
                }
            }
            modifyJobAlertFragment.closeScreen();
        } else if (uiState instanceof ErrorState) {
            FeedbackMessage feedbackMessage = new FeedbackMessage(3, R.string.job_alert_save_error, 0, 0, null, 0, 65530);
            // The binding must be non-null here, or checkNotNull throws before the error message
            // is shown.
            FilterFormBaseBinding binding = modifyJobAlertFragment.binding;
            Intrinsics.checkNotNull(binding);
            CoordinatorLayout coordinatorLayout = binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.rootLayout");
            feedbackMessage.show(coordinatorLayout);
        }
        return UnitValue.INSTANCE;
    }
}
