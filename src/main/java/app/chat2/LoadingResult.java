package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loading result with a caller-supplied message. Equality and hashing depend only on that message
 * text.
 */
public final class LoadingResult extends ResultState {
    public final String message;

    public LoadingResult(String str) {
        this.message = str;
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
        if (!(obj instanceof LoadingResult)) {
            return false;
        }
        return Intrinsics.areEqual(message, ((LoadingResult) obj).message);
    }
}
