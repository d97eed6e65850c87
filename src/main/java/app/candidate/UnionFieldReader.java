/*
 * Reads one member of a union result. Kind 0 builds an AsVisibility with its status looked up in
 * the Visibility enum by key, and any other kind builds an AsBlockedCandidate from two strings.
 */
package app.candidate;

import app.search.filter.Visibility;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class UnionFieldReader implements ResponseReader.ObjectReader<Object> {
	public final VisibilityResultMapper owner;
	public final int kind;

	public UnionFieldReader(VisibilityResultMapper visibilityResultMapper, int kind) {
		super();
		this.kind = kind;
		this.owner = visibilityResultMapper;
	}

	@Override
	public final Object read(final ResponseReader reader) {
		switch(this.kind) {
			case 0: {
				// A null status stays null and an unknown one gives $UNKNOWN.
				String typename = reader.readString(AsVisibility.FIELDS[0]);
				String label = reader.readString(AsVisibility.FIELDS[1]);
				Visibility visibility = null;
				if (label != null) {
					visibility = Visibility.$UNKNOWN;
					// The first enum value whose key equals the label wins, and
					// Visibility.marshaller writes that same key back.
					for (Visibility value : Visibility.values()) {
						if (value.key.equals(label)) {
							visibility = value;
							break;
						}
					}
				}
				return new AsVisibility(typename, visibility);
			}
			default: {
				return new AsBlockedCandidate(reader.readString(AsBlockedCandidate.FIELDS[0]), reader.readString(AsBlockedCandidate.FIELDS[1]));
			}
		}
	}
}
