/*
 * Rewrites the request's cache flag according to the mode before passing the request on: mode 0
 * turns caching on and wraps the callback, and any other mode turns caching off and forwards the
 * callback as is.
 */
package app.load;

import app.chain.MessagingRemoteDataSource;
import app.pipeline.LoadInterceptor;
import app.pipeline.LoadRequest;
import app.pipeline.LoadRequestBuilder;
import app.pipeline.MessagingApi;

import com.facebook.b0_2;

import java.util.concurrent.Executor;

public final class SwitchingLoad implements LoadInterceptor {
    public int mode;

    public SwitchingLoad(int mode) {
        this.mode = mode;
    }

    /**
     * The argument is ignored; this always yields mode 1, the uncached path.
     */
    public SwitchingLoad(Object obj) {

        this(1);
    }

    /**
     * Holds no state to release.
     */
    @Override
    public final void dispose() {

    }

    @Override
    public final void load(LoadRequest holder, MessagingRemoteDataSource decorator, Executor executor, MessagingApi callback) {

        // Mode 0 wraps the callback; every other mode hands it on unchanged.
        switch (this.mode) {
            case 0:
                LoadRequestBuilder parameters1 = holder.toBuilder();
                parameters1.useCache = true;
                decorator.proceed(parameters1.build(), executor, new b0_2(19, this, callback, holder));
                break;
            default:
                // For example, mode 1 or mode 2 lands here, so the next stage sees useCache false.
                LoadRequestBuilder parameters2 = holder.toBuilder();
                parameters2.useCache = false;
                decorator.proceed(parameters2.build(), executor, callback);
        }
    }
}
