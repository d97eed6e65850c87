package app.candidate;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

/**
 * Immutable candidate wrapper. Completion is optional; typename is required.
 */
public final class RetrieveCandidate {
   /**
    * __typename is the only entry marked false and the only value the constructor rejects when
    * null.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", false, Collections.emptyList()), ResponseField.forObject("completion", "completion", null, true, Collections.emptyList())};
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   public final Completion completion;
   public final String typename;
   public transient volatile String toStringCache;

   public RetrieveCandidate(String typename, Completion completion) {
      StringBuilder message;
      if (typename == null) {
         message = new StringBuilder("__typename == null");
         throw new NullPointerException(message.toString());
      } else {
         this.typename = typename;
         this.completion = completion;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Stays true only when both typename and completion match. Every other path after the
         // cast sets it to false.
         boolean result = other instanceof RetrieveCandidate;
         if (result) {
            RetrieveCandidate that = (RetrieveCandidate)other;
            if (this.typename.equals(that.typename)) {
               Completion ours = this.completion;
               Completion theirs = that.completion;
               // A null completion matches only another null completion.
               if (ours == null) {
                  if (theirs == null) {
                     return true;
                  }
               } else if (ours.equals(theirs)) {
                  return true;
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
         // Example: with no completion, the hash is (typename hash ^ 1000003) * 1000003, with 0
         // XORed in at the end.
         int result = (this.typename.hashCode() ^ 1000003) * 1000003;
         Completion completion = this.completion;
         int fieldHash;
         if (completion == null) {
            fieldHash = 0;
         } else {
            fieldHash = completion.hashCode();
         }

         this.hashCodeValue = result ^ fieldHash;
         this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
   }

   @Override
   public final String toString() {
      if (this.toStringCache == null) {
         StringBuilder builder = new StringBuilder("RetrieveCandidate{__typename=");
         builder.append(this.typename);
         builder.append(", completion=");
         builder.append(this.completion);
         builder.append("}");
         this.toStringCache = builder.toString();
      }

      return this.toStringCache;
   }
}
