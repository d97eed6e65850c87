package com.telrorix.app.jobs.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.listeners.CoverLetterListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.parsers.CoverLetterParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Singleton that sends cover letter requests through DiceNetworkManager and turns the Volley
 * callbacks into calls on the app's own listener types.
 */
public class DiceGetCoverLettersResponseManager {

    //<editor-fold desc="Private members">
    private static DiceGetCoverLettersResponseManager getCoverLettersResponseManager;

    //</editor-fold>

    public static DiceGetCoverLettersResponseManager getInstance() {
        // Created lazily on the first call and reused afterwards; the null check is not
        // synchronized.
        if (getCoverLettersResponseManager == null)
            getCoverLettersResponseManager = new DiceGetCoverLettersResponseManager();
        return getCoverLettersResponseManager;
    }

    /**
     * Fetches the user's cover letters and hands the raw response to CoverLetterParser, which
     * records them using context. coverLetterListener may be null, in which case the letters are
     * still recorded but nobody is told.
     */
    public void fetchCoverLetters(final Context context, String userId,
                                  final CoverLetterListener coverLetterListener) {
        DiceNetworkManager.getInstance().getCoverLetters(context, userId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Recording happens before onSuccess, so the listener is notified only after
                    // the letters are stored. An IOException from the parser skips onSuccess, and
                    // the listener gets no call at all.
                    new CoverLetterParser().recordCoverLetters(response, context);
                    if (coverLetterListener != null) {
                        coverLetterListener.onSuccess();
                    }
                } catch (IOException e) {
                    Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures go to the shared error display helper, not to coverLetterListener, so
                // the listener hears nothing when the request fails. The two false flags are
                // passed as they stand.
                DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(
                        context, volleyError, false, false);
            }
        });
    }

    /**
     * This method syncs a user created cover letter to the Dice back end
     *
     * @param context                        pass activity context
     * @param webServiceRequestParameters    user id and raw string
     * @param request                        cover letter request body
     * @param responseListener               {@link com.telrorix.app.jobs.listeners.JSONObjectResponseListener}
     */
    public void syncUserCreatedCoverLetter(Context context, String webServiceRequestParameters,
                                           JSONObject request,
                                           JSONObjectResponseListener responseListener)
            throws UnsupportedEncodingException {
        // The encoding exception is caught and only logged here, so it never reaches the caller
        // even though this method declares it.
        try {
            syncThatCoverLetter(context, webServiceRequestParameters, request, responseListener);
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * This method syncs a created cover letter
     *
     * @param context of the calling activity
     * @param webServiceRequestParameters user id and raw string
     * @param request cover letter request body
     * @param responseListener receives the response or the error
     * @throws UnsupportedEncodingException
     */
    private void syncThatCoverLetter(Context context, String webServiceRequestParameters,
                                     JSONObject request,
                                     final JSONObjectResponseListener responseListener)
            throws UnsupportedEncodingException {
        // The success callback calls responseListener without a null check, so a null listener is
        // tolerated only on the error path.
        DiceNetworkManager.getInstance().syncUpCoverLetter(context,
                webServiceRequestParameters,
                request,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseListener.onJobResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The cause is preferred over the message. If the error has neither,
                        // the error itself is forwarded so the listener still hears of the failure.
                        if ((responseListener != null) && (error != null)) {
                            if (error.getCause() != null) {
                                responseListener.onErrorResponse(
                                        error.getCause());
                            } else if (error.getMessage() != null) {
                                responseListener.onErrorResponse(
                                        error.getMessage());
                            } else {
                                responseListener.onErrorResponse(error);
                            }
                        }
                    }
                });
    }


    /**
     * This method syncs a user updated cover letter to the Dice back end
     *
     * @param context of the calling activity
     * @param webServiceRequestParameters user id and raw string
     * @param request cover letter request body
     * @param coverLetterId id of the updated cover letter
     * @param responseListener receives the response or the error
     * @throws UnsupportedEncodingException
     */
    public void syncUserUpdatedCoverLetter(Context context, String webServiceRequestParameters,
                                           JSONObject request, String coverLetterId, JSONObjectResponseListener responseListener)
            throws UnsupportedEncodingException {
        // As with the create path, the encoding exception is logged here and never propagates to
        // the caller.
        try {
            syncThatUpdateCoverLetter(context, webServiceRequestParameters, request, coverLetterId,
                    responseListener);
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * This method syncs an updated cover letter
     *
     * @param context of the calling activity
     * @param webServiceRequestParameters user id and raw string
     * @param request cover letter request body
     * @param coverLetterId id of the updated cover letter
     * @param responseListener receives the response or the error
     * @throws UnsupportedEncodingException
     */
    private void syncThatUpdateCoverLetter(Context context, String webServiceRequestParameters,
                                           JSONObject request,
                                           String coverLetterId,
                                           final JSONObjectResponseListener responseListener)
            throws UnsupportedEncodingException {
        // Mirrors syncThatCoverLetter, but also passes coverLetterId so the existing letter is
        // targeted. responseListener must be non-null for a successful response.
        DiceNetworkManager.getInstance().syncUpdateCoverLetter(context,
                webServiceRequestParameters,
                request,
                coverLetterId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseListener.onJobResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same forwarding order as the create path: the cause first, then the
                        // message, otherwise the error itself.
                        if ((responseListener != null) && (error != null)) {
                            if (error.getCause() != null) {
                                responseListener.onErrorResponse(
                                        error.getCause());
                            } else if (error.getMessage() != null) {
                                responseListener.onErrorResponse(
                                        error.getMessage());
                            } else {
                                responseListener.onErrorResponse(error);
                            }
                        }
                    }
                });
    }

}
