package app.jobs.colors;

import java.io.UnsupportedEncodingException;

import k2.j_2;
import k2.r_2;
import k2.s_2;
import k2.t_2;
import k2.x_2;

import app.http.LogTags;
import app.tasks.Checks;

/**
 * String request with the same error handling as ApiJsonRequest.
 */
public abstract class ApiStringRequest extends com.android.volley.toolbox.l_2 {
    private static final String TAG = "ExampleStringRequest";
    private final s_2 listener;

    public ApiStringRequest(int method, String url, s_2 listener, r_2 errorListener) {
        super(method, url, listener, errorListener);
        this.listener = listener;
    }

    public void deliverResponse(String response) throws Exception {
        this.listener.onResponse(response);
    }

    // Replaces the error with one carrying the response body, when there is one
    @Override
    public x_2 parseNetworkError(x_2 error) {
        j_2 networkResponse = error.x;
        return (networkResponse == null || networkResponse.b == null) ? error : new x_2(new String(error.x.b));
    }

    @Override
    public t_2 parseNetworkResponse(j_2 response) {
        Checks.checkNotNullParameter(response, "response");
        String parsed;
        try {
            // ISO-8859-1 is passed to charsetOf as the default charset, together with the response
            // headers.
            parsed = new String(response.b, LogTags.charsetOf("ISO-8859-1", response.c));
        } catch (UnsupportedEncodingException e) {
            // If the named charset is unsupported, the platform default charset decodes the body
            // instead.
            parsed = new String(response.b);
        }
        return new t_2(parsed, LogTags.cacheEntryOf(response));
    }

    @Override
    public void deliverResponse(Object obj) throws Exception {
        deliverResponse((String) obj);
    }
}
