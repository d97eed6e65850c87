/*
 * Holds localized country, region and municipality names for one location, with the same fields,
 * descriptors and null rules as LocalizedData but no marshaller, so it is only read, never written
 * back. Only the type name is required. Equality and hashing treat each nullable name case by
 * case. The hash and the string are computed on first use and cached in volatile fields backed by
 * final data.
 */
package app.candidate;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LocalizedDataOne {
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
        // The type name is non-optional and the three names are optional, and all four share one
        // empty condition list.
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, list), ResponseField.forString("countryName", "countryName", null, true, list), ResponseField.forString("regionName", "regionName", null, true, list), ResponseField.forString("municipalityName", "municipalityName", null, true, list)};
    }

    public LocalizedDataOne(String typename, String countryName, String regionName, String municipalityName) {
        // Rejects a null type name with a NullPointerException. Any of the three names may be
        // null.
        Objects.requireNonNull(typename, "__typename == null");
        this.typename = typename;
        this.countryName = countryName;
        this.regionName = regionName;
        this.municipalityName = municipalityName;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            // The printed label is LocalizedData1, not the class name, so log searches must use
            // that text.
            StringBuilder builder = new StringBuilder("LocalizedData1{__typename=");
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
        if (obj instanceof LocalizedDataOne) {
            LocalizedDataOne localizedDataOne = (LocalizedDataOne) obj;
            if (this.typename.equals(localizedDataOne.typename)) {
                String countryName = this.countryName;
                String otherCountryName = localizedDataOne.countryName;
                if (countryName == null ? otherCountryName == null : countryName.equals(otherCountryName)) {
                    String regionName = this.regionName;
                    String otherRegionName = localizedDataOne.regionName;
                    if (regionName == null ? otherRegionName == null : regionName.equals(otherRegionName)) {
                        String municipalityName = this.municipalityName;
                        String otherMunicipalityName = localizedDataOne.municipalityName;
                        // The final comparison returns its result directly. Reaching it means the
                        // type name, country and region already matched.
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
            // A null name counts as 0. The hash is stored before the memo flag is set, so
            // concurrent callers either recompute the same value or read a completed one.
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
}
