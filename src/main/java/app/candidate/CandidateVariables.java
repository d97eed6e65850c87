/*
 * Holds the variables for a candidate operation, with the shape picked by a kind number. Kinds 0
 * to 2 carry one candidateId string, and kind 3 carries an optional contactInfo input. The
 * constructor fills valueMap once. marshaller() picks its writer by kind, and valueMap() hands out
 * a read-only view of that same map, so the written fields and the map always agree.
 */
package app.candidate;

import app.core.InputValue;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CandidateVariables extends Operation.Variables {
   /**
    * Selects the branch in marshaller() and valueMap(); the InputValue constructor always sets 3,
    * which falls to the default branches.
    */
   public final int kind;
   public final Object input;
   /**
    * Filled only inside the constructors, and transient, so it is left out of Java serialization;
    * valueMap() returns a read-through view of it.
    */
   public final transient LinkedHashMap valueMap;

   /**
    * Kinds 0, 1 and 2 pair with this constructor in marshaller(); any other kind sends writing to
    * the contactInfo branch, which casts input to InputValue.
    */
   public CandidateVariables(String candidateId, int kind) {
      super();
      this.kind = kind;
      LinkedHashMap values;
      // Every kind stores the id under the same key, candidateId, and keeps the raw string in
      // input for marshaller().
      if (kind != 1) {
         if (kind != 2) {
            values = new LinkedHashMap();
            this.valueMap = values;
            this.input = candidateId;
            values.put("candidateId", candidateId);
            return;
         }
         values = new LinkedHashMap();
         this.valueMap = values;
         this.input = candidateId;
         values.put("candidateId", candidateId);
         return;
      }
      values = new LinkedHashMap();
      this.valueMap = values;
      this.input = candidateId;
      values.put("candidateId", candidateId);
   }

   public CandidateVariables(InputValue contactInfo) {
      super();
      this.kind = 3;
      LinkedHashMap values = new LinkedHashMap();
      this.valueMap = values;
      this.input = contactInfo;
      // only variables that were explicitly set are sent
      if (contactInfo.defined) {
         // A defined value of null is still put, so the map holds contactInfo mapped to null; an
         // undefined value leaves the key out entirely.
         values.put("contactInfo", contactInfo.value);
      }

   }

   @Override
   public final InputFieldMarshaller marshaller() {
      InputFieldMarshaller writer;
      switch(this.kind) {
      case 0:
         writer = w -> w.writeString("candidateId", (String)this.input);
         break;
      case 1:
         writer = w -> w.writeString("candidateId", (String)this.input);
         break;
      case 2:
         writer = w -> w.writeString("candidateId", (String)this.input);
         break;
      default:
         writer = w -> {
            InputValue contactInfo = (InputValue)this.input;
            if (contactInfo.defined) {
               // A defined but null value is written as an explicit null object rather than
               // skipped, matching the null entry put into valueMap.
               w.writeObject("contactInfo", contactInfo.value != null ? ((InputType)contactInfo.value).marshaller() : null);
            }
         };
      }

      return writer;
   }

   @Override
   public final Map<String, Object> valueMap() {
      LinkedHashMap values = this.valueMap;
      Map result;
      switch(this.kind) {
      case 0:
         // Each call wraps the map in a new unmodifiable view, so callers cannot add or remove
         // variables after construction.
         result = Collections.unmodifiableMap(values);
         break;
      case 1:
         result = Collections.unmodifiableMap(values);
         break;
      case 2:
         result = Collections.unmodifiableMap(values);
         break;
      default:
         result = Collections.unmodifiableMap(values);
      }

      return result;
   }
}
