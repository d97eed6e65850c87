package app.candidate;

import androidx.fragment.app.q0_2;
import app.search.filter.FiveSelectionFilter;
import app.search.filter.ListKey;
import app.search.filter.StringListFilter;
import app.search.filter.TripleSelectionFilter;
import app.search.filter.ValueListFilter;
import app.search.filter.WrappedKey;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import app.core.r_2;

/**
 * Variables for the candidate mutations. Each constructor puts candidateId in variableValues
 * first, then one input under the exact variable name its query document uses (careerInfo,
 * employment, visibility and so on). No argument is null-checked here; nulls go into the map as
 * given.
 */
public final class CandidateMutationVariables extends ge.b_2 {
  public final String candidateId;

  public final r_2 variableValue;

  // Tells which input variable this instance carries; selects the marshaller.
  public final int variableKind;

  /**
   * Transient, so Java serialization of this object leaves it out.
   */
  public final transient LinkedHashMap variableValues;

  public CandidateMutationVariables(String candidateId, TripleSelectionFilter careerInfo) {
    super(null);
    this.variableValues = new LinkedHashMap();
    this.variableKind = 0;
    this.candidateId = candidateId;
    this.variableValue = careerInfo;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("careerInfo", careerInfo);
  }

  public CandidateMutationVariables(String candidateId, StringListFilter education) {
    super(null);
    this.variableValues = new LinkedHashMap();
    this.variableKind = 1;
    this.candidateId = candidateId;
    this.variableValue = education;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("education", education);
  }

  public CandidateMutationVariables(String candidateId, ListKey skills) {
    super(null);
    this.variableValues = new LinkedHashMap();
    this.variableKind = 2;
    this.candidateId = candidateId;
    this.variableValue = skills;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("skills", skills);
  }

  public CandidateMutationVariables(String candidateId, WrappedKey visibility) {
    super(null);
    this.variableValues = new LinkedHashMap();
    this.variableKind = 3;
    this.candidateId = candidateId;
    this.variableValue = visibility;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("visibility", visibility);
  }

  public CandidateMutationVariables(String candidateId, ValueListFilter employment) {
    super(null);
    this.variableValues = new LinkedHashMap();
    this.variableKind = 4;
    this.candidateId = candidateId;
    this.variableValue = employment;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("employment", employment);
  }

  public CandidateMutationVariables(String candidateId, FiveSelectionFilter idealJob) {
    super(null);
    this.variableValues = new LinkedHashMap();
    this.variableKind = 5;
    this.candidateId = candidateId;
    this.variableValue = idealJob;
    this.variableValues.put("candidateId", candidateId);
    this.variableValues.put("idealJob", idealJob);
  }

  @Override
  public final o2.d_2 M() {
    // Kinds 0 to 4 each get their own constant. Kind 5 (idealJob), and any other value, falls
    // through to 9.
    switch (variableKind) {
      case 0:
      return new q0_2(3, this);

      case 1:
      return new q0_2(5, this);

      case 2:
      return new q0_2(6, this);

      case 3:
      return new q0_2(7, this);

      case 4:
      return new q0_2(8, this);
    }

    return new q0_2(9, this);
  }

  @Override
  public final Map U() {
    // Every branch returns the same read-only view of the live map. Callers cannot add variables;
    // the map is filled only in the constructors.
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
