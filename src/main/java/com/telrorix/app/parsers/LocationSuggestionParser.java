package com.telrorix.app.parsers;

import com.telrorix.app.jobs.entity.LocationEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the suggestion answers: the jobs API's autocomplete ({data[]}) and the places API's
 * predictions ({predictions[{description, place_id}]}) and place details ({result}).
 */
public class LocationSuggestionParser {

    /** The suggested terms; an unreadable answer gives an empty list. */
    public ArrayList<String> getLocationNames(String response) {
        ArrayList<String> names = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(response).optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                names.add(data.optString(i));
            }
        } catch (JSONException e) {
            return names;
        }
        return names;
    }

    /** One entity per prediction, with its description and place id. */
    public ArrayList<LocationEntity> getLocations(JSONObject response) {
        ArrayList<LocationEntity> locations = new ArrayList<>();
        JSONArray predictions = response == null ? null : response.optJSONArray("predictions");
        for (int i = 0; predictions != null && i < predictions.length(); i++) {
            JSONObject prediction = predictions.optJSONObject(i);
            LocationEntity location = new LocationEntity();
            location.setDescription(prediction.optString("description"));
            location.setPlaceId(prediction.optString("place_id"));
            locations.add(location);
        }
        return locations;
    }

    /** The place's city, state, country, postal code and coordinates; null without a result. */
    public LocationEntity getLocation(JSONObject response) {
        JSONObject result = response == null ? null : response.optJSONObject("result");
        if (result == null) return null;
        LocationEntity location = new LocationEntity();
        location.setPlaceId(result.optString("place_id"));
        location.setDescription(result.optString("formatted_address"));
        location.setCity(SearchJobParser.component(result, "locality"));
        location.setState(SearchJobParser.component(result, "administrative_area_level_1"));
        location.setCountry(SearchJobParser.component(result, "country"));
        location.setPostalCode(SearchJobParser.component(result, "postal_code"));
        JSONObject point = result.optJSONObject("geometry").optJSONObject("location");
        location.setLat(String.valueOf(point.optDouble("lat")));
        location.setLng(String.valueOf(point.optDouble("lng")));
        return location;
    }
}
