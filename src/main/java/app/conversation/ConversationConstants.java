/*
 * Exposes INITIAL_VALUE, which the static initializer sets to 0 when the class loads.
 */
package app.conversation;

import app.company.ListConverter;

public abstract class ConversationConstants {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new ListConverter(7, 0);
    }
}
