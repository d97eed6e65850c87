/*
 * Callback that is handed a BundleWriter to write its entries into.
 */
package app.text;

public interface BundleWriterConsumer {
	void accept(BundleWriter writer);
}
