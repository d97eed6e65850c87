/*
 * Converts SubscriptionsRequest to and from a JSON object with one boolean key,
 * memberCommunications, through a primitive boolean adapter taken from Moshi. Reading skips
 * unknown keys, rejects an explicit null, and tracks in an int mask whether the key appeared. When
 * it did, the public constructor receives the parsed value. When it did not, a cached synthetic
 * constructor is called reflectively with the mask, so the declared default is used. Writing
 * always emits the single key.
 */
package com.telrorix.app.auth.models.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;
import com.telrorix.app.data.networkRequests.SubscriptionsRequest;
import com.telrorix.app.data.networkRequests.RegistrationApiRequest;

import kotlin.collections.EmptySet;

public final class SubscriptionsRequestJsonAdapter extends JsonAdapter {
    public final Options options = Options
            .of("memberCommunications");

    public final JsonAdapter memberCommunicationsAdapter;

    /**
     * Filled on the first read that lacks the key; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    public volatile Constructor cachedConstructor;

    public SubscriptionsRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.memberCommunicationsAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE,
                "memberCommunications");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder only: when the key is absent, the mask bit stays set and the synthetic
            // constructor substitutes the declared default.
            Boolean memberCommunications = Boolean.valueOf(false);
            // Starting at -1 sets every bit; bit 0, the position of memberCommunications, is the
            // only one ever cleared.
            int index = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                int indexOfValue = reader.selectName(this.options);
                if (indexOfValue != -1) {
                    // With a single option name, 0 is the only index other than -1 that selectName
                    // is expected to return.
                    if (indexOfValue != 0) {
                        continue;
                    }
                    Object value = this.memberCommunicationsAdapter
                            .fromJson(reader);

                    memberCommunications = (Boolean) value;
                    // An explicit JSON null is rejected, because the value feeds a primitive
                    // boolean parameter.
                    if (memberCommunications == null) {
                        throw Util.unexpectedNull("memberCommunications",
                                "memberCommunications", reader);
                    }
                    // Clears bit 0: -1 & -2 gives -2, which the check after the loop takes to mean
                    // the key was present.
                    index &= -2;
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();

            SubscriptionsRequest subscriptionsRequest;
            if (index == -2) {
                subscriptionsRequest = new SubscriptionsRequest(memberCommunications);
            } else {
                // Key absent: index is still -1 with bit 0 set, so the synthetic constructor is
                // used.
                Constructor conctructor = this.cachedConstructor;
                if (conctructor == null) {
                    // The synthetic signature is the boolean property, then the int mask, then the
                    // marker type that tells it apart from the public constructor.
                    conctructor = SubscriptionsRequest.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = conctructor;
                    Intrinsics.checkNotNullExpressionValue(conctructor, "SubscriptionsRequest::cl…his.constructorRef = it }");
                }
                Object[] paramTypesArray = new Object[3];
                paramTypesArray[0] = memberCommunications;
                paramTypesArray[1] = index;
                // The marker slot takes null; the marker type only selects the overload.
                paramTypesArray[2] = null;
                Object object = conctructor.newInstance(paramTypesArray);
                Intrinsics.checkNotNullExpressionValue(object, "localConstructor.newInst…torMarker */ null\n      )");
                subscriptionsRequest = (SubscriptionsRequest) object;

            }
            return (SubscriptionsRequest) subscriptionsRequest;
        } catch (Throwable thrown) {
            // Parse errors, the null check's exception and reflective failures all leave here with
            // their type unchanged.
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        SubscriptionsRequest subscriptionsRequest = (SubscriptionsRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (subscriptionsRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The key is written on every call, whatever the boolean's value.
        writer.beginObject();
        writer.name("memberCommunications");
        Boolean memberCommunications = subscriptionsRequest.memberCommunications;
        this.memberCommunicationsAdapter.toJson(writer, memberCommunications);
        writer.endObject();

    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SubscriptionsRequest)";
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T throws the original Throwable unchanged; the return type only
        // allows the throw sneakyThrow(...) form used above.
        throw (T) thrown;
    }
}
