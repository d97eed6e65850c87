/*
 * Continuation state for JobsPostedPagingSource.load. It keeps the resumed value, a state word,
 * the page index and the page cache across suspension, and on resume it calls load again with
 * itself and a null first argument.
 */
package app.jobdetails.storage;

import app.coroutines.ContinuationBase;
import app.paging.PageCache;
import app.resume.ResumeHandle;

public final class LoadStorageContinuation extends ContinuationBase {

    public Object pendingResult;

    public int resumeState;

    public int pageIndex;

    public PageCache cache;

    public final JobsPostedPagingSource owner;

    public LoadStorageContinuation(JobsPostedPagingSource jobspostedpagingsource, ResumeHandle continuation) {
        super(continuation);
        this.owner = jobspostedpagingsource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Sets only the top bit of resumeState; the lower bits are kept.
        this.resumeState |= 0x80000000;
        return this.owner.load(null, this);
    }
}
