/*
 * Wraps one object, such as the dialog or banner passed to FeedbackMessage listeners, so it can be
 * handed to a Function1.
 */
package app.jobs.colors;

public final class CallbackArg {

    public final Object value;

    public CallbackArg(Object obj) {
        this.value = obj;
    }
}
