/*
 * Unchecked state exception whose message comes from one of three inputs: a code with a message
 * and cause, body content, or a plain message. The helpers reject null arguments through Kotlin
 * Intrinsics checks before the superclass constructor runs.
 */
package app.tasks;

import app.http.BodyContent;
import app.reflect.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_VALUE = 0;

    public TaskStateException(int code, String message, Throwable cause) {
        // Only code 3 rewrites the message, so code 3 with "a b" yields "Fail to parse url: a b".
        // Any other code keeps message unchanged and skips the null checks.
        super(code != 3 ? message : urlMessage(message, cause), cause);
    }

    public TaskStateException(BodyContent content) {
        super(bodyMessage(content));
    }

    public TaskStateException(String message) {
        super(checkedMessage(message));
    }

    // Code 3 reports a URL that could not be parsed
    private static String urlMessage(String urlString, Throwable cause) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        Intrinsics.checkNotNullParameter(cause, "cause");
        return "Fail to parse url: " + urlString;
    }

    /**
     * The message names the Kotlin class of the content's runtime type.
     */
    private static String bodyMessage(BodyContent content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return "Failed to write body: " + Reflection.kotlinClass(content.getClass());
    }

    private static String checkedMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return message;
    }
}
