/*
 * Holds a shared singleton slot, a fixed limit of 100, and a linked-list queue.
 */
package app.media;

import java.util.LinkedList;

import events.EventSink;

public final class EventQueue implements EventSink {
    public static EventQueue instance = null;
    public static final Integer LIMIT = 100;
    public final LinkedList queue = new LinkedList();
}
