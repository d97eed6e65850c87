package app.tasks;

import app.http.BodyContent;
import app.reflect.Reflection;

public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_VALUE = 0;

    public TaskStateException(int code, String message, Throwable cause) {
        // Only code 3 builds a URL message and then requires both message and cause non-null.
        // Other codes keep the message as given.
        super(code != 3 ? message : urlMessage(message, cause), cause);
    }

    public TaskStateException(BodyContent content) {
        // The message is built from the content's class; null content is rejected.
        super(bodyMessage(content));
    }

    public TaskStateException(String message) {
        // A null message is rejected before the exception is built.
        super(checkedMessage(message));
    }

    // Code 3 reports a URL that could not be parsed
    private static String urlMessage(String urlString, Throwable cause) {
        Checks.requireNonNullArg(urlString, "urlString");
        Checks.requireNonNullArg(cause, "cause");
        return Checks.join(urlString, "Fail to parse url: ");
    }

    private static String bodyMessage(BodyContent content) {
        Checks.requireNonNullArg(content, "content");
        return Checks.join(Reflection.kotlinClass(content.getClass()), "Failed to write body: ");
    }

    private static String checkedMessage(String message) {
        Checks.requireNonNullArg(message, "message");
        return message;
    }
}
