/*
 * Holds a company's branding: an id, a hero image URL with its width and height, a hero
 * description, an overview text and a video URL. The constructor checks all five strings for null,
 * while the two sizes take any int, including the zeros in Company2's default branding. Equality
 * and hashing cover all seven fields, and writeToParcel emits them in declaration order.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;


public final class CompanyBranding implements Parcelable {
    public static final Parcelable.Creator<CompanyBranding> CREATOR = new ParcelCreator(14);
    public final String id;
    public final String heroUrl;
    public final int heroWidth;
    public final int heroHeight;
    public final String heroDescription;
    public final String overview;
    public final String videoUrl;

    /**
     * The two ints come first in the argument list but are stored and parceled after id and
     * heroUrl, so arguments must not be matched to field order.
     */
    public CompanyBranding(int heroWidth, int heroHeight, String id, String heroUrl, String heroDescription, String overview, String videoUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(heroUrl, "heroUrl");
        Intrinsics.checkNotNullParameter(heroDescription, "heroDescription");
        Intrinsics.checkNotNullParameter(overview, "overview");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.id = id;
        this.heroUrl = heroUrl;
        this.heroWidth = heroWidth;
        this.heroHeight = heroHeight;
        this.heroDescription = heroDescription;
        this.overview = overview;
        this.videoUrl = videoUrl;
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
        if (!(obj instanceof CompanyBranding)) {
            return false;
        }
        CompanyBranding companyBranding = (CompanyBranding) obj;
        if (!Intrinsics.areEqual(this.id, companyBranding.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heroUrl, companyBranding.heroUrl)) {
            return false;
        }
        if (this.heroWidth != companyBranding.heroWidth) {
            return false;
        }
        if (this.heroHeight != companyBranding.heroHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heroDescription, companyBranding.heroDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, companyBranding.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, companyBranding.videoUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven fields in declaration order as h = 31 * h + next, starting from the id's
        // hash and ending with videoUrl added without a final multiply; Integer.hashCode returns
        // the int itself, so a heroWidth of 640 adds 640 at its step.
        return this.videoUrl.hashCode() + ((((((((((this.id.hashCode() * 31 + this.heroUrl.hashCode()) * 31) + Integer.hashCode(this.heroWidth)) * 31) + Integer.hashCode(this.heroHeight)) * 31) + this.heroDescription.hashCode()) * 31) + this.overview.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompanyBranding(id=");
        sb.append(this.id);
        sb.append(", heroUrl=");
        sb.append(this.heroUrl);
        sb.append(", heroWidth=");
        sb.append(this.heroWidth);
        sb.append(", heroHeight=");
        sb.append(this.heroHeight);
        sb.append(", heroDescription=");
        sb.append(this.heroDescription);
        sb.append(", overview=");
        sb.append(this.overview);
        sb.append(", videoUrl=");
        // Fields print in declaration order, not in constructor argument order.
        return sb.append(this.videoUrl).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Company2 places these seven values right after its own two strings, so changing this
        // order also changes the company's parcel form.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.heroUrl);
        parcel.writeInt(this.heroWidth);
        parcel.writeInt(this.heroHeight);
        parcel.writeString(this.heroDescription);
        parcel.writeString(this.overview);
        parcel.writeString(this.videoUrl);
    }
}
