/*
 * Handles a retry broadcast by enqueuing a fresh push-token request as background work; a null
 * intent or any other action is ignored.
 */
package com.evdenor.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Registered at run time for "com.evdenor.manager.push.intent.RETRY": asks for the push token
 * again (the same job PIORegistrationManager enqueues).
 */
public class EvdeNorBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.evdenor.manager.push.intent.RETRY".equals(intent.getAction())) {
            return;
        }
        PIOLogger.v("EvdeNorBR oR retrying token request");
        Intent registrationIntent = new Intent(context, PIOGCMRegistrationIntentService.class);
        registrationIntent.putExtra("sender", PIOConfigurationManager.INSTANCE.getProjectId());
        // JobIntentService expects every enqueue for the same service class to use the same job
        // id, here 5000.
        JobIntentService.enqueueWork(context, PIOGCMRegistrationIntentService.class, 5000, registrationIntent);
    }
}
