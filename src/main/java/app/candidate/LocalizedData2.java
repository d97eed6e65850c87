/*
 * Holds localized place names from a response: a required __typename plus optional country, region
 * and municipality names, all plain strings. equals() and hashCode() cover all four fields,
 * comparing them null-safely. hashCode() and toString() cache their results in volatile fields
 * after the first call, and marshaller() writes the four strings back in FIELDS order.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class LocalizedData2 {
   /**
    * Only __typename is required (fourth argument false); the three name fields are optional, and
    * marshaller() writes by these positions.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("countryName", "countryName", null, true, Collections.emptyList()), ResponseField.forString("regionName", "regionName", null, true, Collections.emptyList()), ResponseField.forString("municipalityName", "municipalityName", null, true, Collections.emptyList())};
   /**
    * Flag and value work as a pair: hashCodeValue is written before the flag, and both are
    * volatile, so a reader that sees true also sees the stored hash.
    */
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   public final String municipalityName;
   public final String regionName;
   public final String typename;
   /**
    * Null until the first toString(); every field is final, so a race that builds it twice stores
    * the same text.
    */
   public transient volatile String toStringCache;
   public final String countryName;

   public LocalizedData2(String typename, String countryName, String regionName, String municipalityName) {
      StringBuilder message;
      // Enforces the one required field; each name field may be null.
      if (typename == null) {
         message = new StringBuilder("__typename == null");
         throw new NullPointerException(message.toString());
      } else {
         this.typename = typename;
         this.countryName = countryName;
         this.regionName = regionName;
         this.municipalityName = municipalityName;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof LocalizedData2) {
            LocalizedData2 that = (LocalizedData2)other;
            if (this.typename.equals(that.typename)) {
               // A break out of this block means some field differs; reaching the end means all
               // three names match.
               mismatch: {
                  // Null-safe comparison: two nulls match, and a null against a value does not.
                  // Region and municipality below follow the same pattern.
                  if (this.countryName == null) {
                     if (that.countryName != null) {
                        break mismatch;
                     }
                  } else if (!this.countryName.equals(that.countryName)) {
                     break mismatch;
                  }

                  if (this.regionName == null) {
                     if (that.regionName != null) {
                        break mismatch;
                     }
                  } else if (!this.regionName.equals(that.regionName)) {
                     break mismatch;
                  }

                  if (this.municipalityName == null) {
                     if (that.municipalityName != null) {
                        break mismatch;
                     }
                  } else if (!this.municipalityName.equals(that.municipalityName)) {
                     break mismatch;
                  }

                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      if (!this.hashCodeComputed) {
         // Seeds with the typename, then for each name XORs in its hash (0 for null) and
         // multiplies by 1000003, except after the last. For example, with all three names null
         // the result is (typename hash ^ 1000003) × 1000003³, wrapped to int.
         int result = (this.typename.hashCode() ^ 1000003) * 1000003;
         String value = this.countryName;
         int fieldHash;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result ^ fieldHash) * 1000003;
         value = this.regionName;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result ^ fieldHash) * 1000003;
         value = this.municipalityName;
         fieldHash = 0;
         if (value != null) {
            fieldHash = value.hashCode();
         }

         this.hashCodeValue = result ^ fieldHash;
         this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
   }

   @Override
   public final String toString() {
      if (this.toStringCache == null) {
         // The text begins with LocalizedData{ and lists the fields in FIELDS order; null names
         // print as null.
         StringBuilder builder = new StringBuilder("LocalizedData{__typename=");
         builder.append(this.typename);
         builder.append(", countryName=");
         builder.append(this.countryName);
         builder.append(", regionName=");
         builder.append(this.regionName);
         builder.append(", municipalityName=");
         // Appends the last field and closes the brace in one chain, then caches the finished
         // string.
         this.toStringCache = builder.append(this.municipalityName).append("}").toString();
      }

      return this.toStringCache;
   }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.countryName);
            writer.writeString(FIELDS[2], this.regionName);
            writer.writeString(FIELDS[3], this.municipalityName);
        };
    }
}
