package strategy;

/**
 * Central provider for [CacheStrategy] instances.
 */
public interface StrategyProvider {

    /**
     * Returns the appropriate [CacheStrategy] for the given cache policy.
     *
     * @param policy The cache policy.
     * @return The matching [CacheStrategy] implementation.
     */
    CacheStrategy strategyFor(j3.a_2 policy);
}
