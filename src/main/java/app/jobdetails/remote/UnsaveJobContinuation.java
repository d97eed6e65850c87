/*
 * Holds the paused state of the data source's unsaveJob call. It keeps the JobsApi instance, the
 * job id and a pending data source reference, along with result and label.
 */
package app.jobdetails.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnsaveJobContinuation extends ContinuationImpl {
    public JobsApi jobsApi;
    public JobApiDataSource pendingRepository;
    public String jobId;
    public Object result;
    public final JobApiDataSource repository;
    public int label;

    public UnsaveJobContinuation(JobApiDataSource jobApiDataSource, Continuation continuation) {
        super(continuation);
        this.repository = jobApiDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The job id is passed as null, so the resumed call must use the jobId field instead.
        return this.repository.unsaveJob(null, this);
    }
}
