/*
 * An abstract load interceptor with no behaviour of its own.
 */
package app.load;

import app.pipeline.LoadInterceptor;

public abstract class BaseLoad implements LoadInterceptor {

    public BaseLoad() {
    }
}
