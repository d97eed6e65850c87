/*
 * Keeps an app-wide client-credentials token current in the "AppFile" preferences. getClientToken
 * asks isClientTokenNeeded and, when the stored expiration is blank or AuthUtils says it is due,
 * calls refreshClientToken, which posts the token request through DiceNetworkManager. The string
 * answer passes through onClientTokenResponse into saveClientTokenData, which writes "AccessToken"
 * and "ExpirationDate", and TokenStore then reloads its tokens. An exception anywhere on that path
 * is wrapped as a VolleyError for onClientTokenError. The preferences and AuthUtils are
 * Koin-injected lazily in the static block and shared by every call on INSTANCE.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth2.TokenStore;
import com.telrorix.app.auth.AuthUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import com.android.volley.VolleyError;

import org.koin.java.KoinJavaComponent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.telrorix.app.jobs.listeners.TokenResponseListener;

import org.koin.core.qualifier.QualifierKt;

import com.telrorix.app.util.DiceHelperFunctionsKt;

public final class DiceClientAuthManager {
    /**
     * Resolved on the first getValue, so Koin must hold a SharedPreferences named "AppFile" by the
     * time the first token check or save runs.
     */
    private static final Lazy appPrefs$delegate;
    private static final Lazy authUtils$delegate;
    public static final DiceClientAuthManager INSTANCE;
    
    static {
        DiceClientAuthManager instance = new DiceClientAuthManager();
        INSTANCE = instance;
        appPrefs$delegate = KoinJavaComponent.inject(SharedPreferences.class, QualifierKt.named("AppFile"));
        authUtils$delegate = KoinJavaComponent.inject(AuthUtils.class);
    }
    
    private DiceClientAuthManager() {
    }
    
    /**
     * Rejects a null listener through Kotlin's parameter check; the error argument is not read
     * here.
     */
    private static final void handleClientTokenError(TokenResponseListener listener, VolleyError error) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
    }
    
    /**
     * Saving comes first so that TokenStore.loadTokens runs after the new token is written; if
     * saveClientTokenData throws, loadTokens is skipped and the exception goes to the caller.
     */
    private static final void handleClientTokenResponse(Context context, TokenResponseListener listener, String response) throws Exception {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        INSTANCE.saveClientTokenData(context, response);
        TokenStore.loadTokens();
    }
    
    public static void onClientTokenError(TokenResponseListener listener, VolleyError error) {
        handleClientTokenError(listener, error);
    }
    
    /**
     * Exceptions are not caught here; the lambda in refreshClientToken turns them into
     * onClientTokenError calls.
     */
    public static void onClientTokenResponse(Context context, TokenResponseListener listener, String response) throws Exception {
        handleClientTokenResponse(context, listener, response);
    }
    
    /**
     * A null context, or a tree that parses to null, saves nothing. An "error_description" field
     * throws an Exception carrying its text, and a "user_type" of "customer" throws
     * EmployerLoginException, so neither case stores a token. Example:
     * {"access_token":"abc","expires_in":3600} stores AccessToken "abc" and the ExpirationDate
     * string getDateInString(3600) builds. Malformed JSON makes readTree throw before any check.
     */
    private final void saveClientTokenData(Context context, String response) throws Exception {
        JsonNode root = (new ObjectMapper()).readTree(response);
        if (context != null && root != null) {
            JsonNode errorNode = root.get("error_description");
            String text;
            if (errorNode != null) {
                text = errorNode.asText();
            } else {
                text = null;
            }
            if (text != null) {
                throw new Exception(errorNode.asText());
            } else {
                JsonNode node = root.get("user_type");
                if (node != null && Intrinsics.areEqual(node.asText(), "customer")) {
                    throw new EmployerLoginException();
                } else {
                    SharedPreferences.Editor editor = ((SharedPreferences) appPrefs$delegate.getValue()).edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "appPrefs.value.edit()");
                    node = root.get("access_token");
                    if (node == null) {
                        text = null;
                    } else {
                        text = node.asText();
                    }
                    // A missing access_token leaves any earlier stored token in place, because the
                    // editor removes nothing.
                    if (text != null) {
                        editor.putString("AccessToken", node.asText());
                    }
                    node = root.get("expires_in");
                    // A missing or zero expires_in keeps the previous ExpirationDate; Jackson's
                    // asInt also yields 0 for text it cannot read as a number.
                    if (node != null && node.asInt() != 0) {
                        editor.putString("ExpirationDate", DiceHelperFunctionsKt.getDateInString(node.asInt()));
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                }
            }
        }
    }
    
    /**
     * Shares the INSTANCE monitor with refreshClientToken, but only the enqueueing is serialized
     * because the request runs asynchronously. A null context or a still-valid token sends
     * nothing, and the listener gets no callback in either case.
     */
    public final synchronized void getClientToken(Context context, TokenResponseListener tokenResponseListener) {
        Intrinsics.checkNotNullParameter(tokenResponseListener, "tokenResponseListener");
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
    
    /**
     * A blank or absent ExpirationDate means a token is needed; otherwise
     * AuthUtils.needToRefreshToken decides from the stored string.
     */
    public final boolean isClientTokenNeeded() {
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
                // Any char with code 32 or less counts as blank, so spaces, tabs and newlines are
                // trimmed from both ends; for example " \t " trims to an empty string and the
                // method returns true.
                if (Intrinsics.compare(expiration.charAt(!startFound ? start : end), 32) <= 0) {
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
            if (expiration.subSequence(start, end + 1).toString().length() == 0) {
                isEmpty = true;
            }
            // AuthUtils receives the untrimmed stored value; the trimmed copy is only used for the
            // emptiness test.
            return isEmpty ? true : ((AuthUtils) authUtils$delegate.getValue()).needToRefreshToken(expiration);
        }
    }
    
    /**
     * Sends a request regardless of the stored expiry; getClientToken is the method that checks
     * first.
     */
    public final synchronized void refreshClientToken(Context context, TokenResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The response goes to onClientTokenResponse with this context and listener; a token
        // response it refuses is passed to onClientTokenError as a VolleyError.
        DiceNetworkManager.getInstance().getToken(response -> {
            try {
                onClientTokenResponse(context, listener, (String) response);
            } catch (Exception e) {
                onClientTokenError(listener, new VolleyError(e));
            }
        }, error -> onClientTokenError(listener, error));
    }
}
