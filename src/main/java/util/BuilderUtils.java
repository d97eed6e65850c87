package util;

/** String-building outlines: each appends the value and then the suffix, and returns the whole text. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendField(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendSuffix(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The values of an int-backed enum of the given size: 1 to size (0 stands for null). */
    public static int[] intArray(int size) {
        int[] values = new int[size];
        for (int index = 0; index < size; index++) {
            values[index] = index + 1;
        }
        return values;
    }
}
