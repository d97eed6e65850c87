/*
 * An immutable POST request whose JSON body is serialized to text once, at construction.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.json.JSONObject;

public final class PostRequest implements Request {
    public final String url;
    public final HashMap headers;
    public final String body;

    @Override
    public final HashMap getHeaders() {
        return this.headers;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getMethod() {
        return "POST";
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    public PostRequest(RequestFactory factory, String url, HashMap headers, JSONObject body) {
        super();

        this.url = url;
        this.headers = headers;
        String infoMessage = "POST " + url + "\n" + body;
        Intrinsics.checkNotNull(infoMessage, "infoMessage");
        // body must be non-null; later changes to the JSONObject do not affect the stored text.
        this.body = body.toString();
    }
}
