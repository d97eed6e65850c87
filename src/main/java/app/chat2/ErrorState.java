package app.chat2;

import kotlin.jvm.internal.Intrinsics;
import app.auth.result.UiState;

/**
 * UI failure state. Equal error texts make equal states.
 */
public final class ErrorState extends UiState {
    public final String errorMessage;

    public ErrorState(String str) {
        // Null is rejected here, which lets hashCode use errorMessage without a check.
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        this.errorMessage = str;
    }

    @Override
    public final String toString() {
        return "Error(errorMessage=" + errorMessage + ")";
    }

    @Override
    public final int hashCode() {
        return errorMessage.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(errorMessage, ((ErrorState) obj).errorMessage);
    }
}
