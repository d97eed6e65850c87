/*
 * Continuation state for StatusFeedPagingSource.buildHeaders. It holds the resumed value, a state
 * word, and the context and map kept across suspension. On resume it calls buildHeaders again with
 * itself.
 */
package app.jobdetails.storage;

import android.content.Context;

import app.coroutines.ContinuationBase;
import app.resume.ResumeHandle;

import java.util.LinkedHashMap;

public final class BuildMapContinuation extends ContinuationBase {

    public Object pendingResult;

    public int resumeState;

    public Context context;

    public LinkedHashMap entries;

    public final StatusFeedPagingSource owner;

    public BuildMapContinuation(StatusFeedPagingSource statusfeedpagingsource, ResumeHandle continuation) {
        super(continuation);
        this.owner = statusfeedpagingsource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // Sets only the top bit of resumeState; the lower bits are kept.
        this.resumeState |= 0x80000000;
        return this.owner.buildHeaders(null, this);
    }
}
