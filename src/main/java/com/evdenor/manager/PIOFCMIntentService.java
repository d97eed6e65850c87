/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is copied into an Intent that
 * has the legacy receive action and an "fr" extra of "fcmis", and that Intent is handed to
 * PIOFCMAsyncTask for background handling. A new token is stored on PIODeviceProfiler and its
 * back-off is reset to zero. Empty tokens and null messages are ignored.
 */
package com.evdenor.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class PIOFCMIntentService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage pFCMMessage)
    {
        PIOLogger.v("PIOFCMIS oMR New message received");

        if (null == pFCMMessage)
        {
            PIOLogger.v("PIOFCMIS oMR Message empty... push message will be ignored.");
            return;
        }

        PIOCommonUtils.dumpMessage(pFCMMessage);

        final Intent intent = new Intent(pFCMMessage.toIntent());
        intent.setAction("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("fr", "fcmis");

        PIOLogger.d("PIOFCMIS oMR Calling FCMAsync Task");
        new PIOFCMAsyncTask(getApplicationContext()).execute(intent);
    }

    @Override
    public void onNewToken(String newToken)
    {
        PIOLogger.v("PIOFCMIS oNT New device token received: " + newToken);

        if (TextUtils.isEmpty(newToken))
        {
            PIOLogger.v("PIOFCMIS oNT Received empty device token");
            return;
        }

        // init supplies the application context before the token and back-off are written.
        PIODeviceProfiler.INSTANCE.init(getApplicationContext());
        PIODeviceProfiler.INSTANCE.setDeviceToken(newToken);
        PIODeviceProfiler.INSTANCE.setBackOffTime(0L);
    }
}
