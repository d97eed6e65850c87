package app.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSink;

// Body that writes the wrapped body without its "content-length" header lines.
public final class ContentLengthStrippingBody extends RequestBody {
    public final RequestBody body;

    public ContentLengthStrippingBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public final MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        try {
            // The whole body is first written into memory so it can be rewritten as text before
            // any byte reaches the sink.
            Buffer buffer = new Buffer();
            this.body.writeTo(buffer);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Drain the buffer into the output stream.
            byteArrayOutputStream.write(buffer.readByteArray());
            // With no content type, or none naming a charset, ISO-8859-1 is used; it maps every
            // byte to one char and back, so raw file bytes survive the decode and re-encode
            // unchanged.
            Charset charset = this.body.contentType() != null ? this.body.contentType().charset(StandardCharsets.ISO_8859_1) : StandardCharsets.ISO_8859_1;
            // Charset.toString() gives the charset name, which is the form this toString overload
            // takes.
            String content = byteArrayOutputStream.toString(String.valueOf(charset));
            // Every "content-length: N" line is removed together with the line break before it, in
            // any letter case, anywhere in the text.
            String stripped = MultipartUtils.CONTENT_LENGTH_PATTERN.matcher(content).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(stripped, "CONTENT_LENGTH_PATTERN.m\u2026String())).replaceAll(\"\")");
            if (charset != null) {
                bufferedSink.writeString(stripped, charset);
            }
        } catch (Throwable throwable) {
            // Rethrown as is, so an IOException from writing escapes unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
