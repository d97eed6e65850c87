package app.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

// Body that writes the wrapped body unchanged, but reports no length, so its multipart part has no
// "content-length" header line.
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
            // MultipartBody writes the part's headers itself, and none carries a content-length
            // because this body reports no length; the wrapped body holds only the file's bytes,
            // which go out unchanged.
            this.body.writeTo(bufferedSink);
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
