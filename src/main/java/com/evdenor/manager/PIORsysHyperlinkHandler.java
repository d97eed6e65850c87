/*
 * Resolves a tapped web link and opens the result. fetchDeeplinkUrlForWebUrl saves the URL in
 * mWebUrl, registers this handler with PIORsysLinkRequestManager and sends the GET. The answer
 * arrives at onSuccess or onFailure. Each of these unregisters the handler and then opens either
 * the response's deep link or the saved web URL.
 */
package com.evdenor.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a link tapped in an in-app message: the server resolves the web link to the app's deep
 * link (mobileDeepLinkUrl) where it has one; otherwise the web link itself is opened.
 */
public final class PIORsysHyperlinkHandler implements PIOCompletionListener {

    private static PIORsysHyperlinkHandler INSTANCE;

    private final Context mContext;

    private String mWebUrl;

    private PIORsysHyperlinkHandler(Context context) {
        // The application context is kept where one exists, so the singleton does not hold an
        // activity. That is why open adds FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PIORsysHyperlinkHandler getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIORsysHyperlinkHandler(context);
        }
        return INSTANCE;
    }

    public void fetchDeeplinkUrlForWebUrl(String webUrl) {
        // This is the fallback target the callbacks open. Only the latest call's URL is kept.
        mWebUrl = webUrl;
        PIORsysLinkRequestManager linkRequestManager = PIORsysLinkRequestManager.getInstance(mContext);
        // The handler registers before the request is sent. The manager ignores a second
        // registration of the same handler.
        linkRequestManager.registerCompletionListener(this);
        linkRequestManager.fetchMobilelinkForWebUrl(webUrl);
    }

    @Override
    public void onSuccess(String response) {
        // Unregistering here means a later answer for another caller does not open a link again.
        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);
        String target = mWebUrl;
        try {
            String deepLink = PIOCommonUtils.optString(new JSONObject(response), "mobileDeepLinkUrl");
            if (!TextUtils.isEmpty(deepLink)) {
                target = deepLink;
            }
        } catch (JSONException | NullPointerException e) {
            PIOLogger.v("PIORsysHH oS " + e.getMessage());
        }
        open(target);
    }

    @Override
    public void onFailure(String errorMessage) {
        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);
        open(mWebUrl);
    }

    private void open(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // An empty URL was already dropped above. A URL that no app can handle is only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PIOLogger.v("PIORsysHH o " + e.getMessage());
        }
    }
}
