/*
 * Holds a successful reply's status and its body decoded as text; it never has a message.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.NetworkResponse;
import kotlin.text.Charsets;

public final class SuccessResponse implements Response {
    public final int statusCode;
    public final String body;

    @Override
    public final Integer getStatusCode() {
        // The int status is boxed to match the shared Response interface.
        return this.statusCode;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    /**
     * The status is copied as is. data must be non-null, and it is decoded whole with
     * Charsets.UTF_8.
     */
    public SuccessResponse(NetworkResponse networkResponse) {
        super();
        this.statusCode = networkResponse.statusCode;
        byte[] data = networkResponse.data;
        Intrinsics.checkNotNullExpressionValue(data, "networkResponse.data");
        this.body = new String(data, Charsets.UTF_8);
    }
}
