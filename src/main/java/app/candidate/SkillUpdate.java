/*
 * Immutable skill entry returned by the skills mutation, with a required __typename, an optional
 * name and two optional Integer values, yearsExperience and lastUsed.
 * UpdateCandidateSkillsMutation builds one per list item from FIELDS indexes 0 to 3, and the
 * marshaller writes them back in that order. Equality, hash and string use the same fields, and
 * the hash and string are cached after first use.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class SkillUpdate {
    public static final ResponseField[] FIELDS;
    public transient volatile String cachedString;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;
    public final String typename;
    /**
     * Boxed so that a missing value stays null instead of turning into 0.
     */
    public final Integer lastUsed;
    public final String name;
    public final Integer yearsExperience;

    /**
     * Only typename must be non-null; the parameter order matches FIELDS indexes 0 to 3.
     */
    public SkillUpdate(final String typename, final String name, final Integer yearsExperience, final Integer lastUsed) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.name = name;
        this.yearsExperience = yearsExperience;
        this.lastUsed = lastUsed;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forInt("yearsExperience", "yearsExperience", null, true, Collections.emptyList()), ResponseField.forInt("lastUsed", "lastUsed", null, true, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SkillUpdate) {
            final SkillUpdate that = (SkillUpdate)o;
            // A null Integer matches only null, so null and 0 are different values here.
            return this.typename.equals(that.typename) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) && ((this.yearsExperience == null) ? (that.yearsExperience == null) : this.yearsExperience.equals(that.yearsExperience)) && ((this.lastUsed == null) ? (that.lastUsed == null) : this.lastUsed.equals(that.lastUsed));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the int value itself. For example, yearsExperience 5 contributes 5
        // in its round, while null and 0 both contribute 0 and are told apart only by equals.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= ((this.name == null) ? 0 : this.name.hashCode());
            h *= 1000003;
            h ^= ((this.yearsExperience == null) ? 0 : this.yearsExperience.hashCode());
            h *= 1000003;
            h ^= ((this.lastUsed == null) ? 0 : this.lastUsed.hashCode());
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = "UpdateSkill{__typename=" + this.typename + ", name=" + this.name + ", yearsExperience=" + this.yearsExperience + ", lastUsed=" + this.lastUsed + "}";
        }
        return this.cachedString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.name);
            // The boxed Integer is passed straight through, so a null value is written as a null
            // field.
            writer.writeInt(FIELDS[2], this.yearsExperience);
            writer.writeInt(FIELDS[3], this.lastUsed);
        };
    }
}
