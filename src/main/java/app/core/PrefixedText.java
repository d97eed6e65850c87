/*
 * Holds a text whose prefix the only constructor sets empty.
 */
package app.core;

public final class PrefixedText {
    public final String prefix;
    public final String text;

    public PrefixedText(String text) {
        this.prefix = "";
        this.text = text;
    }
}
