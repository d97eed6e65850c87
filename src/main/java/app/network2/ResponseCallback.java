/*
 * The consumer side of a request; onSuccess may throw JSONException, which CallbackAdapter
 * rethrows unchecked.
 */
package app.network2;

import org.json.JSONException;

public interface ResponseCallback {
    void onSuccess(Response response) throws JSONException;

    void onError(ErrorResponse response);
}
