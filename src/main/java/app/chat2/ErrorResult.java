package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure result holding any error object, which may be null.
 */
public final class ErrorResult extends ResultState {
    public final Object error;

    public ErrorResult(Object obj) {
        this.error = obj;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Error(error=");
        stringBuilder.append(error);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // A null error hashes to 0, so two results with null errors stay equal and hash alike.
        Object obj = error;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        return Intrinsics.areEqual(error, ((ErrorResult) obj).error);
    }
}
