package app.candidate;

import app.candidate2.CandidateModelFactory;
import c3.b_2;
import app.text.l_2;

/**
 * kind 0 reads the Visibility fragment. Any other value reads the BlockedCandidate one, matching
 * the FIELDS index used by VisibilityResultMapper.
 */
public final class UnionFieldReader implements l_2 {
	public final VisibilityResultMapper owner;
	public final int kind;

	public UnionFieldReader(VisibilityResultMapper visibilityResultMapper, int kind) {
		super();
		this.kind = kind;
		this.owner = visibilityResultMapper;
	}

	@Override
	public final Object f(final b_2 reader) {
		switch(this.kind) {
			case 0: {
				this.owner.visibilityReader.getClass();
				return CandidateModelFactory.readStatusRecord(reader);
			}
			default: {
				this.owner.blockedReader.getClass();
				return new AsBlockedCandidate(reader.j(AsBlockedCandidate.FIELDS[0]), reader.j(AsBlockedCandidate.FIELDS[1]));
			}
		}
	}
}
