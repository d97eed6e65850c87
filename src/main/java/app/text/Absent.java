/*
 * Singleton empty case of Optional. It has no value, so orNull gives null and get throws. Each
 * chaining method returns this same instance without calling its argument.
 */
package app.text;

import com.google.android.gms.internal.measurement.l3_2;

public final class Absent extends Optional {
	public static final Absent INSTANCE = new Absent();
	private static final long serialVersionUID = 0;

	/**
	 * Swaps any deserialized copy for INSTANCE, so the identity check in equals still holds.
	 */
	private Object readResolve() {
		return INSTANCE;
	}

	public int hashCode() {
		return 0x79a31aac;
	}

	public boolean equals(Object object) {
		return object == this;
	}

	public boolean isPresent() {
		return false;
	}

	public Object get() {
		throw new IllegalStateException(
				"Optional.get() cannot be called on an absent value");
	}

	public Optional or(l3_2 function) {
		return INSTANCE;
	}

	public Object orNull() {
		return null;
	}

	public Optional ifPresent(ValueConsumer valueConsumer) {
		return INSTANCE;
	}

	public Optional orFrom(l3_2 function) {
		return INSTANCE;
	}

	public String toString() {
		return "Optional.absent()";
	}
}
