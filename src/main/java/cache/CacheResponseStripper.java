/*
 * Copies an HTTP response with its body removed, recursing into the cache and network responses it
 * links to. It also acts as one element of an execution context. All instances share one static
 * Key, so the key-based context operations treat any two instances as the same element.
 */
package cache;

import http.HttpResponse;
import http.HttpResponseBuilder;

import kotlin.jvm.internal.Intrinsics;

import keys.ElementKey;

import app.core.ContextElement;
import app.core.EmptyContext;
import app.core.KoinDefinitions;
import app.core.ExecutionContext;

public final class CacheResponseStripper implements ContextElement {
    /**
     * Static and shared, so minusKey with this key removes any instance.
     */
    public static final ElementKey Key = new ElementKey();
    public final ElementKey key = Key;

    /**
     * Requires a non-null response and runs the stripping on it.
     */
    public CacheResponseStripper(HttpResponse response) {
        Intrinsics.checkNotNull(response, "response");
        stripNestedBodies(response);
    }

    // Rebuilds the response without its body, doing the same for the nested cache and network responses.
    public static HttpResponse stripNestedBodies(HttpResponse response) {
        // The builder starts from the response's fields, and recursion ends at responses with no
        // links. A response whose cacheResponse has its own networkResponse yields three rebuilt,
        // body-less responses.
        HttpResponseBuilder builder = new HttpResponseBuilder(response);
        if (response.body != null) {
            builder.body = null;
        }
        HttpResponse cacheResponse = response.cacheResponse;
        if (cacheResponse != null) {
            HttpResponse strippedCache = stripNestedBodies(cacheResponse);
            // The builder checks each stripped child before attaching it.
            HttpResponseBuilder.checkSupportResponse("cacheResponse", strippedCache);
            builder.cacheResponse = strippedCache;
        }
        HttpResponse networkResponse = response.networkResponse;
        if (networkResponse != null) {
            HttpResponse strippedNetwork = stripNestedBodies(networkResponse);
            HttpResponseBuilder.checkSupportResponse("networkResponse", strippedNetwork);
            builder.networkResponse = strippedNetwork;
        }
        return builder.build();
    }

    @Override
    public final ExecutionContext plus(CacheResponseStripper context) {
        // Adding the empty context returns this unchanged; any other context has this element
        // folded into it.
        return context == EmptyContext.INSTANCE ? this : (ExecutionContext) context.fold(this);
    }

    @Override
    public final ExecutionContext minusKey(ElementKey key) {
        Intrinsics.checkNotNull(key, "key");
        return Intrinsics.areEqual(this.key, key) ? EmptyContext.INSTANCE : this;
    }

    public final Object fold(Object initial) {
        // Passes the accumulated value and this element to the shared combine function.
        return KoinDefinitions.combine.invoke(initial, this);
    }
}
