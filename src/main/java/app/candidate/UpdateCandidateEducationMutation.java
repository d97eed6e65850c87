package app.candidate;

import app.core.QueryOperation;
import app.core.ResponseData;
import app.core.ScalarTypeRegistry;
import app.search.filter.StringListFilter;
import okio.ByteString;
import perf.log.LogSink;
import query.AztecUtil;
import request.MapUtils;

/**
 * Mutation that updates one education entry for a candidate and returns that entry.
 */
public final class UpdateCandidateEducationMutation implements QueryOperation {
   /**
    * Every object level selects __typename, which the response classes refuse when null.
    */
   public static final String QUERY_DOCUMENT = AztecUtil.minify("mutation UpdateCandidateEducation($candidateId: ID!, $education: EducationUpdateInput!) {\n  updateEducation(candidateId: $candidateId, educationInput: $education) {\n    __typename\n    institution {\n      __typename\n      name\n      location {\n        __typename\n        municipality\n        region\n        country\n        unformattedCountry\n        localizedData {\n          __typename\n          countryName\n          regionName\n          municipalityName\n        }\n      }\n    }\n    type\n  }\n}");
   public static final CandidateOperation OPERATION_NAME = new CandidateOperation(5);
   public final CandidateMutationVariables variables;

   public UpdateCandidateEducationMutation(String candidateId, StringListFilter education) {
      StringBuilder message;
      // Only education is checked here; candidateId is passed on as given.
      if (education == null) {
         message = new StringBuilder("education == null");
         throw new NullPointerException(message.toString());
      } else {
         this.variables = new CandidateMutationVariables(candidateId, education);
      }
   }

   @Override
   public final String operationId() {
      // Returned as a fixed string. Nothing here derives it from QUERY_DOCUMENT, so editing the
      // document does not change it.
      return "545e9a6190763777808f5b898d4ff08aba971fdffbfadd52c6ebee809fb5fb4c";
   }

   @Override
   public final FieldMapperCreator responseFieldMapper() {
      return new FieldMapperCreator(19);
   }

   @Override
   public final Object wrapData(ResponseData data) {
      // Throws ClassCastException if data is not an UpdateEducationData.
      return (UpdateEducationData)data;
   }

   @Override
   public final String queryDocument() {
      return QUERY_DOCUMENT;
   }

   @Override
   public final CandidateOperation name() {
      return OPERATION_NAME;
   }

   @Override
   public final LogSink operationVariables() {
      return this.variables;
   }

   @Override
   public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeRegistry scalarTypes) {
      return MapUtils.toRequestBody(this, scalarTypes, autoPersistQueries, withQueryDocument);
   }
}
