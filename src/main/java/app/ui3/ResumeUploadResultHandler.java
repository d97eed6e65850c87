/*
 * Reacts to resume-upload UiState results for a ResumeUploadActivity, with the id given at
 * construction choosing between two flows. invoke casts its argument to UiState, passes it to
 * handleResult whatever the id, and returns m_2.a. With id 0 a success starts a data reload on the
 * activity's view model, while an error stores a message, reports it and finishes the activity.
 * With any other id a success stores the result list on the application instance, tracks the
 * upload and finishes, and an error is reported before finishing; states that are neither success
 * nor error are ignored.
 */
package app.ui3;

import app.viewmodel.CandidateUploadResumeViewModel;
import app.viewmodel.LoadDataCoroutine;
import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;

import async.CoroutineLauncher;

import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApplication;

import analytics.AnalyticsHub;
import analytics.Tracker;

import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

import hj.h_2;
import gj.l_2;

import vi.m_2;

import java.util.ArrayList;

public final class ResumeUploadResultHandler extends h_2 implements l_2 {
    public final int id;
    public final ResumeUploadActivity activity;

    public ResumeUploadResultHandler(ResumeUploadActivity activity, int id) {
        super(1);
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object data) {
        int type;
        m_2 unit = m_2.a;
        type = id;
        // Both branches behave the same; the id is acted on only inside handleResult.
        switch (type) {
            case 0:
                UiState result = (UiState) data;
                this.handleResult(result);
                return unit;
            default:
                UiState state = (UiState) data;
                this.handleResult(state);
                return unit;
        }
    }

    public final void handleResult(UiState state) {
        switch (id) {
            case 0:
                if (state instanceof SuccessState) {
                    DiceApplication instance = DiceApplication.getInstance();
                    // The application-wide lastSearchTerm is cleared before the reload is launched
                    // in a scope derived from the view model, and the activity stays open.
                    instance.lastSearchTerm = null;
                    CandidateUploadResumeViewModel viewModel = activity.candidateUploadResumeViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("candidateUploadResumeViewModel");
                        throw null;
                    }
                    CoroutineLauncher.launch(DeviceInfo.scope(viewModel), null, 0, new LoadDataCoroutine(viewModel, null), 3);
                } else if (state instanceof ErrorState) {
                    DiceApplication instance = DiceApplication.getInstance();
                    Object obj = ((ErrorState) state).error;
                    int defLabel = ResumeUploadActivity.DEFAULT_VALUE;
                    activity.getClass();
                    String localizedMessage;
                    // The stored text depends on the error's type: a String is kept as is, an
                    // Exception gives its localized message or the generic error string when that
                    // is null, and any other type gives the generic error string.
                    instance.lastSearchTerm = obj instanceof String ? (String) obj : obj instanceof Exception ? (localizedMessage = ((Exception) obj).getLocalizedMessage()) != null ? localizedMessage : activity.getString(R.string.error_occured) : activity.getString(R.string.error_occured);
                    ResumeUploadActivity.handleError(activity, ((ErrorState) state).error);
                    activity.finish();
                }
                break;
            default:
                if (state instanceof SuccessState) {
                    DiceApplication instance = DiceApplication.getInstance();
                    // The success payload is cast to ArrayList without a check, so a payload of
                    // another type throws ClassCastException here.
                    instance.savedJobs = (ArrayList) ((SuccessState) state).data;
                    instance.lastSearchTerm = null;
                    for (Tracker tracker : AnalyticsHub.trackers) {
                        tracker.trackResumeUploaded();
                    }
                    activity.finish();
                } else if (state instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) state;
                    ResumeUploadActivity.handleError(activity, errorState.error);
                    activity.finish();
                }
                break;
        }
    }
}
