package app.chat2;

import kotlin.jvm.internal.Intrinsics;
import app.auth.result.UiState;

/**
 * UI success state. Two instances are equal exactly when their messages are equal, compared
 * through Intrinsics.areEqual.
 */
public final class SuccessState extends UiState {
    public final String message;

    public SuccessState(String str) {
        this.message = str;
    }

    @Override
    public final String toString() {
        return "Success(message=" + message + ")";
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        return Intrinsics.areEqual(message, ((SuccessState) obj).message);
    }
}
