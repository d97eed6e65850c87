package app.company.remote;

import app.tasks.Checks;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.o0_2;

public final class CompanyProfileRepository {
    public final CompanyProfileApi api;
    public final a0_2 ioDispatcher;

    public CompanyProfileRepository(CompanyProfileApi api) {
        // The dispatcher is fixed to o0_2.c; the constructor offers no way to pass another.
        kotlinx.coroutines.scheduling.c_2 dispatcher = o0_2.c;
        Checks.checkNotNullParameter(dispatcher, "ioDispatcher");
        this.api = api;
        this.ioDispatcher = dispatcher;
    }
}
