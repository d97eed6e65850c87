package app.companyprofile.args;

import app.adapters.JobListAdapter;
import app.dice.ui.UpdatesRefresher;

/**
 * Zero-argument action over a JobListAdapter. Every kind makes exactly one call to the target's
 * b() and returns the unit value.
 */
public final class UnitActionLambda extends hj.h_2 implements gj.a_2 {
    public final JobListAdapter target;
    public final int kind;

    public UnitActionLambda(JobListAdapter target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        vi.m_2 unit = vi.m_2.a;
        // Values outside 0 to 3 go through the default branch, which behaves like kind 1.
        switch (kind) {
            case 0:
                invokeTarget();
                break;
            default:
            case 1:
                invokeTarget();
                break;
            case 2:
                invokeTarget();
                break;
            case 3:
                invokeTarget();
        }

        return unit;
    }

    public final void invokeTarget(){
        int currentKind = kind;
        // The adapter is used only through its UpdatesRefresher type.
        UpdatesRefresher refresher = this.target;
        switch (currentKind) {
            case 0:
                refresher.b();
                return;
            default:
            case 1:
                refresher.b();
                return;
            case 2:
                refresher.b();
                return;
            case 3:
                refresher.b();
        }
    }
}
