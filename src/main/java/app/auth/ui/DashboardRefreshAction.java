/*
 * Wraps the card adapter's retry as a no-argument Kotlin function that returns Unit, so a load
 * state row can trigger a reload. Every type value leads to the same retry call.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagingDataAdapter;

public final class DashboardRefreshAction extends Lambda implements Function0 {
    /**
     * The fragment passes 0 for the header row and 1 for the footer row.
     */
    public final int type;
    public final CareerAdviceAdapter adapter;

    public DashboardRefreshAction(CareerAdviceAdapter careerAdviceAdapter, int i) {
        super(0);
        this.type = i;
        this.adapter = careerAdviceAdapter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PagingDataAdapter pagingAdapter = this.adapter;
        int type = this.type;
        // Every variant makes the same call on the adapter.
        switch (type) {
            case 0:
                switch (type) {
                    case 0:
                        pagingAdapter.retry();
                        break;
                    default:
                        pagingAdapter.retry();
                        break;
                }
                return unit;
            default:
                switch (type) {
                    case 0:
                        pagingAdapter.retry();
                        break;
                    default:
                        pagingAdapter.retry();
                        break;
                }
                return unit;
        }
    }
}
