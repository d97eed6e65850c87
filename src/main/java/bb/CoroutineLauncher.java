package bb;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Java spelling of kotlinx.coroutines launch with Kotlin's default-argument mask. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * Mask bit 1 leaves the context at its default (empty), bit 2 the start (DEFAULT). The start
     * is passed as an unboxed enum: 0 is none (DEFAULT), n is the CoroutineStart of ordinal n - 1.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart coroutineStart = (defaults & 2) != 0 || start == 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, context, coroutineStart, block);
    }
}
