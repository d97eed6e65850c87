/*
 * Wraps DiceNetworkManager requests for city and region, keyword suggestions, location suggestions
 * and details, and postal codes. Each public method sends one request through the shared
 * DiceNetworkManager instance, gives the raw JSON or string body to SearchJobParser or
 * LocationSuggestionParser, and passes the parsed result to the caller's listener. The city-region
 * lookup is the only one that uses shared state: it lets the parser see the response, then reads
 * latitude and longitude back from the "AppFile" preferences instead of from the response. Each
 * method maps errors to its listener in its own way.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.listeners.CityRegionListener;
import com.telrorix.app.jobs.listeners.LocationDetailResponseListener;
import com.telrorix.app.jobs.listeners.LocationSuggestionResponseListener;
import com.telrorix.app.jobs.listeners.PostalCodeListener;
import com.telrorix.app.jobs.listeners.SearchKeywordResponseListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.parsers.LocationSuggestionParser;
import com.telrorix.app.parsers.SearchJobParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Manager to fetch search job objects
 */
public class DiceSearchJobManager
{
    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * call.
     */
    private static DiceSearchJobManager _diceSearchJobManager;

    public static DiceSearchJobManager getInstance()
    {
        if (_diceSearchJobManager == null)
        {
            _diceSearchJobManager = new DiceSearchJobManager();
        }
        return _diceSearchJobManager;
    }

    /**
     * Network call to fetch city and region and supply the coordinates to listener
     *
     * @param cityRegionListener listener to process response
     */
    public void getCityRegion(String country, Context context, CityRegionListener cityRegionListener)
    {
        fetchCityRegion(country, context, cityRegionListener);
    }

    /**
     * Get the response from server  and fill entity
     */
    private void fetchCityRegion(String country, final Context pContext, final CityRegionListener cityRegionListener)
    {
        // The country string is passed to fetchCityRegionData as is; the context is kept only for
        // the parser and the preference reads in the callback.
        DiceNetworkManager.getInstance().fetchCityRegionData(country, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                // The parser gets the context as well as the response, and its return value is not
                // used; the coordinates the listener receives come from the AppFile reads below.
                new SearchJobParser().getCityRegion(pContext, response);
                SharedPreferences sharedPreferences = pContext.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
                String lat;
                String lng;

                // A response whose text contains "ZERO_RESULTS" anywhere blanks the stored
                // country, region and city. The latitude and longitude keys are not touched here,
                // so whatever is stored for them is still read below.
                if (response.toString().contains("ZERO_RESULTS"))
                {
                    sharedPreferences.edit().putString("country", DiceConstants.EMPTY_STRING).commit();
                    sharedPreferences.edit().putString("region", DiceConstants.EMPTY_STRING).commit();
                    sharedPreferences.edit().putString("city", DiceConstants.EMPTY_STRING).commit();
                }

                // Missing keys default to the empty string, so an absent coordinate is handled the
                // same way as a blank one.
                lat = sharedPreferences.getString("latitude", DiceConstants.EMPTY_STRING);
                lng = sharedPreferences.getString("longitude", DiceConstants.EMPTY_STRING);

                // If either coordinate is empty there is no usable location: the listener gets
                // onError and onSuccess is not called. For example, latitude "40.71" with
                // longitude "" ends here.
                if (lat.isEmpty() || lng.isEmpty())
                {
                    cityRegionListener.onError();
                    return;
                }

                // Both strings are non-empty at this point and go through Double.parseDouble, so
                // "40.71" and "-74.00" give 40.71 and -74.0.
                double latitude = Double.parseDouble(lat);
                double longitude = Double.parseDouble(lng);

                cityRegionListener.onSuccess(latitude, longitude);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Any network failure reaches the listener as a plain onError, with no detail from
                // the VolleyError.
                cityRegionListener.onError();
            }
        });
    }

    /**
     * Network call to fetch search suggestions and supply the list to listener
     *
     * @param locationStartsWith input for the suggestion call
     * @param pSearchKeywordResponseListener listener to process response
     */
    public void getSearchKeywordList(String locationStartsWith, Context context, SearchKeywordResponseListener pSearchKeywordResponseListener)
    {
        fetchSearchKeywordData(locationStartsWith, context, pSearchKeywordResponseListener);
    }

    /**
     * Get the response from server  and fill entity
     */
    private void fetchSearchKeywordData(String locationStartsWith, Context context, final SearchKeywordResponseListener pSearchKeywordResponseListener)
    {
        try
        {
            // The listener gets the location names that LocationSuggestionParser extracts from the
            // raw string body. searchSuggestionList declares UnsupportedEncodingException, which
            // is why the call sits in this try.
            DiceNetworkManager.getInstance().searchSuggestionList(context, locationStartsWith, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    pSearchKeywordResponseListener.onSearchSuggestionResponse(new LocationSuggestionParser().getLocationNames(response));
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // The cause is preferred over the message. When the error carries neither, the
                    // listener is not called at all, unlike DiceResumeManager, which then passes
                    // the VolleyError itself.
                    if (pSearchKeywordResponseListener != null && error != null)
                    {
                        if (error.getCause() != null)
                        {
                            pSearchKeywordResponseListener.onErrorResponse(error.getCause());
                        }
                        else if (error.getMessage() != null)
                        {
                            pSearchKeywordResponseListener.onErrorResponse(error.getMessage());
                        }
                    }
                }
            });
        }
        catch (UnsupportedEncodingException e)
        {
            // The encoding failure is logged as a warning and handed to the listener as the
            // exception object, so callers get it through the same onErrorResponse path as network
            // errors.
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            pSearchKeywordResponseListener.onErrorResponse(e);
        }
    }

    /**
     * Network call to fetch location suggestions and supply them to listener
     * @param searchString
     * @param pListener listener to process response
     */
    public void fetchLocationSuggestions(String searchString, final LocationSuggestionResponseListener pListener)
    {
        // The parser turns the JSON response into the location list that pListener receives; only
        // a successful response reaches pListener.
        DiceNetworkManager.getInstance().fetchLocationSuggestions(searchString, new Response.Listener<JSONObject>()
        {

            @Override
            public void onResponse(JSONObject response)
            {
                pListener.onResponse(new LocationSuggestionParser().getLocations(response));
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {

            }
        });
    }

    /**
     * Network call to fetch location details and supply them to listener
     * @param locatoinId
     * @param pListener listener to process response
     */
    public void fetchLocationDetails(String locatoinId, final LocationDetailResponseListener pListener)
    {
        // locatoinId is forwarded unchanged, and a success hands pListener the single location
        // parsed from the response.
        DiceNetworkManager.getInstance().fetchLocationDetails(locatoinId, new Response.Listener<JSONObject>()
        {

            @Override
            public void onResponse(JSONObject response)
            {
                pListener.onResponse(new LocationSuggestionParser().getLocation(response));
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Both branches make the same argument-less call, so the listener learns only that
                // the lookup failed. An error with neither a cause nor a message produces no
                // callback.
                if (pListener != null && error != null)
                {
                    if (error.getCause() != null)
                    {
                        pListener.onErrorResponse();
                    }
                    else if (error.getMessage() != null)
                    {
                        pListener.onErrorResponse();
                    }
                }
            }
        });
    }

    /**
     * Network call to get the postal code for the given coordinates
     *
     * @param postalCodeListener listener to process response
     */
    public void fetchPostalCodeLatLng(double latitude, double longitude, final PostalCodeListener postalCodeListener)
    {
        // The coordinates go to fetchPostalCodeLatLngData as is, and the postal code that
        // SearchJobParser extracts is passed to onSuccess; only a successful response reaches the
        // listener.
        DiceNetworkManager.getInstance().fetchPostalCodeLatLngData(latitude, longitude, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                postalCodeListener.onSuccess(new SearchJobParser().getPostalCode(response));
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {

            }
        });
    }

}
