/*
 * An Apollo mutation that sends a candidate id and an employment-history input, then reads back a
 * list of employment entries, each with a job title, employer name and start and end month-year
 * strings. The constructor wraps its arguments in a CandidateMutationVariables of the employment
 * kind. composeRequestBody builds the request from this object. parse runs
 * SimpleOperationResponseParser, whose reader, from responseFieldMapper, builds
 * UpdateEmploymentHistoryData from the list.
 */
package app.candidate;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import app.search.filter.ValueListFilter;

public final class UpdateCandidateWorkExperienceMutation implements Mutation<UpdateEmploymentHistoryData, UpdateEmploymentHistoryData, Operation.Variables> {
  /**
   * The fixed identifier returned by operationId().
   */
  static final String OPERATION_ID = "c5b865e69e58c5626a474dc45057225b97230126a15be511e842242e5e02a12e";

  /**
   * The GraphQL argument is employmentHistoryInput, but the variable is $employment. The variable
   * name must match the key CandidateMutationVariables uses for this kind, and the argument name
   * must match the one in UpdateEmploymentHistoryData.FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateCandidateWorkExperience($candidateId: ID!, $employment: EmploymentHistoryInput!) {\n"
      + "  updateEmploymentHistory(candidateId: $candidateId, employmentHistoryInput: $employment) {\n"
      + "    __typename\n"
      + "    jobTitle\n"
      + "    employerName\n"
      + "    startMonthYear\n"
      + "    endMonthYear\n"
      + "  }\n"
      + "}");

  /**
   * The shared name object returned by name().
   */
  public static final CandidateOperation OPERATION_NAME_OBJECT = new CandidateOperation(8);

  public final CandidateMutationVariables variables;

  public UpdateCandidateWorkExperienceMutation(String candidateId, ValueListFilter employment) {
    // Only employment is checked; candidateId is passed on as given, null included.
    if (employment == null) {
      throw new NullPointerException("employment == null");
    }
    variables = new CandidateMutationVariables(candidateId, employment);
  }

  @Override
  public final String operationId() {
    return OPERATION_ID;
  }

  @Override
  public final String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final CandidateMutationVariables variables() {
    return variables;
  }

  @Override
  public final ResponseFieldMapper<UpdateEmploymentHistoryData> responseFieldMapper() {
    // The response field is a list, and each element is read as an object. Its five strings are
    // read by position in UpdateEmploymentHistory.FIELDS and passed to the constructor in that
    // same order, so the array and the constructor's parameters must stay aligned.
    return reader -> new UpdateEmploymentHistoryData(reader.readList(UpdateEmploymentHistoryData.FIELDS[0], (ResponseReader.ListReader<UpdateEmploymentHistory>) item -> item.readObject((ResponseReader.ObjectReader<UpdateEmploymentHistory>) job ->
        new UpdateEmploymentHistory(job.readString(UpdateEmploymentHistory.FIELDS[0]), job.readString(UpdateEmploymentHistory.FIELDS[1]), job.readString(UpdateEmploymentHistory.FIELDS[2]),
            job.readString(UpdateEmploymentHistory.FIELDS[3]), job.readString(UpdateEmploymentHistory.FIELDS[4])))));
  }

  @Override
  public final UpdateEmploymentHistoryData wrapData(UpdateEmploymentHistoryData data) {
    return data;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME_OBJECT;
  }

  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarAdapters) {
    // Sends the flags through as given; the shorter overloads pass false for autoPersistQueries
    // and true for withQueryDocument.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody(ScalarTypeAdapters scalarAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateEmploymentHistoryData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    // The other parse overloads all end up here, with default scalar adapters where none are
    // given.
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<UpdateEmploymentHistoryData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // The ByteString is written into an okio Buffer so that the BufferedSource overload can read
    // it.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<UpdateEmploymentHistoryData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateEmploymentHistoryData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
}
