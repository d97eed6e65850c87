/*
 * Wraps a loaded CompanyProfileResponse as a company profile state. Two SuccessStates are equal
 * when their responses are equal by the response's own equals, or both null; the hash is the
 * response's hash, or 0 for null, so equal states hash alike.
 */
package app.companyprofile;

import com.telrorix.app.companyProfile.data.entity.CompanyProfileResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends CompanyProfileState {
    public final CompanyProfileResponse companyProfileResponse;

    public SuccessState(CompanyProfileResponse companyProfileResponse) {
        this.companyProfileResponse = companyProfileResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        return Intrinsics.areEqual(this.companyProfileResponse, ((SuccessState) obj).companyProfileResponse);
    }

    @Override
    public final int hashCode() {
        CompanyProfileResponse companyProfileResponse = this.companyProfileResponse;
        if (companyProfileResponse == null) {
            return 0;
        }
        return companyProfileResponse.hashCode();
    }

    @Override
    public final String toString() {
        // The text form prints the response through the response's own toString.
        return "Success(companyProfileResponse=" + this.companyProfileResponse + ")";
    }
}
