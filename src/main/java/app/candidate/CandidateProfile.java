/*
 * Holds one candidate record from the retrieveCandidate GraphQL response as an immutable value
 * with thirteen fields, in the order set by FIELDS. RetrieveCandidateQuery.readCandidate fills the
 * constructor from a response, and marshaller writes the same fields back by FIELDS index. FIELDS,
 * the constructor's null checks, the reader and the marshaller must therefore agree on positions
 * and on which fields are required. equals, hashCode and toString compare, hash and print every
 * field. hashCode and toString are cached per instance in the transient volatile fields.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import app.search.filter.CustomType;
import java.util.Collections;
import java.util.List;
import com.apollographql.apollo.api.ResponseField;

public final class CandidateProfile {
	/**
	 * Entries marked optional false (__typename, candidateId, skills, education) are exactly the
	 * ones the constructor rejects when null. Indexes 0 to 12 are used directly by marshaller and
	 * by RetrieveCandidateQuery.readCandidate.
	 */
	public static final ResponseField[] FIELDS;
	public final Classification classification;
	public final Completion2 completion;
	public final Object lastUpdated;
	public final Object photoRef;
	public final String profileTitle;
	public final String typename;
	/**
	 * toStringCache stays null until toString first runs, and hashCodeCache only counts once
	 * hashCodeComputed is true. Being transient, none of the three is serialized.
	 */
	public transient volatile String toStringCache;
	public transient volatile int hashCodeCache;
	public transient volatile boolean hashCodeComputed;
	public final ContactInfo contactInfo;
	public final CareerInfo2 careerInfo;
	public final List skills;
	public final IdealJob2 idealJob;
	public final Visibility visibility;
	public final List education;
	public final String candidateId;

	static {
		// forCustomType ties candidateId, photoRef and lastUpdated to the CustomType scalars ID,
		// AWSURL and AWSDATETIME. The reader and writer go through custom scalar handling for
		// those three, which is why photoRef and lastUpdated are typed Object.
		FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("candidateId", "candidateId", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("profileTitle", "profileTitle", null, true, Collections.emptyList()), ResponseField.forCustomType("photoRef", "photoRef", null, true, CustomType.AWSURL, Collections.emptyList()), ResponseField.forCustomType("lastUpdated", "lastUpdated", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forObject("contactInfo", "contactInfo", null, true, Collections.emptyList()), ResponseField.forObject("careerInfo", "careerInfo", null, true, Collections.emptyList()), ResponseField.forList("skills", "skills", null, false, Collections.emptyList()), ResponseField.forObject("idealJob", "idealJob", null, true, Collections.emptyList()), ResponseField.forObject("visibility", "visibility", null, true, Collections.emptyList()), ResponseField.forList("education", "education", null, false, Collections.emptyList()), ResponseField.forObject("completion", "completion", null, true, Collections.emptyList()), ResponseField.forObject("classification", "classification", null, true, Collections.emptyList())};
	}

	/**
	 * Nullable fields are stored as given. The four required ones throw NullPointerException
	 * naming the GraphQL field, so a response without __typename fails before any object exists.
	 */
	public CandidateProfile(String typename, String candidateId, String profileTitle, Object photoRef, Object lastUpdated, ContactInfo contactInfo, CareerInfo2 careerInfo2, List skills, IdealJob2 idealJob2, Visibility visibility, List education, Completion2 completion2, Classification classification) {
		super();
		if(typename == null) {
			throw new NullPointerException("__typename == null");
		}

		this.typename = typename;
		if(candidateId == null) {
			throw new NullPointerException("candidateId == null");
		}

		this.candidateId = candidateId;
		this.profileTitle = profileTitle;
		this.photoRef = photoRef;
		this.lastUpdated = lastUpdated;
		this.contactInfo = contactInfo;
		this.careerInfo = careerInfo2;
		if(skills == null) {
			throw new NullPointerException("skills == null");
		}

		this.skills = skills;
		this.idealJob = idealJob2;
		this.visibility = visibility;
		if(education == null) {
			throw new NullPointerException("education == null");
		}

		this.education = education;
		this.completion = completion2;
		this.classification = classification;
	}

	@Override
	public final boolean equals(final Object other) {
		if(other == this) {
			return true;
		}
		if(other instanceof CandidateProfile) {
			CandidateProfile that = (CandidateProfile)other;
			// typename, candidateId, skills and education are compared directly because the
			// constructor guarantees they are non-null. Every other field uses a null-safe check
			// in which two nulls count as equal.
			if(this.typename.equals(that.typename) && this.candidateId.equals(that.candidateId)) {
				Object theirs = that.profileTitle;
				Object ours = this.profileTitle;
				if((ours == null ? theirs == null : ours.equals(theirs))) {
					theirs = that.photoRef;
					ours = this.photoRef;
					if((ours == null ? theirs == null : ours.equals(theirs))) {
						theirs = that.lastUpdated;
						ours = this.lastUpdated;
						if((ours == null ? theirs == null : ours.equals(theirs))) {
							theirs = that.contactInfo;
							ours = this.contactInfo;
							if((ours == null ? theirs == null : ours.equals(theirs))) {
								theirs = that.careerInfo;
								ours = this.careerInfo;
								if((ours == null ? theirs == null : ours.equals(theirs)) && this.skills.equals(that.skills)) {
									theirs = that.idealJob;
									ours = this.idealJob;
									if((ours == null ? theirs == null : ours.equals(theirs))) {
										theirs = that.visibility;
										ours = this.visibility;
										if((ours == null ? theirs == null : ours.equals(theirs)) && this.education.equals(that.education)) {
											theirs = that.completion;
											ours = this.completion;
											if((ours == null ? theirs == null : ours.equals(theirs))) {
												theirs = that.classification;
												ours = this.classification;
												if((ours == null ? theirs == null : ours.equals(theirs))) {
													return true;
												}
											}
										}
									}
								}
							}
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
			// Chains every field as hash = hash * 1000003 ^ fieldHash in int arithmetic, and
			// overflow simply wraps. A null field contributes 0, and the fields follow the same
			// order as in equals.
			int hash = (((1 * 1000003 ^ this.typename.hashCode()) * 1000003 ^ this.candidateId.hashCode()) * 1000003 ^ (this.profileTitle == null ? 0 : this.profileTitle.hashCode())) * 1000003 ^ (this.photoRef == null ? 0 : this.photoRef.hashCode());
			hash = (hash * 1000003 ^ (this.lastUpdated == null ? 0 : this.lastUpdated.hashCode())) * 1000003 ^ (this.contactInfo == null ? 0 : this.contactInfo.hashCode());
			hash = ((hash * 1000003 ^ (this.careerInfo == null ? 0 : this.careerInfo.hashCode())) * 1000003 ^ this.skills.hashCode()) * 1000003 ^ (this.idealJob == null ? 0 : this.idealJob.hashCode());
			hash = ((hash * 1000003 ^ (this.visibility == null ? 0 : this.visibility.hashCode())) * 1000003 ^ this.education.hashCode()) * 1000003 ^ (this.completion == null ? 0 : this.completion.hashCode());
			this.hashCodeCache = hash * 1000003 ^ (this.classification == null ? 0 : this.classification.hashCode());
			// Both fields are volatile and the flag is written after the value, so a thread that
			// sees true also sees the hash. Concurrent first calls may each compute it, but they
			// store the same number.
			this.hashCodeComputed = true;
		}

		return this.hashCodeCache;
	}

	@Override
	public final String toString() {
		if(this.toStringCache == null) {
			StringBuilder builder = new StringBuilder();
			// The printed prefix is RetrieveCandidate, not the class name.
			builder.append("RetrieveCandidate{__typename=");
			builder.append(this.typename);
			builder.append(", candidateId=");
			builder.append(this.candidateId);
			builder.append(", profileTitle=");
			builder.append(this.profileTitle);
			builder.append(", photoRef=");
			builder.append(this.photoRef);
			builder.append(", lastUpdated=");
			builder.append(this.lastUpdated);
			builder.append(", contactInfo=");
			builder.append(this.contactInfo);
			builder.append(", careerInfo=");
			builder.append(this.careerInfo);
			builder.append(", skills=");
			builder.append(this.skills);
			builder.append(", idealJob=");
			builder.append(this.idealJob);
			builder.append(", visibility=");
			builder.append(this.visibility);
			builder.append(", education=");
			builder.append(this.education);
			builder.append(", completion=");
			builder.append(this.completion);
			builder.append(", classification=");
			builder.append(this.classification);
			builder.append("}");
			this.toStringCache = builder.toString();
		}

		return this.toStringCache;
	}

    /**
     * Builds a marshaller that writes each field at its FIELDS index. Nested objects delegate to
     * their own marshaller, and a null nested object is written as null.
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], this.candidateId);
            writer.writeString(FIELDS[2], this.profileTitle);
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], this.photoRef);
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], this.lastUpdated);
            writer.writeObject(FIELDS[5], this.contactInfo != null ? this.contactInfo.marshaller() : null);
            writer.writeObject(FIELDS[6], this.careerInfo != null ? this.careerInfo.marshaller() : null);
            // The raw skills list is cast unchecked to List<Skill>, and the loop calls marshaller
            // on every element. Each element must therefore be a non-null Skill, or the write
            // fails with an exception.
            writer.writeList(FIELDS[7], (java.util.List<Skill>) this.skills, (ResponseWriter.ListWriter<Skill>) (items, listWriter) -> {
                for (Skill item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
            writer.writeObject(FIELDS[8], this.idealJob != null ? this.idealJob.marshaller() : null);
            writer.writeObject(FIELDS[9], this.visibility != null ? this.visibility.marshaller() : null);
            // Same rule as skills: every education element must be a non-null Education.
            writer.writeList(FIELDS[10], (java.util.List<Education>) this.education, (ResponseWriter.ListWriter<Education>) (items, listWriter) -> {
                for (Education item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
            writer.writeObject(FIELDS[11], this.completion != null ? this.completion.marshaller() : null);
            writer.writeObject(FIELDS[12], this.classification != null ? this.classification.marshaller() : null);
        };
    }
}
