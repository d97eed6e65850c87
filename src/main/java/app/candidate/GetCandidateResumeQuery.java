package app.candidate;

import app.core.h0_2;
import app.core.t_2;
import app.core.w_2;
import okio.ByteString;

/**
 * Fetches only careerInfo.resume for one candidate. The top level of its selection matches
 * RetrieveCandidateCareer.FIELDS.
 */
public final class GetCandidateResumeQuery implements w_2 {
	public static final String QUERY_DOCUMENT = yb.g_2.p("query GetCandidateResume($candidateId: ID!) {\n  retrieveCandidate(candidateId: $candidateId) {\n    __typename\n    careerInfo {\n      __typename\n      resume {\n        __typename\n        fileName\n        resumeRef\n        lastUpdated\n      }\n    }\n  }\n}");
	public static final CandidateOperationName OPERATION_NAME = new CandidateOperationName(1);
	public final CandidateVariables variables;

	/**
	 * $candidateId is declared ID!, so null is rejected at construction.
	 */
	public GetCandidateResumeQuery(String candidateId) {
		super();
		if(candidateId == null) {
			throw new NullPointerException("candidateId == null");
		}

		this.variables = new CandidateVariables(candidateId, 1);
	}

	@Override
	public final String a() {
		// Fixed per class; it does not depend on candidateId.
		return "e4cf6a7baa840abea7791eefb456781bd4e2171bfc77850ce403b2ea12931db5";
	}

	@Override
	public final FieldMapperCreator b() {
		return new FieldMapperCreator(4);
	}

	@Override
	public final Object c(final t_2 data) {
		return (CandidateQueryData)data;
	}

	@Override
	public final String d() {
		return QUERY_DOCUMENT;
	}

	@Override
	public final ge.b_2 e() {
		return this.variables;
	}

	@Override
	public final ByteString f(boolean flag, boolean secondFlag, h0_2 settings) {
		// settings is passed before the two flags, not in the order received.
		return ya.b_2.d(this, settings, flag, secondFlag);
	}

	@Override
	public final CandidateOperationName name() {
		return GetCandidateResumeQuery.OPERATION_NAME;
	}
}
