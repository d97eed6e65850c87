/*
 * Target for typed key-value writes; unlike the other put methods, putDouble takes only a value
 * and no key.
 */
package app.text;

import androidx.fragment.app.q0_2;

import app.candidate.ActionDispatcher;

public interface BundleWriter {
	void putBoolean(String key, Boolean value);

	void putString(String key, String value);

	void putInteger(String key, Integer value);

	void putDouble(Double value);

	void remove(String key);

	void putFragment(String key, q0_2 value);

	void putData(String key, ActionDispatcher value);
}
