package app.chat2;

import com.telrorix.app.jobs.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Flow error handler that takes three arguments: the flow, the throwable and a continuation.
 */
public final class ErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ErrorLogger(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object flow, Object throwable, Object continuation) {
        ErrorLogger errorLogger = new ErrorLogger((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs at once and Unit is returned, so this handler never suspends.
        System.out.println(throwable);
        errorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        System.out.println(R.string.something_went_wrong);
        return Unit.INSTANCE;
    }
}
