/*
 * The data root of the work-experience mutation, holding the required list of updated employment
 * entries. Its static block describes the list field and its arguments, mapping the
 * employmentHistoryInput argument to the operation variable employment. marshaller() writes the
 * list back, one UpdateEmploymentHistory entry per element. equals, hashCode and toString delegate
 * to the list, and the last two are cached.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.Operation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.ResponseField;

public final class UpdateEmploymentHistoryData implements Operation.Data {
  public static final ResponseField[] FIELDS;

  /**
   * A raw List of UpdateEmploymentHistory items; marshaller() casts each element to that type.
   */
  public final List updateEmploymentHistory;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public UpdateEmploymentHistoryData(List updateEmploymentHistory) {
    // The list is required, but it may be empty.
    if (updateEmploymentHistory == null) {
      throw new NullPointerException("updateEmploymentHistory == null");
    }
    this.updateEmploymentHistory = updateEmploymentHistory;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof UpdateEmploymentHistoryData) {
      UpdateEmploymentHistoryData that = (UpdateEmploymentHistoryData)o;
      // List.equals is order-sensitive, so the same entries in a different order are not equal.
      return updateEmploymentHistory.equals(that.updateEmploymentHistory);
    }
    return false;
  }

  public final int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // With one value the hash is (1 * 1000003) ^ the list's hash.
      h ^= updateEmploymentHistory.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    if ($toString == null) {
      $toString = new StringBuilder("Data{")
       .append("updateEmploymentHistory=").append(updateEmploymentHistory)
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    // The argument employmentHistoryInput refers to the variable named employment, matching the
    // mutation's query document, and candidateId refers to the variable of the same name.
    Map<String, Object> Mutation_updateEmploymentHistory_args = new LinkedHashMap<>(2);
    Map<String, Object> Mutation_updateEmploymentHistory_args_candidateId = new LinkedHashMap<>(2);
    Mutation_updateEmploymentHistory_args_candidateId.put("kind", "Variable");
    Mutation_updateEmploymentHistory_args_candidateId.put("variableName", "candidateId");
    Mutation_updateEmploymentHistory_args.put("candidateId", Collections.unmodifiableMap(Mutation_updateEmploymentHistory_args_candidateId));
    Map<String, Object> Mutation_updateEmploymentHistory_args_employmentHistoryInput = new LinkedHashMap<>(2);
    Mutation_updateEmploymentHistory_args_employmentHistoryInput.put("kind", "Variable");
    Mutation_updateEmploymentHistory_args_employmentHistoryInput.put("variableName", "employment");
    Mutation_updateEmploymentHistory_args.put("employmentHistoryInput", Collections.unmodifiableMap(Mutation_updateEmploymentHistory_args_employmentHistoryInput));
    // A non-optional list field; the response mapper reads it and marshaller() writes it as
    // FIELDS[0].
    FIELDS = new ResponseField[] {
      ResponseField.forList("updateEmploymentHistory", "updateEmploymentHistory", Collections.unmodifiableMap(Mutation_updateEmploymentHistory_args), false, Collections.emptyList())
    };
  }

   @Override
   public final ResponseFieldMarshaller marshaller() {
      // Each entry adds itself to the list through its own marshaller; an empty list adds no
      // entries.
      return writer -> writer.writeList(FIELDS[0], (java.util.List<UpdateEmploymentHistory>) this.updateEmploymentHistory, (ResponseWriter.ListWriter<UpdateEmploymentHistory>) (items, listWriter) -> {
         for (UpdateEmploymentHistory item : items) {
            listWriter.writeObject(item.marshaller());
         }
      });
   }
}
