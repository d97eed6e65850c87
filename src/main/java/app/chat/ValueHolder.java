/*
 * Pairs a mutable boolean flag with a fixed value, which the constructor sets from an Integer.
 */
package app.chat;

public final class ValueHolder {
    public boolean flag;
    public final Object value;

    public ValueHolder(Integer value) {
        this.value = value;
    }
}
