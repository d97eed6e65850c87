/*
 * Maps the updateVisibility union result to one of its concrete types by trying a fragment for
 * each in a fixed order. It hands UnionFieldReader kind 0 for Visibility and kind 1 for
 * BlockedCandidate, and returns the first non-null result.
 */
package app.candidate;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import java.util.Arrays;

public final class VisibilityResultMapper implements ResponseFieldMapper<VisibilityUpdateResult> {
	// One fragment condition per concrete union type
	public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Visibility"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"BlockedCandidate"})}))};

	public VisibilityResultMapper() {
		super();
	}

	@Override
	public final VisibilityUpdateResult map(final ResponseReader reader) {
		ResponseField[] fields = VisibilityResultMapper.FIELDS;
		// Apollo's readFragment returns null when the __typename fails the field's type condition.
		// The Visibility check therefore runs first, and a BlockedCandidate response falls through
		// to the next read.
		AsVisibility visibility = (AsVisibility)reader.readFragment(fields[0], new UnionFieldReader(this, 0));
		if(visibility != null) {
			return visibility;
		}

		AsBlockedCandidate blockedCandidate = (AsBlockedCandidate)reader.readFragment(fields[1], new UnionFieldReader(this, 1));
		if(blockedCandidate != null) {
			return blockedCandidate;
		}

		// Neither fragment matched: keep only the type name
		return new AsVisibilityResponse(reader.readString(AsVisibilityResponse.FIELDS[0]));
	}
}
