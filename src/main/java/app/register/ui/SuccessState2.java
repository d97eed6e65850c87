/*
 * Registration success state holding the candidate id, compared and hashed by that id alone. The
 * register handler opens the main screen only for a non-null id.
 */
package app.register.ui;

import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;


public final class SuccessState2 extends UiState {
    public final String candidateId;

    public SuccessState2(String str) {
        this.candidateId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState2)) {
            return false;
        }
        return Intrinsics.areEqual(this.candidateId, ((SuccessState2) obj).candidateId);
    }

    @Override
    public final int hashCode() {
        String str = this.candidateId;
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(candidateId=" + this.candidateId + ")";
    }
}
