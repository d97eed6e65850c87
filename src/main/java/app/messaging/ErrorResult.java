/*
 * Chat result carrying an error message. Equality and hashCode depend only on the message, so two
 * results with the same text are interchangeable, including as map keys.
 */
package app.messaging;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ChatResult {
    public final String errorMessage;

    public ErrorResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        if (!Intrinsics.areEqual(this.errorMessage, errorResult.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Error(errorMessage=...), for example Error(errorMessage=timeout).
        return "Error(errorMessage=" + this.errorMessage + ")";
    }
}
