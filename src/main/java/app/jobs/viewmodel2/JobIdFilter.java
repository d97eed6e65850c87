/*
 * A suspend predicate over SavedJob values that returns true for every job whose id differs from
 * jobId, so a filter using it drops only that job. With jobId "42", a job with id "42" gives false
 * and a job with id "7" gives true.
 */
package app.jobs.viewmodel2;

import com.telrorix.app.yourJobs.data.models.SavedJob;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class JobIdFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object savedJob;

    public final String jobId;

    public JobIdFilter(String job, Continuation continuation) {
        super(2, continuation);
        this.jobId = job;
    }

    @Override
    public final Continuation create(Object job, Continuation continuation) {
        JobIdFilter filter = new JobIdFilter(this.jobId, continuation);
        filter.savedJob = job;
        return (Continuation)filter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh copy that holds the job, so separate calls never share
        // savedJob.
        return ((JobIdFilter)this.create((SavedJob)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        SavedJob job = (SavedJob)this.savedJob;
        return !Intrinsics.areEqual(job.getJobId(), this.jobId);
    }
}
