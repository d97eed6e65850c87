/*
 * Converts between JSON objects and CompanyTeamsListResponse, which holds a list of team member
 * records under "recruiterDetails" and paging data under "meta". The constructor asks Moshi for
 * one adapter per property, and fromJson and toJson hand each value to those adapters, so list
 * elements and the meta object are parsed there. fromJson records the keys it saw in a bit mask.
 * When both keys are present it calls the public constructor; otherwise it builds the object
 * through a reflectively found defaults constructor that is cached in a field shared across calls.
 */
package com.telrorix.app.companyProfile.data.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class CompanyTeamsListResponseJsonAdapter extends JsonAdapter {
    /**
     * Key order fixes the indexes selectName returns: 0 for "recruiterDetails" and 1 for "meta".
     * Reordering these strings would send values to the wrong branch in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("recruiterDetails", "meta");
    public final JsonAdapter recruiterDetailsAdapter;
    public final JsonAdapter metaAdapter;
    /**
     * The constructor is looked up on the first call that needs defaults and reused after that.
     * volatile makes a reference stored by one thread visible to others, and two threads racing
     * only repeat the same lookup.
     */
    public volatile Constructor cachedConstructor;


    public CompanyTeamsListResponseJsonAdapter(Moshi moshi) {
        Set<Annotation> annotations = Collections.emptySet();

        // The list adapter is requested for the full parameterized type List<TeamMemberDetails>,
        // so Moshi builds a collection adapter whose element handling comes from its adapter for
        // TeamMemberDetails.
        ParameterizedType qCompanyTeamsList = Types.newParameterizedType(List.class, TeamMemberDetails.class);

        this.recruiterDetailsAdapter = moshi.adapter(qCompanyTeamsList, annotations, "recruiterDetails");
        this.metaAdapter = moshi.adapter(Meta.class, annotations, "meta");
    }


    @Override
    public String toString() {
        // Capacity 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for the class name
        // and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CompanyTeamsListResponse");
        sb.append(')');
        return sb.toString();
    }


    @Override
    public CompanyTeamsListResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // All bits start set, with bit 0 for recruiterDetails and bit 1 for meta. Each bit is
            // cleared once its key is read, even when the value read is null.
            int mask = -1;
            List recruiterDetails = null;
            Meta meta = null;

            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            meta = (Meta) this.metaAdapter.fromJson(reader);

                            // -3 is ~2, which clears bit 1.
                            mask &= -3;
                        }
                    } else {
                        recruiterDetails = (List) this.recruiterDetailsAdapter.fromJson(reader);

                        // -2 is ~1, which clears bit 0. A repeated key simply overwrites the
                        // earlier value.
                        mask &= -2;
                    }
                } else {
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the input do not fail the parse.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared. Example: JSON with
            // only "meta" leaves mask at -2, so bit 0 stays set and the defaults path runs.
            if (mask == -4) {
                return new CompanyTeamsListResponse(recruiterDetails, meta);
            } else {
                // Some properties were absent: let the synthetic defaults constructor fill them in.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    constructor = CompanyTeamsListResponse.class.getDeclaredConstructor(List.class, Meta.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);

                    this.cachedConstructor = constructor;
                }

                // The bits still set tell the constructor which arguments to replace with
                // defaults; the trailing marker argument is passed as null.
                CompanyTeamsListResponse newInstance = (CompanyTeamsListResponse) constructor.newInstance(recruiterDetails, meta, mask, null);

                return newInstance;
            }
        } catch (Throwable throwable) {
            // Rethrows reader IOExceptions, reflection failures and InvocationTargetException
            // (which wraps anything the constructor throws) as they are, without adding another
            // wrapper.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CompanyTeamsListResponse companyTeamsListResponse = (CompanyTeamsListResponse) value;
        if (companyTeamsListResponse != null) {
            writer.beginObject();
            // Both keys are always written in options order, even when a getter returns null; how
            // null is written is left to the delegate adapters.
            writer.name("recruiterDetails");
            this.recruiterDetailsAdapter.toJson(writer, companyTeamsListResponse.getRecruiterDetails());

            writer.name("meta");
            this.metaAdapter.toJson(writer, companyTeamsListResponse.getMeta());

            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
