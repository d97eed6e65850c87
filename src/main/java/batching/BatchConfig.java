/*
 * Immutable batching settings. The only constructor fixes both values, so every instance carries
 * the same interval and size, and all instances compare equal.
 */
package batching;


import java.util.concurrent.TimeUnit;

public final class BatchConfig {
    public final long batchIntervalMs;
    public final int maxBatchSize;

    public BatchConfig() {
        // Converting milliseconds to milliseconds leaves 10 unchanged, so the interval is 10 ms.
        batchIntervalMs = TimeUnit.MILLISECONDS.toMillis(10);
        maxBatchSize = 10;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatchConfig)) return false;
        BatchConfig other = (BatchConfig) o;
        if (batchIntervalMs != other.batchIntervalMs) return false;
        return maxBatchSize == other.maxBatchSize;
    }

    @Override
    public int hashCode() {
        // With the fixed values the hash is 31 * 10 + 10 = 320, since Long.hashCode(10) is 10.
        // Every instance shares that hash.
        int result = 0;
        result = 31 * result + Long.hashCode(batchIntervalMs);
        result = 31 * result + Integer.hashCode(maxBatchSize);
        return result;
    }

    @Override
    public String toString() {
        return "BatchConfig(batchingEnabled=false, batchIntervalMs=" + batchIntervalMs
                + ", maxBatchSize=" + maxBatchSize + ')';
    }
}
