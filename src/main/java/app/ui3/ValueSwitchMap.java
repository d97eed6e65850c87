/*
 * Builds a lookup table from the ordinals of the enum listed by EnumConstants._values$2 to switch
 * case numbers 1 to 10.
 */
package app.ui3;

import intrinsics.EnumConstants;

public abstract class ValueSwitchMap {
    /**
     * Slots not set below keep 0, which matches no case; ordinal 8 gives 5 and ordinal 0 gives 9.
     */
    public static final int[] ordinalMapping;

    static {
        int[] mapping = new int[EnumConstants._values$2().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 10;
        } catch (NoSuchFieldError e) {}
        ordinalMapping = mapping;
    }
}
