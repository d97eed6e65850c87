/*
 * Loading UI state whose message is always the fixed text LOADING. Every instance therefore equals
 * every other, shares one hash code, and prints as Loading(message=LOADING).
 */
package app.register.ui;

import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends UiState {
    public final String message ;

    public LoadingState() {
        this.message = "LOADING";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        return Intrinsics.areEqual(this.message, ((LoadingState) other).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(message=" + this.message + ")";
    }
}
