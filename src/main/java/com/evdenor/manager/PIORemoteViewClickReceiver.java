/*
 * Forwards a tap broadcast from a notification view to PIORemoteViewClickHandlerService, copying
 * all extras. The work is enqueued under job id 1001, which every enqueue for that service must
 * reuse.
 */
package com.evdenor.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class PIORemoteViewClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent clickIntent = new Intent(context, PIORemoteViewClickHandlerService.class);

        // Extras are read in onHandleWork
        clickIntent.replaceExtras(intent);

        JobIntentService.enqueueWork(context, PIORemoteViewClickHandlerService.class,
                1001, clickIntent);
    }
}
