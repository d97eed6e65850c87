package app.candidate;

import com.apollographql.apollo.api.ResponseField;
import app.core.ResponseData;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Top-level response data holding a single required retrieveCandidate object.
 */
public final class RetrieveCandidateData implements ResponseData {
   public static final ResponseField[] FIELDS;
   public final RetrieveCandidate retrieveCandidate;
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   public transient volatile String toStringCache;

   static {
      // The one field takes a candidateId argument bound to the operation variable of the same
      // name, not to a literal. LinkedHashMap keeps argument order, and each map is wrapped
      // read-only before it is shared.
      ResponseField[] fields = new ResponseField[1];
      Map<String, Object> arguments = new LinkedHashMap<>(1);
      Map<String, Object> candidateIdVariable = new LinkedHashMap<>(2);
      candidateIdVariable.put("kind", "Variable");
      candidateIdVariable.put("variableName", "candidateId");
      arguments.put("candidateId", Collections.unmodifiableMap(candidateIdVariable));
      fields[0] = ResponseField.forObject("retrieveCandidate", "retrieveCandidate", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
      FIELDS = fields;
   }

   public RetrieveCandidateData(RetrieveCandidate retrieveCandidate) {
      StringBuilder message;
      // Refused when null because equals and hashCode call methods on it without a check.
      if (retrieveCandidate == null) {
         message = new StringBuilder("retrieveCandidate == null");
         throw new NullPointerException(message.toString());
      } else {
         this.retrieveCandidate = retrieveCandidate;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else {
         if (other instanceof RetrieveCandidateData) {
            RetrieveCandidateData that = (RetrieveCandidateData)other;
            boolean same;
            if (this.retrieveCandidate.equals(that.retrieveCandidate)) {
               same = true;
            } else {
               same = false;
            }

            if (same) {
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      if (!this.hashCodeComputed) {
         // Example: a child hash of 0 gives 0 ^ 1000003 = 1000003.
         this.hashCodeValue = this.retrieveCandidate.hashCode() ^ 1000003;
         this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
   }

   @Override
   public final String toString() {
      if (this.toStringCache == null) {
         StringBuilder builder = new StringBuilder("Data{retrieveCandidate=");
         builder.append(this.retrieveCandidate);
         builder.append("}");
         this.toStringCache = builder.toString();
      }

      return this.toStringCache;
   }
}
