/*
 * Exposes two public constant int arrays, seven and eight entries long, on an abstract class with
 * no methods.
 */
package app.attrs;

// Attribute resource id arrays.
public abstract class AttrIds {
    public static final int[] primaryAttrs = {2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679};
    public static final int[] secondaryAttrs = {2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
            2130968945};
}
