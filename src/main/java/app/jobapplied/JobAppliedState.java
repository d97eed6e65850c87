/*
 * Two flags, loading and updated, both starting false.
 */
package app.jobapplied;

public final class JobAppliedState {
    public boolean loading;
    public boolean updated;

    public JobAppliedState() {
        this.loading = false;
        this.updated = false;
    }
}
