/*
 * Apollo mutation that sends a candidate id and a skills input, then reads back the updated skill
 * list. The constructor packs both values into CandidateMutationVariables, and composing the
 * request combines the minified document with those variables. responseFieldMapper turns the
 * updateSkills list into SkillUpdate objects inside UpdateSkillsData. wrapData returns the data
 * unchanged, and the shorter compose and parse overloads fall back to default scalar adapters and
 * the BufferedSource parser.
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

import app.search.filter.ListKey;

public final class UpdateCandidateSkillsMutation implements Mutation<UpdateSkillsData, UpdateSkillsData, Operation.Variables> {
    public static final String QUERY_DOCUMENT;
    public static final CandidateOperation OPERATION_NAME;
    public final CandidateMutationVariables variables;

    public UpdateCandidateSkillsMutation(final String id, final ListKey listKey) {
        // Only the skills input is checked; id is passed on as given, and the message uses the
        // GraphQL variable name skills.
        if (listKey == null) {
            throw new NullPointerException("skills == null");
        }
        this.variables = new CandidateMutationVariables(id, listKey);
    }

    static {
        // $skills is passed as the skillUpdateInput argument. The selected fields __typename,
        // name, yearsExperience and lastUsed must stay in step with SkillUpdate.FIELDS.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateCandidateSkills($candidateId: ID!, $skills: SkillsUpdateInput!) {\n  updateSkills(candidateId: $candidateId, skillUpdateInput: $skills) {\n    __typename\n    name\n    yearsExperience\n    lastUsed\n  }\n}");
        OPERATION_NAME = new CandidateOperation(6);
    }

  @Override
  public final String operationId() {
    return "1ab1b3d938838cb155e5f0268084e6fc1636edd86aaadc422fdf5426f1e2a0e2";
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
  public final ResponseFieldMapper<UpdateSkillsData> responseFieldMapper() {
    // Each list item is read as an object, and its four fields in FIELDS order become the
    // SkillUpdate constructor arguments, so the list keeps the order the server sent.
    return reader -> new UpdateSkillsData(reader.readList(UpdateSkillsData.FIELDS[0], (ResponseReader.ListReader<SkillUpdate>) item -> item.readObject((ResponseReader.ObjectReader<SkillUpdate>) skill ->
        new SkillUpdate(skill.readString(SkillUpdate.FIELDS[0]), skill.readString(SkillUpdate.FIELDS[1]), skill.readInt(SkillUpdate.FIELDS[2]), skill.readInt(SkillUpdate.FIELDS[3])))));
  }

  @Override
  public final UpdateSkillsData wrapData(UpdateSkillsData data) {
    return data;
  }

  @Override
  public final OperationName name() {
    return UpdateCandidateSkillsMutation.OPERATION_NAME;
  }

  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarAdapters) {
    // Forwards both flags unchanged. The overloads below use false for autoPersistQueries and true
    // for withQueryDocument, so by default the document text is included.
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
  public final Response<UpdateSkillsData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<UpdateSkillsData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // Copies the bytes into an okio Buffer and reuses the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<UpdateSkillsData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateSkillsData> parse(ByteString byteString) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT through the ByteString overload above.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
}
