/*
 * Fills a static lookup table once, during class initialization, and exposes it through a public
 * array field.
 */
package app.ui3;

import app.profile.model.EducationLevel;

public abstract class EducationSwitchMap {
    // Maps EducationLevel ordinals to the case numbers of a switch over the enum.
    public static final int[] $SwitchMap$app$profile$model$EducationLevel;

    static {
        // The array is sized by the enum's value count and indexed by ordinal. Slots not written
        // below stay 0.
        int[] is = new int[EducationLevel.values().length];
        // Each write has its own try block, so a NoSuchFieldError skips only that one entry.
        // Example: ordinal 0 gets case 1, ordinal 9 gets case 2, and ordinal 1 gets case 11.
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$model$EducationLevel = is;
    }
}
