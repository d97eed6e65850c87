/*
 * Mutable holder filled field by field and passed to Response's constructor; it starts with the
 * required operation and the EMPTY execution context, other fields null or false.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResponseBuilder {
    public final Operation operation;
    public ExecutionContext executionContext;
    public Object data;
    public List errors;
    public Set dependentKeys;
    public boolean isFromCache;
    public Map extensions;

    public ResponseBuilder(Operation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.operation = operation;
        int initial = ExecutionContext.initial;
        this.executionContext = MessagingRemoteDataSource.EMPTY;
    }

}
