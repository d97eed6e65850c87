/*
 * Chooses a cache strategy per policy. cacheSize and diskCacheEnabled are fixed at construction
 * and apply only to the strategy this class builds itself.
 */
package strategy;

import g0.f_2;

/**
 * Default implementation of [StrategyProvider].
 * Uses [NoCacheStrategy] for MEMORY_CACHE and a lazily created, reused strategy otherwise.
 */
public final class DefaultStrategyProvider implements StrategyProvider {
    public final int cacheSize;
    public final boolean diskCacheEnabled;
    public f_2 strategy = null;

    public DefaultStrategyProvider(int cacheSize, boolean diskCacheEnabled) {
        this.cacheSize = cacheSize;
        this.diskCacheEnabled = diskCacheEnabled;}

    @Override
    public CacheStrategy strategyFor(j3.a_2 policy) {
        CacheStrategy result;
        if (policy == j3.a_2.MEMORY_CACHE) {
            result = NoCacheStrategy.noCacheInstance;
        } else {
            // The first non-memory call fixes the instance. Every later non-memory policy,
            // whatever its value, receives that same object.
            if (strategy == null) {
                strategy = new f_2(this.cacheSize, diskCacheEnabled);
            }
            result = strategy;
        }
        return result;
    }
}
