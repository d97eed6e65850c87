/*
 * Base for value types that read, write and parse a value under a string key in an Android Bundle,
 * with a nullable flag fixed at construction; eleven shared k0_2 instances are created once when
 * the class loads.
 */
package app.form.sync;

import android.os.Bundle;

import app.form.sync.k0_2;

public abstract class ArgType {
    public static final k0_2 TYPE_B = new k0_2(5, 0);
    public static final k0_2 TYPE_C = new k0_2(8, 0);
    public static final k0_2 TYPE_D = new k0_2(4);
    public static final k0_2 TYPE_E = new k0_2(7, 0);
    public static final k0_2 TYPE_F = new k0_2(6);
    public static final k0_2 TYPE_G = new k0_2(3, 0);
    public static final k0_2 TYPE_H = new k0_2(2);
    public static final k0_2 TYPE_I = new k0_2(1, 0);
    public static final k0_2 TYPE_J = new k0_2(0);
    public static final k0_2 TYPE_K = new k0_2(10);
    public static final k0_2 TYPE_L = new k0_2(9);
    /**
     * Final and set only by the constructor, so it cannot change afterwards.
     */
    public final boolean nullable;

    @Override
    public final String toString() {
        // Printing any instance shows the subclass's typeName.
        return typeName();
    }

    public abstract Object readValue(Bundle bundle, String str);

    public abstract String typeName();

    public abstract Object parseValue(String value);

    public abstract void writeValue(Bundle bundle, String str, Object obj);

    public ArgType(boolean z) {
        this.nullable = z;
    }
}
