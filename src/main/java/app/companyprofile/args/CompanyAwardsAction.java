/*
 * Describes the navigation step from a company profile to its awards list. getActionId supplies
 * the action resource, and getArguments packs the awards array and the profile id into a new
 * Bundle on each call. equals, hashCode and toString compare and print an instance by its two
 * fields.
 */
package app.companyprofile.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import com.telrorix.app.companyProfile.data.entity.Accomplishments;
import com.telrorix.app.jobs.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CompanyAwardsAction implements NavDirections {
    public final Accomplishments[] awards;
    public final String companyProfileId;

    public CompanyAwardsAction(Accomplishments[] accomplishmentsArr, String str) {
        this.awards = accomplishmentsArr;
        this.companyProfileId = str;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null array or id is stored under its key as null rather than left out.
        bundle.putParcelableArray("awards", (Parcelable[]) this.awards);
        bundle.putString("companyProfileId", this.companyProfileId);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_companyProfile_to_companyAwards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyAwardsAction)) {
            return false;
        }
        CompanyAwardsAction companyAwardsAction = (CompanyAwardsAction) obj;
        // The array is compared by reference here, so two actions built from separate arrays with
        // equal elements are unequal.
        if (!Intrinsics.areEqual(this.awards, companyAwardsAction.awards)) {
            return false;
        }
        return Intrinsics.areEqual(this.companyProfileId, companyAwardsAction.companyProfileId);
    }

    @Override
    public final int hashCode() {
        Accomplishments[] accomplishmentsArr = this.awards;
        // Nulls count as 0, so with no awards and an id of "a" the hash is 0 * 31 + 97 = 97.
        int hashCode = (accomplishmentsArr == null ? 0 : Arrays.hashCode(accomplishmentsArr)) * 31;
        String str = this.companyProfileId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ActionCompanyProfileToCompanyAwards(awards=" + Arrays.toString(this.awards) + ", companyProfileId=" + this.companyProfileId + ")";
    }
}
