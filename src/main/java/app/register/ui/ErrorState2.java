/*
 * Registration error state whose equality, hash and text form all come from the error value alone,
 * so two errors with the same message are equal.
 */
package app.register.ui;

import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState2 extends UiState {
    public final Object error;

    public ErrorState2(String str) {
        this.error = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState2)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((ErrorState2) obj).error);
    }

    @Override
    public final int hashCode() {
        Object obj = this.error;
        // A null error hashes to 0, which matches equals treating two null errors as equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
