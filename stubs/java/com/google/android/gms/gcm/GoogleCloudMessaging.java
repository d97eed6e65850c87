// Stand-in for Google Cloud Messaging's client class (play-services-gcm), which no registry serves.
// The push SDK only checks that the class is there (PIOCommonUtils.hasGCM) before it asks
// InstanceID for the device token; it calls no member.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
}
