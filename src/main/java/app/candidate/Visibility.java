/*
 * Immutable pair of a __typename and a required status from the app.search.filter.Visibility enum,
 * written out by marshaller as the status key. equals and hashCode use both fields, and hashCode
 * and toString are cached per instance.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

public final class Visibility {
	public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList())};
	/**
	 * Fully qualified because this class has the same simple name, Visibility, as the enum.
	 */
	public final app.search.filter.Visibility status;
	public final String typename;
	public transient volatile String toStringCache;
	public transient volatile int hashCodeCache;
	public transient volatile boolean hashCodeComputed;

	public Visibility(String typename, app.search.filter.Visibility status) {
		super();
		if(typename == null) {
			throw new NullPointerException("__typename == null");
		}

		this.typename = typename;
		// Both fields are required, so a null status read from the response fails here with
		// NullPointerException.
		if(status == null) {
			throw new NullPointerException("status == null");
		}

		this.status = status;
	}

	@Override
	public final boolean equals(final Object other) {
		if(other == this) {
			return true;
		}

		boolean result = false;
		if(other instanceof Visibility) {
			Visibility that = (Visibility)other;
			if(this.typename.equals(that.typename)) {
				if(this.status.equals(that.status)) {
					result = true;
				}
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		if(!this.hashCodeComputed) {
			this.hashCodeCache = ((1 * 1000003 ^ this.typename.hashCode()) * 1000003 ^ this.status.hashCode());
			this.hashCodeComputed = true;
		}

		return this.hashCodeCache;
	}

	@Override
	public final String toString() {
		if(this.toStringCache == null) {
			StringBuilder builder = new StringBuilder();
			builder.append("Visibility{__typename=");
			builder.append(this.typename);
			builder.append(", status=");
			builder.append(this.status);
			builder.append("}");
			this.toStringCache = builder.toString();
		}

		return this.toStringCache;
	}

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            // Writes the enum's key, the same string UnionFieldReader matches on, so a written
            // status reads back as the same constant.
            writer.writeString(FIELDS[1], this.status != null ? this.status.key : null);
        };
    }
}
