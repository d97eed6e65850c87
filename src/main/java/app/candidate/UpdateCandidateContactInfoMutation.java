/*
 * Defines the GraphQL mutation that updates a candidate's contact info and returns the updated
 * name, phone and location fields. The constructor wraps the required contactInfo input into the
 * variables object. The request body is composed from this operation's document, id and variables,
 * and a response is parsed by reading the nested data through responseFieldMapper. The shorter
 * overloads of composeRequestBody and parse only fill in defaults and forward to the fullest
 * version.
 */
package app.candidate;

import app.core.InputValue;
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

import com.apollographql.apollo.api.ScalarTypeAdapters;

public final class UpdateCandidateContactInfoMutation implements Mutation<UpdateContactInfoData, UpdateContactInfoData, Operation.Variables> {
    /**
     * Minified once at class load. This selection set must line up with the FIELDS arrays that
     * responseFieldMapper reads by index.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateCandidateContactInfo($contactInfo: UpdateContactInfoInput) {\n  updateContactInfo(contactInfo: $contactInfo) {\n    __typename\n    firstName\n    lastName\n    areaCode\n    phoneNumber\n    location {\n      __typename\n      municipality\n      region\n      country\n      unformattedCountry\n      localizedData {\n        __typename\n        countryName\n        regionName\n        municipalityName\n      }\n      postalCode\n    }\n  }\n}");
    public static final CandidateOperation OPERATION_NAME = new CandidateOperation(4);
    public final CandidateVariables variables;

    /**
     * contactInfo is required; a null value throws before any variables object exists.
     */
    public UpdateCandidateContactInfoMutation(InputValue contactInfo) {
        if (contactInfo != null) {
            this.variables = new CandidateVariables(contactInfo);
            return;
        }
        throw new NullPointerException("contactInfo == null");
    }

  @Override
  public final String operationId() {
    // A fixed identifier returned unchanged. The request body composer sends it as the
    // persisted-query hash when automatic persisted queries are requested.
    return "d63e21ba9f2bb62ccc5c985c85ca840ac46c4301e90b69f589ace174884bc4db";
  }

  @Override
  public final String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public final CandidateVariables variables() {
    return variables;
  }

  @Override
  public final ResponseFieldMapper<UpdateContactInfoData> responseFieldMapper() {
    // Reads top-down in one pass: the updateContactInfo object, then its five strings and its
    // location. Inside location it reads five strings, then localizedData with four strings, then
    // a final string, which is postalCode in the document. Each index must agree with the matching
    // FIELDS array and constructor parameter order; a shifted index would feed a value into the
    // wrong argument.
    return reader -> new UpdateContactInfoData(reader.readObject(UpdateContactInfoData.FIELDS[0], (ResponseReader.ObjectReader<UpdateContactInfo>) info ->
        new UpdateContactInfo(info.readString(UpdateContactInfo.FIELDS[0]), info.readString(UpdateContactInfo.FIELDS[1]), info.readString(UpdateContactInfo.FIELDS[2]),
            info.readString(UpdateContactInfo.FIELDS[3]), info.readString(UpdateContactInfo.FIELDS[4]), info.readObject(UpdateContactInfo.FIELDS[5], (ResponseReader.ObjectReader<Location4>) location ->
                new Location4(location.readString(Location4.FIELDS[0]), location.readString(Location4.FIELDS[1]), location.readString(Location4.FIELDS[2]), location.readString(Location4.FIELDS[3]),
                    location.readString(Location4.FIELDS[4]), location.readObject(Location4.FIELDS[5], (ResponseReader.ObjectReader<LocalizedData3>) localized ->
                        new LocalizedData3(localized.readString(LocalizedData3.FIELDS[0]), localized.readString(LocalizedData3.FIELDS[1]), localized.readString(LocalizedData3.FIELDS[2]),
                            localized.readString(LocalizedData3.FIELDS[3]))), location.readString(Location4.FIELDS[6]))))));
  }

  @Override
  public final UpdateContactInfoData wrapData(UpdateContactInfoData data) {
    // The data and wrapped types are the same class, so the data passes through unchanged.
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
    // Defaults are no automatic persisted queries, with the query document included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarAdapters);
  }

  @Override
  public final ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateContactInfoData> parse(BufferedSource source, ScalarTypeAdapters scalarAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarAdapters);
  }

  @Override
  public final Response<UpdateContactInfoData> parse(ByteString byteString, ScalarTypeAdapters scalarAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarAdapters);
  }

  @Override
  public final Response<UpdateContactInfoData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public final Response<UpdateContactInfoData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
}
