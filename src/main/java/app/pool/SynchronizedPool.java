/*
 * Wraps SimplePool so each acquire and release runs under one private lock object, letting several
 * threads share one pool; only these two overrides take the lock.
 */
package app.pool;

import androidx.core.util.Pools.SimplePool;

public final class SynchronizedPool extends SimplePool {
    public final Object lock;

    public SynchronizedPool(int i) {
        super(i, 1);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }

    @Override
    public final Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
