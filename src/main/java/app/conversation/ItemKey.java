package app.conversation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ui.ItemValue;

/**
 * Wraps a Function0 as a key. Two keys are equal when their values are equal, and hashCode
 * follows the value. A null value makes hashCode throw NullPointerException.
 */
public final class ItemKey {
    public final Function0 value;

    public ItemKey(ItemValue itemValue) {
        this.value = itemValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ItemKey) {
            Function0 retryAction = this.value;
            Function0 retryAction2 = ((ItemKey) obj).value;
            return Intrinsics.areEqual(retryAction, retryAction2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
