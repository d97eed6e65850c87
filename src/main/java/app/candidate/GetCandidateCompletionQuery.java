package app.candidate;

import app.core.MutationOperation;
import app.core.OperationData;
import app.core.ScalarAdapters;
import app.format.AztecUtil;
import app.request.MapUtils;
import okio.ByteString;
import perf.log.LogSink;

/**
 * requests one candidate's completion percentage and each factor's key, weight and complete flag
 */
public final class GetCandidateCompletionQuery implements MutationOperation {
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
    public FieldMapperCreator variables() {
        return new FieldMapperCreator(1);
    }

    @Override
    public Object parseData(final OperationData result) {
        // the data is returned as given, without a cast or copy
        return result;
    }

    @Override
    public CandidateOperation name() {
        return GetCandidateCompletionQuery.OPERATION_NAME;
    }

    @Override
    public LogSink inputFields() {
        return this.variables;
    }

    @Override
    public ByteString serialize(final boolean b, final boolean b2, final ScalarAdapters scalarAdapters) {
        // both flags go to the request body builder unchanged and in the same order
        return MapUtils.composeRequestBody(this, scalarAdapters, b, b2);
    }

    static {
        // minified once at class load; every instance shares the same document
        QUERY_DOCUMENT = AztecUtil.minify("query GetCandidateCompletion($candidateId: ID!) {\n  retrieveCandidate(candidateId: $candidateId) {\n    __typename\n    completion {\n      __typename\n      percentComplete\n      factors {\n        __typename\n        key\n        weight\n        complete\n      }\n    }\n  }\n}");
        OPERATION_NAME = new CandidateOperation(0);
    }
}
