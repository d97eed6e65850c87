/*
 * An Apollo mutation that sends a candidate id and a career-info input, then reads back the
 * updated years of experience, work authorization and security-clearance flag. The constructor
 * checks both arguments and wraps them in a CandidateMutationVariables of the career-info kind.
 * composeRequestBody builds the request from this operation, its query document and its variables.
 * parse passes the response to SimpleOperationResponseParser, which uses responseFieldMapper and
 * readCareerInfo to build UpdateCareerInfoData. wrapData returns that data unchanged.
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

import app.search.filter.TripleSelectionFilter;
import app.search.filter.WorkAuthorization;

public final class UpdateCandidateCareerInfoMutation implements Mutation<UpdateCareerInfoData, UpdateCareerInfoData, Operation.Variables> {
  /**
   * The fixed identifier returned by operationId().
   */
  static final String OPERATION_ID = "1a257fd625d46ee1382f240c64ad0717db83782062052190491717c86f0be590";

  /**
   * Minified once, at class load. The variable names candidateId and careerInfo must match the
   * keys CandidateMutationVariables writes, and the selected fields must match
   * UpdateCareerInfo.FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateCandidateCareerInfo($candidateId: ID!, $careerInfo: CareerInfoInput!) {\n"
      + "  updateCareerInfo(candidateId: $candidateId, careerInfo: $careerInfo) {\n"
      + "    __typename\n"
      + "    yearsExperience\n"
      + "    workAuthorization\n"
      + "    securityClearance\n"
      + "  }\n"
      + "}");

  /**
   * The shared name object returned by name(). The constructor argument is passed as given.
   */
  public static final CandidateOperation OPERATION_NAME_OBJECT = new CandidateOperation(3);

  public final CandidateMutationVariables variables;

  /**
   * Both arguments are null-checked here, because CandidateMutationVariables stores whatever it
   * receives.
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
  public final ResponseFieldMapper<UpdateCareerInfoData> responseFieldMapper() {
    // Reads the single updateCareerInfo object from the response and builds its value with
    // readCareerInfo.
    return reader -> new UpdateCareerInfoData(reader.readObject(UpdateCareerInfoData.FIELDS[0], (ResponseReader.ObjectReader<UpdateCareerInfo>) UpdateCandidateCareerInfoMutation::readCareerInfo));
  }

  @Override
  public final UpdateCareerInfoData wrapData(UpdateCareerInfoData data) {
    return data;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME_OBJECT;
  }

  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarAdapters) {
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
  public final Response<UpdateCareerInfoData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<UpdateCareerInfoData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // The ByteString is written into an okio Buffer so that the BufferedSource overload above can
    // read it.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<UpdateCareerInfoData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateCareerInfoData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /** Reads the updated career info; a work authorization this client does not know becomes $UNKNOWN. */
  static UpdateCareerInfo readCareerInfo(ResponseReader reader) {
    // A null string leaves workAuthorization null. A string equal to some constant's key picks
    // that constant. Any other string, including one that differs only in case, gives $UNKNOWN,
    // because the match uses equals.
    String rawWorkAuthorization = reader.readString(UpdateCareerInfo.FIELDS[2]);
    WorkAuthorization workAuthorization = null;
    if (rawWorkAuthorization != null) {
      workAuthorization = WorkAuthorization.$UNKNOWN;
      for (WorkAuthorization value : WorkAuthorization.values()) {
        if (value.key.equals(rawWorkAuthorization)) {
          workAuthorization = value;
          break;
        }
      }
    }
    // Read as a Boolean, so that a null value can become false below instead of failing the
    // primitive field.
    Boolean securityClearance = reader.readBoolean(UpdateCareerInfo.FIELDS[3]);
    // readInt returns an Integer, so a missing yearsExperience stays null.
    return new UpdateCareerInfo(reader.readString(UpdateCareerInfo.FIELDS[0]), reader.readInt(UpdateCareerInfo.FIELDS[1]), workAuthorization,
        securityClearance != null && securityClearance);
  }
}
