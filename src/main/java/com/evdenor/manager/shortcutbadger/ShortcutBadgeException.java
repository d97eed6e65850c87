/*
 * Checked exception for failed badge updates, with a message and an optional cause.
 */
package com.evdenor.manager.shortcutbadger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception e) {
        super(message, e);
    }
}
