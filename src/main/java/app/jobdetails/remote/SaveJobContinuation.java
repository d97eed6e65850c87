/*
 * Holds the paused state of the data source's saveJob call. It keeps the JobsApi instance, the
 * request being sent and a pending data source reference, along with result and label.
 */
package app.jobdetails.remote;

import com.telrorix.app.jobDetails.data.remote.request.SaveJobRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveJobContinuation extends ContinuationImpl {
    public JobsApi jobsApi;
    public JobApiDataSource pendingRepository;
    public SaveJobRequest request;
    public Object result;
    public final JobApiDataSource repository;
    public int label;

    public SaveJobContinuation(JobApiDataSource jobApiDataSource, Continuation continuation) {
        super(continuation);
        this.repository = jobApiDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The request is passed as null, so on resumption it can come only from the request field
        // here.
        return this.repository.saveJob(null, this);
    }
}
