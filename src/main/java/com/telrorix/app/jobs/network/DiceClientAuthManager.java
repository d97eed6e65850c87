package com.telrorix.app.jobs.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth2.TokenStore;
import app.coroutine.StateMachine;
import app.tasks.Checks;

import callbacks.ErrorRelay;

import delegates.Lazy;

import http.ApiError;

import inject.LazyFactory;

import json.JsonArrayNode;
import com.google.gson.JsonParser;

import listeners.TokenListener;

import org.koin.core.qualifier.Qualifier;

import util.StringUtils;

/**
 * Singleton for the client-credentials token. The app prefs and the StateMachine used for expiry
 * checks are resolved lazily, on first use.
 */
public final class DiceClientAuthManager {
    private static final Lazy appPrefs$delegate;
    private static final Lazy authUtils$delegate;
    public static final DiceClientAuthManager INSTANCE;
    
    static {
        DiceClientAuthManager instance = new DiceClientAuthManager();
        INSTANCE = instance;
        appPrefs$delegate = LazyFactory.inject(SharedPreferences.class, new Qualifier("AppFile"), 4);
        authUtils$delegate = LazyFactory.inject(StateMachine.class, null, 6);
    }
    
    private DiceClientAuthManager() {
    }
    
    private static final void handleClientTokenError(TokenListener listener, ApiError error) {
        Checks.checkParameterNotNull(listener, "$listener");
    }
    
    /**
     * The token is saved before TokenStore reloads, so the reload sees the new values. If saving
     * throws, the reload is skipped and the exception reaches the caller.
     */
    private static final void handleClientTokenResponse(Context context, TokenListener listener, String response) throws Exception {
        Checks.checkParameterNotNull(listener, "$listener");
        INSTANCE.saveClientTokenData(context, response);
        TokenStore.loadTokens();
    }
    
    public static void onClientTokenError(TokenListener listener, ApiError error) {
        handleClientTokenError(listener, error);
    }
    
    public static void onClientTokenResponse(Context context, TokenListener listener, String response) throws Exception {
        handleClientTokenResponse(context, listener, response);
    }
    
    /**
     * Writes a token response into app prefs. An "error_description" throws with its text, and a
     * "user_type" of "customer" throws EmployerLoginException; either way nothing is written. A
     * null context or a null root is ignored.
     */
    private final void saveClientTokenData(Context context, String response) throws Exception {
        JsonArrayNode root = (new JsonParser()).readTree(response);
        if (context != null && root != null) {
            JsonArrayNode errorNode = root.get("error_description");
            String text;
            if (errorNode != null) {
                text = errorNode.asText();
            } else {
                text = null;
            }
            if (text != null) {
                throw new Exception(errorNode.asText());
            } else {
                JsonArrayNode node = root.get("user_type");
                if (node != null && Checks.areEqual(node.asText(), "customer")) {
                    throw new EmployerLoginException();
                } else {
                    SharedPreferences.Editor editor = ((SharedPreferences) appPrefs$delegate.getValue()).edit();
                    Checks.checkExpressionNotNull(editor, "appPrefs.value.edit()");
                    node = root.get("access_token");
                    if (node == null) {
                        text = null;
                    } else {
                        text = node.asText();
                    }
                    if (text != null) {
                        editor.putString("AccessToken", node.asText());
                    }
                    node = root.get("expires_in");
                    // An absent or zero "expires_in" leaves any earlier ExpirationDate in place.
                    if (node != null && node.asInt() != 0) {
                        editor.putString("ExpirationDate", StringUtils.formatExpiration(node.asInt()));
                    }
                    editor.apply();
                }
            }
        }
    }
    
    /**
     * Asks for a token only with a context and a missing, blank or expired expiry. Otherwise no
     * request is sent and the listener is never called.
     */
    public final synchronized void getClientToken(Context context, TokenListener tokenResponseListener) {
        Checks.checkParameterNotNull(tokenResponseListener, "tokenResponseListener");
        boolean needed;
        if (context != null && INSTANCE.isClientTokenNeeded()) {
            needed = true;
        } else {
            needed = false;
        }
        if (needed) {
            this.refreshClientToken(context, tokenResponseListener);
        }
    }
    
    public final boolean isClientTokenNeeded() {
        // A missing key reads as "", so it counts as blank below.
        String expiration = ((SharedPreferences) appPrefs$delegate.getValue()).getString("ExpirationDate", "");
        if (expiration == null) {
            return true;
        } else {
            // trim whitespace from both ends of the stored date before checking it
            int end = expiration.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean blank = false;
                // Any character at or below 32 (space or control) counts as blank, the same rule
                // String.trim() uses.
                if (Checks.compare(expiration.charAt(!startFound ? start : end), 32) <= 0) {
                    blank = true;
                }
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                    } else {
                        ++start;
                    }
                } else {
                    if (!blank) {
                        break;
                    }
                    --end;
                }
            }
            boolean isEmpty = false;
            // For example, "   " trims to empty, so a token is needed without asking isExpired.
            if (expiration.subSequence(start, end + 1).toString().length() == 0) {
                isEmpty = true;
            }
            return isEmpty ? true : ((StateMachine) authUtils$delegate.getValue()).isExpired(expiration);
        }
    }
    
    public final synchronized void refreshClientToken(Context context, TokenListener listener) {
        Checks.checkParameterNotNull(listener, "listener");
        // Router index 0 sends the response to onClientTokenResponse with this context and
        // listener.
        DiceNetworkManager.getInstance().getToken(new ResponseRouter(0, context, listener), new ErrorRelay(1, listener));
    }
}
