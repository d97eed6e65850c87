// Stand-in for the old Google Cloud Messaging InstanceID (play-services-iid), which no registry
// serves. Only the members the push SDK calls; there is no GCM service to hand out a token, so
// getToken fails with IOException as GCM does when it cannot reach its service.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {
    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope, Bundle options) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
