/*
 * Keeps the instance-ID state in a named SharedPreferences file and wipes it when the app looks
 * restored from a backup. The constructor opens the preferences, then creates a marker file in the
 * no-backup directory. If the marker was missing, was created now, and the preferences already
 * hold data, the data must have come back without the marker, so it is cleared.
 */
package app.instanceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import compat.Colors;
import compat.DrawableLoader;

import java.io.File;
import java.io.IOException;

public final class InstanceIdStore {
  public final SharedPreferences prefs;

  public InstanceIdStore(Context context) {
    this.prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
    Object lock = Colors.lock;
    String appIdDir = "com.google.android.gms.appid-no-backup";
    File noBackupFile = new File(DrawableLoader.getNoBackupDir(context), appIdDir);
    // The marker's absence is the only restore signal; once created, later constructions skip this
    // whole block.
    if (!noBackupFile.exists()) {
      try {
        // createNewFile returns false if another caller created the file first, so clearing
        // happens at most once per missing marker.
        if (noBackupFile.createNewFile() && this.hasState()) {
          Log.i("FirebaseMessaging", "App restored, clearing state");

          this.clear();
        }
      } catch (IOException e) {
        // Failure to create the marker is only logged at debug level (3), and the existing
        // preferences are kept.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
        }
      }
    }
  }

  private synchronized boolean hasState() {
    return !this.prefs.getAll().isEmpty();
  }

  private synchronized void clear() {
    this.prefs.edit().clear().commit();
  }
}
