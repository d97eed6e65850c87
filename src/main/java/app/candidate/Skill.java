/*
 * Immutable value for one skill entry in a candidate response: a required __typename plus an
 * optional name, years of experience and last-used value. RetrieveCandidateQuery builds it from
 * FIELDS positions 0 to 3, and marshaller writes the same positions back. equals, hashCode and
 * toString cover all four fields and cache the last two per instance.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

public final class Skill {
	public static final ResponseField[] FIELDS = {
		ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
		ResponseField.forString("name", "name", null, true, Collections.emptyList()),
		ResponseField.forInt("yearsExperience", "yearsExperience", null, true, Collections.emptyList()),
		ResponseField.forInt("lastUsed", "lastUsed", null, true, Collections.emptyList())
	};
	/**
	 * Both numbers are boxed Integer, so an absent value stays null instead of becoming 0.
	 */
	public final Integer lastUsed;
	public final String name;

	public final String typename;
	public final Integer yearsExperience;
	public transient volatile String toStringCache;
	public transient volatile int hashCodeCache;
	public transient volatile boolean hashCodeComputed;

	public Skill(String typename, String name, Integer yearsExperience, Integer lastUsed) {
		super();
		// Only __typename is mandatory, matching the single FIELDS entry marked not optional.
		if(typename == null) {
			throw new NullPointerException("__typename == null");
		}

		this.typename = typename;
		this.name = name;
		this.yearsExperience = yearsExperience;
		this.lastUsed = lastUsed;
	}

	@Override
	public final boolean equals(final Object other) {
		if(other == this) {
			return true;
		}
		if(other instanceof Skill) {
			Skill that = (Skill)other;
			// Each optional field is compared null-safely, so two skills with a null name match on
			// that field.
			if(this.typename.equals(that.typename)) {
				String theirName = that.name;
				String ourName = this.name;
				if((ourName == null ? theirName == null : ourName.equals(theirName))) {
					Integer theirs = that.yearsExperience;
					Integer ours = this.yearsExperience;
					if((ours == null ? theirs == null : ours.equals(theirs))) {
						theirs = that.lastUsed;
						ours = this.lastUsed;
						if((ours == null ? theirs == null : ours.equals(theirs))) {
							return true;
						}
					}
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		if(!this.hashCodeComputed) {
			// Starts from 1 * 1000003 XORed with the typename hash. Each later field multiplies by
			// 1000003 first, and int overflow wraps.
			int hash = (1 * 1000003 ^ this.typename.hashCode());
			int part = this.name == null ? 0 : this.name.hashCode();
			hash = (hash * 1000003 ^ part);
			// Worked example: a null yearsExperience and a yearsExperience of 0 both add hash *
			// 1000003 ^ 0, because Integer 0 hashes to 0. Both hash alike, while equals still
			// tells them apart.
			part = this.yearsExperience == null ? 0 : this.yearsExperience.hashCode();
			hash = (hash * 1000003 ^ part);
			Integer lastUsed = this.lastUsed;
			this.hashCodeCache = (hash * 1000003 ^ (lastUsed == null ? 0 : lastUsed.hashCode()));
			// Both fields are volatile and the flag is written after the value, so a thread seeing
			// true also sees the hash.
			this.hashCodeComputed = true;
		}

		return this.hashCodeCache;
	}

	@Override
	public final String toString() {
		if(this.toStringCache == null) {
			StringBuilder builder = new StringBuilder();
			builder.append("Skill{__typename=");
			builder.append(this.typename);
			builder.append(", name=");
			builder.append(this.name);
			builder.append(", yearsExperience=");
			builder.append(this.yearsExperience);
			builder.append(", lastUsed=");
			builder.append(this.lastUsed);
			builder.append("}");
			this.toStringCache = builder.toString();
		}

		return this.toStringCache;
	}

    /**
     * writeInt receives the boxed values directly, so a null yearsExperience or lastUsed is
     * written as null.
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.name);
            writer.writeInt(FIELDS[2], this.yearsExperience);
            writer.writeInt(FIELDS[3], this.lastUsed);
        };
    }
}
