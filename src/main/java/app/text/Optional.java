/*
 * Serializable holder for a value that may be missing. fromNullable maps null to the shared Absent
 * instance and any other reference to a Present that wraps it. Check isPresent before get, because
 * Absent throws from get.
 */
package app.text;

import com.google.android.gms.internal.measurement.l3_2;

import java.io.Serializable;

public abstract class Optional implements Serializable {
	private static final long serialVersionUID = 0;

	public static Optional fromNullable(Object nullableReference) {
		return (nullableReference == null)
				? Absent.INSTANCE
				: new Present(nullableReference);
	}

	public abstract boolean isPresent();

	public abstract Object get();

	public abstract Optional or(l3_2 function);

	public abstract Object orNull();

	public abstract Optional ifPresent(ValueConsumer valueConsumer);

	public abstract Optional orFrom(l3_2 function);
}
