/*
 * Parses a JSON answer whose "items" array holds cover letters and stores each one in shared
 * preferences by its position. Old slots are cleared first, then items are written to slots 0, 1,
 * 2 and on in array order, with the date reformatted and left empty when it cannot be parsed.
 */
package com.telrorix.app.parsers;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records the user's cover letters in the "UserFile" preferences under CoverNID, CoverNTitle,
 * CoverNLetter and CoverNdateModified (MM/dd/yyyy), replacing the ones stored before.
 */
public class CoverLetterParser {

    public void recordCoverLetters(String response, Context context) throws IOException {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        // Remove every cover stored so far, stopping at the first missing id.
        int index = 0;
        // Clearing stops at the first slot whose ID is missing or empty, so slots after it are not
        // visited.
        while (!"".equals(sharedPreferences.getString("Cover" + index + "ID", ""))) {
            sharedPreferences.edit().remove("Cover" + index + "ID").remove("Cover" + index + "Letter")
                    .remove("Cover" + index + "Title").remove("Cover" + index + "dateModified").apply();
            index++;
        }
        try {
            JSONArray items = new JSONObject(response).optJSONArray("items");
            // A missing "items" array writes no covers, which leaves every slot empty after the
            // clearing.
            int size = items == null ? 0 : items.length();
            for (int i = 0; i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String dateModified = item.optString("dateModified").trim();
                // A timestamp such as yyyy-MM-ddThh:mm keeps only its part before 'T', which is
                // then written back as MM/dd/yyyy.
                int t = dateModified.indexOf('T');
                String day = t >= 0 ? dateModified.substring(0, t) : dateModified;
                String d = "";
                try {
                    Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(day);
                    d = new SimpleDateFormat("MM/dd/yyyy").format(parse);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sharedPreferences.edit().putString("Cover" + i + "ID", item.optString("id"))
                        .putString("Cover" + i + "Title", item.optString("name"))
                        .putString("Cover" + i + "Letter", item.optString("letter"))
                        .putString("Cover" + i + "dateModified", d).apply();
            }
        } catch (JSONException e) {
            // A JSON error reaches the caller only after the old covers were removed and any
            // earlier items written.
            throw new IOException(e);
        }
    }
}
