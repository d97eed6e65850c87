/*
 * Holds the variables for the candidate mutations: a candidate id plus one input object, whose
 * kind is set by which of the six constructors built the instance. Each constructor records a kind
 * number, stores the input in variableValue, and fills variableValues with candidateId followed by
 * the input under its variable name. marshaller() maps the kind back to that same name to write
 * the request variables, and valueMap() exposes the map read-only.
 */
package app.candidate;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import app.search.filter.FiveSelectionFilter;
import app.search.filter.ListKey;
import app.search.filter.StringListFilter;
import app.search.filter.TripleSelectionFilter;
import app.search.filter.ValueListFilter;
import app.search.filter.WrappedKey;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CandidateMutationVariables extends Operation.Variables {
  public final String candidateId;

  /**
   * The one input object for this instance, typed as InputType so that marshaller() can write any
   * of the six kinds through the input's own marshaller().
   */
  public final InputType variableValue;

  // Tells which input variable this instance carries; selects the marshaller.
  public final int variableKind;

  /**
   * Insertion-ordered, so candidateId always comes before the input. It is marked transient, so
   * Java serialization skips it.
   */
  public final transient LinkedHashMap variableValues;

  /**
   * Kind 0. Each constructor follows the same pattern. The kind number it sets must match its case
   * in marshaller(), and the key it puts must match the name written there, or valueMap() and the
   * marshalled request would disagree.
   */
  public CandidateMutationVariables(String candidateId, TripleSelectionFilter careerInfo) {
    super();
    this.variableValues = new LinkedHashMap();
    this.variableKind = 0;
    this.candidateId = candidateId;
    this.variableValue = careerInfo;
    // Nulls are stored as given. A null input fails only later, when the writer from marshaller()
    // calls variableValue.marshaller().
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("careerInfo", careerInfo);
  }

  public CandidateMutationVariables(String candidateId, StringListFilter education) {
    super();
    this.variableValues = new LinkedHashMap();
    this.variableKind = 1;
    this.candidateId = candidateId;
    this.variableValue = education;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("education", education);
  }

  public CandidateMutationVariables(String candidateId, ListKey skills) {
    super();
    this.variableValues = new LinkedHashMap();
    this.variableKind = 2;
    this.candidateId = candidateId;
    this.variableValue = skills;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("skills", skills);
  }

  public CandidateMutationVariables(String candidateId, WrappedKey visibility) {
    super();
    this.variableValues = new LinkedHashMap();
    this.variableKind = 3;
    this.candidateId = candidateId;
    this.variableValue = visibility;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("visibility", visibility);
  }

  public CandidateMutationVariables(String candidateId, ValueListFilter employment) {
    super();
    this.variableValues = new LinkedHashMap();
    this.variableKind = 4;
    this.candidateId = candidateId;
    this.variableValue = employment;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("employment", employment);
  }

  public CandidateMutationVariables(String candidateId, FiveSelectionFilter idealJob) {
    super();
    this.variableValues = new LinkedHashMap();
    this.variableKind = 5;
    this.candidateId = candidateId;
    this.variableValue = idealJob;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("idealJob", idealJob);
  }

  @Override
  public final InputFieldMarshaller marshaller() {
    // Kinds 0 to 4 each name their own variable. Kind 5 (idealJob), and any other value, falls
    // through to idealJob.
    String name;
    switch (variableKind) {
      case 0:
      name = "careerInfo";
      break;

      case 1:
      name = "education";
      break;

      case 2:
      name = "skills";
      break;

      case 3:
      name = "visibility";
      break;

      case 4:
      name = "employment";
      break;

      default:
      name = "idealJob";
    }

    // The writer writes candidateId first, then the input object under the name chosen above; for
    // example, kind 3 writes candidateId and visibility. The name is fixed when marshaller() is
    // called, not each time the writer runs.
    return w -> {
      w.writeString("candidateId", this.candidateId);
      w.writeObject(name, this.variableValue.marshaller());
    };
  }

  @Override
  public final Map<String, Object> valueMap() {
    // Every branch returns the same read-only view of variableValues, so the kind does not change
    // the result. Callers cannot modify the map through the view, but the view reflects the map
    // itself rather than a copy.
    LinkedHashMap linkedHashMap = this.variableValues;
    switch (variableKind) {
      case 0:
      return Collections.unmodifiableMap(linkedHashMap);

      case 1:
      return Collections.unmodifiableMap(linkedHashMap);

      case 2:
      return Collections.unmodifiableMap(linkedHashMap);

      case 3:
      return Collections.unmodifiableMap(linkedHashMap);

      case 4:
      return Collections.unmodifiableMap(linkedHashMap);
    }

    return Collections.unmodifiableMap(linkedHashMap);
  }
}
