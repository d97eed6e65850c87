/*
 * Immutable location record with a required __typename, five nullable strings and an optional
 * nested LocalizedData2. The FIELDS array, the constructor parameters, the equals chain, the hash
 * mix and the marshaller all follow the same seven-field order, so adding or moving a field means
 * changing each of them together. The hash and string are computed on first use and cached in
 * transient volatile fields.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class Location3 {
    /**
     * Index order is 0 __typename, 1 municipality, 2 region, 3 country, 4 unformattedCountry, 5
     * localizedData (object) and 6 postalCode; only index 0 is non-nullable.
     */
    public static final ResponseField[] FIELDS;
    public final String country;
    public transient volatile boolean hashCodeComputed;
    public transient volatile int cachedHashCode;
    public final LocalizedData2 localizedData;
    public final String municipality;
    public final String postalCode;
    public final String region;
    public final String typename;
    public final String unformattedCountry;
    public transient volatile String cachedString;

    /**
     * Only typename is validated. Every other argument, including localizedData, may be null and
     * is stored as given.
     */
    public Location3(final String typename, final String municipality, final String region, final String country, final String unformattedCountry, final LocalizedData2 localizedData, final String postalCode) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.municipality = municipality;
        this.region = region;
        this.country = country;
        this.unformattedCountry = unformattedCountry;
        this.localizedData = localizedData;
        this.postalCode = postalCode;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("municipality", "municipality", null, true, Collections.emptyList()), ResponseField.forString("region", "region", null, true, Collections.emptyList()), ResponseField.forString("country", "country", null, true, Collections.emptyList()), ResponseField.forString("unformattedCountry", "unformattedCountry", null, true, Collections.emptyList()), ResponseField.forObject("localizedData", "localizedData", null, true, Collections.emptyList()), ResponseField.forString("postalCode", "postalCode", null, true, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Location3) {
            final Location3 other = (Location3)o;
            // Each nullable field matches when both sides are null or when equals holds, so a null
            // and an empty string count as different.
            return this.typename.equals(other.typename) && ((this.municipality == null) ? (other.municipality == null) : this.municipality.equals(other.municipality)) && ((this.region == null) ? (other.region == null) : this.region.equals(other.region)) && ((this.country == null) ? (other.country == null) : this.country.equals(other.country)) && ((this.unformattedCountry == null) ? (other.unformattedCountry == null) : this.unformattedCountry.equals(other.unformattedCountry)) && ((this.localizedData == null) ? (other.localizedData == null) : this.localizedData.equals(other.localizedData)) && ((this.postalCode == null) ? (other.postalCode == null) : this.postalCode.equals(other.postalCode));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seven rounds of multiplying by 1000003 and then XOR-ing. A null field adds 0 in its
        // round but is still shifted by the later multiplies, so a field's position affects the
        // result. Overflow wraps in int arithmetic.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= ((this.municipality == null) ? 0 : this.municipality.hashCode());
            h *= 1000003;
            h ^= ((this.region == null) ? 0 : this.region.hashCode());
            h *= 1000003;
            h ^= ((this.country == null) ? 0 : this.country.hashCode());
            h *= 1000003;
            h ^= ((this.unformattedCountry == null) ? 0 : this.unformattedCountry.hashCode());
            h *= 1000003;
            h ^= ((this.localizedData == null) ? 0 : this.localizedData.hashCode());
            h *= 1000003;
            h ^= ((this.postalCode == null) ? 0 : this.postalCode.hashCode());
            this.cachedHashCode = h;
            // Written after the value, so a reader that sees true also sees the hash.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            final StringBuilder sb = new StringBuilder();
            // The text lists the fields in constructor order, and null fields are printed as the
            // word null.
            sb.append("Location{__typename=");
            sb.append(this.typename);
            sb.append(", municipality=");
            sb.append(this.municipality);
            sb.append(", region=");
            sb.append(this.region);
            sb.append(", country=");
            sb.append(this.country);
            sb.append(", unformattedCountry=");
            sb.append(this.unformattedCountry);
            sb.append(", localizedData=");
            sb.append(this.localizedData);
            sb.append(", postalCode=");
            sb.append(this.postalCode);
            sb.append("}");
            this.cachedString = sb.toString();
        }
        return this.cachedString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.municipality);
            writer.writeString(FIELDS[2], this.region);
            writer.writeString(FIELDS[3], this.country);
            writer.writeString(FIELDS[4], this.unformattedCountry);
            // A missing localizedData is written as a null object instead of calling its
            // marshaller.
            writer.writeObject(FIELDS[5], this.localizedData != null ? this.localizedData.marshaller() : null);
            // postalCode is written last, at index 6, although it is declared before region among
            // the fields.
            writer.writeString(FIELDS[6], this.postalCode);
        };
    }
}
