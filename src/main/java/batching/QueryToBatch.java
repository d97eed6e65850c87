/*
 * Holds a request together with a callback as a value type, with equality and hashing covering
 * both fields.
 */
package batching;

import app.tasks.p_2;

import x2.b_2;
import x2.e_2;

public final class QueryToBatch {
    public final e_2 request;
    public final b_2 callback;

    public QueryToBatch(e_2 request, b_2 callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QueryToBatch)) return false;
        QueryToBatch other = (QueryToBatch) o;
        // Both fields are compared through p_2.d, and the first mismatch ends the check.
        if (!p_2.d(request, other.request)) return false;
        return p_2.d(callback, other.callback);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Hashing calls hashCode on each field directly, so both fields must be non-null before
        // the object is hashed.
        result = 31 * result + request.hashCode();
        result = 31 * result + callback.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "QueryToBatch(request=" + request + ", callback=" + callback + ")";
    }
}
