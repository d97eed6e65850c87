/*
 * Holds a person's contact details: a type name, first and last name, an email of a custom scalar
 * type, an area code, a phone number and a nested Location3. marshaller writes them back in FIELDS
 * order and hands the location to its own marshaller. equals and hashCode include the nested
 * location, so two records match only when their locations are also equal. hashCode and toString
 * compute once and keep the result in public volatile cache fields.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import app.search.filter.CustomType;
import java.util.Collections;

public final class ContactInfo {
  /**
   * Each entry sits at the index marshaller uses for it. The email entry is built with
   * forCustomType, which is what lets marshaller cast index 3 to CustomTypeField.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()),
      ResponseField.forCustomType("email", "email", null, true, CustomType.AWSEMAIL, Collections.emptyList()),
      ResponseField.forString("areaCode", "areaCode", null, true, Collections.emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.emptyList())};

  public final String typename;

  public final String firstName;

  public final String lastName;

  /**
   * This is typed as Object because its value is written through the custom-scalar path rather
   * than as a plain string.
   */
  public final Object email;

  public final String areaCode;

  public final String phoneNumber;

  public final Location3 location;

  /**
   * Only the type name is checked; every other argument, including location, may be null.
   */
  public ContactInfo(String typename, String firstName, String lastName, Object email, String areaCode, String phoneNumber, Location3 location) {
    if (typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.typename = typename;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.areaCode = areaCode;
    this.phoneNumber = phoneNumber;
    this.location = location;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactInfo) {
      ContactInfo that = (ContactInfo) o;
      // typename is compared without a null guard because the constructor rejects null. Every
      // other field treats two nulls as equal.
      return this.typename.equals(that.typename)
          && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
          && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
          && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
          && ((this.areaCode == null) ? (that.areaCode == null) : this.areaCode.equals(that.areaCode))
          && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
          && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
    }
    return false;
  }

  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  @Override
  public final int hashCode() {
    if (!hashCodeComputed) {
      int result = 1;
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
      // null counting as 0. As a result, the same values placed in different fields give a
      // different hash.
      result *= 1000003;
      result ^= typename.hashCode();
      result *= 1000003;
      result ^= (firstName == null) ? 0 : firstName.hashCode();
      result *= 1000003;
      result ^= (lastName == null) ? 0 : lastName.hashCode();
      result *= 1000003;
      result ^= (email == null) ? 0 : email.hashCode();
      result *= 1000003;
      result ^= (areaCode == null) ? 0 : areaCode.hashCode();
      result *= 1000003;
      result ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
      result *= 1000003;
      result ^= (location == null) ? 0 : location.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      stringCache = "ContactInfo{"
          + "__typename=" + typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "email=" + email + ", "
          + "areaCode=" + areaCode + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "location=" + location
          + "}";
    }
    return stringCache;
  }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.firstName);
            writer.writeString(FIELDS[2], this.lastName);
            // The cast works only while FIELDS[3] stays a forCustomType entry. If that entry were
            // built with forString, this line would throw ClassCastException.
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], this.email);
            writer.writeString(FIELDS[4], this.areaCode);
            writer.writeString(FIELDS[5], this.phoneNumber);
            // A null location is written as a null object; otherwise Location3's own marshaller
            // writes the nested fields.
            writer.writeObject(FIELDS[6], this.location != null ? this.location.marshaller() : null);
        };
    }
}
