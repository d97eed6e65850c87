package util;

public final class BuilderUtils {
    private BuilderUtils() {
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
