/*
 * Maps a reader's fields into CareerInfo2, IdealJob2 or IdealJob, chosen by the kind given at
 * construction. d sends kind 0 to readCareerInfo, kind 1 to readIdealJob and any other kind to
 * readCompletion. The constructor also picks the primary and secondary helpers per kind. Nested
 * fields are read through NestedObjectReader, EnumTypeAdapter or EnumAdapter instances that each
 * hold a reference back to this mapper.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import app.search.filter.WorkAuthorization;
import c3.b_2;
import java.util.List;
import com.apollographql.apollo.api.ResponseField;
import app.text.j_2;

public final class RetrieveCandidateMapper implements j_2 {
	public final CandidateModelFactory primary;
	public final j_2 secondary;
	public final int kind;

	public RetrieveCandidateMapper(int kind) {
		super();
		this.kind = kind;
		// Kinds 1 and 2 get a FieldMapperCreator as secondary. Every other kind, including 0, gets
		// a CandidateModelFactory, which NestedObjectReader relies on when it casts secondary.
		switch(this.kind) {
			case 1: {
				this.primary = new CandidateModelFactory(3);
				this.secondary = new FieldMapperCreator(14);
				break;
			}
			case 2: {
				this.primary = new CandidateModelFactory(20);
				this.secondary = new FieldMapperCreator(28);
				break;
			}
			default: {
				this.primary = new CandidateModelFactory(4);
				this.secondary = new CandidateModelFactory(9);
				break;
			}
		}
	}

	public final CareerInfo2 readCareerInfo(final b_2 reader) {
		ResponseField[] fields = CareerInfo2.FIELDS;
		String typename = reader.j(fields[0]);
		Integer yearsExperience = reader.g(fields[1]);
		String rawWorkAuthorization = reader.j(fields[2]);
		WorkAuthorization workAuthorization = null;
		// A linear scan of WorkAuthorization.values() compares each label to the raw string and
		// stops at the first match. A null raw value skips the scan and leaves workAuthorization
		// null rather than $UNKNOWN.
		if(rawWorkAuthorization != null) {
			WorkAuthorization[] values = WorkAuthorization.values();
			int count = values.length;
			int index = 0;
			while(index < count) {
				WorkAuthorization candidate = values[index];
				if(candidate.label.equals(rawWorkAuthorization)) {
					workAuthorization = candidate;
					break;
				}

				++index;
			}

			// Values this client does not know map to $UNKNOWN
			if(workAuthorization == null) {
				workAuthorization = WorkAuthorization.$UNKNOWN;
			}
		}

		boolean securityClearance = reader.c(fields[3]);
		List employmentHistory = reader.h(fields[4], new NestedObjectReader(this));
		// The result is cast to Resume without a check, so whatever the reader produces for
		// fields[5] must be a Resume.
		Resume resume = (Resume)reader.i(fields[5], new NestedObjectReader(this));
		return new CareerInfo2(typename, yearsExperience, workAuthorization, securityClearance, employmentHistory, resume);
	}

	public final IdealJob2 readIdealJob(final b_2 reader) {
		ResponseField[] fields = IdealJob2.FIELDS;
		String typename = reader.j(fields[0]);
		String jobTitle = reader.j(fields[1]);
		// Each of the three nested fields gets its own adapter instance, told apart only by the
		// second argument 0, 1 or 2.
		final EnumTypeAdapter employmentTypeReader = new EnumTypeAdapter(this, 0);
		List employmentType = reader.h(fields[2], employmentTypeReader);
		final EnumTypeAdapter compensationReader = new EnumTypeAdapter(this, 1);
		Compensation compensation = (Compensation)reader.i(fields[3], compensationReader);
		Integer travelPercent = reader.g(fields[4]);
		LocationPreference locationPreference = (LocationPreference)reader.i(fields[5], new EnumTypeAdapter(this, 2));
		return new IdealJob2(typename, jobTitle, employmentType, compensation, travelPercent, locationPreference);
	}

	/**
	 * Reads the same six IdealJob.FIELDS positions as readIdealJob, but through EnumAdapter and
	 * into the Compensation2 and LocationPreference2 types, returning an IdealJob.
	 */
	public final IdealJob readCompletion(final b_2 reader) {
		ResponseField[] fields = IdealJob.FIELDS;
		String typename = reader.j(fields[0]);
		String jobTitle = reader.j(fields[1]);
		final EnumAdapter employmentTypeReader = new EnumAdapter(this, 0);
		List employmentType = reader.h(fields[2], employmentTypeReader);
		final EnumAdapter compensationReader = new EnumAdapter(this, 1);
		Compensation2 compensation = (Compensation2)reader.i(fields[3], compensationReader);
		Integer travelPercent = reader.g(fields[4]);
		LocationPreference2 locationPreference = (LocationPreference2)reader.i(fields[5], new EnumAdapter(this, 2));
		return new IdealJob(typename, jobTitle, employmentType, compensation, travelPercent, locationPreference);
	}

	@Override
	public final Object d(final b_2 reader) {
		// Example: kind 2 builds CandidateModelFactory(20) as primary yet still dispatches to
		// readCompletion, exactly as kind 5 or -1 would.
		return this.kind != 0 ? this.kind != 1 ? this.readCompletion(reader) : this.readIdealJob(reader) : this.readCareerInfo(reader);
	}
}
