/*
 * Calls d(null) on one job of the assigned view model, chosen by kind: kind 0 uses loadJob and
 * every other kind uses searchJob. A null job is skipped, and invoke always returns null.
 */
package app.binding;

import app.jobs.viewmodel.JobSearchViewModel;

import function.RetryAction;

public final class CancelJobsAction implements RetryAction {
    public final int kind;
    /**
     * Must be set before invoke, because both branches read it without a null check.
     */
    public JobSearchViewModel viewModel;

    public CancelJobsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                final var viewModel = this.viewModel;
                final var job = viewModel.loadJob;
                if (job != null) {
                    job.d(null);
                }
            }
            default -> {
                final var viewModel = this.viewModel;
                final var job = viewModel.searchJob;
                if (job != null) {
                    job.d(null);
                }
            }
        }
        return null;
    }
}
