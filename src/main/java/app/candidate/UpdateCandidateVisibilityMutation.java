/*
 * An Apollo mutation that sends a candidate id and a visibility input, then reads back a result
 * with a status on the Visibility type or a message on the BlockedCandidate type. The constructor
 * wraps its arguments in a CandidateMutationVariables of the visibility kind. composeRequestBody
 * builds the request from this object. parse runs SimpleOperationResponseParser, which builds
 * UpdateVisibilityData through responseFieldMapper and a VisibilityResultMapper.
 */
package app.candidate;

import app.search.filter.WrappedKey;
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

public final class UpdateCandidateVisibilityMutation implements Mutation<UpdateVisibilityData, UpdateVisibilityData, Operation.Variables> {
  static final String OPERATION_ID = "3a74d6be9b61028843f0c378bd2b677dbe90b271eef352fa68946b979cc68eb3";

  /**
   * __typename is selected beside the two inline fragments, each of which applies only to its own
   * concrete type.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateCandidateVisibility($candidateId: ID!, $visibility: VisibilityInput!) {\n"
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

  /**
   * The shared name object returned by name().
   */
  public static final CandidateOperation OPERATION_NAME_OBJECT = new CandidateOperation(7);

  public final CandidateMutationVariables variables;

  public UpdateCandidateVisibilityMutation(String candidateId, WrappedKey visibility) {
    // Only visibility is checked; candidateId is passed on as given, null included.
    if (visibility == null) {
      throw new NullPointerException("visibility == null");
    }
    variables = new CandidateMutationVariables(candidateId, visibility);
  }

  @Override
  public final String operationId() {
    return OPERATION_ID;
  }

  @Override
  public final ResponseFieldMapper<UpdateVisibilityData> responseFieldMapper() {
    // A new VisibilityResultMapper is created each time a response is mapped, and its map method
    // reads the updateVisibility object.
    return reader -> new UpdateVisibilityData(reader.readObject(UpdateVisibilityData.FIELDS[0], (ResponseReader.ObjectReader<VisibilityUpdateResult>) new VisibilityResultMapper()::map));
  }

  @Override
  public final UpdateVisibilityData wrapData(UpdateVisibilityData data) {
    return data;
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
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarAdapters) {
    // Sends the flags through as given; the overloads below pass false for autoPersistQueries and
    // true for withQueryDocument.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody(ScalarTypeAdapters scalarAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody() {
    // Also uses the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateVisibilityData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    // The other parse overloads all end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<UpdateVisibilityData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // The ByteString is written into an okio Buffer so that the BufferedSource overload can read
    // it.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<UpdateVisibilityData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateVisibilityData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME_OBJECT;
  }
}
