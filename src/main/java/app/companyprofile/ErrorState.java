/*
 * Carries an error object as a company profile state with value equality: two ErrorStates are
 * equal when their errors are equal or both null, and a null error hashes to 0.
 */
package app.companyprofile;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends CompanyProfileState {
    public final Object error;

    public ErrorState(Object error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((ErrorState) obj).error);
    }

    @Override
    public final int hashCode() {
        Object obj = this.error;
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
