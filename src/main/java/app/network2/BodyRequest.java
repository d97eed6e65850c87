/*
 * Adapts the app's own Request to the Volley queue. Headers and body are read from the wrapped
 * request when Volley asks; parseNetworkResponse turns the raw reply into a SuccessResponse or an
 * error; deliverResponse passes successes to the listener while Volley routes errors to the error
 * listener given to the superclass.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import kotlin.collections.MapsKt;

public final class BodyRequest extends com.android.volley.Request {
    public final Request request;
    public final Listener listener;

    @Override
    public final Map getHeaders() {
        // A null map from the wrapped request becomes an empty map, so Volley always gets a
        // headers map.
        Map headers = MapsKt.toMap(this.request.getHeaders());
        return headers != null ? headers : Collections.emptyMap();
    }

    @Override
    public final com.android.volley.Response parseNetworkResponse(NetworkResponse networkResponse) {
        int status = networkResponse.statusCode;
        // The 400 to 599 range is inclusive; 399 and 600 both take the success branch, as do
        // redirects.
        if (400 <= status && 599 >= status) {
            VolleyError error = new VolleyError(networkResponse);
            return com.android.volley.Response.error(error);
        } else {
            Response response = new SuccessResponse(networkResponse);
            // The cache entry is derived from the reply headers, so Volley's caching follows the
            // server's cache directives.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
            return com.android.volley.Response.success(response, cacheEntry);
        }
    }

    @Override
    public final void deliverResponse(Object response) {
        Response result = (Response) response;
        // A null result throws here rather than reaching the listener.
        Intrinsics.checkNotNull(result, "response");
        Listener successListener = this.listener;
        // With no listener the success is silently dropped.
        if (successListener != null) {
            successListener.onResponse(result);
        }

    }

    @Override
    public final byte[] getBody() {
        // A null body means the request sends no payload; otherwise the text is sent as UTF-8
        // bytes.
        String body = this.request.getBody();
        if (body != null) {
            Charset charset = Charset.forName("utf-8");
            Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(charsetName)");
            byte[] bytes = body.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            return bytes;
        }

        return null;
    }

    public BodyRequest(Request request, int method, String url, CallbackAdapter listener, CallbackAdapter errorListener) {
        // The error listener goes to Volley directly; only the success listener is kept here.
        super(method, url, errorListener);
        this.request = request;
        Intrinsics.checkNotNull(url, "url");
        this.listener = listener;
    }
}
