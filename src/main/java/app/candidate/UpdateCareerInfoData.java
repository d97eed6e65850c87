/*
 * The data root of the career-info mutation, holding the single non-null updateCareerInfo result.
 * Its static block describes the response field together with its arguments, and each argument
 * points at an operation variable. marshaller() writes the result back under that field. equals,
 * hashCode and toString delegate to the result, and the last two are cached.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.Operation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import com.apollographql.apollo.api.ResponseField;

public final class UpdateCareerInfoData implements Operation.Data {
  public static final ResponseField[] FIELDS;

  public final UpdateCareerInfo updateCareerInfo;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public UpdateCareerInfoData(UpdateCareerInfo updateCareerInfo) {
    // The result is required; the response mapper passes whatever readCareerInfo builds.
    if (updateCareerInfo == null) {
      throw new NullPointerException("updateCareerInfo == null");
    }
    this.updateCareerInfo = updateCareerInfo;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof UpdateCareerInfoData) {
      UpdateCareerInfoData that = (UpdateCareerInfoData)o;
      return updateCareerInfo.equals(that.updateCareerInfo);
    }
    return false;
  }

  public final int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // With one value the hash is (1 * 1000003) ^ the result's hash.
      h ^= updateCareerInfo.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    if ($toString == null) {
      // Printed under the label Data.
      $toString = new StringBuilder("Data{")
       .append("updateCareerInfo=").append(updateCareerInfo)
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    // Describes the field's arguments. Each argument maps to a small map of kind "Variable" plus a
    // variableName, so candidateId and careerInfo take their values from the operation variables
    // of the same names. The maps are wrapped unmodifiable before use.
    Map<String, Object> Mutation_updateCareerInfo_args = new LinkedHashMap<>(2);
    Map<String, Object> Mutation_updateCareerInfo_args_candidateId = new LinkedHashMap<>(2);
    Mutation_updateCareerInfo_args_candidateId.put("kind", "Variable");
    Mutation_updateCareerInfo_args_candidateId.put("variableName", "candidateId");
    Mutation_updateCareerInfo_args.put("candidateId", Collections.unmodifiableMap(Mutation_updateCareerInfo_args_candidateId));
    Map<String, Object> Mutation_updateCareerInfo_args_careerInfo = new LinkedHashMap<>(2);
    Mutation_updateCareerInfo_args_careerInfo.put("kind", "Variable");
    Mutation_updateCareerInfo_args_careerInfo.put("variableName", "careerInfo");
    Mutation_updateCareerInfo_args.put("careerInfo", Collections.unmodifiableMap(Mutation_updateCareerInfo_args_careerInfo));
    // A non-optional object field; the response mapper and marshaller() both address it as
    // FIELDS[0].
    FIELDS = new ResponseField[] {
      ResponseField.forObject("updateCareerInfo", "updateCareerInfo", Collections.unmodifiableMap(Mutation_updateCareerInfo_args), false, Collections.emptyList())
    };
  }

  @Override
  public final ResponseFieldMarshaller marshaller() {
    // Delegates to the result's own marshaller, which writes its four fields.
    return writer -> writer.writeObject(FIELDS[0], this.updateCareerInfo.marshaller());
  }
}
