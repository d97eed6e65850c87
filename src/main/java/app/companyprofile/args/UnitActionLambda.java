/*
 * Wraps a JobsPostedFullViewAdapter in a Kotlin Function0, so code that expects a no-argument
 * function can trigger the adapter's retry.
 */
package app.companyprofile.args;

import com.telrorix.app.elbeBex.ui.adapters.JobsPostedFullViewAdapter;

/**
 * Zero-argument action over a JobsPostedFullViewAdapter. Every kind makes exactly one call to the target's
 * retry() and returns the unit value.
 */
public final class UnitActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final JobsPostedFullViewAdapter target;
    public final int kind;

    public UnitActionLambda(JobsPostedFullViewAdapter target, int kind) {
        // super(0) gives the Kotlin Lambda base an arity of zero.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // kind only selects a branch; values outside 0 to 3 reach the default label, which shares
        // the case 1 branch.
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

        // Unit.INSTANCE is returned to satisfy Function0's Object result.
        return unit;
    }

    /**
     * Public, so it can be called directly; it makes the same adapter call as invoke but returns
     * nothing.
     */
    public final void invokeTarget(){
        int currentKind = kind;
        // The adapter is used only through its retry().
        JobsPostedFullViewAdapter refresher = this.target;
        switch (currentKind) {
            case 0:
                refresher.retry();
                return;
            default:
            case 1:
                refresher.retry();
                return;
            case 2:
                refresher.retry();
                return;
            case 3:
                refresher.retry();
        }
    }
}
