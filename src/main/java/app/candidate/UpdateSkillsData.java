/*
 * Holds the top-level data of the skills update, one required list, updateSkills. The static block
 * records that the field takes two arguments bound to operation variables: candidateId, and
 * skillUpdateInput taken from the variable named skills. equals(), hashCode() and toString() go
 * through the list itself, and marshaller() writes each element with its own marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.Operation;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UpdateSkillsData implements Operation.Data {
   public static final ResponseField[] FIELDS;
   public transient volatile boolean hashCodeComputed;
   public transient volatile int hashCodeValue;
   /**
    * A raw List; marshaller() treats every element as a SkillUpdate.
    */
   public final List updateSkills;
   public transient volatile String toStringCache;

   static {
      ResponseField[] fields = new ResponseField[1];
      Map<String, Object> arguments = new LinkedHashMap<>(2);
      Map<String, Object> candidateIdVariable = new LinkedHashMap<>(2);
      candidateIdVariable.put("kind", "Variable");
      candidateIdVariable.put("variableName", "candidateId");
      arguments.put("candidateId", Collections.unmodifiableMap(candidateIdVariable));
      Map<String, Object> skillsVariable = new LinkedHashMap<>(2);
      skillsVariable.put("kind", "Variable");
      skillsVariable.put("variableName", "skills");
      // The argument name and the variable name differ here: skillUpdateInput reads from $skills.
      arguments.put("skillUpdateInput", Collections.unmodifiableMap(skillsVariable));
      // The fourth argument false marks the list as required, which the constructor's null check
      // mirrors.
      fields[0] = ResponseField.forList("updateSkills", "updateSkills", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
      FIELDS = fields;
   }

   public UpdateSkillsData(List updateSkills) {
      StringBuilder message;
      // An empty list is accepted; only null is rejected.
      if (updateSkills == null) {
         message = new StringBuilder("updateSkills == null");
         throw new NullPointerException(message.toString());
      } else {
         this.updateSkills = updateSkills;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else {
         if (other instanceof UpdateSkillsData) {
            UpdateSkillsData that = (UpdateSkillsData)other;
            boolean same;
            // List equality: same size, with equal elements in the same order.
            if (this.updateSkills.equals(that.updateSkills)) {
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
         // Uses the list's hash, which depends on element order. For example, an empty list hashes
         // to 1, giving 1 ^ 1000003 = 1000002.
         this.hashCodeValue = this.updateSkills.hashCode() ^ 1000003;
         this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
   }

   @Override
   public final String toString() {
      if (this.toStringCache == null) {
         StringBuilder builder = new StringBuilder("Data{updateSkills=");
         builder.append(this.updateSkills);
         builder.append("}");
         this.toStringCache = builder.toString();
      }

      return this.toStringCache;
   }

   @Override
   public final ResponseFieldMarshaller marshaller() {
      // Every element must be a SkillUpdate, since the loop casts each one as it iterates; the
      // elements are written in list order.
      return writer -> writer.writeList(FIELDS[0], (java.util.List<SkillUpdate>) this.updateSkills, (ResponseWriter.ListWriter<SkillUpdate>) (items, listWriter) -> {
         for (SkillUpdate item : items) {
            listWriter.writeObject(item.marshaller());
         }
      });
   }
}
