/*
 * One ErrorListener class serves three Volley error paths; the index fixed at construction picks
 * the target: 0 for the cover-letters fetch error, 1 for the cover-letter sync error, and any
 * other value for the save-job error. The handler is passed through unchanged.
 */
package com.telrorix.app.jobs.network;

import http.ApiError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import listeners.ErrorHandler;

// Passes an error response on to the handler chosen by index.
public final class ErrorRouter implements ErrorListener {
    public final ErrorHandler handler;
    public final int index;

    public ErrorRouter(ErrorHandler handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (index) {
            case 0:
                DiceGetCoverLettersResponseManager.onCoverLettersError(handler, error);
                break;
            case 1:
                DiceGetCoverLettersResponseManager.onCoverLetterSyncError(handler, error);
                break;
            // Any index other than 0 or 1, negative ones included, lands here.
            default:
                DiceSaveJobManager.onSaveJobError(handler, error);
                break;
        }
    }
}
