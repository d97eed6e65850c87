/*
 * Apollo query that fetches a candidate's completion percentage and its list of weighted factors
 * for a given candidate id. The constructor stores the id in CandidateVariables, and the request
 * body is composed from the minified document plus those variables. responseFieldMapper parses the
 * reply by walking retrieveCandidate, completion and factors in the same nesting as the document.
 * wrapData returns the parsed data unchanged, and the shorter compose and parse overloads fall
 * through to the fuller ones with default scalar adapters.
 */
package app.candidate;

import com.telrorix.app.data.entity.CompletionFactor;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class GetCandidateCompletionQuery implements Query<RetrieveCandidateData, RetrieveCandidateData, Operation.Variables> {
    public static final String QUERY_DOCUMENT;
    public static final CandidateOperation OPERATION_NAME;
    public final CandidateVariables variables;

    public GetCandidateCompletionQuery(final String id) {
        this.variables = new CandidateVariables(id, 0);
    }

    @Override
    public String operationId() {
        return "b9597371284714cc015ebff7089320e18f8e4d6f95f3f87f997b97db1b823c75";
    }

    @Override
    public String queryDocument() {
        return GetCandidateCompletionQuery.QUERY_DOCUMENT;
    }

    @Override
    public ResponseFieldMapper<RetrieveCandidateData> responseFieldMapper() {
        // Objects are built from the inside out. Each factor item comes from readFactor, then
        // Completion(typename, percentComplete, factors) is built, then
        // RetrieveCandidate(typename, completion), then the root data; every level reads its
        // fields in FIELDS order.
        return reader -> new RetrieveCandidateData(reader.readObject(RetrieveCandidateData.FIELDS[0], (ResponseReader.ObjectReader<RetrieveCandidate>) candidate ->
                new RetrieveCandidate(candidate.readString(RetrieveCandidate.FIELDS[0]), candidate.readObject(RetrieveCandidate.FIELDS[1], (ResponseReader.ObjectReader<Completion>) completion ->
                        new Completion(completion.readString(Completion.FIELDS[0]), completion.readInt(Completion.FIELDS[1]),
                                completion.readList(Completion.FIELDS[2], (ResponseReader.ListReader<Factor>) item -> item.readObject((ResponseReader.ObjectReader<Factor>) GetCandidateCompletionQuery::readFactor)))))));
    }

    /** Reads one completion factor; an unknown key becomes section 11 ($UNKNOWN). */
    static Factor readFactor(ResponseReader reader) {
        // section stays 0 when key is null. Otherwise it starts at 11 and is replaced by ordinal +
        // 1 on a name match, so a key equal to the first CompletionFactorTypes constant yields 1
        // and the second yields 2.
        int section = 0;
        String typename = reader.readString(Factor.FIELDS[0]);
        String label = reader.readString(Factor.FIELDS[1]);
        if (label != null) {
            section = 11;
            for (CompletionFactor.CompletionFactorTypes type : CompletionFactor.CompletionFactorTypes.values()) {
                // Matching is exact and case-sensitive against name(), so a key differing only in
                // case keeps the fallback value.
                if (type.name().equals(label)) {
                    section = type.ordinal() + 1;
                    break;
                }
            }
        }
        // weight and complete are read after key, which keeps the reads in FIELDS order 0 to 3.
        return new Factor(typename, section, reader.readInt(Factor.FIELDS[2]), reader.readBoolean(Factor.FIELDS[3]));
    }

    @Override
    public CandidateVariables variables() {
        return this.variables;
    }

    @Override
    public RetrieveCandidateData wrapData(final RetrieveCandidateData result) {
        return result;
    }

    @Override
    public OperationName name() {
        return GetCandidateCompletionQuery.OPERATION_NAME;
    }

    @Override
    public ByteString composeRequestBody(final boolean b, final boolean b2, final ScalarTypeAdapters scalarAdapters) {
        // Both flags are forwarded unchanged; the two shorter overloads below pass false and true
        // for them.
        return OperationRequestBodyComposer.compose(this, b, b2, scalarAdapters);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<RetrieveCandidateData> parse(final BufferedSource source, final ScalarTypeAdapters scalarAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
    }

    @Override
    public Response<RetrieveCandidateData> parse(final ByteString byteString, final ScalarTypeAdapters scalarAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing.
        return parse(new Buffer().write(byteString), scalarAdapters);
    }

    @Override
    public Response<RetrieveCandidateData> parse(final BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT for callers that supply no adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<RetrieveCandidateData> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    static {
        // Minified once at class load and returned by queryDocument; the selected field order must
        // stay in step with the FIELDS arrays the mapper reads.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetCandidateCompletion($candidateId: ID!) {\n  retrieveCandidate(candidateId: $candidateId) {\n    __typename\n    completion {\n      __typename\n      percentComplete\n      factors {\n        __typename\n        key\n        weight\n        complete\n      }\n    }\n  }\n}");
        OPERATION_NAME = new CandidateOperation(0);
    }
}
