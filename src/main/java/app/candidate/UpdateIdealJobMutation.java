/*
 * Defines the Apollo mutation that saves a candidate's ideal job and maps the reply into
 * UpdateIdealJobData. The constructor packs the candidate id and job input into a variables
 * object. The request-body and parse overloads each fill in defaults and pass to one fuller form,
 * which hands the work to Apollo's composer or simple response parser. Parsing goes through
 * responseFieldMapper, which reads the single updateIdealJob object with readIdealJob.
 * readIdealJob decodes the nested compensation, employment types and location preference with
 * inline lambdas.
 */
package app.candidate;

import java.util.List;

import app.search.filter.EmploymentType;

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

import com.apollographql.apollo.api.internal.ResponseWriter;
import app.search.filter.FiveSelectionFilter;
import java.util.Objects;

public final class UpdateIdealJobMutation implements Mutation<UpdateIdealJobData, UpdateIdealJobData, Operation.Variables> {
    /**
     * One shared name object for every instance of this mutation.
     */
    public static final CandidateOperation OPERATION = new CandidateOperation(9);
    /**
     * Minified once when the class loads. The selection set here has to match the fields
     * readIdealJob reads, or those reads find nothing.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateIdealJob($candidateId: ID!, $idealJob : IdealJobInput!) {\n  updateIdealJob(candidateId : $candidateId, idealJob: $idealJob) {\n    __typename\n    jobTitle\n    employmentType\n    compensation {\n      __typename\n      annualSalary\n      hourlyRate\n    }\n    travelPercent\n    locationPreference {\n      __typename\n      willingToRelocate\n      locations {\n        __typename\n        municipality\n        region\n        country\n        unformattedCountry\n        localizedData {\n          __typename\n          countryName\n          regionName\n          municipalityName\n        }\n      }\n    }\n  }\n}");
    public final CandidateMutationVariables variables;

    public UpdateIdealJobMutation(String candidateId, FiveSelectionFilter idealJob) {
        // Only idealJob is checked for null here. The candidate id is passed on as given.
        Objects.requireNonNull(idealJob, "idealJob == null");
        this.variables = new CandidateMutationVariables(candidateId, idealJob);
    }

  @Override
  public final String operationId() {
    // A fixed identifier for this operation, returned unchanged for every instance.
    return "4f2386d4ef3c9728382235a7aafaa8831181e3063070b903444cb2553a75a1e7";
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
  public final ResponseFieldMapper<UpdateIdealJobData> responseFieldMapper() {
    // The reply holds one object at UpdateIdealJobData.FIELDS[0], and readIdealJob builds the
    // IdealJob from it.
    return reader -> new UpdateIdealJobData(reader.readObject(UpdateIdealJobData.FIELDS[0], (ResponseReader.ObjectReader<IdealJob>) UpdateIdealJobMutation::readIdealJob));
  }

  @Override
  public final UpdateIdealJobData wrapData(UpdateIdealJobData data) {
    // The data type and the wrapped type are the same here, so the data is returned as it is.
    return data;
  }

  @Override
  public final OperationName name() {
    return OPERATION;
  }

  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody(ScalarTypeAdapters scalarAdapters) {
    // Defaults to sending the full query document without automatic persisted queries.
    return OperationRequestBodyComposer.compose(this, false, true, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateIdealJobData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<UpdateIdealJobData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<UpdateIdealJobData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateIdealJobData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

    /** Reads the saved ideal job; an employment type this client does not know becomes $UNKNOWN. */
    static IdealJob readIdealJob(ResponseReader reader) {
        // An employment type string is matched against each EmploymentType's value. A string with
        // no match, including a null item, becomes $UNKNOWN, because equals against null is false
        // for every constant.
        List<EmploymentType> employmentType = reader.readList(IdealJob.FIELDS[2], (ResponseReader.ListReader<EmploymentType>) item -> {
            String raw = item.readString();
            for (EmploymentType value : EmploymentType.values()) {
                if (value.value.equals(raw)) {
                    return value;
                }
            }
            return EmploymentType.$UNKNOWN;
        });
        // Compensation is read as a type name, an int and a double, taken from indexes 0 to 2.
        Compensation2 compensation = reader.readObject(IdealJob.FIELDS[3], (ResponseReader.ObjectReader<Compensation2>) pay ->
            new Compensation2(pay.readString(Compensation2.FIELDS[0]), pay.readInt(Compensation2.FIELDS[1]), pay.readDouble(Compensation2.FIELDS[2])));
        LocationPreference2 locationPreference = reader.readObject(IdealJob.FIELDS[5], (ResponseReader.ObjectReader<LocationPreference2>) preference -> {
            String typename = preference.readString(LocationPreference2.FIELDS[0]);
            // Read as a Boolean so that a missing value can be handled below rather than failing
            // on unboxing.
            Boolean willingToRelocate = preference.readBoolean(LocationPreference2.FIELDS[1]);
            // Each location is five strings plus a nested localized object of four strings, read
            // in FIELDS index order.
            List<Location5> locations = preference.readList(LocationPreference2.FIELDS[2], (ResponseReader.ListReader<Location5>) item -> item.readObject((ResponseReader.ObjectReader<Location5>) location ->
                new Location5(location.readString(Location5.FIELDS[0]), location.readString(Location5.FIELDS[1]), location.readString(Location5.FIELDS[2]), location.readString(Location5.FIELDS[3]),
                    location.readString(Location5.FIELDS[4]), location.readObject(Location5.FIELDS[5], (ResponseReader.ObjectReader<LocalizedLocation>) localized ->
                        new LocalizedLocation(localized.readString(LocalizedLocation.FIELDS[0]), localized.readString(LocalizedLocation.FIELDS[1]), localized.readString(LocalizedLocation.FIELDS[2]),
                            localized.readString(LocalizedLocation.FIELDS[3]))))));
            // A null willingToRelocate becomes false. For example, a reply without that value
            // still yields a preference that reports false.
            return new LocationPreference2(typename, locations, willingToRelocate != null && willingToRelocate);
        });
        // The remaining fields, at indexes 0, 1 and 4, are read only now, after indexes 2, 3 and
        // 5. The constructor takes all six in index order.
        return new IdealJob(reader.readString(IdealJob.FIELDS[0]), reader.readString(IdealJob.FIELDS[1]), employmentType, compensation, reader.readInt(IdealJob.FIELDS[4]), locationPreference);
    }
}
