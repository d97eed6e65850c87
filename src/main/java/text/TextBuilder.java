package text;

/** String-building outline: a builder presized to the capacity, holding just the text. */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** The capacity only presizes the buffer; the result always equals text. */
    public static String build(int capacity, String text, String expression) {
        return new StringBuilder(capacity).append(text).toString();
    }
}
