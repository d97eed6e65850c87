/*
 * Handles queued work that points at an in-app message. The URI comes from the intent's data or,
 * when data is absent, from the "evdenor_uri" string extra, along with an optional
 * "evdenor_event_type" extra. If the URI passes PIOCommonUtils.isValidActionUrl, parseUrl turns
 * its query into an EvdeNorMessageAction, which is handed to a PIOContentPresenter for display.
 * When the data URI is present and the intent also carries the engagement-id extra, the engagement
 * key is stored first. EvdeNorMessageViewActivity enqueues this work with a data URI set.
 */
package com.evdenor.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.evdenor.manager.iam.EvdeNorMessageAction;
import com.evdenor.manager.iam.EvdeNorMessageViewType;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class EvdeNorUrlHandlerService extends JobIntentService {

    /**
     * Reassigned from the shared getInstance on every handled intent.
     */
    private EvdeNorManager mEvdeNorManager;

    public EvdeNorUrlHandlerService() {
        super();
        PIOLogger.v("PIOUHS init");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // All queued work goes through onHandleIntent, so that method is the single processing
        // path.
        onHandleIntent(intent);
    }

    protected void onHandleIntent(Intent screenIntent) {
        PIOLogger.v("PIOUHS oHI");

        // A null intent ends the work with only an error log, and nothing is shown.
        if (screenIntent == null) {
            PIOLogger.e("PIOUHS oHI Null intent found. Skipping URL Handling.");
            return;
        }

        mEvdeNorManager = EvdeNorManager.getInstance(getApplicationContext());
        Uri dataUri = screenIntent.getData();
        PIOLogger.v("PIOUHS dataUri: " + dataUri);

        // Stays null when the URI comes from intent data, because the event type is read only in
        // the extras branch.
        String eventType = null;
        if (dataUri != null) {
            // Check if the uri has engagement id, then store it.
            if (screenIntent.hasExtra(EvdeNorManager.EVDENOR_ENGAGEMENTID_KEY)) {
                PIOEngagementManager.getInstance(getApplicationContext()).storeEngagementKey(screenIntent);
            }
        } else {
            // Check if there is a URI present in the bundle
            Bundle extras = screenIntent.getExtras();
            PIOLogger.v("PIOUHS extras: " + extras);
            if (extras != null) {
                String uriStr = extras.getString("evdenor_uri");
                eventType = extras.getString("evdenor_event_type");
                if (!TextUtils.isEmpty(uriStr)) {
                    // An empty or missing "evdenor_uri" leaves dataUri null, so nothing is parsed
                    // or shown.
                    dataUri = Uri.parse(uriStr);
                }
            }
        }


        // Parse URI
        if (dataUri != null
                && PIOCommonUtils.isValidActionUrl(getApplicationContext(), Uri.parse(dataUri.toString()))) {
            // parseUrl returns null for an unknown style or an undecodable value, and then nothing
            // is displayed.
            EvdeNorMessageAction messageAction = parseUrl(dataUri);
            if (messageAction != null) {
                PIOLogger.v("PIOUHS messageAction: " + messageAction);
                // An empty event type is skipped, so the parsed action keeps its null event type.
                if (!TextUtils.isEmpty(eventType)) {
                    messageAction.setEventType(eventType);
                }
                // Show the message
                new PIOContentPresenter(getApplicationContext()).showMessageView(messageAction);
            }
        }
    }

    /**
     * Builds an action from the raw encoded query by splitting on "&". Each part's text before the
     * first "=" is the key, and the rest is URL-decoded as UTF-8. The keys "style", "html" and
     * "url" match case-insensitively, and any other key is ignored. A repeated key overwrites the
     * earlier value. Example: "html=a%20b&foo=1" sets content to "a b" and leaves the view type
     * and URL null.
     */
    private EvdeNorMessageAction parseUrl(Uri dataUri) {
        PIOLogger.v("PIOUHS parseUrl: " + dataUri);

        // Extract query parts
        String query = dataUri.getEncodedQuery();
        String[] queryParts = query == null ? new String[0] : query.split("&");
        try {
            EvdeNorMessageAction messageAction = new EvdeNorMessageAction();
            for (String queryVal : queryParts) {
                // A part without "=", such as "flag", is skipped. Splitting at the first "=" keeps
                // any later "=" inside the value, so "url=x=y" gives the value "x=y".
                int firstEqualIndex = queryVal.indexOf("=");
                if (firstEqualIndex < 0) {
                    continue;
                }
                String queryKey = queryVal.substring(0, firstEqualIndex);
                // URLDecoder throws IllegalArgumentException on a bad escape such as "%zz", and
                // the catch below turns that into a null result for the whole URI.
                String queryValue = URLDecoder.decode(queryVal.substring(firstEqualIndex + 1), "UTF-8");
                PIOLogger.v("PIOUHS queryParts: " + queryKey + "," + queryValue);

                if (!TextUtils.isEmpty(queryKey)) {
                    if ("style".equalsIgnoreCase(queryKey)) {
                        EvdeNorMessageViewType viewType = PIOCommonUtils.getIAMViewType(queryValue);
                        PIOLogger.v("PIOUHS viewType: " + viewType);

                        if (viewType != null) {
                            messageAction.setViewType(viewType);
                        } else {
                            // An unrecognised style aborts the whole parse, even if html or url
                            // were valid.
                            return null;
                        }
                    } else if ("html".equalsIgnoreCase(queryKey)) {
                        messageAction.setContent(queryValue);
                    } else if ("url".equalsIgnoreCase(queryKey)) {
                        // new URL throws MalformedURLException when the value has no known
                        // protocol, which also ends the parse with null.
                        messageAction.setUrl(new URL(queryValue));
                    }
                }
            }

            // With no query or no recognised keys, this is an action with every field null, and
            // the caller still presents it.
            return messageAction;
        } catch (MalformedURLException | IllegalArgumentException | UnsupportedEncodingException e) {
            PIOLogger.v("PIOUHS pU Error parsing " + dataUri + " - " + e.getMessage());
            return null;
        }
    }

}
