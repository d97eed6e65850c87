package com.telrorix.app.parsers;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrorix.app.jobs.util.DiceConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the user's profiles from a profiles response under the indexed "Resume" keys of
 * "UserFile" that Utility.getResumesArrayOfHashMap reads back.
 */
public class ProfileParser {

    public void recordProfiles(String response, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Entries of an earlier list would show through a shorter one, so the old ones go first.
        for (int i = 0; !DiceConstants.EMPTY_STRING.equals(preferences.getString(
                DiceConstants.RESUMESTRING + i + DiceConstants.IDSTRING, DiceConstants.EMPTY_STRING)); i++) {
            editor.remove(DiceConstants.RESUMESTRING + i + DiceConstants.IDSTRING);
        }
        try {
            JSONArray documents = new JSONObject(response).optJSONArray(DiceConstants.DOCUMENTS_RESPONSE);
            for (int i = 0; documents != null && i < documents.length(); i++) {
                JSONObject profile = documents.optJSONObject(i);
                String key = DiceConstants.RESUMESTRING + i;
                editor.putString(key + DiceConstants.IDSTRING, profile.optString("id"))
                        .putString(key + DiceConstants.DATEUPLOADEDSTRING, profile.optString("datePosted"))
                        .putString(key + DiceConstants.TITLESTRING, profile.optString("profileName"))
                        .putBoolean(key + DiceConstants.RESUME_ACTIVE, profile.optBoolean(DiceConstants.RESUME_ACTIVE))
                        .putString(key + DiceConstants.LAST_MODIFIED, profile.optString(DiceConstants.LAST_MODIFIED));
            }
        } catch (JSONException e) {
            // An unreadable body records no profiles.
        }
        editor.commit();
    }
}
