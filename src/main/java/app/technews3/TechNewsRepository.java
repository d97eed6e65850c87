/*
 * Holds the TechNewsApi together with the IO dispatcher from Dispatchers.getIO(), which the
 * constructor picks itself instead of taking it as an argument.
 */
package app.technews3;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class TechNewsRepository {
    public final TechNewsApi api;
    public final CoroutineDispatcher ioDispatcher;

    public TechNewsRepository(TechNewsApi techNewsApi) {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.api = techNewsApi;
        this.ioDispatcher = ioDispatcher;
    }
}
