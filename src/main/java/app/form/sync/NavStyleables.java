/*
 * Abstract holder of three static int arrays, with no methods or state beyond them.
 */
package app.form.sync;

// Styleable attribute id arrays.
public abstract class NavStyleables {
    public static final int[] navigationAttrs = {16842755, 2130968578, 2130968959, 2130968960, 2130969780};
    public static final int[] graphAttrs = {2130969495};
    public static final int[] fragmentAttrs = {2130969150};
}
