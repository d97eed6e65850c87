/*
 * A strategy that declines caching for any data and options, shared through the single
 * noCacheInstance.
 */
package strategy;

import fc.e_2;

public final class NoCacheStrategy implements CacheStrategy {
    public static final NoCacheStrategy noCacheInstance = new NoCacheStrategy();
    public static final e_2 sharedLock = new e_2();
    @Override
    public boolean shouldCache(Object data, c_2 options) {
        return false;
    }
}
