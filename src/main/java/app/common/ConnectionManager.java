/*
 * Keeps one process-wide registry of service connections keyed by ConnectionConfig and lets
 * several clients share each one. bind creates a ConnectionStatus and calls connect on first use.
 * Otherwise it adds the client and either replays the stored component and binder or reconnects,
 * depending on the status state. unbind removes a client and, once none remain, posts a delayed
 * message 0 that a later bind for the config withdraws. Every read or write of the map happens
 * inside synchronized (connections), and the singleton is created lazily under a static lock.
 */
package app.common;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.callback.ConnectionHandlerCallback;
import app.os.CallbackHandler;
import app.tracker.BindingTracker;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionManager {
    public static HandlerThread handlerThread;
    public static ConnectionManager instance;
    public final Context appContext;
    public final BindingTracker availability;
    public final HashMap connections = new HashMap();
    /**
     * Created on the looper given to the constructor; ConnectionHandlerCallback receives its
     * messages, including message 0.
     */
    public volatile CallbackHandler handler;
    public final long pingDelayMillis;
    public final long unbindDelayMillis;
    public static final Object lock = new Object();

    public ConnectionManager(Context context, Looper looper) {
        ConnectionHandlerCallback callback = new ConnectionHandlerCallback(this);
        this.appContext = context.getApplicationContext();
        this.handler = new CallbackHandler(looper, callback, 4);
        this.availability = BindingTracker.getInstance();
        // Fixed delays: 5000 ms before message 0 fires after the last client leaves, and 300000 ms
        // (five minutes) for pingDelayMillis.
        this.unbindDelayMillis = 5000L;
        this.pingDelayMillis = 300000L;
    }

    /**
     * Builds the instance once, under the static lock, from the first caller's application context
     * and main looper; later calls return that instance and ignore their argument.
     */
    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                ConnectionManager connectionManager = new ConnectionManager(context.getApplicationContext(), context.getMainLooper());
                instance = connectionManager;
            }
            return instance;
        }
    }

    /**
     * Rebuilds a ConnectionConfig from the arguments, so the HashMap lookup finds the entry stored
     * by bind only if equal configs are equal keys. Throws IllegalStateException when no status
     * exists for the config, or when this connection is not among its clients.
     */
    public final void unbind(String name, String packageName, int flags, ClientConnection connection, boolean option) {
        ConnectionConfig config = new ConnectionConfig(flags, name, packageName, option);
        HashMap hashMap = this.connections;
        synchronized (hashMap) {
            ConnectionStatus status = (ConnectionStatus) this.connections.get(config);
            if (status == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: ".concat(config.toString()));
            }
            if (status.clients.containsKey(connection)) {
                status.clients.remove(connection);
                // Once no client is left, message 0 for this config is sent after the unbind delay
                if (status.clients.isEmpty()) {
                    // The status entry stays in the map here; only the delayed message is queued,
                    // and a bind for the same config within the delay removes pending message 0
                    // for it.
                    Message obtainMessage = this.handler.obtainMessage(0, config);
                    this.handler.sendMessageDelayed(obtainMessage, this.unbindDelayMillis);
                }
            } else {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=".concat(config.toString()));
            }
        }
    }

    /**
     * Returns status.bound, read while still holding the map lock after any connect call has been
     * made.
     */
    public final boolean bind(ConnectionConfig config, ClientConnection connection, String tag, Executor executor) {
        boolean bound;
        synchronized (this.connections) {
            ConnectionStatus status = (ConnectionStatus) this.connections.get(config);
            // The first client for this config is registered before connect is called, and only
            // then is the status stored in the map.
            if (status == null) {
                status = new ConnectionStatus(this, config);
                status.clients.put(connection, connection);
                status.connect(tag, executor);
                this.connections.put(config, status);
            } else {
                // Pending message 0 for this config is withdrawn before the client is added, so
                // the delayed message from an earlier unbind no longer fires.
                this.handler.removeMessages(0, config);
                if (!status.clients.containsKey(connection)) {
                    status.clients.put(connection, connection);
                    // State 1 hands the new client the stored component name and binder at once,
                    // and state 2 calls connect again. Any other state only records the client.
                    int state = status.state;
                    if (state == 1) {
                        connection.onServiceConnected(status.componentName, status.binder);
                    } else if (state == 2) {
                        status.connect(tag, executor);
                    }
                } else {
                    // Binding the same client object twice for one config is rejected.
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=".concat(config.toString()));
                }
            }
            bound = status.bound;
        }
        return bound;
    }
}
