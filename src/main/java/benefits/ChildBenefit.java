/*
 * Immutable value holding one child benefit's title, which must be non-null. Equality, hash and
 * string form all come from the title alone, so two instances with the same title are
 * interchangeable.
 */
package benefits;

import kotlin.jvm.internal.Intrinsics;


public final class ChildBenefit {
    public final String title;

    public ChildBenefit(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildBenefit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((ChildBenefit) obj).title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "ChildBenefit(title=" + this.title + ")";
    }
}
