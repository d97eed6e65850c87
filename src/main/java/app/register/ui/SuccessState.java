/*
 * Success UI state carrying a user type string. Equality compares that string and treats two nulls
 * as equal, a null user type hashes to 0, and toString prints Success(userType=...).
 */
package app.register.ui;

import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends UiState {
    public final String userType;

    public SuccessState(String userType) {
        this.userType = userType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessState)) return false;
        return Intrinsics.areEqual(this.userType, ((SuccessState) other).userType);
    }

    @Override
    public int hashCode() {
        return (this.userType == null) ? 0 : this.userType.hashCode();
    }

    @Override
    public String toString() {
        return "Success(userType=" + this.userType + ")";
    }
}
