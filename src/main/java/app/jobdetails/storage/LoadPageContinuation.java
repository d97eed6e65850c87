/*
 * Continuation state for StatusFeedPagingSource.load. It keeps the resumed value, a state word,
 * the page index, the page cache and a pending value across suspension, and on resume it calls
 * load again with itself and a null first argument.
 */
package app.jobdetails.storage;

import app.coroutines.ContinuationBase;
import app.paging.PageCache;
import app.resume.ResumeHandle;

public final class LoadPageContinuation extends ContinuationBase {

    public Object pendingResult;

    public int resumeState;

    public int pageIndex;

    public PageCache cache;

    public Object pendingValue;

    public final StatusFeedPagingSource owner;

    public LoadPageContinuation(StatusFeedPagingSource statusfeedpagingsource, ResumeHandle continuation) {
        super(continuation);
        this.owner = statusfeedpagingsource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Sets only the top bit of resumeState; the lower bits are kept.
        this.resumeState |= 0x80000000;
        return this.owner.load(null, this);
    }
}
