package benefits;

import app.tasks.Checks;


/**
 * Equality and hash depend only on title. The constructor rejects a null title, so hashCode never
 * dereferences null.
 */
public final class ChildBenefit {
    public final String title;

    public ChildBenefit(String str) {
        Checks.checkParameterNotNull(str, "title");
        this.title = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildBenefit)) {
            return false;
        }
        if (!Checks.areEqual(this.title, ((ChildBenefit) obj).title)) {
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
