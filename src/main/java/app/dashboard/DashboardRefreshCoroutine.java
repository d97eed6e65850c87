/*
 * Coroutine body that sets the dashboard's messaging menu from a count: any positive tabCount
 * shows the unread item, and zero or less shows the plain one. For example, 3 gives
 * updateMessagingMenu(true). It finishes in one step and never suspends.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DashboardRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment dashboard;
    public final int tabCount;

    public DashboardRefreshCoroutine(DashboardFragment dashboardFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.dashboard = dashboardFragment;
        this.tabCount = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy with the same fragment and count, bound to the new continuation.
        return new DashboardRefreshCoroutine(this.dashboard, this.tabCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DashboardRefreshCoroutine coroutine = (DashboardRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if a failed result was passed in, before touching the fragment.
        ResultKt.throwOnFailure(obj);
        int i = DashboardFragment.INITIAL_TAB;
        DashboardFragment dashboardFragment = this.dashboard;
        dashboardFragment.getClass();
        dashboardFragment.updateMessagingMenu(this.tabCount > 0);
        return Unit.INSTANCE;
    }
}
