/*
 * Carries a failure as a UI state. Two instances are equal when their error objects are equal, a
 * null error hashes to 0, and toString prints the error inside Error(...).
 */
package app.register.ui;

import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends UiState {
    public final Object error;

    public ErrorState(Object error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        return Intrinsics.areEqual(this.error, ((ErrorState) other).error);
    }

    @Override
    public int hashCode() {
        return (this.error == null) ? 0 : this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(error=" + this.error + ")";
    }
}
