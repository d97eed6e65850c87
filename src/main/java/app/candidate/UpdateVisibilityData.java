/*
 * Top-level data of the updateVisibility mutation response, wrapping one required union result.
 * FIELDS describes that field with its two arguments bound to the candidateId and visibility
 * operation variables. marshaller writes the result through the result's own marshaller. equals,
 * hashCode and toString defer to the wrapped result and cache the last two.
 */
package app.candidate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

public final class UpdateVisibilityData implements Operation.Data {
	public static final ResponseField[] FIELDS;
	public final VisibilityUpdateResult updateVisibility;
	public transient volatile String toStringCache;
	public transient volatile int hashCodeCache;
	public transient volatile boolean hashCodeComputed;

	static {
		ResponseField[] fields = new ResponseField[1];
		// Each argument value is a map with kind Variable and the variable's name, the form Apollo
		// uses for an argument taken from operation variables. LinkedHashMap keeps candidateId
		// before visibility, and both map layers are wrapped unmodifiable.
		Map arguments = new LinkedHashMap<>(2);
		Map candidateIdVariable = new LinkedHashMap<>(2);
		candidateIdVariable.put("kind", "Variable");
		candidateIdVariable.put("variableName", "candidateId");
		arguments.put("candidateId", Collections.unmodifiableMap(candidateIdVariable));
		Map visibilityVariable = new LinkedHashMap<>(2);
		visibilityVariable.put("kind", "Variable");
		visibilityVariable.put("variableName", "visibility");
		arguments.put("visibility", Collections.unmodifiableMap(visibilityVariable));
		// optional false marks updateVisibility as required, and the constructor enforces this
		// with a NullPointerException.
		fields[0] = ResponseField.forObject("updateVisibility", "updateVisibility", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
		FIELDS = fields;
	}

	public UpdateVisibilityData(VisibilityUpdateResult updateVisibility) {
		super();
		if(updateVisibility == null) {
			throw new NullPointerException("updateVisibility == null");
		}

		this.updateVisibility = updateVisibility;
	}

	@Override
	public final boolean equals(final Object other) {
		if(other == this) {
			return true;
		}

		// Objects of other types, and null, are never equal; otherwise equality is that of the
		// wrapped results.
		boolean result = other instanceof UpdateVisibilityData ? this.updateVisibility.equals(((UpdateVisibilityData)other).updateVisibility) : false;
		return result;
	}

	@Override
	public final int hashCode() {
		if(!this.hashCodeComputed) {
			// The hash is 1000003 XORed with the result's hash, computed once and then cached.
			this.hashCodeCache = (1 * 1000003 ^ this.updateVisibility.hashCode());
			this.hashCodeComputed = true;
		}

		return this.hashCodeCache;
	}

	@Override
	public final String toString() {
		if(this.toStringCache == null) {
			StringBuilder builder = new StringBuilder();
			builder.append("Data{updateVisibility=");
			builder.append(this.updateVisibility);
			builder.append("}");
			this.toStringCache = builder.toString();
		}

		return this.toStringCache;
	}

	@Override
	public final ResponseFieldMarshaller marshaller() {
		return writer -> writer.writeObject(FIELDS[0], this.updateVisibility.marshaller());
	}
}
