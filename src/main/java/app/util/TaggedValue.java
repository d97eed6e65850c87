/*
 * Mutable pair of an int index and an untyped payload object.
 */
package app.util;

public final class TaggedValue {
    public int index;
    public Object payload;
}
