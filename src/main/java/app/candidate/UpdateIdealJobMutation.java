package app.candidate;

import app.core.QueryOperation;
import app.core.ResponseData;
import com.apollographql.apollo.api.internal.ResponseWriter;
import app.query.AztecUtil;
import app.request.MapUtils;
import app.search.filter.FiveSelectionFilter;
import java.util.Objects;
import okio.ByteString;
import perf.log.LogSink;

/**
 * Mutation whose response is read by FieldMapperCreator(26) into UpdateIdealJobData.
 */
public final class UpdateIdealJobMutation implements QueryOperation {
    public static final CandidateOperation OPERATION = new CandidateOperation(9);
    /**
     * The query text is normalized once, at class load.
     */
    public static final String QUERY_DOCUMENT = AztecUtil.normalize("mutation UpdateIdealJob($candidateId: ID!, $idealJob : IdealJobInput!) {\n  updateIdealJob(candidateId : $candidateId, idealJob: $idealJob) {\n    __typename\n    jobTitle\n    employmentType\n    compensation {\n      __typename\n      annualSalary\n      hourlyRate\n    }\n    travelPercent\n    locationPreference {\n      __typename\n      willingToRelocate\n      locations {\n        __typename\n        municipality\n        region\n        country\n        unformattedCountry\n        localizedData {\n          __typename\n          countryName\n          regionName\n          municipalityName\n        }\n      }\n    }\n  }\n}");
    public final CandidateMutationVariables variables;

    /**
     * Only idealJob is null-checked here; candidateId is passed on as given.
     */
    public UpdateIdealJobMutation(String candidateId, FiveSelectionFilter idealJob) {
        Objects.requireNonNull(idealJob, "idealJob == null");
        this.variables = new CandidateMutationVariables(candidateId, idealJob);
    }

    @Override
    public final Object wrapData(ResponseData responseData) {
        // A response of any other type throws ClassCastException here.
        return (UpdateIdealJobData) responseData;
    }

    @Override
    public final LogSink variables() {
        return this.variables;
    }

    @Override
    public final FieldMapperCreator mapper() {
        // Id 26 must stay paired with the read branch that builds UpdateIdealJobData. A fresh
        // mapper and its delegate chain are built on every call.
        return new FieldMapperCreator(26);
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final String id() {
        return "4f2386d4ef3c9728382235a7aafaa8831181e3063070b903444cb2553a75a1e7";
    }

    @Override
    public final CandidateOperation name() {
        return OPERATION;
    }

    @Override
    public final ByteString serializeVariables(boolean flag, boolean secondFlag, ResponseWriter responseWriter) {
        return MapUtils.serialize(this, responseWriter, flag, secondFlag);
    }
}
