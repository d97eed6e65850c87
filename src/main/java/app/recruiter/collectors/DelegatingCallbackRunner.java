/*
 * Zero-argument Kotlin function that asks a status feed adapter to refresh and returns Unit. The
 * kind passed to the constructor selects among nested switch branches, but every branch, for kind
 * 0 and for any other value, makes exactly one refresh() call on the same adapter, so the outcome
 * never depends on kind.
 */
package app.recruiter.collectors;

import app.adapters.StatusFeedAdapter;
import app.dice.ui.UpdatesRefresher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelegatingCallbackRunner extends Lambda implements Function0 {
    public final int kind;
    public final StatusFeedAdapter adapter;

    public DelegatingCallbackRunner(StatusFeedAdapter statusFeedAdapter, int i) {
        super(0);
        this.kind = i;
        this.adapter = statusFeedAdapter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The adapter is reached through its UpdatesRefresher type, so refresh() is the only call
        // made on it here.
        UpdatesRefresher updatesRefresher = this.adapter;
        int i = this.kind;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        updatesRefresher.refresh();
                        break;
                    default:
                        updatesRefresher.refresh();
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        updatesRefresher.refresh();
                        break;
                    default:
                        updatesRefresher.refresh();
                        break;
                }
                return unit;
        }
    }
}
