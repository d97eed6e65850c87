package callback;

import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;

import org.json.JSONObject;

import java.io.Serializable;

/** A screen that saves or unsaves a job and hears the answer. */
public interface SaveJobCallback extends JSONObjectResponseListener {
    void onSaveSuccess(JSONObject response);

    void onSaveError(Serializable error);

    @Override
    default void onJobResponse(JSONObject response) {
        onSaveSuccess(response);
    }

    @Override
    default void onErrorResponse(Object msg) {
        onSaveError(msg instanceof Serializable ? (Serializable) msg : String.valueOf(msg));
    }
}
