/*
 * Holds the same four fields as LocalizedData3 (a type name and country, region and municipality
 * names) with the same FIELDS layout, equality, hashing and caching. An instance of this class is
 * never equal to a LocalizedData3, even when every field matches, because equals accepts only
 * LocalizedLocation.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class LocalizedLocation {
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("countryName", "countryName", null, true, Collections.emptyList()),
      ResponseField.forString("regionName", "regionName", null, true, Collections.emptyList()),
      ResponseField.forString("municipalityName", "municipalityName", null, true, Collections.emptyList())};

  public final String typename;

  public final String countryName;

  public final String regionName;

  public final String municipalityName;

  /**
   * A null type name throws NullPointerException with the message "__typename == null". The place
   * names are stored as given.
   */
  public LocalizedLocation(String typename, String countryName, String regionName, String municipalityName) {
    if (typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.typename = typename;
    this.countryName = countryName;
    this.regionName = regionName;
    this.municipalityName = municipalityName;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocalizedLocation) {
      LocalizedLocation that = (LocalizedLocation) o;
      // The comparison follows FIELDS order and stops at the first mismatch.
      return this.typename.equals(that.typename)
          && ((this.countryName == null) ? (that.countryName == null) : this.countryName.equals(that.countryName))
          && ((this.regionName == null) ? (that.regionName == null) : this.regionName.equals(that.regionName))
          && ((this.municipalityName == null) ? (that.municipalityName == null) : this.municipalityName.equals(that.municipalityName));
    }
    return false;
  }

  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  @Override
  public final int hashCode() {
    // Worked case with all place names null: the result is (1000003 ^ t) * 1000003 * 1000003 *
    // 1000003 in wrapping int arithmetic, where t is the type name's hash.
    if (!hashCodeComputed) {
      int result = 1;
      result *= 1000003;
      result ^= typename.hashCode();
      result *= 1000003;
      result ^= (countryName == null) ? 0 : countryName.hashCode();
      result *= 1000003;
      result ^= (regionName == null) ? 0 : regionName.hashCode();
      result *= 1000003;
      result ^= (municipalityName == null) ? 0 : municipalityName.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      // The printed prefix is LocalizedData, the same one LocalizedData3 uses, so the text alone
      // does not show which of the two classes produced it.
      stringCache = "LocalizedData{"
          + "__typename=" + typename + ", "
          + "countryName=" + countryName + ", "
          + "regionName=" + regionName + ", "
          + "municipalityName=" + municipalityName
          + "}";
    }
    return stringCache;
  }

    /**
     * The lambda reads this object's final fields when it runs, so each run writes the same
     * values.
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
