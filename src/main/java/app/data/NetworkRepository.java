/*
 * Pairs a NetworkDataSource with the dispatcher read from o0_2.c. The constructor rejects a null
 * source through Intrinsics before it stores either field.
 */
package app.data;

import app.jobdetails.remote.NetworkDataSource;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.o0_2;

public final class NetworkRepository {

    public final a0_2 ioDispatcher;

    public final NetworkDataSource networkDataSource;

    public NetworkRepository(NetworkDataSource networkDataSource) {
        // The dispatcher is not a constructor argument, so each instance takes whatever o0_2.c
        // holds when it is built.
        kotlinx.coroutines.scheduling.c_2 dispatcher = o0_2.c;
        Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        Intrinsics.checkNotNullParameter(dispatcher, "ioDispatcher");
        this.networkDataSource = networkDataSource;
        this.ioDispatcher = dispatcher;
    }
}
