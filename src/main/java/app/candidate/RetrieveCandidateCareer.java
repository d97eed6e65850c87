/*
 * Immutable value for the top-level retrieveCandidate object of GetCandidateResumeQuery, holding a
 * required __typename and an optional CareerInfo. equals, hashCode and toString cover both fields
 * and cache the last two per instance. marshaller writes them back at FIELDS positions 0 and 1,
 * delegating careerInfo to its own marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

public final class RetrieveCandidateCareer {
	public static final ResponseField[] FIELDS = {
		ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
		ResponseField.forObject("careerInfo", "careerInfo", null, true, Collections.emptyList())
	};
	public transient volatile String toStringCache;
	public transient volatile int hashCodeCache;
	public transient volatile boolean hashCodeComputed;
	public final String typename;
	public final CareerInfo careerInfo;

	/**
	 * Only __typename is required, matching the one FIELDS entry marked not optional; a null
	 * careerInfo is kept as null.
	 */
	public RetrieveCandidateCareer(String typename, CareerInfo careerInfo) {
		if (typename == null) {
			throw new NullPointerException("__typename == null");
		}
		this.typename = typename;
		this.careerInfo = careerInfo;
	}

	@Override
	public final boolean equals(final Object other) {
		if(other == this) {
			return true;
		}
		if(other instanceof RetrieveCandidateCareer) {
			RetrieveCandidateCareer that = (RetrieveCandidateCareer)other;
			// typename is non-null by construction, so it is compared directly. careerInfo is
			// compared null-safely, so two instances without career info are equal.
			if(this.typename.equals(that.typename)) {
				CareerInfo theirs = that.careerInfo;
				CareerInfo ours = this.careerInfo;
				if((ours == null ? theirs == null : ours.equals(theirs))) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		if(!this.hashCodeComputed) {
			// Computes (1 * 1000003 ^ typenameHash) * 1000003, then XORs in the careerInfo hash,
			// or 0 when it is null, with int overflow wrapping.
			int hash = (1 * 1000003 ^ this.typename.hashCode()) * 1000003;
			CareerInfo careerInfo = this.careerInfo;
			this.hashCodeCache = hash ^ (careerInfo == null ? 0 : careerInfo.hashCode());
			this.hashCodeComputed = true;
		}

		return this.hashCodeCache;
	}

	@Override
	public final String toString() {
		if(this.toStringCache == null) {
			StringBuilder builder = new StringBuilder();
			// Prints with the RetrieveCandidate prefix rather than the class name.
			builder.append("RetrieveCandidate{__typename=");
			builder.append(this.typename);
			builder.append(", careerInfo=");
			builder.append(this.careerInfo);
			builder.append("}");
			this.toStringCache = builder.toString();
		}

		return this.toStringCache;
	}

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            // A null careerInfo is written as null instead of calling its marshaller.
            writer.writeObject(FIELDS[1], this.careerInfo != null ? this.careerInfo.marshaller() : null);
        };
    }
}
