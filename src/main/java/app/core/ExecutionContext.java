/*
 * Contract for an execution context: plus adds a CacheResponseStripper element, minusKey drops a
 * LogSink key.
 */
package app.core;

import cache.CacheResponseStripper;
import perf.log.LogSink;

public interface ExecutionContext {
    int initial = initialValue();

    static int initialValue() {
        return 0;
    }

    ExecutionContext plus(CacheResponseStripper element);

    ExecutionContext minusKey(LogSink key);
}
