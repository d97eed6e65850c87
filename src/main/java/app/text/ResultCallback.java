/*
 * Reports an outcome as either an error message or a completed q0_2.
 */
package app.text;

import androidx.fragment.app.q0_2;

public interface ResultCallback {
	void onFailure(String error);

	void onComplete(q0_2 fragment);
}
