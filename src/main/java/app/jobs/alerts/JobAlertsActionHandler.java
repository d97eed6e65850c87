/*
 * Callbacks for ModifyJobAlertFragment that cover deleting a job alert, with the behaviour picked
 * by the variant given at construction. Variant 0 takes a CallbackArg and launches
 * DeleteAlertCoroutine for the view model. It does so only when locationInputState holds a value
 * and locationVisible is not true. Any other variant observes a UiState: success tracks the delete
 * for the current alert and closes the screen, error shows a delete-error message, and other
 * states do nothing.
 */
package app.jobs.alerts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.q0_2;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.binding.FilterFormBaseBinding;
import app.jobs.colors.CallbackArg;
import app.jobs.colors.FeedbackMessage;
import app.jobs.viewmodel2.DeleteAlertCoroutine;
import app.jobs.viewmodel2.JobAlertSettingsViewModel;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.jobs.R;
import com.telrorix.app.yourJobs.data.models.JobAlert;

import analytics.AnalyticsHub;
import analytics.Tracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import results.UnitValue;

public final class JobAlertsActionHandler extends Lambda implements Function1 {

    public final int variant;
    public final ModifyJobAlertFragment fragment;

    public JobAlertsActionHandler(ModifyJobAlertFragment modifyJobAlertFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = modifyJobAlertFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        ModifyJobAlertFragment modifyJobAlertFragment = this.fragment;
        switch (this.variant) {
            case 0:
                CallbackArg callbackArg = (CallbackArg) obj;
                Intrinsics.checkNotNullParameter(callbackArg, "it");
                int i = ModifyJobAlertFragment.DEFAULT_INDEX;
                JobAlertSettingsViewModel jobAlertSettingsViewModel = modifyJobAlertFragment.getViewModel();
                q0_2 alertState = jobAlertSettingsViewModel.locationInputState;
                Intrinsics.checkNotNullParameter(alertState, "<this>");
                // The coroutine starts only if locationInputState holds a value and
                // locationVisible is null or false. For example, a present alert with
                // locationVisible TRUE launches nothing, and the call just returns Unit.
                if (alertState.d() != null
                        && !Intrinsics.areEqual(jobAlertSettingsViewModel.locationVisible.d(), Boolean.TRUE)) {
                    // The launch uses the default start mode and an empty extra context, so it is
                    // scheduled at once in the scope DeviceInfo.viewModelScope returns for this
                    // view model.
                    BuildersKt.launch(
                            DeviceInfo.viewModelScope(jobAlertSettingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAlertCoroutine(jobAlertSettingsViewModel, null)
                    );
                }
                return unit;
            default:
                UiState uiState = (UiState) obj;
                if (uiState instanceof SuccessState) {
                    int i2 = ModifyJobAlertFragment.DEFAULT_INDEX;
                    // The alert id is read from the view model at success time, not from the
                    // state's data, so locationInputState must still hold the alert. If it is
                    // null, checkNotNull throws before tracking or closing.
                    Object currentAlert = modifyJobAlertFragment.getViewModel().locationInputState.d();
                    Intrinsics.checkNotNull(currentAlert);
                    String id = ((JobAlert) currentAlert).getId();
                    ArrayList trackers = AnalyticsHub.trackers;
                    Intrinsics.checkNotNullParameter(id, "jobAlertId");
                    for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                        tracker.trackAlertDelete(id);
                    }
                    modifyJobAlertFragment.closeScreen();
                } else if (uiState instanceof ErrorState) {
                    FeedbackMessage feedbackMessage = new FeedbackMessage(3, R.string.job_alert_delete_error, 0, 0, null, 0, 65530);
                    FilterFormBaseBinding binding = modifyJobAlertFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    CoordinatorLayout rootLayout = binding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.rootLayout");
                    feedbackMessage.show(rootLayout);
                }
                return unit;
        }
    }
}
