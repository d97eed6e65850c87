/*
 * Loading state for registration whose message is always "Loading", so every instance equals every
 * other and shares one hash. The register handler acts on its type alone, locking the form.
 */
package app.register.ui;

import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;


public final class LoadingState2 extends UiState {
    public final String message;

    public LoadingState2() {
        this.message = "Loading";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState2)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((LoadingState2) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(message=" + this.message + ")";
    }
}
