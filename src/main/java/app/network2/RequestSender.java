/*
 * Turns app requests into Volley requests, attaches a retry policy by method and queues them.
 * Responses reach the ResponseCallback through the request built by LogSink.createRequest.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;
import net.NetworkRequest;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import perf.log.LogSink;

public final class RequestSender implements Sender {
    public final LogSink requestBuilder;
    public final RetryPolicy defaultPolicy;
    public final RetryPolicy postPolicy;
    public final RequestQueue queue;

    public RequestSender(RequestQueue requestQueue, LogSink requestBuilder) {
        super();
        Intrinsics.checkNotNull(requestQueue, "requestQueue");
        this.queue = requestQueue;
        this.requestBuilder = requestBuilder;
        this.defaultPolicy = new RetryPolicy(10000, 0.0F, 0);
        this.postPolicy = new RetryPolicy(20000, 0.0F, 1);
    }


    public final void send(Request request, ResponseCallback callback) {
        try {
            NetworkRequest networkRequest = LogSink.createRequest(request, callback);
            String method = request.getMethod();
            RetryPolicy policy;
            // The comparison is case-sensitive, so "post" gets the default policy.
            if (Intrinsics.areEqual(method, "PATCH") ||
                Intrinsics.areEqual(method, "POST")) {
                policy = this.postPolicy;
            } else {
                policy = this.defaultPolicy;
            }

            // The policy must be set before queuing, since the queue may start the request at
            // once.
            networkRequest.setRetryPolicy(policy);
            // When conversion fails, the callback receives neither success nor error.
            this.queue.add(networkRequest);
        } catch (MethodConversionException e) {
            // Requests whose method cannot be converted are dropped.
        }

    }
}
