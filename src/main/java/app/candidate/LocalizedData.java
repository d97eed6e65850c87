/*
 * Holds the localized country, region and municipality names for one location, as read from a
 * GraphQL response, and can write them back through an Apollo marshaller. Only the type name is
 * required. The three names may be null, and equals and hashCode treat a null name as a value of
 * its own. The hash and the string are computed once on first use and cached in volatile fields,
 * which is sound because every data field is final.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LocalizedData {
    public static final ResponseField[] FIELDS;
    public volatile transient int $hashCode;
    public volatile transient boolean $hashCodeMemoized;
    public volatile transient String $toString;
    public final String countryName;
    public final String municipalityName;
    public final String regionName;
    public final String typename;

    static {
        List list = Collections.EMPTY_LIST;
        // One shared empty condition list serves all four descriptors. __typename is marked
        // non-optional (false), and the three names optional (true).
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, list), ResponseField.forString("countryName", "countryName", null, true, list), ResponseField.forString("regionName", "regionName", null, true, list), ResponseField.forString("municipalityName", "municipalityName", null, true, list)};
    }

    public LocalizedData(String typename, String countryName, String regionName, String municipalityName) {
        // Only the type name is checked, and a null one throws NullPointerException with this
        // message. Null names are stored as given.
        Objects.requireNonNull(typename, "__typename == null");
        this.typename = typename;
        this.countryName = countryName;
        this.regionName = regionName;
        this.municipalityName = municipalityName;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("LocalizedData{__typename=");
            builder.append(this.typename);
            builder.append(", countryName=");
            builder.append(this.countryName);
            builder.append(", regionName=");
            builder.append(this.regionName);
            builder.append(", municipalityName=");
            this.$toString = builder.append(this.municipalityName).append("}").toString();
        }
        return this.$toString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LocalizedData) {
            LocalizedData localizedData = (LocalizedData) obj;
            if (this.typename.equals(localizedData.typename)) {
                String countryName = this.countryName;
                String otherCountryName = localizedData.countryName;
                // Each name pair compares equal when both are null or both hold equal strings. The
                // checks short-circuit, so the first mismatch returns false.
                if (countryName == null ? otherCountryName == null : countryName.equals(otherCountryName)) {
                    String regionName = this.regionName;
                    String otherRegionName = localizedData.regionName;
                    if (regionName == null ? otherRegionName == null : regionName.equals(otherRegionName)) {
                        String municipalityName = this.municipalityName;
                        String otherMunicipalityName = localizedData.municipalityName;
                        return municipalityName == null ? otherMunicipalityName == null : municipalityName.equals(otherMunicipalityName);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            // A null name contributes 0 to the XOR. For example, with all three names null the
            // result reduces to ((typename.hashCode() ^ 1000003) * 1000003) * 1000003 * 1000003,
            // computed with wrapping int arithmetic.
            int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
            String countryName = this.countryName;
            int i = 0;
            int hashCode2 = (hashCode ^ (countryName == null ? 0 : countryName.hashCode())) * 1000003;
            String regionName = this.regionName;
            int hashCode3 = (hashCode2 ^ (regionName == null ? 0 : regionName.hashCode())) * 1000003;
            String municipalityName = this.municipalityName;
            if (municipalityName != null) {
                i = municipalityName.hashCode();
            }
            this.$hashCode = hashCode3 ^ i;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Writes the four values in FIELDS order, with null names passed through to the writer
     * unchanged.
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.countryName);
            writer.writeString(FIELDS[2], this.regionName);
            writer.writeString(FIELDS[3], this.municipalityName);
        };
    }
}
