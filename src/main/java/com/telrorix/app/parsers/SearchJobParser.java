package com.telrorix.app.parsers;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.util.DiceConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a list answer of the jobs API ({count, documents[]}) into jobs, and the geocoding answers
 * ({results[{address_components, geometry}]}) the location screens ask for.
 */
public class SearchJobParser {

    /**
     * Jobs from index start of "documents" on; an answer without documents gives an empty list.
     */
    public ArrayList<Job> getSearchJobs(JSONObject response, int start) {
        ArrayList<Job> jobs = new ArrayList<>();
        JSONArray documents = response == null ? null : response.optJSONArray("documents");
        if (documents == null) return jobs;
        JobParser parser = new JobParser();
        for (int i = start; i < documents.length(); i++) {
            Job job = parser.getJob(documents.optJSONObject(i));
            if (job != null) jobs.add(job);
        }
        return jobs;
    }
    /**
     * Stores the first geocoding result's country, region, city, latitude and longitude in the
     * "AppFile" preferences, where the caller reads them; an answer without results stores nothing.
     */
    public void getCityRegion(Context context, JSONObject response) {
        JSONObject result = firstResult(response);
        if (result == null) return;
        JSONObject location = result.optJSONObject("geometry").optJSONObject("location");
        SharedPreferences.Editor editor = context.getSharedPreferences("AppFile", Context.MODE_PRIVATE).edit();
        editor.putString(DiceConstants.COUNTRY_GEOCODE, component(result, "country"));
        editor.putString(DiceConstants.REGION_GEOCODE, component(result, "administrative_area_level_1"));
        editor.putString(DiceConstants.CITY_GEOCODE, component(result, "locality"));
        editor.putString(DiceConstants.LAT_GEOCODE, String.valueOf(location.optDouble("lat")));
        editor.putString(DiceConstants.LONG_GEOCODE, String.valueOf(location.optDouble("lng")));
        editor.apply();
    }

    /** The postal code of the first geocoding result, or "" when there is none. */
    public String getPostalCode(JSONObject response) {
        JSONObject result = firstResult(response);
        return result == null ? "" : component(result, "postal_code");
    }

    private static JSONObject firstResult(JSONObject response) {
        JSONArray results = response == null ? null : response.optJSONArray("results");
        return results == null ? null : results.optJSONObject(0);
    }

    /** The long name of the address component of the given type, or "". */
    static String component(JSONObject result, String type) {
        JSONArray components = result.optJSONArray("address_components");
        for (int i = 0; components != null && i < components.length(); i++) {
            JSONObject component = components.optJSONObject(i);
            JSONArray types = component.optJSONArray("types");
            for (int k = 0; types != null && k < types.length(); k++) {
                if (type.equals(types.optString(k))) return component.optString("long_name");
            }
        }
        return "";
    }
}
