package app.candidate;

import app.core.Data;
import app.core.InputValue;
import app.core.QueryOperation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import graphql.OperationVariables;
import okio.ByteString;
import query.AztecUtil;
import serialization.MapUtils;

/**
 * Mutation that sends one contactInfo variable and selects the fields read into UpdateContactInfo
 * and Location5.
 */
public final class UpdateCandidateContactInfoMutation implements QueryOperation {
    /**
     * This selection must stay aligned with UpdateContactInfo.FIELDS and Location5.FIELDS. The
     * document is minified once, at class load.
     */
    public static final String OPERATION_DOCUMENT = AztecUtil.minify("mutation UpdateCandidateContactInfo($contactInfo: UpdateContactInfoInput) {\n  updateContactInfo(contactInfo: $contactInfo) {\n    __typename\n    firstName\n    lastName\n    areaCode\n    phoneNumber\n    location {\n      __typename\n      municipality\n      region\n      country\n      unformattedCountry\n      localizedData {\n        __typename\n        countryName\n        regionName\n        municipalityName\n      }\n      postalCode\n    }\n  }\n}");
    public static final CandidateOperation OPERATION_NAME = new CandidateOperation(4);
    public final CandidateVariables variables;

    /**
     * contactInfo is required. A null argument throws instead of producing a request with no
     * variables.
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
        // The same constant is returned for every instance, whatever the variables hold.
        return "d63e21ba9f2bb62ccc5c985c85ca840ac46c4301e90b69f589ace174884bc4db";
    }

    @Override
    public final FieldMapperCreator variables() {
        return new FieldMapperCreator(16);
    }

    @Override
    public final Object parseData(Data response) {
        // This is an unchecked cast, so a Data of any other type throws ClassCastException.
        return (UpdateContactInfoData) response;
    }

    @Override
    public final String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public final OperationVariables inputFields() {
        return this.variables;
    }

    @Override
    public final ByteString serialize(boolean prettyPrint, boolean startSerializeFromRootType, ScalarTypeAdapters scalarTypeAdapters) {
        return MapUtils.serialize(this, scalarTypeAdapters, prettyPrint, startSerializeFromRootType);
    }

    @Override
    public final CandidateOperation name() {
        return OPERATION_NAME;
    }
}
