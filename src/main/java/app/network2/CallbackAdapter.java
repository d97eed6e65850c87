package app.network2;

import app.tasks.Checks;
import com.android.volley.Response.ErrorListener;
import net.RequestError;
import net.SuccessListener;
import org.json.JSONException;

/**
 * A single object acts as both success and error listener and forwards both to one
 * ResponseCallback.
 */
public final class CallbackAdapter implements ErrorListener, SuccessListener {
    public final ResponseCallback listener;

    @Override
    public void onErrorResponse(RequestError error) {
        ErrorResponse errorResponse = new ErrorResponse(error);
        listener.onError(errorResponse);
    }

    @Override
    public void onResponse(Object response) throws JSONException {
        Response result;
        Checks.checkNotNullExpression(result = (Response) response, "response");
        listener.onSuccess(result);
    }

    public CallbackAdapter(ResponseCallback listener) {
        super();
        this.listener = listener;
    }
}
