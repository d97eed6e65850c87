/*
 * Holds the state of a job details screen. The repositories come in through the constructor, and
 * the job id is read from the saved-state handle's map under "jobId". Each UI value sits in a pair
 * of fields whose Out member refers to the same object as its writable counterpart. Construction
 * launches a JobDetailsLoader coroutine in the scope from DeviceInfo.scopeOf, so loading starts as
 * soon as the view model exists. submitApply reports analytics for the current apply type, and
 * saveJob either updates saveEvent or launches a JobSaveToggler.
 */
package app.jobapply2;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.p1_2;
import androidx.lifecycle.w0_2;

import analytics.AnalyticsHub;

import app.auth.result.DeferredState;
import app.data.NetworkRepository;
import app.flows.StateFlows;
import app.jobs.storage.SavedJobStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.receiver.DeviceInfo;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobApply.data.JobApplyRepository;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobDetails.data.remote.request.SaveJobRequest;
import com.google.android.gms.internal.measurement.m3_2;

import session.SessionGuard;

import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.m0_2;
import kotlinx.coroutines.flow.r0_2;

public final class JobDetailsViewModel extends p1_2 {

    public final NetworkRepository jobDetailsRepository;

    public final JobApplyRepository jobApplyRepository;

    public final SavedJobStore jobsLocalDataSource;

    public final SessionGuard userRepository;

    public final a1_2 jobDetailsState;

    public final a1_2 jobDetailsStateOut;

    public final a1_2 applyInfoState;

    public final a1_2 applyInfoStateOut;

    public final a1_2 savedJobState;

    public final a1_2 savedJobStateOut;

    public final a1_2 saveEvent;

    public final a1_2 saveEventOut;

    public final a1_2 applyStatusFlag;

    public final a1_2 applyStatusFlagOut;

    public final a1_2 similarJobsState;

    public final a1_2 similarJobsStateOut;

    public final a1_2 messageState;

    public final a1_2 messageStateOut;

    public final a1_2 appliedFlag;

    public final a1_2 appliedFlagOut;

    public final r0_2 applyEvents;

    public final m0_2 applyEventsOut;

    public final w0_2 navigationEvents;

    public final w0_2 navigationEventsOut;

    /**
     * Never null: it is an empty string when the saved state has no "jobId" entry.
     */
    public final String jobId;

    public JobShareContent shareContent;

    /**
     * Starts empty. saveJob puts companyId and jobReference into its request, and submitApply
     * reads applyType.
     */
    public String companyId;

    public String applyType;

    public String jobReference;

    public boolean isSaved;

    /**
     * Set by LoadApplyStatus. submitApply uses it to choose between the save and the apply
     * analytics event.
     */
    public boolean isApplied;

    public boolean hasLoadedApply;

    public JobDetailsViewModel(
        h1_2 savedStateHandle,
        NetworkRepository networkRepository,
        JobApplyRepository jobApplyRepository,
        SavedJobStore savedJobStore,
        SessionGuard sessionGuard
    ) {
        super();

        // The names passed to these checks are the field names, so a null argument is reported
        // under the field's name, not the parameter's.
        Intrinsics.checkNotNullParameter(networkRepository, "jobDetailsRepository");
        Intrinsics.checkNotNullParameter(jobApplyRepository, "jobApplyRepository");
        Intrinsics.checkNotNullParameter(savedJobStore, "jobsLocalDataSource");
        Intrinsics.checkNotNullParameter(sessionGuard, "userRepository");

        this.jobDetailsRepository = networkRepository;
        this.jobApplyRepository = jobApplyRepository;
        this.jobsLocalDataSource = savedJobStore;
        this.userRepository = sessionGuard;

        Map handlerMap = savedStateHandle.a;
        String argJobId = (String) handlerMap.get("jobId");
        this.jobId = argJobId != null ? argJobId : "";

        this.companyId = "";
        this.applyType = "";
        this.jobReference = "";

        // Each state starts as a fresh DeferredState or as false. The Out fields alias the same
        // objects rather than wrapping them.
        this.jobDetailsState = StateFlows.create(new DeferredState());
        this.jobDetailsStateOut = this.jobDetailsState;
        this.applyInfoState = StateFlows.create(new DeferredState());
        this.applyInfoStateOut = this.applyInfoState;
        this.savedJobState = StateFlows.create(new DeferredState());
        this.savedJobStateOut = this.savedJobState;
        this.saveEvent = StateFlows.create(false);
        this.saveEventOut = this.saveEvent;
        this.applyStatusFlag = StateFlows.create(false);
        this.applyStatusFlagOut = this.applyStatusFlag;
        this.similarJobsState = StateFlows.create(new DeferredState());
        this.similarJobsStateOut = this.similarJobsState;
        this.messageState = StateFlows.create(new DeferredState());
        this.messageStateOut = this.messageState;
        this.appliedFlag = StateFlows.create(false);

        this.appliedFlagOut = this.appliedFlag;
        this.applyEvents = m3_2.b(0, null, 7);
        this.applyEventsOut = new m0_2(this.applyEvents);
        this.navigationEvents = new w0_2();
        this.navigationEventsOut = this.navigationEvents;
        e0_2 viewScope = DeviceInfo.scopeOf(this);
        JobDetailsLoader jobDetailsLoader = new JobDetailsLoader(this);
        // Launched only after every field is assigned, because the loader receives this view
        // model.
        BuildersKt.launch(viewScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, jobDetailsLoader);
    }

    /**
     * The getClass call fails fast on a null userRepository. Analytics are sent only when
     * isTokenMissing returns true and applyType is not blank.
     */
    public static final void submitApply(JobDetailsViewModel viewModel) {
        viewModel.userRepository.getClass();

        if (SessionGuard.isTokenMissing()) {
            if (!StringsKt.isBlank(viewModel.applyType)) {
                String applyTypeText = viewModel.applyType;
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Locale.ROOT keeps the upper-casing free of locale rules, so "external" always
                // becomes "EXTERNAL". valueOf throws IllegalArgumentException when no JobApplyType
                // constant has that name.
                String rawValue = applyTypeText.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(rawValue, "this as java.lang.String).toUpperCase(locale)");
                JobApplyType applyType = JobApplyType.valueOf(rawValue);

                boolean isSa = viewModel.isApplied;
                String jobId = viewModel.jobId;

                // isApplied true sends trackJobSave; false sends trackJobApply. Both get the job
                // id and the parsed type.
                if (isSa) {
                    AnalyticsHub.trackJobSave(jobId, applyType);
                } else {
                    AnalyticsHub.trackJobApply(jobId, applyType);
                }
            }
        }
    }

    public final void saveJob() {
        userRepository.getClass();

        // With a token present, saveEvent receives FALSE and then TRUE, so it comes to rest at
        // true and the collector sees the change.
        if (!SessionGuard.isTokenMissing()) {
            Boolean falseValue = Boolean.FALSE;
            this.saveEvent.j(falseValue);
            Boolean trueValue = Boolean.TRUE;
            this.saveEvent.j(trueValue);
            return;
        }

        // Reached only when isTokenMissing returns true. The request carries the current
        // jobReference and companyId, which are empty strings unless set elsewhere.
        SaveJobRequest request = new SaveJobRequest(this.jobReference, this.companyId);

        e0_2 viewScope = DeviceInfo.scopeOf(this);
        JobSaveToggler jobSaveToggler = new JobSaveToggler(this, request);
        BuildersKt.launch(viewScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, jobSaveToggler);
    }
}
