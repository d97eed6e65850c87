/*
 * Models a place from a response: a required __typename, four optional strings (municipality,
 * region, country, unformattedCountry) and an optional nested localizedData object. equals() and
 * hashCode() walk the same six fields in the same order with null-safe checks, and they call the
 * nested object's own methods. Both hashCode() and toString() cache after the first call.
 * marshaller() writes by FIELDS index and hands the nested object its own marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class Location2 {
   /**
    * Positions 0 to 5 match the writes in marshaller(); only __typename is required, and
    * localizedData is the one object field among these strings.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("municipality", "municipality", null, true, Collections.emptyList()), ResponseField.forString("region", "region", null, true, Collections.emptyList()), ResponseField.forString("country", "country", null, true, Collections.emptyList()), ResponseField.forString("unformattedCountry", "unformattedCountry", null, true, Collections.emptyList()), ResponseField.forObject("localizedData", "localizedData", null, true, Collections.emptyList())};
   /**
    * Optional; its equals, hashCode, toString and marshaller are used only when it is non-null,
    * and otherwise it counts as 0 or null.
    */
   public final LocalizedData localizedData;
   public final String municipality;
   public final String region;
   public final String typename;
   /**
    * Written after hashCodeValue; because both are volatile, seeing true guarantees the stored
    * hash is visible.
    */
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   /**
    * Null until first use; a concurrent rebuild produces the same string because every field is
    * final.
    */
   public transient volatile String toStringCache;
   public final String unformattedCountry;
   public final String country;

   public Location2(String typename, String municipality, String region, String country, String unformattedCountry, LocalizedData localizedData) {
      StringBuilder message;
      // Only __typename is checked; every other field accepts null.
      if (typename == null) {
         message = new StringBuilder("__typename == null");
         throw new NullPointerException(message.toString());
      } else {
         this.typename = typename;
         this.municipality = municipality;
         this.region = region;
         this.country = country;
         this.unformattedCountry = unformattedCountry;
         this.localizedData = localizedData;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof Location2) {
            Location2 that = (Location2)other;
            if (this.typename.equals(that.typename)) {
               // Each field is compared null-safely in declaration order, and the first difference
               // breaks out of the block to return false.
               mismatch: {
                  if (this.municipality == null) {
                     if (that.municipality != null) {
                        break mismatch;
                     }
                  } else if (!this.municipality.equals(that.municipality)) {
                     break mismatch;
                  }

                  if (this.region == null) {
                     if (that.region != null) {
                        break mismatch;
                     }
                  } else if (!this.region.equals(that.region)) {
                     break mismatch;
                  }

                  if (this.country == null) {
                     if (that.country != null) {
                        break mismatch;
                     }
                  } else if (!this.country.equals(that.country)) {
                     break mismatch;
                  }

                  if (this.unformattedCountry == null) {
                     if (that.unformattedCountry != null) {
                        break mismatch;
                     }
                  } else if (!this.unformattedCountry.equals(that.unformattedCountry)) {
                     break mismatch;
                  }

                  LocalizedData ours = this.localizedData;
                  LocalizedData theirs = that.localizedData;
                  // The last field decides: both null, or equal, returns true; anything else falls
                  // through to false.
                  if (ours == null) {
                     if (theirs == null) {
                        return true;
                     }
                  } else if (ours.equals(theirs)) {
                     return true;
                  }
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      if (!this.hashCodeComputed) {
         // Six-field chain: XOR in each field hash (0 for null) and multiply by 1000003, with no
         // multiply after the last field. For example, with every optional field null the result
         // is (typename hash ^ 1000003) × 1000003⁵, wrapped to int.
         int result = (this.typename.hashCode() ^ 1000003) * 1000003;
         String municipality = this.municipality;
         int fieldHash;
         if (municipality == null) {
            fieldHash = 0;
         } else {
            fieldHash = municipality.hashCode();
         }

         result = (result ^ fieldHash) * 1000003;
         String region = this.region;
         if (region == null) {
            fieldHash = 0;
         } else {
            fieldHash = region.hashCode();
         }

         result = (result ^ fieldHash) * 1000003;
         String country = this.country;
         if (country == null) {
            fieldHash = 0;
         } else {
            fieldHash = country.hashCode();
         }

         result = (result ^ fieldHash) * 1000003;
         String unformattedCountry = this.unformattedCountry;
         if (unformattedCountry == null) {
            fieldHash = 0;
         } else {
            fieldHash = unformattedCountry.hashCode();
         }

         result = (result ^ fieldHash) * 1000003;
         LocalizedData localizedData = this.localizedData;
         fieldHash = 0;
         if (localizedData != null) {
            // Delegates to the nested object, so the nested type's own hashCode must agree with
            // its equals for this one to stay consistent.
            fieldHash = localizedData.hashCode();
         }

         this.hashCodeValue = result ^ fieldHash;
         this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
   }

   @Override
   public final String toString() {
      if (this.toStringCache == null) {
         StringBuilder builder = new StringBuilder("Location{__typename=");
         builder.append(this.typename);
         builder.append(", municipality=");
         builder.append(this.municipality);
         builder.append(", region=");
         builder.append(this.region);
         builder.append(", country=");
         builder.append(this.country);
         builder.append(", unformattedCountry=");
         builder.append(this.unformattedCountry);
         builder.append(", localizedData=");
         // Appending the nested object calls its toString(), or prints null when it is absent.
         builder.append(this.localizedData);
         builder.append("}");
         this.toStringCache = builder.toString();
      }

      return this.toStringCache;
   }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.municipality);
            writer.writeString(FIELDS[2], this.region);
            writer.writeString(FIELDS[3], this.country);
            writer.writeString(FIELDS[4], this.unformattedCountry);
            // A null nested object is written as a null object field; otherwise its own marshaller
            // writes the inner fields.
            writer.writeObject(FIELDS[5], this.localizedData != null ? this.localizedData.marshaller() : null);
        };
    }
}
