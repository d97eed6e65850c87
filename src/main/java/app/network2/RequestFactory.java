/*
 * Builds requests that share a common header set. The constructor fills the headers once from app
 * and device data; each getRequest call copies that map so headers added to one request do not
 * leak into others.
 */
package app.network2;

import android.os.Build;

import app.providers.AppInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RequestFactory {
    public final HashMap headers;

    public final GetRequest getRequest(String url) {
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull("GET " + url, "infoMessage");
        // A fresh copy per request keeps the shared map unchanged.
        HashMap requestHeaders = new HashMap(this.headers);
        return new GetRequest(url, requestHeaders);
    }

    public RequestFactory(AppInfo appInfo, String appId) {
        super();
        Intrinsics.checkNotNull(appInfo, "appInfo");
        HashMap map = new HashMap();
        map.put("app-version", appInfo.version);
        map.put("app-name", appInfo.name);
        map.put("sdk-version", "6.4.4");
        map.put("os", "android");
        map.put("sdk-build", String.valueOf(6));
        // app-id and os-version are left out rather than stored as null.
        if (appId != null) {
            map.put("app-id", appId);
        }

        // A manufacturer "Acme" and model "X1" give the value "Acme X1".
        String model = Build.MANUFACTURER + " " + Build.MODEL;
        map.put("device-model", model);
        String osVersion = Build.VERSION.RELEASE;
        if (osVersion != null) {
            map.put("os-version", osVersion);
        }

        map.put("app-bundle", "com.lorrovia.sdk.ubform");
        this.headers = map;
    }
}
