/*
 * Describes a physical place with nine fields: municipality, region, country code, country, postal
 * code, the localized forms of three of these, and coordinates; any of them may be null.
 * getCityRegion joins municipality and region for display. writeToParcel flattens every field in a
 * fixed order, and CREATOR rebuilds the object from that order. equals and hashCode both cover
 * every field, so equal locations always hash alike.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A physical location.
 */
public final class Location2 implements Parcelable {
    public final String municipality;
    public final String region;
    public final String countryCode;
    public final String country;
    /**
     * Unlike the other fields, the postal code is not final and can be reassigned after
     * construction. Because equals and hashCode read it, changing it changes the hash of an
     * instance already stored in a hash set or used as a map key.
     */
    public  String postalCode;
    public final String localizedMunicipality;
    public final String localizedRegion;
    public final String localizedCountry;
    public final Coordinates coordinates;

    /**
     * No argument is checked, so any of the nine values, coordinates included, may be null.
     */
    public Location2(String municipality1, String region, String countryCode, String country, String postalCode, String localizedMunicipality, String localizedRegion, String localizedCountry, Coordinates coordinates) {

        this.municipality = municipality1;
        this.region = region;
        this.countryCode = countryCode;
        this.country = country;
        this.postalCode = postalCode;
        this.localizedMunicipality = localizedMunicipality;
        this.localizedRegion = localizedRegion;
        this.localizedCountry = localizedCountry;
        this. coordinates= coordinates;

    }

    /**
     * Gets "municipality, region" when both municipality and region are present, else null.
     */
    public String getCityRegion() {
        // Both parts are required. Municipality Springfield with region IL gives "Springfield,
        // IL", but a null region returns null rather than the municipality alone.
        if (municipality == null || region == null) {
            return null;
        }

        return municipality + ", " + region;
    }

    // *** Parcelable implementation ***

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Index 0 selects the Location2 branch of ProfileParcelCreator, which reads the fields in the same
     * order writeToParcel writes them.
     */
    public static final Creator<Location2> CREATOR = new ProfileParcelCreator(0);


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNull(out, "out");

        // This field order must match ProfileParcelCreator case 0 exactly. Adding, removing or reordering
        // a field means changing both places together.
        out.writeString(municipality);
        out.writeString(region);
        out.writeString(countryCode);
        out.writeString(country);
        out.writeString(postalCode);
        out.writeString(localizedMunicipality);
        out.writeString(localizedRegion);
        out.writeString(localizedCountry);

        // The coordinates are optional, so a 0/1 marker precedes them. After 0 nothing further is
        // written; after 1 the coordinates write their own fields right behind it.
        if (coordinates == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            coordinates.writeToParcel(out, flags);
        }
    }

    @Override
    public String toString() {
        // The label reads Location, not Location2, so log output shows "Location(...)".
        return "Location(" + "municipality=" + municipality + ", " +
                "region=" + region + ", " +
                "countryCode=" + countryCode + ", " +
                "country=" + country + ", " +
                "postalCode=" + postalCode + ", " +
                "localizedMunicipality=" + localizedMunicipality + ", " +
                "localizedRegion=" + localizedRegion + ", " +
                "localizedCountry=" + localizedCountry + ", " +
                "coordinates=" + coordinates + ")";
    }

    @Override
    public boolean equals(final Object objThat) {
        if (this == objThat) {
            return true;
        }
        if (!(objThat instanceof Location2)) {
            return false;
        }
        final Location2 that = (Location2) objThat;

        // Intrinsics.areEqual is null-aware, so two null values count as equal for every field
        // compared here.
        if (!Intrinsics.areEqual(this.municipality, that.municipality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, that.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, that.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, that.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizedMunicipality, that.localizedMunicipality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizedRegion, that.localizedRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizedCountry, that.localizedCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coordinates, that.coordinates)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier chain in field order with null counted as 0. For example, if
        // every field is null except coordinates with hash 5, the result is 5; if only
        // localizedCountry has hash 5, the result is 31*5 = 155.
        int result = municipality == null ? 0 : municipality.hashCode();
        result = 31 * result + (region == null ? 0 : region.hashCode());
        result = 31 * result + (countryCode == null ? 0 : countryCode.hashCode());
        result = 31 * result + (country == null ? 0 : country.hashCode());
        result = 31 * result + (postalCode == null ? 0 : postalCode.hashCode());
        result = 31 * result + (localizedMunicipality == null ? 0 : localizedMunicipality.hashCode());
        result = 31 * result + (localizedRegion == null ? 0 : localizedRegion.hashCode());
        result = 31 * result + (localizedCountry == null ? 0 : localizedCountry.hashCode());
        result = 31 * result + (coordinates == null ? 0 : coordinates.hashCode());
        return result;
    }

}
