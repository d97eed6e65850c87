/*
 * Collects tech news states as a two-argument coroutine lambda. For each UiState it passes either
 * the success state's card or, on error, null to DashboardFragment.applyProfile; loading states
 * return at once. create copies the lambda with the state stored in L$0, and invoke runs
 * invokeSuspend on that copy straight away, so each state gets a fresh instance.
 */
package app.dashboard2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.technews2.TechNewsCardPreview;

/**
 * Collects the tech news card state of {@link DashboardFragment}: a loaded
 * card is added or updated in the feed, an error removes it.
 */
public final class DashboardStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The state for the current call, set by create before invokeSuspend reads it.
     */
    public Object L$0;

    public final DashboardFragment this$0;

    public DashboardStateCollector(DashboardFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DashboardStateCollector dashboardStateCollector = new DashboardStateCollector(this.this$0, continuation);
        dashboardStateCollector.L$0 = obj;
        return dashboardStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DashboardStateCollector dashboardStateCollector = (DashboardStateCollector) create((UiState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dashboardStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TechNewsCardPreview techNewsCardPreview;
        // Rethrows if the coroutine resumed with a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        UiState uiState = (UiState) this.L$0;
        if (uiState instanceof SuccessState) {
            SuccessState successState = (SuccessState) uiState;
            techNewsCardPreview = successState.techNewsCard;
            DashboardFragment.applyProfile(this.this$0, techNewsCardPreview);
        } else if (uiState instanceof ErrorState) {
            techNewsCardPreview = null;
            DashboardFragment.applyProfile(this.this$0, techNewsCardPreview);
        } else if (uiState instanceof LoadingState) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
