package app.candidate;

import app.search.filter.ValueListFilter;
import app.core.h0_2;
import app.core.s_2;
import app.core.t_2;
import okio.ByteString;
import yb.g_2;

/**
 * Mutation that sends employment history and reads the entries back as
 * UpdateEmploymentHistoryData.
 */
public final class UpdateCandidateWorkExperienceMutation implements s_2 {
  static final String OPERATION_ID = "c5b865e69e58c5626a474dc45057225b97230126a15be511e842242e5e02a12e";

  /**
   * The variable is named $employment but the server argument is employmentHistoryInput.
   * UpdateEmploymentHistoryData's FIELDS must keep the same pairing.
   */
  public static final String QUERY_DOCUMENT = g_2.p("mutation UpdateCandidateWorkExperience($candidateId: ID!, $employment: EmploymentHistoryInput!) {\n"
      + "  updateEmploymentHistory(candidateId: $candidateId, employmentHistoryInput: $employment) {\n"
      + "    __typename\n"
      + "    jobTitle\n"
      + "    employerName\n"
      + "    startMonthYear\n"
      + "    endMonthYear\n"
      + "  }\n"
      + "}");

  public static final CandidateOperation OPERATION_NAME_OBJECT = new CandidateOperation(8);

  public final CandidateMutationVariables variables;

  /**
   * Only employment is rejected when null; candidateId goes into the variables as given.
   */
  public UpdateCandidateWorkExperienceMutation(String candidateId, ValueListFilter employment) {
    if (employment == null) {
      throw new NullPointerException("employment == null");
    }
    variables = new CandidateMutationVariables(candidateId, employment);
  }

  @Override
  public final String a() {
    return OPERATION_ID;
  }

  @Override
  public final CandidateResponseMapper b() {
    return new CandidateResponseMapper(25);
  }

  @Override
  public final Object c(t_2 data) {
    return (UpdateEmploymentHistoryData)data;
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
