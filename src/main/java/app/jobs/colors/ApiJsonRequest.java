/*
 * Base Volley JSON request. It hands parsed responses to the caller's listener and replaces HTTP
 * error results with errors whose message is the raw response body. JsonObjectRequest still parses
 * successful responses; subclasses supply the concrete request.
 */
package app.jobs.colors;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiJsonRequest extends JsonObjectRequest {
    private static final String TAG = "ExampleJSONRequest";
    /**
     * Kept here so deliverResponse can call it directly; deliverResponse has no null check, so a
     * null listener makes delivery throw.
     */
    private final Response.Listener<JSONObject> listener;

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.listener = listener;
    }

    public void deliverResponse(JSONObject response) {
        this.listener.onResponse(response);
    }

    // Replaces the error with one carrying the response body, when there is one
    @Override
    public VolleyError parseNetworkError(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // The body is decoded with the platform default charset. An error that has no network
        // response or no body is returned unchanged.
        return (networkResponse == null || networkResponse.data == null) ? error : new VolleyError(new String(error.networkResponse.data));
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Throws if Volley passes null, before the superclass parses the body as JSON.
        Intrinsics.checkNotNullParameter(response, "response");
        return super.parseNetworkResponse(response);
    }

}
