/*
 * Pairs a fixed name with a parameter map that may later be replaced.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public final class NamedParams {
    public final String name;
    public Map params;

    public NamedParams(String str, HashMap hashMap) {
        this.name = str;
        this.params = hashMap;
    }
}
