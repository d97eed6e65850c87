package app.network;

import httpclient.ByteArrayBody;
import io.ktor.http.ContentType;
import httpclient.HttpBody;

import app.tasks.Checks;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSink;
import okio.Segment;
import okio.SegmentPool;
import okio._UtilKt;

// Body that writes the wrapped body without its "content-length" header lines.
public final class ContentLengthStrippingBody extends HttpBody {
    public final HttpBody body;

    public ContentLengthStrippingBody(ByteArrayBody body) {
        this.body = body;
    }

    @Override
    public final ContentType contentType() {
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
            long remaining = buffer.y;
            _UtilKt.b(remaining, 0L, remaining);
            Segment segment = buffer.x;
            // Drain the buffer's segments into the output stream.
            while (remaining > 0) {
                Checks.j(segment);
                int count = (int) Math.min(remaining, segment.c - segment.b);
                byteArrayOutputStream.write(segment.a, segment.b, count);
                int newPos = segment.b + count;
                segment.b = newPos;
                buffer.y -= count;
                remaining -= count;
                if (newPos == segment.c) {
                    Segment next = segment.a();
                    buffer.x = next;
                    SegmentPool.a(segment);
                    segment = next;
                }
            }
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
            Checks.l(stripped, "CONTENT_LENGTH_PATTERN.m\u2026String())).replaceAll(\"\")");
            if (charset != null) {
                bufferedSink.n(stripped, charset);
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
