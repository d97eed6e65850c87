/*
 * Models one education entry read from a GraphQL response: a required __typename, an optional
 * institution and an optional education level. equals() and hashCode() cover all three fields with
 * null-safe checks. hashCode() and toString() compute once and cache the result, and marshaller()
 * writes the fields back by their position in FIELDS, handing the institution its own marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import app.search.filter.EducationLevel;
import java.util.Collections;

public final class Education {
   /**
    * Index order matters because marshaller() writes by position 0, 1, 2; the fourth argument
    * marks institution and type as optional, while __typename is required.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("institution", "institution", null, true, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList())};
   public final InstitutionSummary institution;
   /**
    * Set only after hashCodeValue is stored; both are volatile, so a thread that reads true also
    * sees the finished hash.
    */
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   public final EducationLevel type;
   public final String typename;
   /**
    * Null means not built yet; two threads may both build it, which is harmless because every
    * field is final and the text comes out the same.
    */
   public transient volatile String toStringCache;

   public Education(String typename, InstitutionSummary institution, EducationLevel type) {
      StringBuilder message;
      // Enforces the one required field from FIELDS; institution and type may each be null.
      if (typename == null) {
         message = new StringBuilder("__typename == null");
         throw new NullPointerException(message.toString());
      } else {
         this.typename = typename;
         this.institution = institution;
         this.type = type;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result = other instanceof Education;
         if (result) {
            Education that = (Education)other;
            if (this.typename.equals(that.typename)) {
               InstitutionSummary ourInstitution = this.institution;
               InstitutionSummary theirInstitution = that.institution;
               // Any break out of this labelled block means a field differs and drops to the false
               // result below.
               mismatch: {
                  if (ourInstitution == null) {
                     if (theirInstitution != null) {
                        break mismatch;
                     }
                  } else if (!ourInstitution.equals(theirInstitution)) {
                     break mismatch;
                  }

                  EducationLevel ourType = this.type;
                  EducationLevel theirType = that.type;
                  // Two null types count as equal; a null on only one side is a mismatch.
                  if (ourType == null) {
                     if (theirType == null) {
                        return true;
                     }
                  } else if (ourType.equals(theirType)) {
                     return true;
                  }
               }
            }

            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      if (!this.hashCodeComputed) {
         // Each step XORs in one field hash and multiplies by 1000003, with int overflow wrapping
         // silently; a null field contributes 0. For example, a null institution leaves result
         // unchanged by the XOR before the next multiply.
         int result = (this.typename.hashCode() ^ 1000003) * 1000003;
         InstitutionSummary institution = this.institution;
         int fieldHash;
         if (institution == null) {
            fieldHash = 0;
         } else {
            fieldHash = institution.hashCode();
         }

         result = (result ^ fieldHash) * 1000003;
         EducationLevel type = this.type;
         fieldHash = 0;
         if (type != null) {
            fieldHash = type.hashCode();
         }

         this.hashCodeValue = result ^ fieldHash;
         this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
   }

   @Override
   public final String toString() {
      if (this.toStringCache == null) {
         StringBuilder builder = new StringBuilder("UpdateEducation{__typename=");
         builder.append(this.typename);
         builder.append(", institution=");
         builder.append(this.institution);
         builder.append(", type=");
         builder.append(this.type);
         builder.append("}");
         this.toStringCache = builder.toString();
      }

      return this.toStringCache;
   }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeObject(FIELDS[1], this.institution != null ? this.institution.marshaller() : null);
            // The level is written as its value string, the same string readEducation matches
            // against, not as the enum constant name.
            writer.writeString(FIELDS[2], this.type != null ? this.type.value : null);
        };
    }
}
