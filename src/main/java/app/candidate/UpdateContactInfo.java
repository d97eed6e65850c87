/*
 * Immutable result of the contact-info update. It holds a required typename, an optional first
 * name, last name, area code and phone number, and an optional Location4. The constructor enforces
 * only the typename. equals compares fields in declaration order and treats two nulls as equal;
 * hashCode folds every field in the same order. The hash and string form are both cached after
 * first use. marshaller writes the fields back at their FIELDS indexes and hands location to its
 * own marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class UpdateContactInfo {
    /**
     * UpdateCandidateContactInfoMutation reads indexes 0 to 5 and passes them straight to the
     * constructor in this order. Reordering either this array or the parameters would silently
     * mismatch the five string values.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()), ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()), ResponseField.forString("areaCode", "areaCode", null, true, Collections.emptyList()), ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.emptyList()), ResponseField.forObject("location", "location", null, true, Collections.emptyList())};
    public final String areaCode;
    public final String firstName;
    public final Location4 location;
    public final String lastName;
    public volatile transient int $hashCode;
    public volatile transient boolean $hashCodeMemoized;
    public volatile transient String $toString;
    public final String phoneNumber;
    public final String typename;

    /**
     * Any of the five optional arguments may be null; only a null typename throws.
     */
    public UpdateContactInfo(String typename, String firstName, String lastName, String areaCode, String phoneNumber, Location4 location) {
        if (typename != null) {
            this.typename = typename;
            this.firstName = firstName;
            this.lastName = lastName;
            this.areaCode = areaCode;
            this.phoneNumber = phoneNumber;
            this.location = location;
            return;
        }
        throw new NullPointerException("__typename == null");
    }

    @Override
    public final boolean equals(Object o) {
        // z holds each step's null-safe string comparison; a false result skips all later fields.
        boolean z;
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateContactInfo) {
            UpdateContactInfo that = (UpdateContactInfo) o;
            if (this.typename.equals(that.typename)) {
                String str = this.firstName;
                if (str == null) {
                    z = that.firstName == null;
                } else {
                    z = str.equals(that.firstName);
                }
                if (z) {
                    String str2 = this.lastName;
                    if (str2 == null) {
                        z = that.lastName == null;
                    } else {
                        z = str2.equals(that.lastName);
                    }
                    if (z) {
                        String str3 = this.areaCode;
                        if (str3 == null) {
                            z = that.areaCode == null;
                        } else {
                            z = str3.equals(that.areaCode);
                        }
                        if (z) {
                            String str4 = this.phoneNumber;
                            if (str4 == null) {
                                z = that.phoneNumber == null;
                            } else {
                                z = str4.equals(that.phoneNumber);
                            }
                            if (z) {
                                Location4 location4 = this.location;
                                // Final step: returns true only when both locations are null or
                                // are equal. Every other branch reaches the closing false.
                                if (location4 == null) {
                                    if (that.location == null) {
                                        return true;
                                    }
                                } else if (location4.equals(that.location)) {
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
            // Null fields contribute 0 yet still pass through the multiply, so each field's
            // position affects the hash. For example, firstName "A" with lastName null and the
            // reverse usually hash differently. Results wrap on int overflow without error.
            int hashCode = ((((((((((h ^ this.typename.hashCode()) * 1000003) ^ (this.firstName == null ? 0 : this.firstName.hashCode())) * 1000003) ^ (this.lastName == null ? 0 : this.lastName.hashCode())) * 1000003) ^ (this.areaCode == null ? 0 : this.areaCode.hashCode())) * 1000003) ^ (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 1000003) ^ (this.location == null ? 0 : this.location.hashCode());
            this.$hashCode = hashCode;
            // Set after the hash is stored. Because both fields are volatile, a reader that sees
            // true also sees the stored value.
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            // Built once and reused; location prints through Location4's toString.
            this.$toString = "UpdateContactInfo{__typename=" + this.typename + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", areaCode=" + this.areaCode + ", phoneNumber=" + this.phoneNumber + ", location=" + this.location + "}";
        }
        return this.$toString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.firstName);
            writer.writeString(FIELDS[2], this.lastName);
            writer.writeString(FIELDS[3], this.areaCode);
            writer.writeString(FIELDS[4], this.phoneNumber);
            // A null location still produces a writeObject call with a null marshaller, so all six
            // FIELDS entries are written.
            writer.writeObject(FIELDS[5], this.location != null ? this.location.marshaller() : null);
        };
    }
}
