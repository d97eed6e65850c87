package app.network2;

import com.android.volley.NetworkResponse;
import net.RequestError;

public final class ErrorResponse implements Response {
    public final Integer statusCode;
    public final String message;

    @Override
    public final Integer getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String getBody() {
        return null;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public ErrorResponse(RequestError volleyError) {
        super();
        NetworkResponse networkResponse = volleyError.networkResponse;
        // The status is null when the error carries no network response.
        this.statusCode = networkResponse != null ? Integer.valueOf(networkResponse.statusCode) : null;
        this.message = volleyError.getLocalizedMessage();
    }
}
