/*
 * Runs HTTP requests described by a parameter map on one shared background thread and hands each
 * result back on the main thread. connectUrl queues the work; execute opens the connection, writes
 * a form body for POST and packs the status code, body text and the caller's extra into a
 * PIOInternalResponse; formBody builds that body. An exception inside the request never reaches
 * the caller; it comes back as response code -1.
 */
package com.evdenor.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes one HTTP request off the main thread. The httpRequest* entries of the map say how (URL,
 * method, content type, extra data returned with the response); every other entry goes into the
 * form-encoded body. The listener is called on the main thread.
 */
class PIOAPIConnector {

    /**
     * One thread runs requests one at a time in submission order, so their responses are posted to
     * listeners in the same order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Used for both the connect and the read; when either expires the request ends with response
     * code -1.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    void connectUrl(Context context, final Map<String, String> requestParams, final PIOAPICompletionListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final PIOInternalResponse response = execute(requestParams);
                // Listeners therefore always run on the main thread, never on the worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    private PIOInternalResponse execute(Map<String, String> requestParams) {
        PIOInternalResponse response = new PIOInternalResponse();
        // The extra is set first so it comes back even when the request fails.
        response.setExtra(requestParams.get("httpRequestExtraData"));
        HttpURLConnection connection = null;
        try {
            String method = requestParams.get("httpRequestType");
            connection = (HttpURLConnection) new URL(requestParams.get("httpRequestUrl")).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method);
            // Only POST sends a body; for any other method the non-httpRequest entries are not
            // sent.
            if ("POST".equalsIgnoreCase(method)) {
                byte[] body = formBody(requestParams).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                String contentType = requestParams.get("httpRequestContentType");
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                OutputStream os = connection.getOutputStream();
                os.write(body);
                os.close();
            }
            int code = connection.getResponseCode();
            response.setResponseCode(code);
            // getInputStream throws for status 400 and above, so the error stream is read instead;
            // it can be null when the server sent no body.
            InputStream is = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response.setResponse(is != null ? PIOCommonUtils.convertInputStreamToString(is) : null);
            PIOLogger.v("PIOAPIC eR " + method + " " + requestParams.get("httpRequestUrl") + " -> " + code);
        } catch (Exception e) {
            PIOLogger.w("PIOAPIC eR " + e.getMessage());
            // -1 marks a request that produced no HTTP status, such as a bad URL or a timeout; the
            // exception message becomes the body.
            response.setResponseCode(-1);
            response.setResponse(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    private static String formBody(Map<String, String> requestParams) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            // For example {payload="a b", httpRequestType="POST"} becomes "payload=a+b"; entries
            // with null values are dropped, and pairs follow the map's iteration order.
            if (entry.getKey().startsWith("httpRequest") || entry.getValue() == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return body.toString();
    }
}
