/*
 * Zero-argument callback that refreshes the saved-jobs adapter. Whatever kind it was built with,
 * invoke calls adapter.refresh() once and then returns UnitValue.INSTANCE.
 */
package app.savedjobs;

import callbacks.RetryAction;

import lambdas.BaseLambda;

import core.UnitValue;

public final class SavedJobsAction extends BaseLambda implements RetryAction {
    public final SavedJobsAdapter adapter;
    public final int kind;

    public SavedJobsAction(SavedJobsAdapter savedJobsAdapter, int i) {
        super(0);
        this.kind = i;
        this.adapter = savedJobsAdapter;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        SavedJobsAdapter adapter = this.adapter;
        // kind selects a branch, but the branches for 0 and for every other value end in the same
        // refresh call, so the value of kind changes nothing observable.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        adapter.refresh();
                        break;
                    default:
                        adapter.refresh();
                        break;
                }
                break;
            default:
                switch (kind) {
                    case 0:
                        adapter.refresh();
                        break;
                    default:
                        adapter.refresh();
                        break;
                }
        }
        return unit;
    }
}
