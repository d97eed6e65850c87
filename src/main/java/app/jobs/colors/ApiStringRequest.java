/*
 * Base Volley string request. It decodes response bodies with the charset named in the response
 * headers and replaces error results with errors that carry the body text. Successful results go
 * straight to the caller's listener through deliverResponse.
 */
package app.jobs.colors;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiStringRequest extends StringRequest {
    private static final String TAG = "ExampleStringRequest";
    private final Response.Listener<String> listener;

    public ApiStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.listener = listener;
    }

    public void deliverResponse(String response) {
        this.listener.onResponse(response);
    }

    // Replaces the error with one carrying the response body, when there is one
    @Override
    public VolleyError parseNetworkError(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // Error bodies are decoded with the platform default charset, not the charset from the
        // headers.
        return (networkResponse == null || networkResponse.data == null) ? error : new VolleyError(new String(error.networkResponse.data));
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String parsed;
        try {
            // parseCharset reads the charset from the Content-Type header, or falls back to
            // "ISO-8859-1". For example, "text/plain; charset=UTF-8" is decoded as UTF-8.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            // Reached when the headers name a charset the runtime does not support; the platform
            // default charset is used instead.
            parsed = new String(response.data);
        }
        // The cache entry comes from the response headers, so Volley's caching rules apply to this
        // result.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

}
