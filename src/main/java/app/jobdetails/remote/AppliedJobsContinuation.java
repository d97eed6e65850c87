/*
 * Holds the paused state of the data source's getAppliedJobs call: result keeps the value passed
 * in on resumption, and label marks where the call stopped.
 */
package app.jobdetails.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppliedJobsContinuation extends ContinuationImpl {
    public Object result;
    public final JobApiDataSource repository;
    public int label;

    public AppliedJobsContinuation(JobApiDataSource jobApiDataSource, Continuation continuation) {
        super(continuation);
        this.repository = jobApiDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Handing this object back lets getAppliedJobs continue with its saved state.
        return this.repository.getAppliedJobs(this);
    }
}
