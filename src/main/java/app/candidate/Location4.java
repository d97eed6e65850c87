/*
 * Holds a place: a type name, municipality, region, country, an unformatted country string, a
 * nested LocalizedData3 and a postal code. marshaller writes the plain strings directly and hands
 * the localized names to LocalizedData3's marshaller, so one call writes the whole tree. equals
 * and hashCode include the nested object through LocalizedData3's own equals and hashCode.
 * hashCode and toString compute once and keep the result in public volatile fields.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class Location4 {
  /**
   * Index order here is the write order in marshaller. localizedData sits at index 5, between the
   * country strings and postalCode, and uses forObject because it is written as a nested object.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("municipality", "municipality", null, true, Collections.emptyList()),
      ResponseField.forString("region", "region", null, true, Collections.emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.emptyList()),
      ResponseField.forString("unformattedCountry", "unformattedCountry", null, true, Collections.emptyList()),
      ResponseField.forObject("localizedData", "localizedData", null, true, Collections.emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.emptyList())};

  public final String typename;

  public final String municipality;

  public final String region;

  public final String country;

  /**
   * This is stored separately from country, and this class does not derive either value from the
   * other.
   */
  public final String unformattedCountry;

  public final LocalizedData3 localizedData;

  public final String postalCode;

  /**
   * Only typename is required. localizedData may be null and is then written as a null object.
   */
  public Location4(String typename, String municipality, String region, String country, String unformattedCountry, LocalizedData3 localizedData, String postalCode) {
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

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Location4) {
      Location4 that = (Location4) o;
      // Comparing localizedData calls LocalizedData3.equals, so two locations holding distinct but
      // equal nested objects are equal.
      return this.typename.equals(that.typename)
          && ((this.municipality == null) ? (that.municipality == null) : this.municipality.equals(that.municipality))
          && ((this.region == null) ? (that.region == null) : this.region.equals(that.region))
          && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
          && ((this.unformattedCountry == null) ? (that.unformattedCountry == null) : this.unformattedCountry.equals(that.unformattedCountry))
          && ((this.localizedData == null) ? (that.localizedData == null) : this.localizedData.equals(that.localizedData))
          && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode));
    }
    return false;
  }

  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  @Override
  public final int hashCode() {
    if (!hashCodeComputed) {
      int result = 1;
      result *= 1000003;
      result ^= typename.hashCode();
      result *= 1000003;
      result ^= (municipality == null) ? 0 : municipality.hashCode();
      result *= 1000003;
      result ^= (region == null) ? 0 : region.hashCode();
      result *= 1000003;
      result ^= (country == null) ? 0 : country.hashCode();
      result *= 1000003;
      result ^= (unformattedCountry == null) ? 0 : unformattedCountry.hashCode();
      result *= 1000003;
      // This uses the nested object's cached hash, which keeps the hash consistent with the equals
      // check above.
      result ^= (localizedData == null) ? 0 : localizedData.hashCode();
      result *= 1000003;
      result ^= (postalCode == null) ? 0 : postalCode.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      // The concatenation calls the nested object's toString, so its full LocalizedData text is
      // embedded inside this one.
      stringCache = "Location{"
          + "__typename=" + typename + ", "
          + "municipality=" + municipality + ", "
          + "region=" + region + ", "
          + "country=" + country + ", "
          + "unformattedCountry=" + unformattedCountry + ", "
          + "localizedData=" + localizedData + ", "
          + "postalCode=" + postalCode
          + "}";
    }
    return stringCache;
  }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.municipality);
            writer.writeString(FIELDS[2], this.region);
            writer.writeString(FIELDS[3], this.country);
            writer.writeString(FIELDS[4], this.unformattedCountry);
            // A missing localizedData is written as a present field with a null value instead of
            // calling a marshaller on null.
            writer.writeObject(FIELDS[5], this.localizedData != null ? this.localizedData.marshaller() : null);
            writer.writeString(FIELDS[6], this.postalCode);
        };
    }
}
