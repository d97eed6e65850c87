/*
 * Immutable pair of a value and a flag telling whether it was supplied; empty() builds an unset
 * input with a null value and of() a set one, so a null that was given stays distinct from an
 * absent one in equals and hashCode.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InputValue {
    public final boolean defined;
    public final Object value;

    public InputValue(Object value, boolean defined) {
        this.value = value;
        this.defined = defined;
    }

    public static final InputValue empty() {
        return new InputValue(null, false);
    }

    public static final InputValue of(Object value) {
        return new InputValue(value, true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputValue)) {
            return false;
        }
        InputValue inputValue = (InputValue) other;
        if (!Intrinsics.areEqual(this.value, inputValue.value) || this.defined != inputValue.defined) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null value contributes 0 before the 31 multiplier, so empty() and of(null) differ only
        // through the flag term.
        int hashCode = this.value == null ? 0 : this.value.hashCode();
        return (hashCode * 31) + Boolean.hashCode(this.defined);
    }

    @Override
    public String toString() {
        return "Input(value = " + this.value + ", defined = " + this.defined + ')';
    }
}
