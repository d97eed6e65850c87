/*
 * Bridges Volley's two callbacks to a single ResponseCallback. Errors are wrapped in
 * ErrorResponse; successes are forwarded as the Response built by BodyRequest.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import org.json.JSONException;

public final class CallbackAdapter implements ErrorListener, Listener {
    public final ResponseCallback listener;

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorResponse errorResponse = new ErrorResponse(error);
        listener.onError(errorResponse);
    }

    @Override
    public void onResponse(Object response) {
        Response result;
        // The cast assumes the object delivered by BodyRequest, which is always a Response.
        Intrinsics.checkNotNullExpressionValue(result = (Response) response, "response");
        try {
            listener.onSuccess(result);
        } catch (JSONException e) {
            // Volley's listener cannot throw checked exceptions, so a JSON failure in onSuccess
            // surfaces as an unchecked one.
            throw new RuntimeException(e);
        }
    }

    public CallbackAdapter(ResponseCallback listener) {
        super();
        this.listener = listener;
    }
}
