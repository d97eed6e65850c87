/*
 * Adapts a JSONArray to IntFunction, so index i yields list.get(i). An index outside the array
 * makes JSONArray.get throw JSONException, which leaves apply unwrapped through rethrow.
 */
package app.messaging;

import java.util.function.IntFunction;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayIntFunction implements IntFunction {
    public final JSONArray list;

    public JsonArrayIntFunction(JSONArray list) {
        this.list = list;
    }

    @Override
    public final Object apply(int i) {
        try {
            JSONArray list = this.list;
            Intrinsics.checkNotNullParameter(list, "$list");
            return list.get(i);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
