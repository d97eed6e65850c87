/*
 * Holds the paused state of the data source's getJobDetails call. Besides result and label, it
 * keeps the API instance, the version and the jobId across the suspension.
 */
package app.jobdetails.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobDetailsContinuation extends ContinuationImpl {
    public JobDetailsApi jobDetailsApi;
    public Object result;
    public final JobApiDataSource repository;
    public int label;
    public String version;
    public String jobId;

    public JobDetailsContinuation(JobApiDataSource jobApiDataSource, Continuation continuation) {
        super(continuation);
        this.repository = jobApiDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so anything the resumed call needs must come from the fields
        // kept here.
        return this.repository.getJobDetails(null, null, this);
    }
}
