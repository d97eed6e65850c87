/*
 * Single-method callback for an untyped value; Optional.ifPresent accepts one.
 */
package app.text;

public interface ValueConsumer {
	void apply(Object value);
}
