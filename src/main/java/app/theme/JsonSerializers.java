package app.theme;

import ak.m_2;

import android.content.ComponentCallbacks;

import app.companyprofile.args.SdkRuntimeHelper;
import app.jobs.colors.ColorPalette;
import app.tasks.Checks;

import hj.s_2;

import perf.log.LogSink;

import zj.h_2;

public abstract class JsonSerializers {
    public static ColorPalette sharedConfig;
    public static final SdkRuntimeHelper memoryCache = new SdkRuntimeHelper(16);

    public static final void requireJsonEncoder(xj.d_2 encoder) {
        Checks.checkParameter(encoder, "<this>");
        // Only an m_2 encoder passes. Any other encoder type throws IllegalStateException naming
        // its class.
        if ((encoder instanceof m_2 ? (m_2) encoder : null) == null) {
            throw new IllegalStateException(Checks.concatMessage(s_2.a(encoder.getClass()), "This serializer can be used only with Json format."
                    +
                    "Expected Encoder to be JsonEncoder, got "));
        }
    }

    public static final h_2 requireJsonDecoder(xj.c_2 decoder) {
        Checks.checkParameter(decoder, "<this>");
        h_2 jsonDecoder;
        if (decoder instanceof h_2) {
            jsonDecoder = (h_2) decoder;
        } else {
            jsonDecoder = null;
        }

        // A decoder that is not an h_2 throws IllegalStateException naming its class, so callers
        // never get null back.
        if (jsonDecoder == null) {
            throw new IllegalStateException(Checks.concatMessage(s_2.a(decoder.getClass()), "This serializer can be used only with Json format."
                    +
                    "Expected Decoder to be JsonDecoder, got "));
        } else {
            return jsonDecoder;
        }
    }

    public static final void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static final jl.b_2 getKoinScope(ComponentCallbacks callbacks) {
        Checks.checkParameter(callbacks, "<this>");
        xc.h_2 application = LogSink.koinApplication;
        // Throws until LogSink.koinApplication has been assigned; the callbacks argument only has
        // to be non-null.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        } else {
            return ((il.a_2) application.x).d;
        }
    }

    /** Maps 0..6 to 1..7 and any other value to 0. */
    public static int incrementOrZero(int value) {
        // Example: 0 gives 1, 6 gives 7, and 7 or -1 give 0.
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
