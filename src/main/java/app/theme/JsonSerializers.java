/*
 * Static helpers around kotlinx serialization and Koin. They check that an encoder or decoder
 * belongs to the JSON format, test for null with a caller-supplied message, look up Koin's root
 * scope, and map small ints. The helpers keep no state. Each check reports failure by throwing.
 */
package app.theme;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public abstract class JsonSerializers {

    /**
     * Returns nothing on success, so a caller that needs the JsonEncoder must cast it itself.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        // Only a JsonEncoder passes. Any other encoder type throws IllegalStateException naming
        // its class.
        if ((encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null) == null) {
            throw new IllegalStateException("This serializer can be used only with Json format."
                    +
                    "Expected Encoder to be JsonEncoder, got " + Reflection.getOrCreateKotlinClass(encoder.getClass()));
        }
    }

    public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }

        // A decoder that is not a JsonDecoder throws IllegalStateException naming its class, so callers
        // never get null back.
        if (jsonDecoder == null) {
            throw new IllegalStateException("This serializer can be used only with Json format."
                    +
                    "Expected Decoder to be JsonDecoder, got " + Reflection.getOrCreateKotlinClass(decoder.getClass()));
        } else {
            // The cast decoder is handed back so callers can use JSON-specific reading without a
            // second cast.
            return jsonDecoder;
        }
    }

    /**
     * Throws NullPointerException carrying the given message when value is null; otherwise does
     * nothing.
     */
    public static final void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static final Scope getKoinScope(ComponentCallbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "<this>");
        Koin application = GlobalContext.INSTANCE.getOrNull();
        // Throws until Koin has been started; the callbacks argument only has to be non-null.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        } else {
            // Every caller gets the same global root scope, whichever callbacks object it passes.
            return application.getScopeRegistry().getRootScope();
        }
    }

    /** Maps 0..6 to 1..7 and any other value to 0. */
    public static int incrementOrZero(int value) {
        // For example, 0 gives 1, 6 gives 7, and 7 or -1 give 0; every result fits in the byte
        // before widening to int.
        byte result;
        switch (value) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 4;
                break;
            case 4:
                result = 5;
                break;
            case 5:
                result = 6;
                break;
            case 6:
                result = 7;
                break;
            default:
                result = 0;
        }

        return result;
    }
}
