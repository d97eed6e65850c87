package app.candidate;

import app.core.OperationData;
import app.core.QueryOperation;
import app.core.ScalarAdapters;
import app.format.AztecUtil;
import app.request.MapUtils;
import app.search.filter.ListKey;
import okio.ByteString;
import perf.log.LogSink;

/**
 * sends a candidate's skill updates and reads back each skill's name, years of experience and last
 * used value
 */
public final class UpdateCandidateSkillsMutation implements QueryOperation {
    public static final String QUERY_DOCUMENT;
    public static final CandidateOperation OPERATION_NAME;
    public final LoadingStatus variables;

    public UpdateCandidateSkillsMutation(final String id, final ListKey listKey) {
        // $skills is declared SkillsUpdateInput!, so a null list key fails here before any request
        // is built
        if (listKey == null) {
            throw new NullPointerException("skills == null");
        }
        this.variables = new LoadingStatus(id, listKey);
    }

    @Override
    public String operationId() {
        return "1ab1b3d938838cb155e5f0268084e6fc1636edd86aaadc422fdf5426f1e2a0e2";
    }

    @Override
    public String queryDocument() {
        return UpdateCandidateSkillsMutation.QUERY_DOCUMENT;
    }

    @Override
    public FieldMapperCreator variables() {
        return new FieldMapperCreator(23);
    }

    @Override
    public Object parseData(final OperationData givenData) {
        // a result of another type throws ClassCastException; null passes the cast and is returned
        // as is
        return (UpdateSkillsData)givenData;
    }

    @Override
    public CandidateOperation name() {
        return UpdateCandidateSkillsMutation.OPERATION_NAME;
    }

    @Override
    public LogSink inputFields() {
        return this.variables;
    }

    @Override
    public ByteString serialize(final boolean b, final boolean b2, final ScalarAdapters scalarAdapters) {
        return MapUtils.composeRequestBody(this, scalarAdapters, b, b2);
    }

    static {
        // minified once at class load and shared by all instances
        QUERY_DOCUMENT = AztecUtil.minify("mutation UpdateCandidateSkills($candidateId: ID!, $skills: SkillsUpdateInput!) {\n  updateSkills(candidateId: $candidateId, skillUpdateInput: $skills) {\n    __typename\n    name\n    yearsExperience\n    lastUsed\n  }\n}");
        OPERATION_NAME = new CandidateOperation(6);
    }
}
