/*
 * Holds the bar-and-space width tables for UPC/EAN symbols and the standard modulo-10 check digit.
 * digitPatternsWithReversed is filled once in a static block: its first ten entries are the digit
 * patterns and the last ten are the same patterns mirrored. hasValidCheckDigit splits off the
 * final character and compares it with computeCheckDigit run over the remaining characters.
 */
package barcode;

import ya.MapUtils;

import ye.ExceptionConfig;
import ye.FormatException;

public abstract class GtinCheckDigit extends MapUtils {
    /**
     * Widths, in modules, of the alternating bar and space elements of each guard: three for the
     * outer guard, five for the center and six for the extended guard.
     */
    public static final int[] startGuard = {1, 1, 1};

    public static final int[] centerGuard = {1, 1, 1, 1, 1};

    public static final int[] extendedGuard = {1, 1, 1, 1, 1, 1};

    /**
     * Each row gives four element widths that add up to 7 modules, and the row index is the
     * encoded digit.
     */
    public static final int[][] digitPatterns = {
            {3, 2, 1, 1},  // 0
            {2, 2, 2, 1},  // 1
            {2, 1, 2, 2},  // 2
            {1, 4, 1, 1},  // 3
            {1, 1, 3, 2},  // 4
            {1, 2, 3, 1},  // 5
            {1, 1, 1, 4},  // 6
            {1, 3, 1, 2},  // 7
            {1, 2, 1, 3},  // 8
            {3, 1, 1, 2}   // 9
    };

    public static final int[][] digitPatternsWithReversed;
    static {
        digitPatternsWithReversed = new int[20][];
        // arraycopy copies only the row references, so entries 0 to 9 are the same arrays as
        // digitPatterns.
        System.arraycopy(digitPatterns, 0, digitPatternsWithReversed, 0, 10);

        // Entries 10..19 hold the digit patterns in reverse order.
        for (int i = 10; i < 20; ++i) {
            int[] origPattern = digitPatterns[i - 10];
            int[] reversedPattern = new int[origPattern.length];

            for (int j = 0; j < reversedPattern.length; ++j) {
                reversedPattern[j] = origPattern[origPattern.length - j - 1];
            }
            digitPatternsWithReversed[i] = reversedPattern;
        }
    }

    public static boolean hasValidCheckDigit(CharSequence seq) {
        final int len = seq.length();
        // Empty input is reported as invalid instead of reaching charAt(-1).
        if (len == 0) {
            return false;
        }
        // Character.digit returns -1 for a non-digit, which can never equal a computed digit of 0
        // to 9, so such input yields false.
        final int lastDigit = Character.digit(seq.charAt(len - 1), 10);
        final int calculatedCheckDigit = computeCheckDigit(seq.subSequence(0, len - 1));
        return calculatedCheckDigit == lastDigit;
    }

    public static int computeCheckDigit(CharSequence contents) {
        int oddSum = 0;
        int evenSum = 0;
        final int len = contents.length();
        // Digits are weighted alternately by 3 and 1, starting from the rightmost one.
        for (int i = len - 1; i >= 0; i -= 2) {
            // Subtracting '0' maps '0' to '9' onto 0 to 9, and any other character falls outside
            // that range.
            final int digit = contents.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                // The flag chooses between a newly built FormatException and one shared instance.
                throw sneakyThrow(ExceptionConfig.freshInstances ? new FormatException() : FormatException.INSTANCE);
            }
            oddSum += digit;
        }
        oddSum *= 3;
        for (int i = len - 2; i >= 0; i -= 2) {
            final int digit = contents.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw sneakyThrow(ExceptionConfig.freshInstances ? new FormatException() : FormatException.INSTANCE);
            }
            evenSum += digit;
        }
        // For the body 03600029145, the weight-3 digits 5,1,2,0,6,0 sum to 14, giving 42, and the
        // weight-1 digits 4,9,0,0,3 add 16, for 58. Then (1000-58)%10 = 2. Adding 1000 keeps the
        // result in 0 to 9 while the weighted sum is at most 1000.
        return (1000 - oddSum - evenSum) % 10;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast, letting checked exceptions propagate through methods that do
        // not declare them.
        throw (T) thrown;
    }
}
