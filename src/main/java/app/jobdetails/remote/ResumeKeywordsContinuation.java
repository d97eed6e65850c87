/*
 * Holds the paused state of the data source's getResumeKeywords call. It keeps three string
 * arguments, a sort value, a filter value and a pending data source reference, along with result
 * and label.
 */
package app.jobdetails.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeKeywordsContinuation extends ContinuationImpl {
    public String firstArg;
    public String thirdArg;
    public String secondArg;
    public String sort;
    public String filter;
    public Object result;
    public int label;
    public JobApiDataSource pendingRepository;
    public final JobApiDataSource repository;

    public ResumeKeywordsContinuation(JobApiDataSource jobApiDataSource, Continuation continuation) {
        super(continuation);
        this.repository = jobApiDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so the resumed call must read its inputs from these fields.
        return this.repository.getResumeKeywords(null, this);
    }
}
