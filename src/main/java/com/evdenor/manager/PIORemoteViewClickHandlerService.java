/*
 * Handles taps on custom notification views in the background. An image tap goes to the
 * notification manager, and a left or right navigation tap updates the carousel of the
 * notification given by notificationId. The click_src extra selects the case and is copied over by
 * PIORemoteViewClickReceiver.
 */
package com.evdenor.manager;

import android.content.Intent;

import androidx.core.app.PIOJobIntentService;

public class PIORemoteViewClickHandlerService extends PIOJobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        // Without click_src, the work does nothing.
        if (intent.hasExtra("click_src")) {
            PIONotificationManager.INSTANCE.init(getApplicationContext());
            String clickSrc = intent.getStringExtra("click_src");

            if(clickSrc.equalsIgnoreCase("image")) {
                PIONotificationManager.INSTANCE.handleImageClick(getApplicationContext(), intent);
                return;
            }

            if (clickSrc.equalsIgnoreCase("nav")) {
                // -1 stands for an absent extra. A button id that is neither navigation button
                // ends the service without any update.
                int buttonId = intent.getIntExtra("nav_id", -1);
                int notificationId = intent.getIntExtra("notificationId", -1);
                PIOLogger.v("PIORVCHS oHW buttonId: " + buttonId);
                PIOLogger.v("PIORVCHS oHW notifId: " + notificationId);
                if (buttonId == R.id.notification_nav_left) {
                    PIONotificationManager.INSTANCE.updateCarouselImage(getApplicationContext(), notificationId,
                            false, true);
                } else if (buttonId == R.id.notification_nav_right) {
                    PIONotificationManager.INSTANCE.updateCarouselImage(getApplicationContext(), notificationId,
                            true, false);
                } else {
                    stopSelf();
                }
            }
        }
    }
}
