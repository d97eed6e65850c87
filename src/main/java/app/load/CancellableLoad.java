/*
 * Passes each load on through the chain with the cache flag set, handing the original request,
 * chain, executor and callback to a wrapping callback.
 */
package app.load;

import app.chain.MessagingRemoteDataSource;
import app.pipeline.LoadInterceptor;
import app.pipeline.LoadRequest;
import app.pipeline.LoadRequestBuilder;
import app.pipeline.MessagingApi;

import com.facebook.e_2;

import java.util.concurrent.Executor;

public final class CancellableLoad implements LoadInterceptor {
    /**
     * Set by dispose; volatile so that the write is seen by any other thread that reads it.
     */
    public volatile boolean disposed;

    @Override
    public final void load(LoadRequest holder, MessagingRemoteDataSource decorator, Executor executor, MessagingApi callback) {
        LoadRequestBuilder parameters = holder.toBuilder();
        parameters.useCache = true;
        decorator.proceed(parameters.build(), executor, new e_2(this, callback, holder, decorator, executor, 8));
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }
}
