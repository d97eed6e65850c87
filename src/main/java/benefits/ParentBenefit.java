/*
 * Model for one expandable benefit group: a non-null title, a list of child benefits and a mutable
 * expanded flag that BenefitClickHandler toggles. Equality and hashCode include the flag, so an
 * instance's hash changes whenever it expands or collapses.
 */
package benefits;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ParentBenefit {
    public final ArrayList childBenefits;
    /**
     * Starts false; a click toggles it, and expanding another parent resets it.
     */
    public boolean isExpanded;
    public final String title;

    public ParentBenefit(String title, ArrayList childBenefits) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.childBenefits = childBenefits;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentBenefit)) {
            return false;
        }
        ParentBenefit parentBenefit = (ParentBenefit) obj;
        if (!Intrinsics.areEqual(this.title, parentBenefit.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.childBenefits, parentBenefit.childBenefits)) {
            return false;
        }
        return this.isExpanded == parentBenefit.isExpanded;
    }

    @Override
    public int hashCode() {
        // Combines the title and children with the usual 31 multiplier and adds 1 when expanded.
        // It calls hashCode on childBenefits, so that list must be non-null.
        int hashCode = ((this.title.hashCode() * 31) + this.childBenefits.hashCode()) * 31;
        boolean isExpanded = this.isExpanded;
        if (!isExpanded) {
            return hashCode;
        }
        int i = 1;
        if (isExpanded) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        String title = this.title;
        ArrayList childBenefits = this.childBenefits;
        boolean isExpanded = this.isExpanded;
        return "ParentBenefit(title=" + title + ", childBenefits=" + childBenefits + ", isExpanded=" + isExpanded + ")";
    }
}
