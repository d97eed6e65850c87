/*
 * An immutable GET request: a URL plus headers, with no body.
 */
package app.network2;

import java.util.HashMap;

public final class GetRequest implements Request {
    public final String url;
    public final HashMap headers;

    @Override
    public final HashMap getHeaders() {
        // Returns the held map itself; RequestFactory hands each request its own copy.
        return this.headers;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final String getBody() {
        return null;
    }

    public GetRequest(String url, HashMap headers) {
        super();

        this.url = url;
        this.headers = headers;
    }
}
