package com.telrorix.app.jobs.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.util.DiceNetworkUtilsKt;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Singleton that posts a job application through DiceNetworkManager and turns the Volley callbacks
 * into calls on a JSONObjectResponseListener.
 */
public class DiceApplyJobManager {

    private static DiceApplyJobManager applyJobManager;

    public static DiceApplyJobManager getInstance() {
        if (applyJobManager == null)
            applyJobManager = new DiceApplyJobManager();
        return applyJobManager;
    }

    /**
     * Posts applyJobObject to jobs/{jobId}/applications with the resume as profileId and, when
     * given, the cover letter id.
     */
    public void applyJob(Context context, String jobId, String coverLetterId, String resumeId,
                         JSONObject applyJobObject, final JSONObjectResponseListener responseListener)
            throws UnsupportedEncodingException {
        String url = DiceNetworkUtilsKt.getApplyJobURL(jobId, coverLetterId, resumeId);
        DiceNetworkManager.getInstance().applyJob(url, applyJobObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseListener.onJobResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DiceSaveJobManager.onSaveJobError(responseListener, error);
                    }
                });
    }
}
