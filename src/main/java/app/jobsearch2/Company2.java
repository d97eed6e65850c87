/*
 * Holds a company's name, logo URL and CompanyBranding as an immutable parcelable value with
 * field-by-field equals and hashCode. writeToParcel writes the two strings and then hands the same
 * parcel to the branding, so a company's parcel form is its two strings followed by the branding's
 * seven fields.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class Company2 implements Parcelable {
    /**
     * Whatever this creator reads has to follow the write order below: name, logoUrl, then the
     * branding's fields.
     */
    public static final Parcelable.Creator<Company2> CREATOR = new ParcelCreator(13);
    public final String name;
    public final String logoUrl;
    public final CompanyBranding companyBranding;

    public Company2(String name, String logoUrl, CompanyBranding companyBranding) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
        Intrinsics.checkNotNullParameter(companyBranding, "companyBranding");
        this.name = name;
        this.logoUrl = logoUrl;
        this.companyBranding = companyBranding;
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
        if (!(obj instanceof Company2)) {
            return false;
        }
        Company2 company2 = (Company2) obj;
        if (!Intrinsics.areEqual(this.name, company2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, company2.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyBranding, company2.companyBranding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * (31 * name + logoUrl) + branding; part hashes 1, 2 and 3 give 31 * 33 +
        // 3 = 1026.
        return this.companyBranding.hashCode() + ((this.name.hashCode() * 31 + this.logoUrl.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is Company, not the class name.
        return "Company(name=" + this.name + ", logoUrl=" + this.logoUrl + ", companyBranding=" + this.companyBranding + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.logoUrl);
        // The branding appends its fields to the same parcel right after logoUrl rather than being
        // written as a nested parcelable.
        this.companyBranding.writeToParcel(parcel, i);
    }

    /**
     * Mask bit 1 replaces name and bit 2 replaces logoUrl with empty strings. With no branding
     * argument, the branding is always the default: zero hero size and empty text fields.
     */
    public Company2(String name, String logoUrl, int mask) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : logoUrl, new CompanyBranding(0, 0, "", "", "", "", ""));
    }
}
