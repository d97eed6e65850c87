/*
 * Supplies the current user's identifiers from the given preferences. getCandidateId falls back to
 * a fresh UUID-based anonymous id, and getUserId falls back to an empty string.
 */
package app.identity;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class UserIdentityProvider {
    public final Context context;
    public final String trackingId;
    public final SharedPreferences preferences;

    public UserIdentityProvider(Context context, SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(preferences, "userPreferences");
        this.context = context;
        this.trackingId = "YOUR_API_KEY";
        this.preferences = preferences;
    }

    public final String getCandidateId() {
        String s = "";
        String s2 = preferences.getString("candidate_id", s);
        if (s2 != null) {
            s = s2;
        }
        // A missing key and a stored empty string both reach this branch. The generated id is not
        // saved, so each such call returns a different value.
        if (s.length() == 0) {
            return UUID.randomUUID().toString() + "-anonymous";
        }
        return s;
    }

    public final String getUserId() {
       String s = preferences.getString("dice_itbl_userid", null);
       return s != null ? s : "";
    }
}
