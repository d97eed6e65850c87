package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Reloads data when a Boolean flow emits true. Emissions of false do nothing.
 */
public final class FlagChangeHandler extends SuspendLambda implements Function2 {
    public boolean Z$0;
    public final MessagingViewModel this$0;

    public FlagChangeHandler(MessagingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagChangeHandler flagChangeHandler = new FlagChangeHandler(this.this$0, continuation);
        // The value is unboxed once here, so a null or non-Boolean argument fails with an
        // exception before the handler runs.
        flagChangeHandler.Z$0 = ((Boolean) obj).booleanValue();
        return flagChangeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        FlagChangeHandler flagChangeHandler = (FlagChangeHandler) create(Boolean.valueOf(booleanValue), (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        flagChangeHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        if (this.Z$0) {
            this.this$0.loadData();
        }
        return Unit.INSTANCE;
    }
}
