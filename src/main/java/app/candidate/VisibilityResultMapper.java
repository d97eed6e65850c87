package app.candidate;

import app.candidate2.CandidateModelFactory;
import c3.b_2;
import java.util.Arrays;
import app.core.b0_2;
import app.core.c0_2;
import app.core.z_2;
import app.text.j_2;

/**
 * Builds a VisibilityUpdateResult from whichever fragment condition matches.
 */
public final class VisibilityResultMapper implements j_2 {
	// One fragment condition per concrete union type
	public static final c0_2[] FIELDS = new c0_2[]{c0_2.d(Arrays.asList(new z_2[]{new b0_2(m7.k_2.r(Arrays.copyOf(new String[]{"Visibility"}, 1)))})), c0_2.d(Arrays.asList(new z_2[]{new b0_2(m7.k_2.r(Arrays.copyOf(new String[]{"BlockedCandidate"}, 1)))}))};
	public final CandidateModelFactory visibilityReader;
	public final CandidateModelFactory blockedReader;
	public final CandidateModelFactory responseReader;

	public VisibilityResultMapper() {
		super();
		this.visibilityReader = new CandidateModelFactory(17);
		this.blockedReader = new CandidateModelFactory(16);
		this.responseReader = new CandidateModelFactory(18);
	}

	@Override
	public final VisibilityUpdateResult d(final b_2 reader) {
		c0_2[] fields = VisibilityResultMapper.FIELDS;
		// The Visibility fragment is tried first, and the first non-null result wins.
		// UnionFieldReader kinds 0 and 1 must stay paired with FIELDS[0] and FIELDS[1].
		AsVisibility visibility = (AsVisibility)reader.f(fields[0], new UnionFieldReader(this, 0));
		if(visibility != null) {
			return visibility;
		}

		AsBlockedCandidate blockedCandidate = (AsBlockedCandidate)reader.f(fields[1], new UnionFieldReader(this, 1));
		if(blockedCandidate != null) {
			return blockedCandidate;
		}

		// Neither fragment matched: keep only the type name
		this.responseReader.getClass();
		return new AsVisibilityResponse(reader.j(AsVisibilityResponse.FIELDS[0]));
	}
}
