/*
 * Adapts a JSON format to Ktor's ContentConverter, turning bodies into objects and objects into
 * text content. Both directions share one immutable format, defaultFormat, taken from the
 * constructor or from DEFAULT_FORMAT, which is built once in the static block. deserialize reads
 * the whole body as a String, looks up a serializer for the requested type, decodes, and then
 * rejects the input unless parser.l() returns 10. convertFromBody only forwards to deserialize.
 * serialize picks a serializer from the runtime value, encodes into a pooled builder and wraps the
 * text with the caller's content type.
 */
package app.converter;

import ak.m_2;

import app.chat.helpers.ChatHelpers;
import app.dialog.DialogBuilder;
import app.events.suggested.BodyReader;
import app.feedback.LambdaDispatch;
import io.ktor.serialization.ContentConverter;
import kotlin.jvm.internal.Intrinsics;

import ba.k_2;

import fi.h_2;

import mj.j_2;

import qi.r_2;

import th.i_2;

import zj.b_2;
import zj.l_2;

public final class JsonBodyConverter implements ContentConverter {
    public static final l_2 DEFAULT_FORMAT;
    public final b_2 defaultFormat;

    public JsonBodyConverter() {
        this(DEFAULT_FORMAT);
    }

    public JsonBodyConverter(b_2 json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.defaultFormat = json;
    }

    public Object deserialize(ni.a_2 type, r_2 payload) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(payload, "body");
        // The body is read fully into memory before any parsing, and this text is the only input
        // the parser sees.
        String text = BodyReader.readText(3, payload, null);
        b_2 json = this.defaultFormat;
        bk.a_2.a(json.b, type.getType());
        j_2 kotlinType = type.b();
        vj.b_2 serializer;
        // When type.b() returns null, the first lookup is skipped and the runtime-class fallback
        // below decides.
        if (kotlinType == null) {
            serializer = null;
        } else {
            serializer = na.g_2.u(bk.b_2.a, kotlinType);
        }

        // Fall back to the serializer of the runtime class when the full type has none.
        if (serializer == null) {
            mj.b_2 kotlinClass = type.getType();
            Intrinsics.checkNotNullParameter(kotlinClass, "<this>");
            serializer = na.g_2.v(kotlinClass);
            if (serializer == null) {
                t7.f_2.A(kotlinClass);
                throw null;
            }
        }

        k_2 parser = new k_2(text, 8);
        Object decoded = ak.g_2.i(new ak.l_2(json, ak.p_2.OBJ, parser), serializer);
        // Any result other than 10 goes to parser.s with an "Expected EOF" message quoting the
        // character just before position b, so decoding one value is not enough to succeed.
        if (parser.l() != 10) {
            String message = "Expected EOF, but had " + ((String) parser.c).charAt(parser.b - 1) + " instead";
            parser.s(parser.b, message);
            throw null;
        } else {
            // A null decoded value fails here with NullPointerException instead of being returned.
            Intrinsics.checkNotNull(decoded);
            return decoded;
        }
    }

    public Object convertFromBody(i_2 type, r_2 body) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(body, "body");
        return this.deserialize(type, body);
    }

    public gi.d_2 serialize(Object data, h_2 contentType) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        b_2 json = this.defaultFormat;
        vj.b_2 serializer = o7.c_2.f(data, json.b);
        DialogBuilder builder = new DialogBuilder(13);
        String text;

        try {
            ak.p_2 mode = ak.p_2.OBJ;
            m_2[] encoders = new m_2[ak.p_2.values().length];
            ak.d_2 enc = new ak.d_2(builder, json);
            (new m_2(enc, json, mode, encoders)).l(serializer, data);
            text = builder.toString();
        } finally {
            // Runs whether or not encoding threw, so the builder is recycled once per call; text
            // is taken through toString before this point.
            builder.recycle();
        }

        return new gi.i_2(text, contentType);
    }

    static {
        // Both configurations go through the same builder, but the first result is not kept;
        // DEFAULT_FORMAT must be set here before the no-argument constructor can use it.
        ChatHelpers.buildJsonFormat(LambdaDispatch.BASE_JSON_CONFIG);
        DEFAULT_FORMAT = ChatHelpers.buildJsonFormat(LambdaDispatch.DEFAULT_JSON_CONFIG);
    }
}
