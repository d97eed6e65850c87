/*
 * Defines the GetCandidateResume GraphQL query, which fetches for one candidate id only the resume
 * details nested under careerInfo. The Apollo runtime calls composeRequestBody to send it and
 * parse to turn the reply into CandidateQueryData. parse runs responseFieldMapper, which builds
 * the nested objects level by level. The candidate id is checked in the constructor and carried in
 * variables for the request body.
 */
package app.candidate;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.Query;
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

public final class GetCandidateResumeQuery implements Query<CandidateQueryData, CandidateQueryData, Operation.Variables> {
	/**
	 * Minified once when the class loads; queryDocument returns this same string on every call.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetCandidateResume($candidateId: ID!) {\n  retrieveCandidate(candidateId: $candidateId) {\n    __typename\n    careerInfo {\n      __typename\n      resume {\n        __typename\n        fileName\n        resumeRef\n        lastUpdated\n      }\n    }\n  }\n}");
	/**
	 * Uses the same discriminator 1 as the CandidateVariables built in the constructor;
	 * RetrieveCandidateQuery uses 2 in both places.
	 */
	public static final CandidateOperation OPERATION_NAME = new CandidateOperation(1);
	public final CandidateVariables variables;

	public GetCandidateResumeQuery(String candidateId) {
		super();
		// Rejects a null id up front, so variables never carries a null candidateId into the
		// request body.
		if(candidateId == null) {
			throw new NullPointerException("candidateId == null");
		}

		this.variables = new CandidateVariables(candidateId, 1);
	}

  @Override
  public final String operationId() {
    return "e4cf6a7baa840abea7791eefb456781bd4e2171bfc77850ce403b2ea12931db5";
  }

  @Override
  public final String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final CandidateVariables variables() {
    return variables;
  }

  @Override
  public final ResponseFieldMapper<CandidateQueryData> responseFieldMapper() {
    // Walks the nesting of QUERY_DOCUMENT. CandidateQueryData field 0 holds a
    // RetrieveCandidateCareer, its field 1 holds a CareerInfo, and that one's field 1 holds a
    // ResumeRecord. Each index must match the position in that class's own FIELDS array, and the
    // last two ResumeRecord entries are read as custom scalar types.
    return reader -> new CandidateQueryData(reader.readObject(CandidateQueryData.FIELDS[0], (ResponseReader.ObjectReader<RetrieveCandidateCareer>) candidate ->
        new RetrieveCandidateCareer(candidate.readString(RetrieveCandidateCareer.FIELDS[0]), candidate.readObject(RetrieveCandidateCareer.FIELDS[1], (ResponseReader.ObjectReader<CareerInfo>) career ->
            new CareerInfo(career.readString(CareerInfo.FIELDS[0]), career.readObject(CareerInfo.FIELDS[1], (ResponseReader.ObjectReader<ResumeRecord>) resume ->
                new ResumeRecord(resume.readString(ResumeRecord.FIELDS[0]), resume.readString(ResumeRecord.FIELDS[1]),
                    resume.readCustomType((ResponseField.CustomTypeField) ResumeRecord.FIELDS[2]), resume.readCustomType((ResponseField.CustomTypeField) ResumeRecord.FIELDS[3]))))))));
  }

  @Override
  public final CandidateQueryData wrapData(CandidateQueryData data) {
    // The query's data type is also its wrapped type, so the parsed value is handed back
    // unchanged.
    return data;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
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
  public final Response<CandidateQueryData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<CandidateQueryData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so this overload ends in the BufferedSource overload
    // and SimpleOperationResponseParser.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<CandidateQueryData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<CandidateQueryData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
}
