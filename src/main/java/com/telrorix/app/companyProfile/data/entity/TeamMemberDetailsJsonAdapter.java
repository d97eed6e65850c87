/*
 * Maps the JSON form of a team member, with string keys "id", "jobTitle", "displayName" and
 * "logoUrl", to TeamMemberDetails and back. Every property goes through one shared String adapter
 * obtained from Moshi. fromJson collects values into local variables and notes each key seen in a
 * bit mask. With all four keys present it uses the public constructor; otherwise it uses a
 * reflectively found defaults constructor cached in a volatile field.
 */
package com.telrorix.app.companyProfile.data.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

public final class TeamMemberDetailsJsonAdapter extends JsonAdapter {
    /**
     * selectName returns 0 to 3 in this order, and -1 for any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "jobTitle", "displayName", "logoUrl");
    public final JsonAdapter stringAdapter;
    /**
     * This field is shared across fromJson calls, so in the usual case the reflective lookup
     * happens once per adapter.
     */
    public volatile Constructor cachedConstructor;


    public TeamMemberDetailsJsonAdapter(Moshi moshi) {
        // The label "id" only names the lookup; this adapter is used for all four string
        // properties.
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
    }


    @Override
    public String toString() {
        // 39 = 21 for the prefix + 17 for "TeamMemberDetails" + 1.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TeamMemberDetails");
        sb.append(')');
        return sb.toString();
    }


    @Override
    public TeamMemberDetails fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Every bit starts set; bits 0 to 3 track id, jobTitle, displayName and logoUrl.
            int mask = -1;
            String id = null;
            String jobTitle = null;
            String displayName = null;
            String logoUrl = null;

            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        id = (String) this.stringAdapter.fromJson(reader);

                        // ~1 clears bit 0. Presence of the key, not its value, clears the bit, so
                        // an explicit JSON null replaces any default.
                        mask &= -2;
                    } else if (index == 1) {
                        jobTitle = (String) this.stringAdapter.fromJson(reader);

                        mask &= -3;
                    } else if (index == 2) {
                        displayName = (String) this.stringAdapter.fromJson(reader);

                        mask &= -5;
                    } else if (index == 3) {
                        logoUrl = (String) this.stringAdapter.fromJson(reader);

                        mask &= -9;
                    }
                } else {
                    // Skips both the unknown name and its value, which may be a nested object or
                    // array.
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();

            // -16 means bits 0 to 3 are all cleared. Example: an object with only id and
            // displayName gives -1 & ~1 & ~4 = -6, which leads to the defaults constructor with
            // bits 1 and 3 still set.
            if (mask == -16) {
                return new TeamMemberDetails(id, jobTitle, displayName, logoUrl);
            } else {
                // Some properties were absent: let the synthetic defaults constructor fill them in.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    constructor = TeamMemberDetails.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);

                    this.cachedConstructor = constructor;
                }

                // The local values are passed in constructor parameter order, then the mask, then
                // null for the marker parameter.
                TeamMemberDetails newInstance = (TeamMemberDetails) constructor.newInstance(id, jobTitle, displayName, logoUrl, mask, null);

                return newInstance;
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as NoSuchMethodException pass out of this method unchanged,
            // even though it declares only IOException.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TeamMemberDetails teamMemberDetails = (TeamMemberDetails) value;
        if (teamMemberDetails != null) {
            // All four keys are written every time, in options order.
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, teamMemberDetails.getId());

            writer.name("jobTitle");
            this.stringAdapter.toJson(writer, teamMemberDetails.getJobTitle());

            writer.name("displayName");
            this.stringAdapter.toJson(writer, teamMemberDetails.getDisplayName());

            writer.name("logoUrl");
            this.stringAdapter.toJson(writer, teamMemberDetails.getLogoUrl());

            writer.endObject();
        } else {
            // A null value is rejected here rather than written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
