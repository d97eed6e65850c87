/*
 * Holds the same place shape again: a required __typename, four optional strings and an optional
 * nested object, typed here LocalizedDataTwo. readEducation in UpdateCandidateEducationMutation
 * builds it by reading FIELDS 0 to 5 straight into the constructor. equals() and hashCode() run
 * over the six fields with null-safe checks and cache their work, toString() caches its text, and
 * marshaller() writes the fields back by index.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class LocationOther {
   /**
    * readEducation and marshaller() both index this array, so reordering it changes what each
    * position reads or writes.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("municipality", "municipality", null, true, Collections.emptyList()), ResponseField.forString("region", "region", null, true, Collections.emptyList()), ResponseField.forString("country", "country", null, true, Collections.emptyList()), ResponseField.forString("unformattedCountry", "unformattedCountry", null, true, Collections.emptyList()), ResponseField.forObject("localizedData", "localizedData", null, true, Collections.emptyList())};
   /**
    * Optional; when present, it supplies its own equals, hashCode, toString and marshaller, and
    * null counts as 0 in the hash.
    */
   public final LocalizedDataTwo localizedData;
   public final String municipality;
   public final String region;
   public final String typename;
   /**
    * Goes true only after hashCodeValue is written; volatile on both makes the stored hash visible
    * to any thread that sees true.
    */
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   /**
    * Null until first requested; any duplicate build yields the same string, since every field is
    * final.
    */
   public transient volatile String toStringCache;
   public final String unformattedCountry;
   public final String country;

   public LocationOther(String typename, String municipality, String region, String country, String unformattedCountry, LocalizedDataTwo localizedData) {
      StringBuilder message;
      // Fails fast when a response lacks __typename; null is accepted for every other field.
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
         if (other instanceof LocationOther) {
            LocationOther that = (LocationOther)other;
            if (this.typename.equals(that.typename)) {
               // A labelled block: any field that differs breaks out to the false return at the
               // end.
               mismatch: {
                  // Null-safe string check: both null match, and otherwise String.equals decides.
                  // The same test repeats for region, country and unformattedCountry.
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

                  LocalizedDataTwo ours = this.localizedData;
                  LocalizedDataTwo theirs = that.localizedData;
                  // The nested object is checked last; both absent, or equal by its equals, means
                  // a full match.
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
         // The hash chain XORs each field's hash (0 for null) into the running value and
         // multiplies by 1000003 between fields. For example, with all optional fields null only
         // the seed survives: (typename hash ^ 1000003) × 1000003⁵, wrapped to int.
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
         LocalizedDataTwo localizedData = this.localizedData;
         fieldHash = 0;
         if (localizedData != null) {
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
         // The printed label is Location2{, and fields follow in declaration order.
         StringBuilder builder = new StringBuilder("Location2{__typename=");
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
            // A null nested object becomes a null object field; otherwise its own marshaller
            // writes countryName and the rest.
            writer.writeObject(FIELDS[5], this.localizedData != null ? this.localizedData.marshaller() : null);
        };
    }
}
