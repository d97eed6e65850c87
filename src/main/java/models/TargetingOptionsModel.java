/*
 * Serializable targeting options holding a root rule, an id and a last-modified value, compared,
 * hashed and printed by all three.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import rules.RootRule;
import rules.Rule;


public final class TargetingOptionsModel implements Serializable {
    private static final long serialVersionUID = 1;
    public final Rule rule;
    public final String id;
    public final String lastModified;

    /**
     * The constructor only accepts a RootRule, while the field is typed as the broader Rule.
     */
    public TargetingOptionsModel(RootRule rule, String id, String lastModified) {
        this.rule = rule;
        this.id = id;
        this.lastModified = lastModified;
    }


    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TargetingOptionsModel)) {
            return false;
        }
        TargetingOptionsModel it = (TargetingOptionsModel) other;
        return (Intrinsics.areEqual(this.rule, it.rule) && Intrinsics.areEqual(this.id, it.id) && Intrinsics.areEqual(this.lastModified, it.lastModified));
    }


    @Override
    public final int hashCode() {
        // rule and id are dereferenced here and must be non-null. Only lastModified may be null,
        // in which case it adds 0.
        int combined = (this.rule.hashCode() * 31 + this.id.hashCode()) * 31;
        String str = this.lastModified;
        return combined + (str != null ? str.hashCode() : 0);
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TargetingOptionsModel(rule=").append(this.rule).append(", id=").append(this.id).append(", lastModified=");
        return sb.append(this.lastModified).append(")").toString();
    }
}
