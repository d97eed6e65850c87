/*
 * A single ResponseListener that routes string responses by index: 0 to client token handling, 1
 * to cover-letters handling, and any other value to legacy profile id handling, with context and
 * target passed along. target is cast to the listener type each handler expects, so a mismatched
 * target fails with ClassCastException when the response arrives.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;

import http.ResponseListener;

import listeners.CoverLettersListener;
import listeners.ProfileIdListener;
import listeners.TokenListener;

// Passes a string response on to the handler chosen by index.
public final class ResponseRouter implements ResponseListener {
    public final Context context;
    public final Object target;
    public final int index;

    public ResponseRouter(int index, Context context, Object target) {
        this.index = index;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onResponse(Object response) throws Exception {
        switch (index) {
            case 0:
                DiceClientAuthManager.onClientTokenResponse(context, (TokenListener) target, (String) response);
                break;
            case 1:
                DiceGetCoverLettersResponseManager.onCoverLettersResponse(context, (CoverLettersListener) target, (String) response);
                break;
            default:
                DiceProfileManager.onLegacyProfileIdResponse(context, (ProfileIdListener) target, (String) response);
                break;
        }
    }
}
