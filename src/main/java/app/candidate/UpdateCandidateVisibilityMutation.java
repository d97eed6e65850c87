package app.candidate;

import app.search.filter.WrappedKey;
import app.core.h0_2;
import app.core.s_2;
import app.core.t_2;
import okio.ByteString;
import yb.g_2;

/**
 * Mutation that sets a candidate's visibility. The response may be a Visibility or a
 * BlockedCandidate, told apart by __typename.
 */
public final class UpdateCandidateVisibilityMutation implements s_2 {
  static final String OPERATION_ID = "3a74d6be9b61028843f0c378bd2b677dbe90b271eef352fa68946b979cc68eb3";

  public static final String QUERY_DOCUMENT = g_2.p("mutation UpdateCandidateVisibility($candidateId: ID!, $visibility: VisibilityInput!) {\n"
      + "  updateVisibility(candidateId: $candidateId, visibility: $visibility) {\n"
      + "    __typename\n"
      + "    ... on Visibility {\n"
      + "      status\n"
      + "    }\n"
      + "    ... on BlockedCandidate {\n"
      + "      message\n"
      + "    }\n"
      + "  }\n"
      + "}");

  public static final CandidateOperation OPERATION_NAME_OBJECT = new CandidateOperation(7);

  public final CandidateMutationVariables variables;

  /**
   * Only visibility is rejected when null; candidateId goes into the variables as given.
   */
  public UpdateCandidateVisibilityMutation(String candidateId, WrappedKey visibility) {
    if (visibility == null) {
      throw new NullPointerException("visibility == null");
    }
    variables = new CandidateMutationVariables(candidateId, visibility);
  }

  @Override
  public final String a() {
    return OPERATION_ID;
  }

  @Override
  public final CandidateResponseMapper b() {
    return new CandidateResponseMapper(24);
  }

  /**
   * Throws ClassCastException if handed data of any other type.
   */
  @Override
  public final Object c(t_2 data) {
    return (UpdateVisibilityData)data;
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
