/*
 * Adapts RetrieveCandidateMapper for nested fields. f produces an object through
 * CandidateModelFactory.readEventRecord, and m returns the list item reader's result cast to
 * EmploymentHistory.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import c3.a_2;
import c3.b_2;
import app.text.k_2;
import app.text.l_2;

public final class NestedObjectReader implements k_2, l_2 {
	public final RetrieveCandidateMapper mapper;

	public NestedObjectReader(RetrieveCandidateMapper retrieveCandidateMapper) {
		super();
		this.mapper = retrieveCandidateMapper;
	}

	/**
	 * Before the static readEventRecord call, the cast checks that the mapper's secondary is a
	 * CandidateModelFactory. That only holds for mappers built with a kind other than 1 or 2.
	 */
	@Override
	public final Object f(final b_2 reader) {
		((CandidateModelFactory)this.mapper.secondary).getClass();
		return CandidateModelFactory.readEventRecord(reader);
	}

	@Override
	public final Object m(final a_2 listItemReader) {
		return (EmploymentHistory)listItemReader.a(new androidx.fragment.app.q0_2(10, this));
	}
}
