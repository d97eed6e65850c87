// Stand-in for the Iterable SDK's FCM service (com.iterable.iterableapi.IterableFirebaseMessagingService),
// which no registry reachable here serves. Only the member the app calls: handleTokenRefresh would
// register the refreshed token with Iterable's server, which can't be had here, so it does nothing.
package com.iterable.iterableapi;

import com.google.firebase.messaging.FirebaseMessagingService;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {

    public static void handleTokenRefresh() {
    }
}
