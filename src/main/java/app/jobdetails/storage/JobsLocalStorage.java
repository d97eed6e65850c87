/*
 * JobsStorage backed by an Android Context. The constructor takes no dispatcher argument, so every
 * instance stores the one read from o0_2.c as ioDispatcher.
 */
package app.jobdetails.storage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.o0_2;

public final class JobsLocalStorage implements JobsStorage {

    public final Context context;

    public final a0_2 ioDispatcher;

    public JobsLocalStorage(
        Context context
    ) {
        super();
        kotlinx.coroutines.scheduling.c_2 coroutineDispatcher = o0_2.c;
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "ioDispatcher");
        this.context = context;
        this.ioDispatcher = coroutineDispatcher;
    }
}
