/*
 * Converts JSON objects to and from UserProfilesData, handling only the "data" key through a
 * Map<String, ProfileDetails> adapter that Moshi resolves once in the constructor. Reading skips
 * every other key and fails unless "data" is present and non-null. Writing emits a single "data"
 * field and refuses a null value.
 */
package com.telrorix.app.messaging.data.remote.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class UserProfilesDataJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter dataAdapter;

    public UserProfilesDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("data");
        // EmptySet means no JsonQualifier annotations, so Moshi picks the plain adapter for this
        // map type.
        this.dataAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, ProfileDetails.class), EmptySet.INSTANCE, "data");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Map map = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Names outside the options give -1; the name and its whole value are skipped, so
            // {"data":{},"x":[1]} decodes like {"data":{}}.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (map = (Map) this.dataAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("data_", "data", jsonReader);
            }
        }
        jsonReader.endObject();
        if (map != null) {
            return new UserProfilesData(map);
        }
        throw Util.missingProperty("data_", "data", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UserProfilesData userProfilesData = (UserProfilesData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input writes nothing and throws, naming nullSafe() as the way to allow it.
        if (userProfilesData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.toJson(jsonWriter, (Object) userProfilesData.data);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(UserProfilesData)";
    }
}
