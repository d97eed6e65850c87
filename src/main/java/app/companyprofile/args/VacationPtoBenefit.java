/*
 * Holds a company benefit as a display name plus a list of item strings, both non-null and fixed
 * at construction. Equality and hashing use both fields. writeToParcel emits items before
 * displayName, and the reader behind CREATOR must read them back in that order.
 */
package app.companyprofile.args;

import app.profile.model.ParcelCreator;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.companyProfile.ui.CompanyBenefit;

import java.util.List;

public final class VacationPtoBenefit extends CompanyBenefit {

    /**
     * ParcelCreator(11) rebuilds instances from a parcel; WorkCultureBenefit uses the same class
     * with 12.
     */
    public static final Parcelable.Creator<VacationPtoBenefit> CREATOR = new ParcelCreator(11);

    public final List items;
    public final String displayName;

    public VacationPtoBenefit(String displayName, List items) {
        // Null arguments throw here, so both fields are never null afterwards and hashCode can
        // dereference them.
        Intrinsics.checkNotNull(items, "items");
        Intrinsics.checkNotNull(displayName, "displayName");
        this.items = items;
        this.displayName = displayName;
    }

    @Override // com.telrorix.app.companyProfile.ui.CompanyBenefit
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override // com.telrorix.app.companyProfile.ui.CompanyBenefit
    public final List getItems() {
        return this.items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VacationPtoBenefit)) {
            return false;
        }
        VacationPtoBenefit vacationPtoBenefit = (VacationPtoBenefit) obj;
        if (!Intrinsics.areEqual(this.items, vacationPtoBenefit.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, vacationPtoBenefit.displayName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal benefits hash alike. For example, a name
        // hash of 5 and an items hash of 2 give 5 + 2*31 = 67.
        return this.displayName.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VacationPTO(items=" + this.items + ", displayName=" + this.displayName + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "out");
        parcel.writeStringList(this.items);
        parcel.writeString(this.displayName);
    }
}
