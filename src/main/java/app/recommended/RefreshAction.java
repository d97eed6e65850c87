/*
 * Zero-argument function used as the action of the recommended jobs load-state header and footer;
 * invoking it refreshes the adapter and returns Unit.
 */
package app.recommended;

import app.dice.ui.UpdatesRefresher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final int actionId;
    public final RecommendedJobsAdapter adapter;

    public RefreshAction(RecommendedJobsAdapter recommendedJobsAdapter, int i) {
        super(0);
        this.actionId = i;
        this.adapter = recommendedJobsAdapter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UpdatesRefresher updatesRefresher = this.adapter;
        int i = this.actionId;
        // Every path through both switches calls refresh() exactly once, so actionId does not
        // change the result. Example: actionId 1 takes the outer default, then the inner default,
        // and still calls refresh().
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
