// Stand-in for com.twilio:conversations-android (not served by any registry): only what the app calls.
// It keeps no cloud connection: conversations and messages are read from and written to the local
// messaging server (https://messaging.example/app/conversations...), authorised by the token the
// client was created with. Callbacks and listeners run on the stand-in's own worker thread.
package com.twilio.conversations;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversationsClient {
    public enum SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    public enum ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, FATAL_ERROR }

    public static final class Properties {
        private Properties() {}

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            public Properties createProperties() { return new Properties(); }
        }
    }

    static String baseUrl = "https://messaging.example/app/";
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "conversations-stand-in");
        t.setDaemon(true);
        return t;
    });

    private volatile String token;
    private volatile SynchronizationStatus synchronizationStatus = SynchronizationStatus.STARTED;
    final List<ConversationsClientListener> listeners = new CopyOnWriteArrayList<>();

    private ConversationsClient(String token) { this.token = token; }

    /**
     * Context and properties are ignored; if the first list request fails, onError gets the error
     * and no client is handed out.
     */
    public static void create(Context context, String token, Properties properties, CallbackListener<ConversationsClient> listener) {
        ConversationsClient client = new ConversationsClient(token);
        WORKER.execute(() -> {
            try {
                client.request("GET", "conversations", null);
                client.synchronizationStatus = SynchronizationStatus.COMPLETED;
                listener.onSuccess(client);
            } catch (HttpError e) {
                listener.onError(e.errorInfo);
            }
        });
    }

    public SynchronizationStatus getSynchronizationStatus() { return synchronizationStatus; }

    /**
     * Reports CONNECTED whenever a token is held, even if the server cannot be reached, unlike the
     * SDK, which tracks its live connection.
     */
    public ConnectionState getConnectionState() { return token != null ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED; }

    /** The client is already synchronized when create answers, so a listener added later hears it at once. */
    public void addListener(ConversationsClientListener listener) {
        listeners.add(listener);
        WORKER.execute(() -> {
            listener.onConnectionStateChange(getConnectionState());
            listener.onClientSynchronization(synchronizationStatus);
        });
    }

    public void removeListener(ConversationsClientListener listener) { listeners.remove(listener); }

    public void removeAllListeners() { listeners.clear(); }

    /**
     * Blocks the calling thread on a server request and gives an empty list on any failure, where
     * the SDK answers at once from its synchronized local list.
     */
    public List<Conversation> getMyConversations() {
        List<Conversation> list = new ArrayList<>();
        try {
            JSONArray data = request("GET", "conversations", null).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) list.add(new Conversation(this, data.getJSONObject(i)));
        } catch (HttpError e) {
            for (ConversationsClientListener l : listeners) l.onError(e.errorInfo);
        } catch (Exception ignored) {
        }
        return list;
    }

    public void getConversation(String sid, CallbackListener<Conversation> listener) {
        WORKER.execute(() -> {
            try {
                JSONArray data = request("GET", "conversations", null).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    if (sid.equals(data.getJSONObject(i).optString("sid"))) {
                        listener.onSuccess(new Conversation(this, data.getJSONObject(i)));
                        return;
                    }
                }
                listener.onError(new ErrorInfo(404, 50350, "Conversation not found"));
            } catch (HttpError e) {
                listener.onError(e.errorInfo);
            } catch (Exception e) {
                listener.onError(new ErrorInfo(0, 0, String.valueOf(e.getMessage())));
            }
        });
    }

    public void updateToken(String token, StatusListener listener) {
        this.token = token;
        // The new token is not checked with the server, so onSuccess always follows; the token is
        // first sent with the next request.
        WORKER.execute(listener::onSuccess);
    }

    public void shutdown() {
        token = null;
        listeners.clear();
    }

    /** Runs one call on the local server and answers its JSON (an empty object for 204). */
    JSONObject request(String method, String path, JSONObject body) throws HttpError {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", String.valueOf(token));
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String text = "";
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                in.close();
                text = bytes.toString(StandardCharsets.UTF_8);
            }
            if (status >= 400) {
                JSONObject err = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
                // 50107 is the SDK's "User unauthorized for command".
                int code = status == 403 ? 50107 : status == 401 ? 20101 : status == 404 ? 50350 : 0;
                throw new HttpError(new ErrorInfo(status, code, status == 403 ? "User unauthorized for command" : err.optString("message", "HTTP " + status)));
            }
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (HttpError e) {
            throw e;
        } catch (Exception e) {
            throw new HttpError(new ErrorInfo(0, 0, String.valueOf(e.getMessage())));
        }
    }

    static Date parseDate(String iso) {
        if (iso == null || iso.isEmpty() || iso.equals("null")) return null;
        return Date.from(OffsetDateTime.parse(iso).toInstant());
    }

    static final class HttpError extends Exception {
        final ErrorInfo errorInfo;

        HttpError(ErrorInfo errorInfo) {
            super(errorInfo.getMessage());
            this.errorInfo = errorInfo;
        }
    }
}
