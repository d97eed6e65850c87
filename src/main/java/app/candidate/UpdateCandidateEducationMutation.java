/*
 * Defines the UpdateCandidateEducation mutation for the Apollo client: minified query text, a
 * fixed operation id, a name, and variables built from a candidate id and an education input.
 * Request bodies come from OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser. That parser uses responseFieldMapper() to read the returned list,
 * turning each entry through readEducation into nested Institution, LocationOther and
 * LocalizedDataTwo objects.
 */
package app.candidate;

import app.search.filter.EducationLevel;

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

import app.search.filter.StringListFilter;

public final class UpdateCandidateEducationMutation implements Mutation<UpdateEducationData, UpdateEducationData, Operation.Variables> {
   /**
    * Minified once at class load and returned by queryDocument(); its selections decide which
    * fields readEducation can find in the response.
    */
   public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateCandidateEducation($candidateId: ID!, $education: EducationUpdateInput!) {\n  updateEducation(candidateId: $candidateId, educationInput: $education) {\n    __typename\n    institution {\n      __typename\n      name\n      location {\n        __typename\n        municipality\n        region\n        country\n        unformattedCountry\n        localizedData {\n          __typename\n          countryName\n          regionName\n          municipalityName\n        }\n      }\n    }\n    type\n  }\n}");
   /**
    * A single shared instance, returned by name().
    */
   public static final CandidateOperation OPERATION_NAME = new CandidateOperation(5);
   public final CandidateMutationVariables variables;

   public UpdateCandidateEducationMutation(String candidateId, StringListFilter education) {
      StringBuilder message;
      // Only education is checked; candidateId is handed to the variables as given.
      if (education == null) {
         message = new StringBuilder("education == null");
         throw new NullPointerException(message.toString());
      } else {
         this.variables = new CandidateMutationVariables(candidateId, education);
      }
   }

  @Override
  public final String operationId() {
    // A fixed identifier for this operation, returned as is on every call.
    return "545e9a6190763777808f5b898d4ff08aba971fdffbfadd52c6ebee809fb5fb4c";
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
  public final ResponseFieldMapper<UpdateEducationData> responseFieldMapper() {
    // Reads FIELDS[0] of UpdateEducationData as a list and turns each element object into an
    // Education2 through readEducation.
    return reader -> new UpdateEducationData(reader.readList(UpdateEducationData.FIELDS[0], (ResponseReader.ListReader<Education2>) item -> item.readObject((ResponseReader.ObjectReader<Education2>) UpdateCandidateEducationMutation::readEducation)));
  }

  @Override
  public final UpdateEducationData wrapData(UpdateEducationData data) {
    // The data type and the wrapped type are the same, so the parsed data is returned untouched.
    return data;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public final ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarAdapters) {
    // Every composeRequestBody overload ends here, with this operation supplying its document, id
    // and variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody(ScalarTypeAdapters scalarAdapters) {
    // Shorthand overload: automatic persisted queries off, query document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody() {
    // Same as above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateEducationData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<UpdateEducationData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<UpdateEducationData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateEducationData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

   /** Reads one saved education entry; a level this client does not know becomes $UNKNOWN. */
   static Education2 readEducation(ResponseReader reader) {
      String typename = reader.readString(Education2.FIELDS[0]);
      // Each nesting level reads its own FIELDS by index and passes the values straight to a
      // constructor, in the order the constructor takes them.
      Institution institution = reader.readObject(Education2.FIELDS[1], (ResponseReader.ObjectReader<Institution>) school ->
         new Institution(school.readString(Institution.FIELDS[0]), school.readString(Institution.FIELDS[1]), school.readObject(Institution.FIELDS[2], (ResponseReader.ObjectReader<LocationOther>) location ->
            new LocationOther(location.readString(LocationOther.FIELDS[0]), location.readString(LocationOther.FIELDS[1]), location.readString(LocationOther.FIELDS[2]),
               location.readString(LocationOther.FIELDS[3]), location.readString(LocationOther.FIELDS[4]), location.readObject(LocationOther.FIELDS[5], (ResponseReader.ObjectReader<LocalizedDataTwo>) localized ->
                  new LocalizedDataTwo(localized.readString(LocalizedDataTwo.FIELDS[0]), localized.readString(LocalizedDataTwo.FIELDS[1]), localized.readString(LocalizedDataTwo.FIELDS[2]),
                     localized.readString(LocalizedDataTwo.FIELDS[3])))))));
      // May be null when the response leaves the level out.
      String levelValue = reader.readString(Education2.FIELDS[2]);
      EducationLevel educationLevel = null;
      // A null level stays null rather than becoming $UNKNOWN. A non-null string is checked
      // against each constant's value in declaration order, and the first match wins.
      if (levelValue != null) {
         educationLevel = EducationLevel.$UNKNOWN;
         for (EducationLevel value : EducationLevel.values()) {
            if (value.value.equals(levelValue)) {
               educationLevel = value;
               break;
            }
         }
      }
      return new Education2(typename, institution, educationLevel);
   }
}
