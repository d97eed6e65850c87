package app.company.remote;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CompanyProfileRepository {
    public final CompanyProfileApi api;
    public final CoroutineDispatcher ioDispatcher;

    public CompanyProfileRepository(CompanyProfileApi api) {
        // The dispatcher is fixed to Dispatchers.IO; the constructor offers no way to pass another.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "ioDispatcher");
        this.api = api;
        this.ioDispatcher = dispatcher;
    }
}
