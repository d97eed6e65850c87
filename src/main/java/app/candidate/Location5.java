/*
 * Immutable response model for a place. It has a required typename, four optional strings
 * (municipality, region, country and an unformatted country) and optional localized data. The
 * constructor rejects only a null typename. equals walks the fields in declaration order, stops at
 * the first mismatch and treats two nulls as equal. hashCode and toString are built on first call
 * and cached. marshaller writes each field at its FIELDS index, and the nested LocalizedLocation
 * is written by its own marshaller. LocationPreference2 holds a list of these and serializes each
 * one through this marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class Location5 {
    /**
     * Only __typename passes false for optional. marshaller addresses these entries by index, so
     * the order here must match it.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("municipality", "municipality", null, true, Collections.emptyList()), ResponseField.forString("region", "region", null, true, Collections.emptyList()), ResponseField.forString("country", "country", null, true, Collections.emptyList()), ResponseField.forString("unformattedCountry", "unformattedCountry", null, true, Collections.emptyList()), ResponseField.forObject("localizedData", "localizedData", null, true, Collections.emptyList())};
    public final String country;
    public final LocalizedLocation localizedData;
    public final String municipality;
    public final String region;
    public volatile transient int $hashCode;
    public volatile transient boolean $hashCodeMemoized;
    public volatile transient String $toString;
    public final String typename;
    public final String unformattedCountry;

    /**
     * Every argument except typename may be null, including all four strings at once.
     */
    public Location5(String typename, String municipality, String region, String country, String unformattedCountry, LocalizedLocation localizedData) {
        if (typename != null) {
            this.typename = typename;
            this.municipality = municipality;
            this.region = region;
            this.country = country;
            this.unformattedCountry = unformattedCountry;
            this.localizedData = localizedData;
            return;
        }
        throw new NullPointerException("__typename == null");
    }

    @Override
    public final boolean equals(Object o) {
        // z carries each null-safe string comparison into the next nested step; a false result
        // skips every later field.
        boolean z;
        if (o == this) {
            return true;
        }
        if (o instanceof Location5) {
            Location5 that = (Location5) o;
            if (this.typename.equals(that.typename)) {
                String str = this.municipality;
                if (str == null) {
                    z = that.municipality == null;
                } else {
                    z = str.equals(that.municipality);
                }
                if (z) {
                    String str2 = this.region;
                    if (str2 == null) {
                        z = that.region == null;
                    } else {
                        z = str2.equals(that.region);
                    }
                    if (z) {
                        String str3 = this.country;
                        if (str3 == null) {
                            z = that.country == null;
                        } else {
                            z = str3.equals(that.country);
                        }
                        if (z) {
                            String str4 = this.unformattedCountry;
                            if (str4 == null) {
                                z = that.unformattedCountry == null;
                            } else {
                                z = str4.equals(that.unformattedCountry);
                            }
                            if (z) {
                                LocalizedLocation localizedLocation = this.localizedData;
                                // Last step: returns true only when both localizedData values are
                                // null or are equal. Every other path falls through to false.
                                if (localizedLocation == null) {
                                    if (that.localizedData == null) {
                                        return true;
                                    }
                                } else if (localizedLocation.equals(that.localizedData)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1 * 1000003;
            // A null counts as 0 but still goes through the multiply by 1000003, so a value's
            // field position matters. For example, municipality "X" with region null and the
            // swapped pair generally hash differently. Overflow wraps within int without error.
            int hashCode = ((((((((((h ^ this.typename.hashCode()) * 1000003) ^ (this.municipality == null ? 0 : this.municipality.hashCode())) * 1000003) ^ (this.region == null ? 0 : this.region.hashCode())) * 1000003) ^ (this.country == null ? 0 : this.country.hashCode())) * 1000003) ^ (this.unformattedCountry == null ? 0 : this.unformattedCountry.hashCode())) * 1000003) ^ (this.localizedData == null ? 0 : this.localizedData.hashCode());
            this.$hashCode = hashCode;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        // Labelled "Location"; localizedData prints through its own toString or as null.
        if (this.$toString == null) {
            this.$toString = "Location{__typename=" + this.typename + ", municipality=" + this.municipality + ", region=" + this.region + ", country=" + this.country + ", unformattedCountry=" + this.unformattedCountry + ", localizedData=" + this.localizedData + "}";
        }
        return this.$toString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.municipality);
            writer.writeString(FIELDS[2], this.region);
            writer.writeString(FIELDS[3], this.country);
            writer.writeString(FIELDS[4], this.unformattedCountry);
            // A null localizedData is passed as a null marshaller rather than omitted, so all six
            // FIELDS entries are written.
            writer.writeObject(FIELDS[5], this.localizedData != null ? this.localizedData.marshaller() : null);
        };
    }
}
