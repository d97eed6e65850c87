package app.jobs.colors;

import k2.j_2;
import k2.r_2;
import k2.s_2;
import k2.t_2;
import k2.x_2;

import org.json.JSONObject;

import app.tasks.Checks;

/**
 * JSON request whose parsed responses go to the listener given at construction.
 */
public abstract class ApiJsonRequest extends com.android.volley.toolbox.i_2 {
    private static final String TAG = "ExampleJSONRequest";
    private final s_2 listener;

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, s_2 listener, r_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.listener = listener;
    }

    public void deliverResponse(JSONObject response) throws Exception {
        this.listener.onResponse(response);
    }

    // Replaces the error with one carrying the response body, when there is one
    @Override
    public x_2 parseNetworkError(x_2 error) {
        j_2 networkResponse = error.x;
        // The body bytes are decoded with the platform default charset.
        return (networkResponse == null || networkResponse.b == null) ? error : new x_2(new String(error.x.b));
    }

    @Override
    public t_2 parseNetworkResponse(j_2 response) {
        Checks.checkNotNullParameter(response, "response");
        return super.parseNetworkResponse(response);
    }

    @Override
    public void deliverResponse(Object obj) throws Exception {
        // Bridges the untyped callback to the JSONObject overload, so the object must be a
        // JSONObject.
        deliverResponse((JSONObject) obj);
    }
}
