/*
 * Builds a switch lookup table for ProfileSection with one slot per constant, giving indexes 0
 * through 10 the case numbers 1 through 11. The table is filled once, when the class is first
 * initialized, and is read through the static field.
 */
package app.ui3;

import app.profile.model.ProfileSection;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$app$profile$model$ProfileSection;

    static {
        // The length follows the enum's constant count; any slot beyond index 10 keeps 0.
        int[] map = new int[ProfileSection.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$model$ProfileSection = map;
    }
}
