/*
 * Final-field result of running an Operation: parsed data, an optional error list, the cache keys
 * it depends on, whether it came from cache, extension entries and the execution context. It is
 * built from a ResponseBuilder, whose mutable fields are read once in the constructor, and
 * toBuilder turns it back into a builder so a modified copy can be derived and built again.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyMap;
import kotlin.collections.EmptySet;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Response {
    public final Operation operation;
    public final ExecutionContext executionContext;
    public final Object data;
    public final List errors;
    public final Set dependentKeys;
    public final boolean isFromCache;
    public final Map extensions;

    public Response(ResponseBuilder builder) {
        Object data = builder.data;
        List errors = builder.errors;
        Set dependentKeys = builder.dependentKeys;
        // Null dependentKeys and extensions are replaced by Kotlin's empty singletons, so those
        // two fields are never null and hashCode can call them directly; data and errors stay
        // nullable.
        if (dependentKeys == null) {
            dependentKeys = EmptySet.INSTANCE;
        }
        Set set = dependentKeys;
        boolean isFromCache = builder.isFromCache;
        Map extensions = builder.extensions;
        if (extensions == null) {
            extensions = EmptyMap.INSTANCE;
        }
        Map map = extensions;
        ExecutionContext executionContext = builder.executionContext;
        Operation operation = builder.operation;
        // operation and executionContext must be set on the builder; a null throws before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(executionContext, "executionContext");
        this.operation = operation;
        this.data = data;
        this.errors = errors;
        this.dependentKeys = set;
        this.isFromCache = isFromCache;
        this.extensions = map;
        this.executionContext = executionContext;
    }

    public final boolean hasErrors() {
        Collection errors = this.errors;
        // errors.isEmpty() ^ true is a negation, so this is true only for a non-null, non-empty
        // list; both null and an empty list give false.
        return errors != null && (errors.isEmpty() ^ true);
    }

    /**
     * Copies every field back, including the already-defaulted empty set and map, so building
     * again yields an equal Response; the same collection references are handed over.
     */
    public final ResponseBuilder toBuilder() {
        ResponseBuilder responseBuilder = new ResponseBuilder(this.operation);
        responseBuilder.data = this.data;
        responseBuilder.errors = this.errors;
        responseBuilder.dependentKeys = this.dependentKeys;
        responseBuilder.isFromCache = this.isFromCache;
        responseBuilder.extensions = this.extensions;
        ExecutionContext executionContext = this.executionContext;
        Intrinsics.checkNotNullParameter(executionContext, "executionContext");
        responseBuilder.executionContext = executionContext;
        return responseBuilder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Response)) {
            return false;
        }
        Response response = (Response) other;
        if (!Intrinsics.areEqual(this.operation, response.operation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, response.errors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dependentKeys, response.dependentKeys)) {
            return false;
        }
        if (this.isFromCache != response.isFromCache) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extensions, response.extensions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.executionContext, response.executionContext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern over operation, data, errors, dependentKeys, isFromCache
        // and extensions; executionContext counts in equals but not here, which still keeps equal
        // responses hashing equally.
        int hashCode = ((this.operation.hashCode() * 31) + (this.data == null ? 0 : this.data.hashCode())) * 31;
        List list = this.errors;
        return ((((((hashCode + (list == null ? 0 : list.hashCode())) * 31) + this.dependentKeys.hashCode()) * 31) + Boolean.hashCode(this.isFromCache)) * 31) + this.extensions.hashCode();
    }

    @Override
    public String toString() {
        return "Response(operation=" + this.operation + ", data=" + this.data + ", errors=" + this.errors + ", dependentKeys=" + this.dependentKeys + ", isFromCache=" + this.isFromCache + ", extensions=" + this.extensions + ", executionContext=" + this.executionContext + ')';
    }
}
