/*
 * Holds the scope object passed to its constructor, for job search work.
 */
package app.jobsearch.cleanup;

import kotlinx.coroutines.e0_2;

public final class JobSearchScope {
    public final e0_2 scope;

    public JobSearchScope(e0_2 coroutineScope) {
        this.scope = coroutineScope;
    }
}
