/*
 * Reads and writes MessageObject values as JSON objects with the string keys code, properties and
 * userMessage. All three share one String adapter. fromJson clears one bit of a mask per key read
 * and ignores keys it does not know. With all keys present it calls the three-argument
 * constructor. Otherwise it calls a reflectively found constructor that applies defaults for the
 * bits left set, and caches that constructor. toJson always writes all three keys, in the order
 * above.
 */
package com.telrorix.app.settings.data.entity;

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

public final class MessageObjectJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter stringAdapter;

    /**
     * Cached after the first reflective lookup; volatile so the reference written by one thread is
     * seen by others.
     */
    public volatile Constructor constructorRef;

    public MessageObjectJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0, 1 and 2 here are the indexes that fromJson compares selectName results
        // against.
        this.options = Options.of(new String[]{"code", "properties", "userMessage"});
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "code");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String code = null;
            // The mask begins at -1 with all bits set. code clears bit 0 (giving -2), properties
            // clears bit 1 and userMessage clears bit 2, so reading all three gives -8. A key read
            // twice keeps its last value.
            int i = -1;
            String properties = null;
            String userMessage = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                userMessage = (String) this.stringAdapter.fromJson(reader);
                                i &= -5;
                            }
                        } else {
                            properties = (String) this.stringAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        code = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // first and then its value, nested objects included.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Only -8 reaches the direct constructor; any missing key leaves its bit set.
            if (i == -8) {
                return new MessageObject(code, properties, userMessage);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // Signature of Kotlin's default-argument constructor: the three fields, the int
                // mask, then the marker type.
                constructor = MessageObject.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // For example, an object with only userMessage leaves the mask at -5, so code and
            // properties get their defaults rather than the nulls passed here.
            Object newInstance = constructor.newInstance(new Object[]{code, properties, userMessage, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (MessageObject) newInstance;
        } catch (Throwable th) {
            // Reader and reflection exceptions leave fromJson unchanged, checked ones included.
            throw rethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        MessageObject messageObject = (MessageObject) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (messageObject != null) {
            writer.beginObject();
            writer.name("code");
            this.stringAdapter.toJson(writer, messageObject.getCode());
            writer.name("properties");
            this.stringAdapter.toJson(writer, messageObject.getProperties());
            writer.name("userMessage");
            this.stringAdapter.toJson(writer, messageObject.getUserMessage());
            writer.endObject();
            return;
        }
        // Writing a null value throws instead of producing JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(MessageObject)";
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
