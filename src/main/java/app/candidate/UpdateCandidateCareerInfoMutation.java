package app.candidate;

import app.search.filter.TripleSelectionFilter;
import app.core.h0_2;
import app.core.s_2;
import app.core.t_2;
import okio.ByteString;
import yb.g_2;

/**
 * Mutation that sends years of experience, work authorization and security clearance, and reads
 * the saved values back as UpdateCareerInfoData.
 */
public final class UpdateCandidateCareerInfoMutation implements s_2 {
  static final String OPERATION_ID = "1a257fd625d46ee1382f240c64ad0717db83782062052190491717c86f0be590";

  public static final String QUERY_DOCUMENT = g_2.p("mutation UpdateCandidateCareerInfo($candidateId: ID!, $careerInfo: CareerInfoInput!) {\n"
      + "  updateCareerInfo(candidateId: $candidateId, careerInfo: $careerInfo) {\n"
      + "    __typename\n"
      + "    yearsExperience\n"
      + "    workAuthorization\n"
      + "    securityClearance\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance; name() returns it on every call.
   */
  public static final CandidateOperation OPERATION_NAME_OBJECT = new CandidateOperation(3);

  public final CandidateMutationVariables variables;

  /**
   * Both arguments are rejected when null, so the variables map for this operation never holds a
   * null.
   */
  public UpdateCandidateCareerInfoMutation(String candidateId, TripleSelectionFilter careerInfo) {
    if (candidateId == null) {
      throw new NullPointerException("candidateId == null");
    }
    if (careerInfo == null) {
      throw new NullPointerException("careerInfo == null");
    }
    variables = new CandidateMutationVariables(candidateId, careerInfo);
  }

  @Override
  public final String a() {
    return OPERATION_ID;
  }

  @Override
  public final CandidateResponseMapper b() {
    return new CandidateResponseMapper(15);
  }

  @Override
  public final Object c(t_2 data) {
    return (UpdateCareerInfoData)data;
  }

  @Override
  public final String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final ge.b_2 e() {
    return variables;
  }

  @Override
  public final ByteString f(boolean autoPersistQueries, boolean withQueryDocument,
      h0_2 scalarAdapters) {
    return ya.b_2.d(this, scalarAdapters, autoPersistQueries, withQueryDocument);
  }

  @Override
  public final CandidateOperation name() {
    return OPERATION_NAME_OBJECT;
  }
}
