/*
 * The request shape sent through RequestSender; getMethod's exact string selects the retry policy.
 */
package app.network2;

import java.util.HashMap;

public abstract interface Request {
    public abstract String getBody();

    public abstract HashMap getHeaders();

    public abstract String getMethod();

    public abstract String getUrl();
}
