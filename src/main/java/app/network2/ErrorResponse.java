/*
 * Wraps a Volley error as a Response carrying an optional HTTP status and the error's message.
 */
package app.network2;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public final class ErrorResponse implements Response {
    public final Integer statusCode;
    public final String message;

    @Override
    public final Integer getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String getBody() {
        // Error replies never expose a body.
        return null;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public ErrorResponse(VolleyError volleyError) {
        super();
        NetworkResponse networkResponse = volleyError.networkResponse;
        // The status is null when the error carries no network response.
        this.statusCode = networkResponse != null ? Integer.valueOf(networkResponse.statusCode) : null;
        this.message = volleyError.getLocalizedMessage();
    }
}
