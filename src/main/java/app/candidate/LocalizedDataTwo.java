/*
 * Holds localized country, region and municipality names for one location and can serialize them
 * through an Apollo marshaller. Its fields, descriptors and null handling match LocalizedData.
 * Only the type name is required, and a null name takes part in equality and hashing as a distinct
 * value. The string form and hash are built lazily and cached in volatile fields. That is valid
 * for the object's lifetime because all four data fields are final Strings.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LocalizedDataTwo {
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
        // The type name is non-optional and the three names are optional. The marshaller writes by
        // these indexes, so reordering this array changes what each write targets.
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, list), ResponseField.forString("countryName", "countryName", null, true, list), ResponseField.forString("regionName", "regionName", null, true, list), ResponseField.forString("municipalityName", "municipalityName", null, true, list)};
    }

    public LocalizedDataTwo(String typename, String countryName, String regionName, String municipalityName) {
        // Fails fast on a null type name with a NullPointerException. The other three values are
        // stored as given, null included.
        Objects.requireNonNull(typename, "__typename == null");
        this.typename = typename;
        this.countryName = countryName;
        this.regionName = regionName;
        this.municipalityName = municipalityName;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            // The printed label is LocalizedData2, not the class name.
            StringBuilder builder = new StringBuilder("LocalizedData2{__typename=");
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
        if (obj instanceof LocalizedDataTwo) {
            LocalizedDataTwo localizedDataTwo = (LocalizedDataTwo) obj;
            // Compares the non-null type name first, then each nullable name in turn, stopping at
            // the first mismatch.
            if (this.typename.equals(localizedDataTwo.typename)) {
                String countryName = this.countryName;
                String otherCountryName = localizedDataTwo.countryName;
                if (countryName == null ? otherCountryName == null : countryName.equals(otherCountryName)) {
                    String regionName = this.regionName;
                    String otherRegionName = localizedDataTwo.regionName;
                    if (regionName == null ? otherRegionName == null : regionName.equals(otherRegionName)) {
                        String municipalityName = this.municipalityName;
                        String otherMunicipalityName = localizedDataTwo.municipalityName;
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
            // Uses the same 1000003 multiply-and-XOR scheme as the sibling classes, with a null
            // name adding 0. The value is stored before the flag is raised, so other threads never
            // read an unset hash while the flag is true.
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

    public final ResponseFieldMarshaller marshaller() {
        // Writes each value at the descriptor of the same index. Null names are handed to the
        // writer unchanged, which is consistent with the optional flags set above.
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.countryName);
            writer.writeString(FIELDS[2], this.regionName);
            writer.writeString(FIELDS[3], this.municipalityName);
        };
    }
}
