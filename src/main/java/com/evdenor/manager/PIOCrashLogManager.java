/*
 * Turns a caught throwable into a crash report and posts it: the device profiler's crash-report
 * context plus the thread name and stack trace, encoded as one query string in the "payload"
 * field. The response is only logged, and nothing here keeps or resends the report.
 */
package com.evdenor.manager;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an exception the SDK caught in its own work (POST, TYPE_CRASH_REPORT) with the
 * device's crash-report context.
 */
final class PIOCrashLogManager extends PIORequestManager {

    private static PIOCrashLogManager INSTANCE;

    /**
     * Initializing the device profiler here makes its context available to every later report.
     */
    private PIOCrashLogManager(Context context) {
        super.init(context);
        PIODeviceProfiler.INSTANCE.init(context);
    }

    static PIOCrashLogManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIOCrashLogManager(context);
        }
        return INSTANCE;
    }

    @Override
    protected String getRequestUrl() {
        return PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_CRASH_REPORT);
    }

    void handleException(Throwable throwable, Thread thread) {
        PIOLogger.e("PIOCLM hE " + throwable);
        String url = getRequestUrl();
        // With no crash-report URL configured the throwable is only logged.
        if (url == null) {
            return;
        }
        Map<String, String> crash = new HashMap<>();
        Map<String, String> deviceContext = PIODeviceProfiler.INSTANCE.provideContext(PIOContextType.CRASH_REPORT);
        if (deviceContext != null) {
            crash.putAll(deviceContext);
        }
        // Set after the device context, so these two keys replace any entries of the same name
        // that it supplied.
        crash.put("thread", thread.getName());
        crash.put("trace", Log.getStackTraceString(throwable));
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("payload", PIOCommonUtils.mapToUrlQueryString(crash, false));
        requestParams.put("httpRequestUrl", url);
        requestParams.put("httpRequestType", "POST");
        requestParams.put("httpRequestContentType", "application/x-www-form-urlencoded");
        send(requestParams);
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        PIOLogger.v("PIOCLM oR " + response);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
    }
}
