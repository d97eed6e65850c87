/*
 * Holds the paused state of the data source's markJobViewed call. It keeps the JobsApi instance, a
 * user id and a pending data source reference, along with result and label.
 */
package app.jobdetails.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserJobsContinuation extends ContinuationImpl {
    public JobsApi jobsApi;
    public JobApiDataSource pendingRepository;
    public String userId;
    public Object result;
    public final JobApiDataSource repository;
    public int label;

    public UserJobsContinuation(JobApiDataSource jobApiDataSource, Continuation continuation) {
        super(continuation);
        this.repository = jobApiDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, so the resumed call relies on the fields kept
        // here.
        return this.repository.markJobViewed(null, this);
    }
}
