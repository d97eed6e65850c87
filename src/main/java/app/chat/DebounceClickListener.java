/*
 * A click listener that runs action only when at least debounceMillis have passed since the last
 * run, measured with SystemClock.elapsedRealtime, and logs the timing on every click. For example,
 * with 500 ms a click 300 ms after the last run is dropped, while one 600 ms after it runs.
 */
package app.chat;

import android.os.SystemClock;
import android.view.View;


import android.util.Log;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebounceClickListener implements View.OnClickListener {

  public final long debounceMillis;

  /**
   * This starts at 0, so the first click runs unless the device has been up for less than
   * debounceMillis.
   */
  public long lastClickTime;

  public final Function0 action;

  public DebounceClickListener(long debounceMillis, Function0 action) {
    this.debounceMillis = debounceMillis;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");

    long elapsedTime = SystemClock.elapsedRealtime() - lastClickTime;

    String debugInfo =
      "\n"
        + "                        DebounceTime: "
        + debounceMillis
        + "\n"
        + "                        Time Elapsed: "
        + elapsedTime
        + "\n"
        + "                        Is within debounce time: "
        + (elapsedTime < debounceMillis)
        + "\n"
        + "                    ";

    Log.d("DebounceClickListener", debugInfo);

    if (elapsedTime < debounceMillis) {
      return;
    }

    action.invoke();

    // The time is stamped after action returns, so the window counts from the end of the action.
    // If action throws, the time is not updated.
    lastClickTime = SystemClock.elapsedRealtime();
  }
}
