/*
 * Describes the navigation step from a company profile to its benefits screen, carrying the
 * benefits array, the benefit to show first and the profile id. getArguments copies the three
 * values into a new Bundle under keys that match the field names. equals, hashCode and toString
 * treat an instance as a value over those three fields.
 */
package app.companyprofile.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import com.telrorix.app.companyProfile.ui.CompanyBenefit;
import com.telrorix.app.jobs.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CompanyBenefitsAction implements NavDirections {
    public final CompanyBenefit[] benefits;
    public final String firstSelected;
    public final String companyProfileId;

    public CompanyBenefitsAction(CompanyBenefit[] companyBenefitArr, String str, String str2) {
        this.benefits = companyBenefitArr;
        this.firstSelected = str;
        this.companyProfileId = str2;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Any of the three values may be null, and it is then stored as null under its key.
        bundle.putParcelableArray("benefits", (Parcelable[]) this.benefits);
        bundle.putString("firstSelected", this.firstSelected);
        bundle.putString("companyProfileId", this.companyProfileId);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_companyProfile_to_companyBenefits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyBenefitsAction)) {
            return false;
        }
        CompanyBenefitsAction companyBenefitsAction = (CompanyBenefitsAction) obj;
        // The array is compared by reference while hashCode hashes its contents, so equal
        // instances still hash alike.
        if (!Intrinsics.areEqual(this.benefits, companyBenefitsAction.benefits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSelected, companyBenefitsAction.firstSelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.companyProfileId, companyBenefitsAction.companyProfileId);
    }

    @Override
    public final int hashCode() {
        CompanyBenefit[] companyBenefitArr = this.benefits;
        int i = 0;
        // Each field folds in as hash * 31 + next, with nulls as 0. With only companyProfileId "a"
        // set, the result is (0 * 31 + 0) * 31 + 97 = 97.
        int hashCode = (companyBenefitArr == null ? 0 : Arrays.hashCode(companyBenefitArr)) * 31;
        String str = this.firstSelected;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.companyProfileId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", because Arrays.toString and StringBuilder.append both
        // render null that way.
        StringBuilder builder = new StringBuilder("ActionCompanyProfileToCompanyBenefits(benefits=").append(Arrays.toString(this.benefits)).append(", firstSelected=");
        builder.append(this.firstSelected);
        builder.append(", companyProfileId=");
        return builder.append(this.companyProfileId).append(")").toString();
    }
}
