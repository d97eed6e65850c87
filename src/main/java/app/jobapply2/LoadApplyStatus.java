/*
 * Coroutine body that reads the applied and saved status of the view model's job from
 * SavedJobStore and writes it into the view model. A lookup in "AppliedJobs.txt" may post a status
 * message to messageState, and a second lookup through getSavedJob sets appliedFlag, isApplied and
 * hasLoadedApply. create makes a fresh instance bound to the same view model, and invoke runs it
 * straight through, returning the unit value.
 */
package app.jobapply2;

import android.util.Log;

import app.auth.result.SuccessState;
import app.core.UnitValue;
import app.coroutines.SuspendBody;
import app.functions.BinaryFunction;
import app.jobs.model.JobViewState;
import app.jobs.storage.SavedJobStore;
import com.telrorix.app.extensions.AnyExtensionsKt;
import app.resume.ResumeHandle;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.flow.a1_2;

public final class LoadApplyStatus extends SuspendBody implements BinaryFunction {

    public final JobDetailsViewModel viewModel;

    public LoadApplyStatus(JobDetailsViewModel jobdetailsviewmodel, ResumeHandle completion) {
        super(2, completion);
        this.viewModel = jobdetailsviewmodel;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle completion) {
        return new LoadApplyStatus(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        LoadApplyStatus task = (LoadApplyStatus) create((e0_2) obj, (ResumeHandle) obj1);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JobViewState savedData;
        com.bumptech.glide.d_2.x(obj);

        JobDetailsViewModel viewModel = this.viewModel;
        SavedJobStore savedJobStore = viewModel.jobsLocalDataSource;
        // The getClass call is a null check on the store.
        savedJobStore.getClass();

        String jobId = viewModel.jobId;
        Intrinsics.checkNotNullParameter(jobId, "jobId");

        // A ClassCastException from the lookup is logged under the store's tag when it has a
        // message. In both branches savedData ends up null, so no message is posted.
        try {
            savedData = savedJobStore.findJob(jobId, "AppliedJobs.txt");
        } catch (ClassCastException exception) {
            String exceptionMessage = exception.getLocalizedMessage();
            if (exceptionMessage != null) {
                String tag = AnyExtensionsKt.getTAG(savedJobStore);
                Log.e(tag, exceptionMessage);
                savedData = null;
            } else {
                savedData = null;
            }
        }

        if (savedData != null) {
            // The comparison ignores case, so "external" or "EXTERNAL" gives "VIEW ON EXTERNAL
            // WEBSITE". Any other method gives "APPLIED ON " followed by appliedDate, which reads
            // "APPLIED ON null" when the date is null.
            boolean isWebsite = StringsKt.equals(savedData.applyMethod, "External", true);
            String statusText = isWebsite ? "VIEW ON EXTERNAL WEBSITE" : "APPLIED ON " + savedData.appliedDate;
            SuccessState successState = new SuccessState(statusText);
            viewModel.messageState.j(successState);
        }

        // This lookup is independent of the first one, so the flags are set even when the
        // applied-jobs lookup failed.
        JobViewState saveData = viewModel.jobsLocalDataSource.getSavedJob(jobId);
        a1_2 flag = viewModel.appliedFlag;

        // A found job copies its saved value into appliedFlag and sets both isApplied and
        // hasLoadedApply to true. A missing job sets the flag and both fields to false.
        if (saveData != null) {
            flag.j(saveData.saved);
            viewModel.isApplied = true;
            viewModel.hasLoadedApply = true;
        } else {
            flag.j(Boolean.FALSE);
            viewModel.hasLoadedApply = false;
            viewModel.isApplied = false;
        }

        return UnitValue.INSTANCE;
    }
}
