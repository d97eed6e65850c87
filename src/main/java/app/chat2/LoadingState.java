package app.chat2;

import kotlin.jvm.internal.Intrinsics;
import app.auth.result.UiState;

/**
 * UI loading state with a fixed message, so every instance equals every other and shares one hash
 * code.
 */
public final class LoadingState extends UiState {
    public final String message;

    public LoadingState() {
        this.message = "Loading - IN PROGRESS";
    }

    @Override
    public final String toString() {
        return "Loading(message=" + message + ")";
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
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return Intrinsics.areEqual(message, ((LoadingState) obj).message);
    }
}
