/*
 * Reads the head entry of a queue of stored tokens and turns it into a two-part
 * DialogButtonListener. The lookup does not remove the entry, and malformed or empty entries yield
 * null.
 */
package app.instanceid;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class TokenStore {
  public AnalyticsEvent store;
  public static WeakReference sharedRef;

  public TokenStore(SharedPreferences prefs, ScheduledExecutorService executor) {
  }

  public final synchronized DialogButtonListener getToken() {
    String token;
    AnalyticsEvent queue = this.store;
    // The deque is locked on its own monitor as well as this object's, since peek alone gives no
    // ordering against other queue users.
    synchronized (((ArrayDeque) queue.queue)) {
      token = (String) ((ArrayDeque) queue.queue).peek();
    }
    Pattern pattern = DialogButtonListener.PATTERN;
    // Stored entries have the form "first!second".
    if (!TextUtils.isEmpty(token)) {
      // The -1 limit keeps trailing empty pieces, so "a!" gives ["a", ""] and still counts as two
      // parts.
      String[] parts = token.split("!", -1);
      // Exactly one separator is required: "a!b!c" splits into 3 parts and falls through to null.
      if (parts.length == 2) {
        return new DialogButtonListener(parts[0], parts[1]);
      }
    }
    return null;
  }
}
