/*
 * Reads and writes PostOnlineStatusBody as a JSON object with the two string keys status and
 * activeTime. fromJson matches keys through a prebuilt options table and tracks the present keys
 * in a bitmask. The mask decides between the direct two-argument constructor and a reflective
 * default-argument constructor, which is cached after the first use. toJson emits status and then
 * activeTime, and both directions share one string adapter.
 */
package com.telrorix.app.connections.data.remote.request;

import java.io.IOException;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class PostOnlineStatusBodyJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter stringAdapter;
    public volatile Constructor<PostOnlineStatusBody> constructor;

    public PostOnlineStatusBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name becomes its selectName index: status is 0 and activeTime is 1.
        this.options = Options.of("status", "activeTime");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "status");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set. Reading status clears bit 0 (value 1) and reading
            // activeTime clears bit 1 (value 2), so both together leave -4.
            int mask = -1;
            String status = null;
            String activeTime = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // A key outside the options table returns -1; its name and value are consumed and
                // dropped.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // A duplicate status key overwrites the earlier value without changing the
                    // mask again.
                    status = (String) this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    activeTime = (String) this.stringAdapter.fromJson(reader);
                    mask &= -3;
                }
            }
            reader.endObject();
            // -4 means both keys were read, so every argument is known and reflection is avoided.
            if (mask == -4) {
                return new PostOnlineStatusBody(status, activeTime);
            }
            // Example: a body with only activeTime leaves mask -3, so bit 0 is still set and the
            // default-argument constructor substitutes the declared default for status.
            Constructor<PostOnlineStatusBody> constructor = this.constructor;
            if (constructor == null) {
                // The parameter list must match the Kotlin default-argument constructor: both
                // strings, the int mask, then the marker type.
                constructor = PostOnlineStatusBody.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The null passed last stands for the marker argument.
            PostOnlineStatusBody newInstance = constructor.newInstance(status, activeTime, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable e) {
            // Exceptions from reflection or from the string adapter pass through as thrown,
            // without being wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        PostOnlineStatusBody postOnlineStatusBody = (PostOnlineStatusBody) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input fails fast here, so nullable values must be written through a null-safe
        // wrapper.
        if (postOnlineStatusBody == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.stringAdapter.toJson(writer, postOnlineStatusBody.getStatus());
        writer.name("activeTime");
        this.stringAdapter.toJson(writer, postOnlineStatusBody.getActiveTime());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(PostOnlineStatusBody)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
