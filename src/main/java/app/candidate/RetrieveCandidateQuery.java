/*
 * Defines the RetrieveCandidate GraphQL query, which fetches one candidate's full profile by id
 * and decodes the reply into RetrieveCandidateData2 holding a CandidateProfile. The Apollo runtime
 * sends it through composeRequestBody and decodes it through parse, which runs responseFieldMapper
 * and then readCandidate for the single top-level field. readCandidate builds the contact, skills
 * and classification objects itself. For career, ideal job, visibility, education and completion
 * it reuses readers from the update mutations and other queries, then copies their results into
 * the types CandidateProfile stores.
 */
package app.candidate;

import java.util.List;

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

public final class RetrieveCandidateQuery implements Query<RetrieveCandidateData2, RetrieveCandidateData2, Operation.Variables> {
	/**
	 * Minified once at class load. Each braced selection here is walked by one ObjectReader or
	 * ListReader in readCandidate.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query RetrieveCandidate($candidateId: ID!) {\n  retrieveCandidate(candidateId: $candidateId) {\n    __typename\n    candidateId\n    profileTitle\n    photoRef\n    lastUpdated\n    contactInfo {\n      __typename\n      firstName\n      lastName\n      email\n      areaCode\n      phoneNumber\n      location {\n        __typename\n        municipality\n        region\n        country\n        unformattedCountry\n        localizedData {\n          __typename\n          countryName\n          regionName\n          municipalityName\n        }\n        postalCode\n      }\n    }\n    careerInfo {\n      __typename\n      yearsExperience\n      workAuthorization\n      securityClearance\n      employmentHistory {\n        __typename\n        jobTitle\n        employerName\n        startMonthYear\n        endMonthYear\n      }\n      resume {\n        __typename\n        fileName\n        resumeRef\n        lastUpdated\n      }\n    }\n    skills {\n      __typename\n      name\n      yearsExperience\n      lastUsed\n    }\n    idealJob {\n      __typename\n      jobTitle\n      employmentType\n      compensation {\n        __typename\n        annualSalary\n        hourlyRate\n      }\n      travelPercent\n      locationPreference {\n        __typename\n        willingToRelocate\n        locations {\n          __typename\n          municipality\n          region\n          country\n          unformattedCountry\n          localizedData {\n            __typename\n            countryName\n            regionName\n            municipalityName\n          }\n        }\n      }\n    }\n    visibility {\n      __typename\n      status\n    }\n    education {\n      __typename\n      institution {\n        __typename\n        name\n        location {\n          __typename\n          municipality\n          region\n          country\n          unformattedCountry\n          localizedData {\n            __typename\n            countryName\n            regionName\n            municipalityName\n          }\n        }\n      }\n      type\n    }\n    completion {\n      __typename\n      percentComplete\n      factors {\n        __typename\n        key\n        weight\n        complete\n      }\n    }\n    classification {\n      __typename\n      partyType\n    }\n  }\n}");
	/**
	 * Discriminator 2 matches the one given to CandidateVariables in the constructor.
	 */
	public static final CandidateOperation OPERATION_NAME = new CandidateOperation(2);
	public final CandidateVariables variables;

	public RetrieveCandidateQuery(String candidateId) {
		super();
		// A null id is rejected here, so CandidateVariables is always built with a value.
		if(candidateId == null) {
			throw new NullPointerException("candidateId == null");
		}

		this.variables = new CandidateVariables(candidateId, 2);
	}

  @Override
  public final String operationId() {
    return "5ed54c83200629231bcdfa7cd892b7bec1d3aab17c41cae0d0aa917991284e67";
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
  public final ResponseFieldMapper<RetrieveCandidateData2> responseFieldMapper() {
    // Only field 0 of RetrieveCandidateData2 is read, and readCandidate builds the profile inside
    // it.
    return reader -> new RetrieveCandidateData2(reader.readObject(RetrieveCandidateData2.FIELDS[0], (ResponseReader.ObjectReader<CandidateProfile>) RetrieveCandidateQuery::readCandidate));
  }

  @Override
  public final RetrieveCandidateData2 wrapData(RetrieveCandidateData2 data) {
    return data;
  }

  @Override
  public final OperationName name() {
    return RetrieveCandidateQuery.OPERATION_NAME;
  }

  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarAdapters) {
    // The shorter overloads below pass autoPersistQueries false and withQueryDocument true, and
    // the parameterless one also uses ScalarTypeAdapters.DEFAULT.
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
  public final Response<RetrieveCandidateData2> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<RetrieveCandidateData2> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // ByteString input is copied into an okio Buffer so that every parse overload ends in
    // SimpleOperationResponseParser.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<RetrieveCandidateData2> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<RetrieveCandidateData2> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

	/** Reads the whole candidate; enum values this client does not know become $UNKNOWN. */
	static CandidateProfile readCandidate(ResponseReader reader) {
		// f holds CandidateProfile.FIELDS. Indexes 5 to 12 select the nested fields read first,
		// and 0 to 4 the scalars read as arguments when the constructor is called at the end.
		ResponseField[] f = CandidateProfile.FIELDS;
		// ContactInfo is built in place. Its FIELDS[3] is a custom scalar and FIELDS[6] a nested
		// Location3. Arguments are evaluated left to right, so that location's nested
		// LocalizedData2 at FIELDS[5] is read before its last string at FIELDS[6].
		ContactInfo contactInfo = reader.readObject(f[5], (ResponseReader.ObjectReader<ContactInfo>) contact -> new ContactInfo(contact.readString(ContactInfo.FIELDS[0]),
				contact.readString(ContactInfo.FIELDS[1]), contact.readString(ContactInfo.FIELDS[2]), contact.readCustomType((ResponseField.CustomTypeField) ContactInfo.FIELDS[3]),
				contact.readString(ContactInfo.FIELDS[4]), contact.readString(ContactInfo.FIELDS[5]), contact.readObject(ContactInfo.FIELDS[6], (ResponseReader.ObjectReader<Location3>) location ->
						new Location3(location.readString(Location3.FIELDS[0]), location.readString(Location3.FIELDS[1]), location.readString(Location3.FIELDS[2]), location.readString(Location3.FIELDS[3]),
								location.readString(Location3.FIELDS[4]), location.readObject(Location3.FIELDS[5], (ResponseReader.ObjectReader<LocalizedData2>) localized ->
										new LocalizedData2(localized.readString(LocalizedData2.FIELDS[0]), localized.readString(LocalizedData2.FIELDS[1]), localized.readString(LocalizedData2.FIELDS[2]),
												localized.readString(LocalizedData2.FIELDS[3]))), location.readString(Location3.FIELDS[6])))));
		CareerInfo2 careerInfo = reader.readObject(f[6], (ResponseReader.ObjectReader<CareerInfo2>) career -> {
			// The update mutation's reader supplies __typename, yearsExperience, workAuthorization
			// and securityClearance. employmentHistory and resume are read separately here and
			// combined with them into a CareerInfo2.
			UpdateCareerInfo base = UpdateCandidateCareerInfoMutation.readCareerInfo(career);
			List<EmploymentHistory> employmentHistory = career.readList(CareerInfo2.FIELDS[4], (ResponseReader.ListReader<EmploymentHistory>) item -> item.readObject((ResponseReader.ObjectReader<EmploymentHistory>) job ->
					new EmploymentHistory(job.readString(EmploymentHistory.FIELDS[0]), job.readString(EmploymentHistory.FIELDS[1]), job.readString(EmploymentHistory.FIELDS[2]),
							job.readString(EmploymentHistory.FIELDS[3]), job.readString(EmploymentHistory.FIELDS[4]))));
			Resume resume = career.readObject(CareerInfo2.FIELDS[5], (ResponseReader.ObjectReader<Resume>) file -> new Resume(file.readString(Resume.FIELDS[0]), file.readString(Resume.FIELDS[1]),
					file.readCustomType((ResponseField.CustomTypeField) Resume.FIELDS[2]), file.readCustomType((ResponseField.CustomTypeField) Resume.FIELDS[3])));
			return new CareerInfo2(base.__typename, base.yearsExperience, base.workAuthorization, base.securityClearance, employmentHistory, resume);
		});
		List<Skill> skills = reader.readList(f[7], (ResponseReader.ListReader<Skill>) item -> item.readObject((ResponseReader.ObjectReader<Skill>) skill ->
				new Skill(skill.readString(Skill.FIELDS[0]), skill.readString(Skill.FIELDS[1]), skill.readInt(Skill.FIELDS[2]), skill.readInt(Skill.FIELDS[3]))));
		IdealJob2 idealJob = reader.readObject(f[8], (ResponseReader.ObjectReader<IdealJob2>) job -> {
			// The ideal job is read as an IdealJob, then compensation and locationPreference are
			// copied field by field into Compensation and LocationPreference; a null nested object
			// stays null. The job title, employment types, travel percent and location list pass
			// through unchanged.
			IdealJob saved = UpdateIdealJobMutation.readIdealJob(job);
			Compensation compensation = saved.compensation != null ? new Compensation(saved.compensation.typename, saved.compensation.annualSalary, saved.compensation.hourlyRate) : null;
			LocationPreference preference = saved.locationPreference != null ? new LocationPreference(saved.locationPreference.typename, saved.locationPreference.locations,
					saved.locationPreference.willingToRelocate) : null;
			return new IdealJob2(saved.typename, saved.jobTitle, saved.employmentType, compensation, saved.travelPercent, preference);
		});
		Visibility visibility = reader.readObject(f[9], (ResponseReader.ObjectReader<Visibility>) status -> {
			// Reuses the kind 0 union reader with a null owner. If the status string is null it
			// returns a null status, and the Visibility constructor then throws
			// NullPointerException.
			AsVisibility read = (AsVisibility) new UnionFieldReader(null, 0).read(status);
			return new Visibility(read.typename, read.status);
		});
		List<Education> education = reader.readList(f[10], (ResponseReader.ListReader<Education>) item -> item.readObject((ResponseReader.ObjectReader<Education>) entry -> {
			// Each entry is read as Education2 by the mutation's reader and rebuilt as Education.
			// Each level is checked before the next is touched: a null institution gives a null
			// InstitutionSummary, a null location a null Location2, and a null localizedData a
			// null LocalizedData.
			Education2 read = UpdateCandidateEducationMutation.readEducation(entry);
			Institution school = read.institution;
			LocationOther place = school != null ? school.location : null;
			Location2 location = place != null ? new Location2(place.typename, place.municipality, place.region, place.country, place.unformattedCountry, place.localizedData != null
					? new LocalizedData(place.localizedData.typename, place.localizedData.countryName, place.localizedData.regionName, place.localizedData.municipalityName) : null) : null;
			return new Education(read.typename, school != null ? new InstitutionSummary(school.typename, school.name, location) : null, read.type);
		}));
		// percentComplete is read as an int and factors as a list. Each factor comes from
		// GetCandidateCompletionQuery.readFactor and is copied into a Factor2.
		Completion2 completion = reader.readObject(f[11], (ResponseReader.ObjectReader<Completion2>) done -> new Completion2(done.readString(Completion2.FIELDS[0]), done.readInt(Completion2.FIELDS[1]),
				done.readList(Completion2.FIELDS[2], (ResponseReader.ListReader<Factor2>) item -> item.readObject((ResponseReader.ObjectReader<Factor2>) factor -> {
					Factor read = GetCandidateCompletionQuery.readFactor(factor);
					return new Factor2(read.typename, read.key, read.weight, read.complete);
				}))));
		Classification classification = reader.readObject(f[12], (ResponseReader.ObjectReader<Classification>) kind -> {
			String typename = kind.readString(Classification.FIELDS[0]);
			String name = kind.readString(Classification.FIELDS[1]);
			// Code 4 is the fallback when no code from 1 to 3 has a partyTypeName equal to the
			// name, which includes a null name. The loop has no break, so if two codes shared a
			// name the higher one would win. For example, a name equal to partyTypeName(2) gives
			// 2.
			int partyType = 4;
			for (int code = 1; code <= 3; code++) {
				if (Classification.partyTypeName(code).equals(name)) {
					partyType = code;
				}
			}
			return new Classification(typename, partyType);
		});
		// Top-level scalars are read as constructor arguments: __typename at f[0], the ID scalar
		// at f[1], profileTitle at f[2], and the AWSURL and AWSDATETIME scalars at f[3] and f[4].
		// A null __typename, candidateId, skills or education makes the constructor throw.
		return new CandidateProfile(reader.readString(f[0]), reader.readCustomType((ResponseField.CustomTypeField) f[1]), reader.readString(f[2]),
				reader.readCustomType((ResponseField.CustomTypeField) f[3]), reader.readCustomType((ResponseField.CustomTypeField) f[4]), contactInfo, careerInfo, skills, idealJob,
				visibility, education, completion, classification);
	}
}
