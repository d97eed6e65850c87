package app.candidate;

import app.core.h0_2;
import app.core.t_2;
import app.core.w_2;
import okio.ByteString;

/**
 * Fetches the full candidate profile. The top-level selection follows CandidateProfile.FIELDS in
 * order. careerInfo follows readCareerInfo, and idealJob follows readIdealJob in
 * RetrieveCandidateMapper. Adding or moving a field here needs the matching FIELDS entry and
 * reader index.
 */
public final class RetrieveCandidateQuery implements w_2 {
	/**
	 * skills and visibility select exactly the fields listed in Skill.FIELDS and
	 * Visibility.FIELDS.
	 */
	public static final String QUERY_DOCUMENT = yb.g_2.p("query RetrieveCandidate($candidateId: ID!) {\n  retrieveCandidate(candidateId: $candidateId) {\n    __typename\n    candidateId\n    profileTitle\n    photoRef\n    lastUpdated\n    contactInfo {\n      __typename\n      firstName\n      lastName\n      email\n      areaCode\n      phoneNumber\n      location {\n        __typename\n        municipality\n        region\n        country\n        unformattedCountry\n        localizedData {\n          __typename\n          countryName\n          regionName\n          municipalityName\n        }\n        postalCode\n      }\n    }\n    careerInfo {\n      __typename\n      yearsExperience\n      workAuthorization\n      securityClearance\n      employmentHistory {\n        __typename\n        jobTitle\n        employerName\n        startMonthYear\n        endMonthYear\n      }\n      resume {\n        __typename\n        fileName\n        resumeRef\n        lastUpdated\n      }\n    }\n    skills {\n      __typename\n      name\n      yearsExperience\n      lastUsed\n    }\n    idealJob {\n      __typename\n      jobTitle\n      employmentType\n      compensation {\n        __typename\n        annualSalary\n        hourlyRate\n      }\n      travelPercent\n      locationPreference {\n        __typename\n        willingToRelocate\n        locations {\n          __typename\n          municipality\n          region\n          country\n          unformattedCountry\n          localizedData {\n            __typename\n            countryName\n            regionName\n            municipalityName\n          }\n        }\n      }\n    }\n    visibility {\n      __typename\n      status\n    }\n    education {\n      __typename\n      institution {\n        __typename\n        name\n        location {\n          __typename\n          municipality\n          region\n          country\n          unformattedCountry\n          localizedData {\n            __typename\n            countryName\n            regionName\n            municipalityName\n          }\n        }\n      }\n      type\n    }\n    completion {\n      __typename\n      percentComplete\n      factors {\n        __typename\n        key\n        weight\n        complete\n      }\n    }\n    classification {\n      __typename\n      partyType\n    }\n  }\n}");
	public static final CandidateOperationName OPERATION_NAME = new CandidateOperationName(2);
	public final CandidateVariables variables;

	/**
	 * $candidateId is declared ID!, so null is rejected here.
	 */
	public RetrieveCandidateQuery(String candidateId) {
		super();
		if(candidateId == null) {
			throw new NullPointerException("candidateId == null");
		}

		this.variables = new CandidateVariables(candidateId, 2);
	}

	@Override
	public final String a() {
		// Fixed per class and independent of candidateId; it differs from the one in
		// GetCandidateResumeQuery.
		return "5ed54c83200629231bcdfa7cd892b7bec1d3aab17c41cae0d0aa917991284e67";
	}

	@Override
	public final FieldMapperCreator b() {
		return new FieldMapperCreator(8);
	}

	@Override
	public final Object c(final t_2 data) {
		// Any other t_2 implementation throws ClassCastException.
		return (RetrieveCandidateData2)data;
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
		return RetrieveCandidateQuery.OPERATION_NAME;
	}
}
