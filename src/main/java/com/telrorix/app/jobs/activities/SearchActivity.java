/*
 * Runs the job search screen: a keyword field and a location field whose keystrokes fetch keyword
 * and place suggestions, plus lists of recent searches and recent locations kept in a cache file.
 * Search entry points are the keyboard action, a suggestion tap, a recent-search tap, a voice
 * result and a deep link. Each one funnels through executeSearch or executeSearchFromRecentSearch
 * into makeJobSearchCall, which resolves city and state when needed, and then into searchData.
 * searchData stores the location and filters in the SearchFileMain preferences and calls the job
 * search API. A successful response records the search in the recent lists and opens
 * MainDiceActivity on its search results, while the shared fields mCity, mState, mCountry,
 * mLatitude, mLongitude and mLocationSearchResultString carry the resolved location between these
 * steps.
 */
package com.telrorix.app.jobs.activities;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.DiceFocusListener;
import com.telrorix.app.jobs.entity.Job;
import com.telrorix.app.jobs.entity.LocationEntity;
import com.telrorix.app.jobs.helpers.AnalyticsHelper;
import com.telrorix.app.jobs.helpers.DeepLinkHelper;
import com.telrorix.app.jobs.listeners.FetchCurrentLocationListener;
import com.telrorix.app.jobs.listeners.JobResponseListener;
import com.telrorix.app.jobs.listeners.LocationDetailResponseListener;
import com.telrorix.app.jobs.listeners.LocationSuggestionResponseListener;
import com.telrorix.app.jobs.listeners.SearchKeywordResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceSearchJobManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An Activity built on GoogleBaseActivity, whose getLocation supplies the device position for the
 * current-location button. Recent searches are stored as one string each: keyword + " in " +
 * location + " location " + latitude + COMMA_LOCATION + longitude, optionally followed by
 * COMMA_LOCATION, " filterString " + filter value and " filtertagString " + filter tags. The
 * parsing code throughout splits on these markers.
 */
public class SearchActivity extends GoogleBaseActivity {
    private static final String TAG = "SearchActivity";
    private EditText mJobsQueryEdit, mLocationQueryEdit;
    private ListView mSearchResultsList = null, mRecentSearchList = null, mRecentLocationList = null;
    /**
     * Keyword suggestions from the last keyword API response; the search list adapter and its
     * click handler both index into it.
     */
    private ArrayList<String> mSearchSuggestionsArray = null;
    private Button mVoiceButton, mLocationButton, mClearButton, mClearButtonLocation;
    private LinearLayout mSearchLinear;
    /**
     * Resolved location parts for the current search. Null or empty means unknown, and
     * makeJobSearchCall treats both city and state empty as still to be resolved.
     */
    private String mState, mCity, mCountry;
    private AutoSuggestionAdapter mAdapter = null, recentSearchAdapter = null, recentLocationAdapter = null, suggestedLocationAdapter = null;
    /**
     * Coordinates embedded in every search string and saved to preferences; 0 and 0 are used for
     * the default location.
     */
    private double mLongitude = 0, mLatitude = 0;
    private String searchSource;
    /**
     * Posts the delayed reveal of the keyword field from onCreate.
     */
    private Handler mDatHandler = new Handler();
    private boolean mCurrentLocationTapped = false;
    /**
     * True from the start of executeSearch or executeSearchFromRecentSearch until the job API
     * answers; while true, onResume leaves the fields alone.
     */
    private boolean mSearching = false;
    private ArrayList<String> alRecentSearches = null;
    private ArrayList<String> alRecentLocation = null;
    private ArrayList<String> alSuggestedLocation = null;
    /**
     * Location text the next search will use. It is set from a place-details lookup, a geocoded
     * position, a typed keyboard search, preferences or a deep link; executeSearch falls back to
     * the field text when it is empty.
     */
    private String mLocationSearchResultString;
    /**
     * Entities from the latest place-suggestion response, giving the place ids that the location
     * list click and makeJobSearchCall look up. It is replaced by an empty list when the location
     * field is emptied.
     */
    private ArrayList<LocationEntity> mAllSuggestedLocatioArrayList;
    /**
     * Adapter and setVisibility type codes; together with search (0) these four values select
     * which kind of row or list is meant.
     */
    private final int recentSearch = 1;
    private final int recentLocation = 2;
    private final int suggestedLocation = 3;
    private final int search = 0;
    private String searchKeyWord = null;
    private LayoutTransition mSearchTransition;
    private ProgressBar mSearchingProgress;
    /**
     * Page number sent to MainDiceActivity; it is pre-incremented each time a response arrives
     * with a non-null list.
     */
    private int mPage = 1;
    /**
     * Distance filter value reported to analytics. resetFilterOptions resets it to "30", and a
     * stored distance filter read in setFilters overwrites it.
     */
    private String mDistance = "30";
    private View mActivityRootView;
    /**
     * Each flag allows one token refresh and retry: mApiCalled for the job search, mApiCalledTitle
     * for keyword suggestions. An auth failure while the flag is false sends the user to log in
     * instead.
     */
    private boolean mApiCalled = true, mApiCalledTitle = true;
    private ImageView mBackImage;
    /**
     * The SearchFileMain preferences, the same file that search, setFilters and the adapter open
     * again by name.
     */
    private SharedPreferences mDemPreferences;
    /**
     * Set by handleDeepLink so the next onResume keeps the deep-linked text instead of restoring
     * saved values; onResume clears it.
     */
    private boolean mIsDeepLinked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes super.onCreate
        // and setContentView; Android throws if it comes afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle(DiceConstants.JOB_SEARCH);
        DiceHelperFunctions.getInstance().setupUI(findViewById(R.id.SearchScreen), this);
        // Loads the recent lists first so that the click handlers and adapters below see them;
        // either list stays null if its cache read throws IOException.
        fetchJobSearchAndLocationDataFromCache();

        // A failure to set the background is only printed, so the screen still opens.
        try {
            getWindow().
                    setBackgroundDrawableResource(R.drawable.search_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mJobsQueryEdit = (EditText) findViewById(R.id.SearchField);
        mJobsQueryEdit.setText(DiceConstants.EMPTY_STRING);
        mJobsQueryEdit.setOnFocusChangeListener(new DiceFocusListener(getApplicationContext()));
        mSearchResultsList = (ListView) findViewById(R.id.lv_search_result);
        mRecentLocationList = (ListView) findViewById(R.id.lv_recent_location);
        mRecentSearchList = (ListView) findViewById(R.id.lv_recent_search);
        mSearchSuggestionsArray = new ArrayList<>();
        searchSource = DiceConstants.NOT_FROM_RECENT_SEARCHES_LABEL_TWO;
        mSearchLinear = (LinearLayout) findViewById(R.id.SearchMenuBar);
        mJobsQueryEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_action_search_solid_wht), null, null, null);
        // Hidden here and revealed by the 400 ms runnable at the end of onCreate, which lets the
        // bar's layout transition animate the change.
        mJobsQueryEdit.setVisibility(View.GONE);


        mDemPreferences = getSharedPreferences("SearchFileMain", MODE_PRIVATE);
        mLocationQueryEdit = (EditText) findViewById(R.id.LocationBox);
        mLocationQueryEdit.setOnFocusChangeListener(new DiceFocusListener(getApplicationContext()));
        mLocationButton = (Button) findViewById(R.id.CurLocationButton);
        mVoiceButton = (Button) findViewById(R.id.SearchVoiceButton);
        mClearButton = (Button) findViewById(R.id.clear_text_button);
        mClearButtonLocation = (Button) findViewById(R.id.clear_text_button_location);
        mClearButton.setVisibility(View.GONE);
        mBackImage = (ImageView) findViewById(R.id.BackToFeed);
        // Coordinates start at 0, the value that search strings use for the default location.
        mLatitude = 0;
        mLongitude = 0;

        mJobsQueryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including programmatic setText calls from onResume,
                // suggestion taps and deep links. Each change either issues a new suggestion
                // request or, for a blank field, shows recent searches.
                jobTitleSearchAPI();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLocationQueryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions are fetched only when the offlineDialog check returns false; the
                // same guard wraps every user action on this screen.
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    fetchLocationData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field drops the resolved location and the old suggestions, so
                // makeJobSearchCall cannot resolve the next search against a stale place id.
                if (TextUtils.isEmpty(mLocationQueryEdit.getText().toString()) ) {
                    mState=null;
                    mCity=null;
                    mCountry=null;
                    mLocationSearchResultString=null;
                    mAllSuggestedLocatioArrayList = new ArrayList<>();
                }
            }
        });

        mJobsQueryEdit.setVisibility(View.GONE);
        mSearchResultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> pAdapterView, View pView, int pPosition, long pIndex) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    // The bounds and null checks cover a tap on a list whose array has since been
                    // replaced. A suggestion equal to default_keywords is not copied into the
                    // field, but the search still runs with whatever keyword is already there.
                    if (mSearchSuggestionsArray != null && mSearchSuggestionsArray.size() > 0 && mSearchSuggestionsArray.size() - 1 >= pPosition && mSearchSuggestionsArray.get(pPosition) != null && !mSearchSuggestionsArray.get(pPosition).equalsIgnoreCase(getString(R.string.default_keywords))) {
                        mJobsQueryEdit.setText(mSearchSuggestionsArray.get(pPosition));
                    }
                    // Filter is on and reset is off, so search builds the string with the stored
                    // filter value and searchData feeds it back through setFilters; the current
                    // filters therefore carry over.
                    executeSearch(mLocationSearchResultString, mSearchingProgress, true, false, false, false);
                }
            }
        });

        mRecentSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> pAdapterView, View pView, int pPosition, long pIndex) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    if (alRecentSearches != null && alRecentSearches.size() > 0 && alRecentSearches.size() - 1 >= pPosition && alRecentSearches.get(pPosition) != null) {
                        // Reset is false, so searchData restores the filters saved inside the
                        // chosen entry rather than clearing them.
                        executeSearchFromRecentSearch(alRecentSearches.get(pPosition), mSearchingProgress, false, false);
                    }
                }

            }
        });

        mRecentLocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> pAdapterView, View pView, int pPosition, long pIndex) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    // This list shows either place suggestions or recent locations. A current
                    // suggestion entity with a place id takes priority, so its details are fetched
                    // for the tapped position; otherwise the tap is read as a recent location.
                    if (mAllSuggestedLocatioArrayList != null && mAllSuggestedLocatioArrayList.size() > 0
                            && pPosition < mAllSuggestedLocatioArrayList.size() && mAllSuggestedLocatioArrayList.get(pPosition) != null && !TextUtils.isEmpty(mAllSuggestedLocatioArrayList.get(pPosition).getPlaceId())) {
                        DiceSearchJobManager.getInstance().fetchLocationDetails(mAllSuggestedLocatioArrayList.get(pPosition).getPlaceId(), new LocationDetailResponseListener() {
                            @Override
                            public void onResponse(LocationEntity locObj) {
                                if (locObj != null) {
                                    if (locObj != null && !TextUtils.isEmpty(locObj.getCity()) && !TextUtils.isEmpty(locObj.getState())) {
                                        // Provisional value; it is recomputed below from the
                                        // fields once they have been reset.
                                        mLocationSearchResultString = locObj.getCity() + DiceConstants.COMMA + locObj.getState();
                                    } else {
                                        mLocationSearchResultString = null;
                                    }
                                    // Cleared before copying, so a part absent from this response
                                    // cannot survive from an earlier location.
                                    mCity = null;
                                    mState = null;
                                    mCountry = null;
                                    if (locObj != null && !TextUtils.isEmpty(locObj.getCity())) {
                                        mCity = locObj.getCity();
                                    }
                                    if (locObj != null && !TextUtils.isEmpty(locObj.getState())) {
                                        mState = locObj.getState();
                                    }

                                    if (locObj != null && !TextUtils.isEmpty(locObj.getCountry())) {
                                        mCountry = locObj.getCountry();
                                    }


                                    // The display text prefers city,state, then city,country, then
                                    // state,country, then country alone. For example, city
                                    // "Toronto" with country "Canada" and no state gives "Toronto"
                                    // COMMA "Canada". mCity, mState and mCountry are cleared first,
                                    // so a part missing from the response stays empty.
                                    String locationStr = null;

                                    if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mState)) {
                                        locationStr = mCity + DiceConstants.COMMA + mState;
                                    } else if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mCountry)) {
                                        locationStr = mCity + DiceConstants.COMMA + mCountry;
                                    } else if (!TextUtils.isEmpty(mState) && !TextUtils.isEmpty(mCountry)) {
                                        locationStr = mState + DiceConstants.COMMA + mCountry;
                                    } else if (!TextUtils.isEmpty(mCountry)) {
                                        locationStr = mCountry;
                                    }


                                    if (!TextUtils.isEmpty(locationStr) ) {
                                        mLocationSearchResultString = locationStr;
                                    } else {

                                        mLocationSearchResultString=null;

                                    }

                                    // setText also fires the location watcher, which fetches new
                                    // suggestions for this text. The search runs only when a
                                    // keyword has been typed; with an empty keyword, only the
                                    // field is filled.
                                    mLocationQueryEdit.setText(locationStr);
                                    if (!mJobsQueryEdit.getText().toString().equals(DiceConstants.EMPTY_STRING)) {
                                        executeSearch(mLocationSearchResultString, mSearchingProgress, true, true, false, false);
                                    }
                                }
                            }

                            @Override
                            public void onErrorResponse() {
                            }
                        });
                    } else if (alRecentLocation != null && alRecentLocation.size() > 0 && alRecentLocation.size() > pPosition && alRecentLocation.get(pPosition) != null) {
                        // The adapter item is the raw stored entry. For "Austin,TX location 30.2"
                        // + COMMA_LOCATION + "-97.7", the text before " location " and then before
                        // " in " is "Austin,TX", which goes into the field.
                        String selectedItem = pAdapterView.getAdapter().getItem(pPosition).toString();
                        if (selectedItem.contains(" location ")) {
                            String location;
                            location = alRecentLocation.get(pPosition).split(" location ")[0];
                            String[] strings = location.split(" in ");
                            mLocationQueryEdit.setText(strings[0]);
                        } else {
                            mLocationQueryEdit.setText(selectedItem);
                        }
                        // Fires 1.5 s after a recent-location tap and uses whatever
                        // mLocationSearchResultString holds then. A suggestion tap searches once
                        // its place details arrive. It does nothing while the keyword field is
                        // empty.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!mJobsQueryEdit.getText().toString().equals(DiceConstants.EMPTY_STRING)) {
                                    executeSearch(mLocationSearchResultString, mSearchingProgress, true, true, false, false);
                                }
                            }
                        }, 1500);
                    }
                }
            }
        });

        mSearchingProgress = (ProgressBar) findViewById(R.id.SearchingJobsProgress);
        mSearchingProgress.setVisibility(View.GONE);
        mActivityRootView = findViewById(R.id.SearchScreen);
        mActivityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int keyboardState = getResources().getConfiguration().keyboardHidden;
            }
        });
        // CHANGING animates the bar when the keyword field is revealed and resized, while the
        // appearing and disappearing change animations are turned off; each run lasts 500 ms.
        mSearchTransition = mSearchLinear.getLayoutTransition();
        mSearchTransition.enableTransitionType(LayoutTransition.CHANGING);
        mSearchTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
        mSearchTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        mSearchTransition.setDuration(500);
        mSearchTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup containerView,
                                        View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup containerView,
                                      View view, int transitionType) {
                // Reapplies the search icon after each transition ends; it is the same drawable
                // set at creation.
                mJobsQueryEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_action_search_solid_wht), null, null, null);
            }
        });
        mLocationQueryEdit.setSelected(false);
        mJobsQueryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // A keyboard search on the keyword field resets filters and passes true as
                        // pIsFromRecentList to the API call.
                        executeSearch(mLocationSearchResultString, mSearchingProgress, true, true, true, false);
                        handle = true;
                    }
                }
                return handle;
            }
        });
        mLocationQueryEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    // Touching the location field refreshes suggestions or shows recent locations.
                    // Returning false lets the EditText still handle the touch, so focus and the
                    // cursor work as usual.
                    fetchLocationData();
                }
                return false;
            }
        });

        mJobsQueryEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    // Same as the location field: a touch refreshes keyword suggestions or recent
                    // searches without consuming the event.
                    jobTitleSearchAPI();
                }
                return false;
            }
        });

        mLocationQueryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String typedLocation = mLocationQueryEdit.getText().toString();
                        // Text that differs from the resolved string means the user typed a new
                        // place. The parts are cleared so that makeJobSearchCall resolves it from
                        // suggestions or by splitting on commas.
                        if (!typedLocation.equals(mLocationSearchResultString)) {
                            mCity = null;
                            mState = null;
                            mCountry = null;
                            mLocationSearchResultString = typedLocation;
                        }
                        executeSearch(mLocationSearchResultString, mSearchingProgress, true, true, true, false);
                        handle = true;
                    }
                }
                return handle;
            }
        });
        mLocationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View pView) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    // The button toggles: the first tap geocodes the device position, and the next
                    // tap clears the field and resets the icon.
                    if (!mCurrentLocationTapped) {
                        getCurrentLocation();
                    } else {

                        mLocationQueryEdit.setText(DiceConstants.EMPTY_STRING);
                        mLocationButton.setBackgroundResource(R.drawable.ic_action_location_off);
                        mCurrentLocationTapped = false;
                    }
                }
            }
        });
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    Intent returnIntent = new Intent(SearchActivity.this, MainDiceActivity.class);
                    returnIntent.putExtra(DiceConstants.PREVIOUS_ACTIVITY, DiceConstants.SEARCH_ACTIVITY);
                    // The result is set before finish() so that it is attached when the activity
                    // closes.
                    setResult(RESULT_CANCELED, returnIntent);
                    finish();
                }
            }
        });
        mVoiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    try {
                        // Request code 1 matches the voice case in onActivityResult. If no speech
                        // recognizer is installed, starting it throws, and the catch shows
                        // engine_error instead of crashing.
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                        Log.getStackTraceString(e);
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.engine_error),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        mClearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    mJobsQueryEdit.setText(DiceConstants.EMPTY_STRING);
                    setRecentSearchAdapter();
                }
            }
        });
        mClearButtonLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (! Utility.getInstance().offlineDialog(SearchActivity.this)) {
                    mLocationQueryEdit.setText(DiceConstants.EMPTY_STRING);
                    // The result string is blanked too, so the next search falls back to the field
                    // text and, if that is empty, to default_location.
                    mLocationSearchResultString = DiceConstants.EMPTY_STRING;
                    setRecentLocationAdapter();
                }
            }
        });
        // After 400 ms the keyword field appears with width 0 and weight 1, filling the bar's
        // remaining space, and then takes focus.
        mDatHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mJobsQueryEdit.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.weight = 1.0f;
                mJobsQueryEdit.setLayoutParams(layoutParams);
                mJobsQueryEdit.requestFocus();
            }
        }, 400);

        // Runs last, after every view and listener exists, because a deep link fills the fields
        // and starts a search immediately.
        handleIntent();
    }

    private void handleIntent() {
        // Only deep-link intents change anything here; other launches keep the empty fields, which
        // onResume may fill from preferences.
        if (getIntent() == null) {
            return;
        }
        if (isFromDeepLink()) {
            handleDeepLink();
        }
    }

    private void handleDeepLink() {
        // Keyword and location come from the deep-link intent. The location is also set as
        // mLocationSearchResultString so that executeSearch uses it as it is.
        String query = DeepLinkHelper.getKeywordForJobSearchDeepLink(this, getIntent());
        mJobsQueryEdit.setText(query);

        String locationKeyword = DeepLinkHelper.getLocationKeywordForJobSearchDeepLink(this, getIntent());
        mLocationQueryEdit.setText(locationKeyword);
        mLocationSearchResultString = locationKeyword;

        mIsDeepLinked = true;
        // searchSource is passed to analytics in the job response. The final true makes searchData
        // put deep_link_tracking into the results intent.
        searchSource = "fromUnknownSource";
        executeSearch(mLocationQueryEdit.getText().toString(), mSearchingProgress, true, true, true, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so handleIntent and DeepLinkHelper read the new
        // link rather than the one that first launched the screen.
        setIntent(intent);
        handleIntent();
    }

    /**
     * This Method is called when user clicks/executes any recent search item.
     */
    private void executeSearchFromRecentSearch(String pSearchStr, ProgressBar pSearchingProgress, boolean pIsResetFilter, boolean pIsFromRecentList) {
        // Progress and mSearching are set before parsing, so onResume does not overwrite the
        // fields while the delayed call is pending.
        pSearchingProgress.setVisibility(View.VISIBLE);
        mSearching = true;

        // Parses the stored entry. For "Java in Austin,TX location 30.2" + COMMA_LOCATION +
        // "-97.7", the part before " location " splits on " in " into keyword "Java" and location
        // "Austin,TX". The part after splits on COMMA_LOCATION into 30.2 and -97.7, with any "
        // filterString " tail cut off the longitude. These lines run before the try, so the entry
        // must contain both markers and numeric coordinates.
        String[] strings = pSearchStr.split(" location ");
        String string = strings[0];
        strings = string.split(" in ");
        String location = pSearchStr.split(" location ")[1];
        String[] latlong = location.split(DiceConstants.COMMA_LOCATION);
        String locationString = strings[1];
        mLatitude = Double.parseDouble(latlong[0]);
        mLongitude = Double.parseDouble(latlong[1].split(" filterString ")[0]);
        searchKeyWord = strings[0];
        searchSource = DiceConstants.FROM_RECENT_SEARCHES_LABEL_TWO;
        // Moves the entry to the front of recent searches, removing an exact duplicate first; no
        // size cap is applied on this path.
        if (alRecentSearches.contains(pSearchStr)) {
            alRecentSearches.remove(pSearchStr);
        }
        alRecentSearches.add(0, pSearchStr);
        // The matching recent-location entry is rebuilt from the parsed location and coordinates
        // and moved to the front in the same way.
        String recentLocationStr = locationString + " location " + mLatitude + DiceConstants.COMMA_LOCATION + mLongitude;
        if (alRecentLocation.contains(recentLocationStr)) {
            alRecentLocation.remove(recentLocationStr);
        }
        alRecentLocation.add(0, recentLocationStr);

        if (!TextUtils.isEmpty(locationString)) {
            this.mLocationQueryEdit.setText(locationString);
        }
        // Both lists are saved now, before the search returns, so the reordering stands even if
        // the search fails.
        Utility.getInstance().writeDataInToCache(this, "recent_searches", alRecentSearches);
        Utility.getInstance().writeDataInToCache(this, "recent_location", alRecentLocation);

        try {
            // Cleared here; searchData later sets it to the location passed down.
            mLocationSearchResultString = DiceConstants.EMPTY_STRING;
            if (locationString.length() > 0 && !locationString.equals(this.getString(R.string.default_location))) {
                if (locationString.contains(",")) {
                    // Counts commas by length difference. "Austin,TX" has 1 and gives city Austin
                    // and state TX; "A,B,C" has 2 and leaves city and state empty for
                    // makeJobSearchCall to resolve. One comma with default_location in the text is
                    // read as state,country.
                    int count = locationString.length() - locationString.replace(",", DiceConstants.EMPTY_STRING).length();

                    if (count > 1) {
                        mCity = DiceConstants.EMPTY_STRING;
                        mState = DiceConstants.EMPTY_STRING;

                    } else if (locationString.contains(getString(R.string.default_location))) {
                        mState = locationString.substring(0, locationString.indexOf(","));
                        mCountry = locationString.substring(locationString.indexOf(",") + 1);
                    } else {

                        mCity = locationString.substring(0, locationString.indexOf(","));
                        mState = locationString.substring(locationString.indexOf(",") + 1);
                    }
                } else {
                    mCity = DiceConstants.EMPTY_STRING;
                    mState = DiceConstants.EMPTY_STRING;
                }
                if (mCity == null && mState == null) {
                    DiceApp.getInstance().setSearchResultsAvailabilty(false);
                    pSearchingProgress.setVisibility(View.GONE);
                    Intent mainIntent = new Intent(this, MainDiceActivity.class);
                    mainIntent.putExtra("default", DiceConstants.CURRENT_SECTION.SEARCH_RESULTS);
                    mainIntent.putExtra(DiceConstants.JOB_SEARCH, new ArrayList<Job>());
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.putExtra("page", mPage);
                    if (getIntent().getExtras() != null) {
                        setResult(RESULT_OK, mainIntent);
                        finish();
                    } else {
                        startActivity(mainIntent);
                    }
                } else {
                    final String finalLocationString = locationString;
                    final boolean finalPIsResetFilter = pIsResetFilter;

                    // The API call waits 1000 ms; the tapped values are copied to finals for use
                    // in the runnable.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            makeJobSearchCall(pSearchingProgress, finalLocationString, finalPIsResetFilter, pSearchStr, true, pIsFromRecentList, false);
                        }
                    }, 1000);
                }
            } else {
                // An empty location, or default_location, searches the default with zeroed
                // coordinates and empty city and state.
                mLatitude = 0;
                mLongitude = 0;
                mLocationSearchResultString = getString(R.string.default_location);
                mCity=DiceConstants.EMPTY_STRING;
                mState=DiceConstants.EMPTY_STRING;
                makeJobSearchCall(pSearchingProgress, getString(R.string.default_location), pIsResetFilter, pSearchStr, true, pIsFromRecentList, false);
            }
        } catch (IndexOutOfBoundsException e) {
            Utility.getInstance().runWarnLog(DiceConstants.INDEX_OUT_OF_BOUNDS_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            pSearchingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * This Method fetches last recent search and location.
     */
    private void fetchJobSearchAndLocationDataFromCache() {
        try {
            // The cache returns the lists saved by updateCacheDataForLocationAndSearch and
            // executeSearchFromRecentSearch; the unchecked cast expects them to have been written
            // as ArrayList<String>.
            alRecentSearches = (ArrayList<String>) Utility.getInstance().readDataFromCache(this, "recent_searches");
        } catch (IOException e) {
            Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }

        try {
            alRecentLocation = (ArrayList<String>) Utility.getInstance().readDataFromCache(this, "recent_location");
        } catch (IOException e) {
            Utility.getInstance().runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Restores the search background each time the screen returns, because onStop replaces
            // it with the splash image.
            getWindow().setBackgroundDrawableResource(R.drawable.search_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // While a search is in flight, the fields hold the values being searched, so nothing is
        // restored from preferences.
        if (!mSearching) {


            // Restores the last searched location from preferences. When the stored municipality
            // or region is blank and the country differs from the text, the country is appended
            // for display: "Ontario" with country "Canada" shows "Ontario" + COMMA + "Canada".
            // mLocationSearchResultString keeps the bare stored value.
            if (!DiceConstants.EMPTY_STRING.equals(mDemPreferences.getString(DiceConstants.LOCATION_ONE, DiceConstants.EMPTY_STRING))) {

                mCountry = mDemPreferences.getString("country",DiceConstants.EMPTY_STRING);
                String str =  mDemPreferences.getString(DiceConstants.LOCATION_ONE,DiceConstants.EMPTY_STRING);
                String municipality = mDemPreferences.getString("municipality", DiceConstants.EMPTY_STRING);
                String region = mDemPreferences.getString("region", DiceConstants.EMPTY_STRING);
                // Normalizes a case-insensitive match of default_location to the resource's own
                // spelling, so later exact comparisons against it succeed.
                if (mCountry.equalsIgnoreCase(getString(R.string.default_location))) {
                    mCountry=getString(R.string.default_location);
                }
               if ((TextUtils.isEmpty(municipality) || TextUtils.isEmpty(region)) && !TextUtils.isEmpty(mCountry) && !TextUtils.isEmpty(str) && !str.equalsIgnoreCase(mCountry)) {
                   str = str + DiceConstants.COMMA + mCountry;
                }

                // Skipped for a deep link, so the linked location is not replaced.
                if (!mIsDeepLinked) {
                    this.mLocationQueryEdit.setText(str, TextView.BufferType.EDITABLE);
                }
                mLocationSearchResultString = mDemPreferences.getString(DiceConstants.LOCATION_ONE, DiceConstants.EMPTY_STRING);
            }

            if (!DiceConstants.EMPTY_STRING.equals(mDemPreferences.getString(DiceConstants.SEARCH_ONE, DiceConstants.EMPTY_STRING))) {
                String jobSrchTerm = mDemPreferences.getString(DiceConstants.SEARCH_ONE,
                        DiceConstants.EMPTY_STRING);

                // The placeholder default_keywords is never put into the field as typed text.
                if (jobSrchTerm != null && !jobSrchTerm.equalsIgnoreCase(getString(R.string.default_keywords))) {

                    if (!mIsDeepLinked) {
                        this.mJobsQueryEdit.setText(jobSrchTerm, TextView.BufferType.EDITABLE);
                    }
                }
                // Binds the suggestion list to the current suggestion array; with a restored
                // keyword, the setText above has already started a suggestion request.
                mAdapter = new AutoSuggestionAdapter(mSearchSuggestionsArray, this, search);
                mSearchResultsList.setAdapter(mAdapter);
            } else {
                // Without a saved keyword, recent searches are shown if any exist.
                if (alRecentSearches != null && alRecentSearches.size() > 0) {
                    setRecentSearchAdapter();
                }
            }
            mIsDeepLinked = false;
        }
    }

    /**
     * This method shows the list of recent searched strings on the search screen.
     */
    private void setRecentSearchAdapter() {
        try {
            // Builds a new adapter on each call and switches the screen to the recent-search list;
            // a null or empty list changes nothing.
            if (alRecentSearches != null && alRecentSearches.size() > 0) {
                recentSearchAdapter = new AutoSuggestionAdapter(alRecentSearches, this, recentSearch);
                mRecentSearchList.setAdapter(recentSearchAdapter);
                setVisibility(recentSearch);
            }
        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * This method shows the list of recent searched Locations on the search screen.
     */
    private void setRecentLocationAdapter() {
        try {
            if (alRecentLocation != null && alRecentLocation.size() > 0) {
                // Same as recent searches, for the recent-location list.
                recentLocationAdapter = new AutoSuggestionAdapter(alRecentLocation, this, recentLocation);
                mRecentLocationList.setAdapter(recentLocationAdapter);
                setVisibility(recentLocation);
            }
        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    private void setSuggestionLocationAdapter() {
        try {
            // Suggestions share mRecentLocationList with recent locations, which is why
            // setVisibility receives recentLocation; an empty suggestion list hides the list.
            if (alSuggestedLocation != null && alSuggestedLocation.size() > 0) {
                suggestedLocationAdapter = new AutoSuggestionAdapter(alSuggestedLocation, this, suggestedLocation);
                mRecentLocationList.setAdapter(suggestedLocationAdapter);
                setVisibility(recentLocation);
            } else {
                mRecentLocationList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            if (mRecentLocationList != null) {
                mRecentLocationList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method shows the list of suggested search strings on the search screen.
     */
    private void setSearchAdapter() {
        try {
            // Reuses the adapter once it is built, pointing it at the newest array; doRefresh
            // ignores a null array.
            if (mAdapter != null) {
                mAdapter.doRefresh(mSearchSuggestionsArray);
            } else {
                mAdapter = new AutoSuggestionAdapter(mSearchSuggestionsArray, this, search);
                mSearchResultsList.setAdapter(mAdapter);
            }
            setVisibility(search);
        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * This method is used to perform the search.
     */
    public void executeSearch(String pLocationStr, ProgressBar pSearchingProgress, boolean pIsFilter, boolean pIsResetFilter, boolean pIsFromRecentList, boolean pIsDeepLink) {
        // Progress is shown on mSearchingProgress itself; the pSearchingProgress argument is only
        // passed on.
        mSearchingProgress.setVisibility(View.VISIBLE);
        mSearching = true;

        // The keyword is captured now; searchData and its response callback read searchKeyWord
        // later.
        searchKeyWord = mJobsQueryEdit.getText().toString();

        // A null or empty location argument falls back to the location field text.
        if (TextUtils.isEmpty(pLocationStr)) {
            pLocationStr = mLocationQueryEdit.getText().toString();
        }

        try {
            // Empty, default_location or "US" in any case all become the default search: zero
            // coordinates, empty city and state, and country and result string set to
            // default_location.
            if (TextUtils.isEmpty(pLocationStr) || pLocationStr.equalsIgnoreCase(getString(R.string.default_location)) || pLocationStr.equalsIgnoreCase("US")) {
                mLatitude = 0;
                mLongitude = 0;
                mCity = DiceConstants.EMPTY_STRING;
                mState = DiceConstants.EMPTY_STRING;
                mLocationSearchResultString = getString(R.string.default_location);
                mCountry=getString(R.string.default_location);
                search(pSearchingProgress, pIsFilter, pIsResetFilter, pIsFromRecentList, pIsDeepLink, getString(R.string.default_location));
            } else {
                search(pSearchingProgress, pIsFilter, pIsResetFilter, pIsFromRecentList, pIsDeepLink, pLocationStr);
            }

        } catch (Exception e) {
            // Any exception while building the search is logged and hides the progress bar.
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            mSearchingProgress.setVisibility(View.GONE);
        }
    }

    private void search(ProgressBar pSearchingProgress, boolean pIsFilter, boolean pIsResetFilter, boolean pIsFromRecentList, boolean pIsDeepLink, String pLocationStr) {
        // Reads the stored filter from SearchFileMain; semicolons become COMMA before the value is
        // placed in the search string.
        SharedPreferences pref = this.getSharedPreferences("SearchFileMain", MODE_PRIVATE);
        String filterValue = pref.getString(DiceConstants.WHOLE_FILTER_VALUE, DiceConstants.EMPTY_STRING);
        filterValue = filterValue.replaceAll(DiceConstants.SEMI_COLON, DiceConstants.COMMA);
        String filterValueTag = pref.getString(DiceConstants.WHOLE_FILTER_VALUE_TAG, DiceConstants.EMPTY_STRING);
        String searchStr;
        String keywordString = DiceConstants.EMPTY_STRING;
        // A blank keyword is sent as default_keywords, the same rule that
        // updateCacheDataForLocationAndSearch applies.
        if(mJobsQueryEdit.getText().toString().trim().equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
            keywordString=getString(R.string.default_keywords);
        }else{
            keywordString=mJobsQueryEdit.getText().toString().trim();
        }
        // Example without a filter: keyword "Java", location " Austin,TX " and zero coordinates
        // give "Java in Austin,TX location 0.0" + COMMA_LOCATION + "0.0". With a filter,
        // COMMA_LOCATION, " filterString ", the value, " filtertagString " and the tags follow.
        if (!TextUtils.isEmpty(filterValue)) {
            searchStr = keywordString + " in " + pLocationStr.trim() + " location " + mLatitude + DiceConstants.COMMA_LOCATION + mLongitude + DiceConstants.COMMA_LOCATION
                    + " filterString " + filterValue + " filtertagString " + filterValueTag;
        } else {
            searchStr = keywordString + " in " + pLocationStr.trim() + " location " + mLatitude + DiceConstants.COMMA_LOCATION + mLongitude;
        }
        // pLocationStr goes down untrimmed; only its copy inside searchStr is trimmed.
        makeJobSearchCall(pSearchingProgress, pLocationStr, pIsResetFilter, searchStr, pIsFilter, pIsFromRecentList, pIsDeepLink);
    }

    public void getCurrentLocation() {
        // getLocation delivers a position through the listener. The first geocoder match fills the
        // field as locality + COMMA + admin area and becomes the search location. The button then
        // switches to its found icon, and mCurrentLocationTapped arms the clear-on-next-tap
        // branch.
        getLocation(new FetchCurrentLocationListener() {
            @Override
            public void onSuccess(Location location) {
                Geocoder gcd = new Geocoder(SearchActivity.this, Utility.getInstance().setLocaleForGeoCoder());
                List<Address> addresses;
                try {
                    if (location != null) {
                        // getFromLocation throws IOException when the lookup fails, and the catch
                        // turns that into the timed-out message.
                        addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && addresses.size() > 0) {
                            StringBuilder locationString = new StringBuilder(addresses.get(0).getLocality());
                            locationString.append(DiceConstants.COMMA);
                            locationString.append(addresses.get(0).getAdminArea());
                            mLocationQueryEdit.setText(locationString.toString());
                            mLocationSearchResultString = locationString.toString();
                            mCurrentLocationTapped = true;
                            mLocationButton.setBackgroundResource(R.drawable.ic_action_location_found);
                        }
                    } else {
                        // A null position is treated as a timeout: progress is hidden, a toast is
                        // shown and the icon is reset.
                        mSearchingProgress.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.location_timed_out), Toast.LENGTH_SHORT).show();
                        mLocationButton.setBackgroundResource(R.drawable.ic_action_location_off);
                    }
                } catch (Exception pE) {
                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, pE.toString());
                    mSearchingProgress.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.location_timed_out), Toast.LENGTH_SHORT).show();
                    mLocationButton.setBackgroundResource(R.drawable.ic_action_location_off);
                }
            }
        });
    }

    /**
     * This method restores the filter options stored with a search string.
     */
    private void setFilters(String pFilter) {
        // Called from searchData with the text after " filterString ". It resets everything first
        // and then writes back only what the string carries. The part before " filtertagString "
        // is saved whole as WHOLE_FILTER_VALUE, and the part after as WHOLE_FILTER_VALUE_TAG.
        SharedPreferences pref = this.getSharedPreferences("SearchFileMain", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        resetFilterOptions();
        String[] arr = pFilter.split(" filtertagString ");
        int filterCount = 0;
        String title = DiceConstants.EMPTY_STRING;
        if (arr != null && arr.length >= 1) {
            if (arr.length > 0 && arr[0] != null && !TextUtils.isEmpty(arr[0])) {
                editor.putString(DiceConstants.WHOLE_FILTER_VALUE, arr[0]).commit();
            }
            if (arr.length > 1 && arr[1] != null && !TextUtils.isEmpty(arr[1])) {
                editor.putString(DiceConstants.WHOLE_FILTER_VALUE_TAG, arr[1]).commit();
            }

            // The tag part is split on SLASH, and each piece is tested against every filter kind
            // independently, so one piece can match more than one branch. filterCount counts
            // applied filters, and title collects their labels joined by COMMA.
            if (arr.length > 1 && arr[1] != null) {
                String[] filterNames = arr[1].split(DiceConstants.SLASH);
                for (int i = 0; i < filterNames.length; i++) {
                    if (filterNames[i] != null) {
                        if (filterNames[i].contains(DiceConstants.SORT_BY)) {
                            editor.putString(DiceConstants.SORT_BY, filterNames[i].replace(DiceConstants.SORT_BY, DiceConstants.EMPTY_STRING).trim()).commit();
                            // A sort order is always stored, but it is counted and labeled only
                            // when it is not relevance.
                            if(!filterNames[i].replace(DiceConstants.SORT_BY, DiceConstants.EMPTY_STRING).trim().equalsIgnoreCase(getString(R.string.filters_relevance))) {
                                title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA+ filterNames[i].replace(DiceConstants.SORT_BY, DiceConstants.EMPTY_STRING) : filterNames[i].replace(DiceConstants.SORT_BY, DiceConstants.EMPTY_STRING);
                                filterCount++;
                            }
                        }

                        if (filterNames[i].contains(DiceConstants.COMPANY_RESPONSE)) {
                            String filterStr = filterNames[i].replace(DiceConstants.COMPANY_RESPONSE, DiceConstants.EMPTY_STRING).trim();
                            // Company names keep their semicolons in preferences but show COMMA in
                            // the label.
                            title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA + filterStr.replaceAll(DiceConstants.SEMI_COLON, DiceConstants.COMMA) : filterStr.replaceAll(DiceConstants.SEMI_COLON, DiceConstants.COMMA);
                            editor.putString(DiceConstants.FILTER_BY_COMPANIES, filterStr).commit();
                            filterCount++;
                        }

                        // Example: the piece "employment type Contract" stores "Contract" as
                        // FILTER_BY_EMPTYPE, adds "Contract" to the title and counts 1.
                        if (filterNames[i].contains("employment type")) {
                            String filterStr = filterNames[i].replace("employment type", DiceConstants.EMPTY_STRING).trim();
                            title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA + filterStr : filterStr;
                            editor.putString(DiceConstants.FILTER_BY_EMPTYPE, filterStr).commit();
                            filterCount++;
                        }

                        // Excluding SORT_BY keeps a sort-by-distance piece from being read as a
                        // distance filter. The distance is always stored and copied to mDistance,
                        // but "30" is neither counted nor labeled. exact_location is labeled on
                        // its own, and any other value gets SPACE and MILES_LABEL_ONE.
                        if (filterNames[i].contains(getString(R.string.filter_distance)) && !filterNames[i].contains(DiceConstants.SORT_BY)) {
                            String filterStr = filterNames[i].replace(getString(R.string.filter_distance), DiceConstants.EMPTY_STRING).trim();
                            mDistance = filterStr;
                            editor.putString(DiceConstants.FILTER_BY_DISTANCE, filterStr).commit();
                            if (!filterNames[i].replace(getString(R.string.filter_distance), DiceConstants.EMPTY_STRING).trim().equalsIgnoreCase("30")) {
                                filterCount++;
                                if(filterStr.equalsIgnoreCase(getString(R.string.exact_location))) {
                                    title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA + filterStr : filterStr;
                                }else {
                                    title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA + filterStr + DiceConstants.SPACE + DiceConstants.MILES_LABEL_ONE : filterStr + DiceConstants.SPACE + DiceConstants.MILES_LABEL_ONE;
                                }
                            }
                        }

                        // These three filters are booleans; direct hire and telecommute use their
                        // label text as the preference key.
                        if (filterNames[i].contains(getString(R.string.salary_available))) {
                            editor.putBoolean(DiceConstants.FILTER_BY_SALARY, true).commit();
                            title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA + getString(R.string.salary_available) : getString(R.string.salary_available);
                            filterCount++;
                        }

                        if (filterNames[i].contains(getString(R.string.direct_hire_filter))) {
                            editor.putBoolean(getString(R.string.direct_hire_filter), true).commit();
                            title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA + getString(R.string.direct_hire_filter) : getString(R.string.direct_hire_filter);
                            filterCount++;
                        }

                        if (filterNames[i].contains(getString(R.string.telecommute_filter))) {
                            editor.putBoolean(getString(R.string.telecommute_filter), true).commit();
                            title += !title.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? DiceConstants.COMMA + getString(R.string.telecommute_filter) : getString(R.string.telecommute_filter);
                            filterCount++;
                        }

                    }
                }
                // FilterCount is always written, even when it is 0; FILTER_SET is written only
                // when something was counted.
                editor.putInt("FilterCount", filterCount).commit();
                if (filterCount > 0) {
                    editor.putBoolean(DiceConstants.FILTER_SET, true).commit();
                }
                if (!title.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {//the text is stored even if filter count is 0, e.g. when only sort by is selected
                    editor.putString("FilterText", title).commit();
                }
            }
        }
    }

    /**
     * This method is used to make the job search API call.
     */
    private void makeJobSearchCall(ProgressBar pProgressBar, String pPLocationStr, boolean pIsResetFilter, String pSearchStr, boolean pIsFilter, boolean pIsFromRecentList, boolean pIsDeepLink) {
        // Both city and state empty means the location is not resolved yet. default_location goes
        // straight to searchData; otherwise the first place suggestion is looked up. Failing that,
        // an empty or default location is searched as it is, and any other text is split on
        // commas.
        if (TextUtils.isEmpty(mCity ) && TextUtils.isEmpty(mState) ) {
            if (!TextUtils.isEmpty(pPLocationStr) && pPLocationStr.equalsIgnoreCase(getString(R.string.default_location))) {
                searchData(pProgressBar, pPLocationStr, pIsResetFilter, pSearchStr, pIsFilter, pIsFromRecentList, pIsDeepLink);
            } else if (mAllSuggestedLocatioArrayList != null && mAllSuggestedLocatioArrayList.size() > 0 && mAllSuggestedLocatioArrayList.get(0) != null && !TextUtils.isEmpty(mAllSuggestedLocatioArrayList.get(0).getPlaceId())) {
                // resolve city and state from the first suggested location
                DiceSearchJobManager.getInstance().fetchLocationDetails((mAllSuggestedLocatioArrayList.get(0).getPlaceId()), new LocationDetailResponseListener() {
                    @Override
                    public void onResponse(LocationEntity locObj) {
                        // Uses the first suggestion's place id. Unlike the tap handler, city,
                        // state and country are not cleared first, so parts missing from the
                        // response keep their earlier values. The error callback is empty.
                        if (locObj != null) {
                            if (locObj != null && !TextUtils.isEmpty(locObj.getCity()) && !TextUtils.isEmpty(locObj.getState())) {
                                mLocationSearchResultString = locObj.getCity() + DiceConstants.COMMA + locObj.getState();
                            } else {

                                mLocationSearchResultString = null;
                            }
                            if (locObj != null && !TextUtils.isEmpty(locObj.getCity())) {
                                mCity = locObj.getCity();
                            }
                            if (locObj != null && !TextUtils.isEmpty(locObj.getState())) {
                                mState = locObj.getState();
                            }

                            if (locObj != null && !TextUtils.isEmpty(locObj.getCountry())) {
                                mCountry = locObj.getCountry();
                            }


                            String locationStr = null;

                            // Same fallback order as the tap handler: city,state, then
                            // city,country, then state,country, then country alone.
                            if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mState)) {
                                locationStr = mCity + DiceConstants.COMMA + mState;
                            } else if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mCountry)) {
                                locationStr = mCity + DiceConstants.COMMA + mCountry;
                            } else if (!TextUtils.isEmpty(mState) && !TextUtils.isEmpty(mCountry)) {
                                locationStr = mState + DiceConstants.COMMA + mCountry;
                            } else if (!TextUtils.isEmpty(mCountry)) {
                                locationStr = mCountry;
                            }

                            String searchStr ;

                            if (!TextUtils.isEmpty(locationStr) ) {
                                mLocationSearchResultString = locationStr;
                            } else {

                                mLocationSearchResultString = null;

                            }


                            if (pPLocationStr.equalsIgnoreCase(getString(R.string.default_location))) {
                                mLocationQueryEdit.setText(getString(R.string.default_location));
                                searchStr = getString(R.string.default_location);
                            } else {
                                // Swaps the resolved location into the search string; the field
                                // then shows it, which fires the location watcher.
                                searchStr = setSearchString(pSearchStr, locationStr);
                                mLocationQueryEdit.setText(locationStr);

                            }
                            // locationStr may be null if the response had no usable parts;
                            // searchData is still called with it.
                            searchData(pProgressBar, locationStr, pIsResetFilter, searchStr, pIsFilter, pIsFromRecentList, pIsDeepLink);

                        }
                    }

                    @Override
                    public void onErrorResponse() {

                    }
                });
            } else if (!(pPLocationStr.length()>0) || pPLocationStr.equals(this.getString(R.string.default_location))) {
                searchData(pProgressBar, pPLocationStr, pIsResetFilter, pSearchStr, pIsFilter, pIsFromRecentList, pIsDeepLink);
            } else {
                // Same comma rule as executeSearchFromRecentSearch. One comma splits into city and
                // state, or into state and country when default_location appears; none or several
                // leave both empty. For "Denver", searchData then falls back to mCountry or
                // default_location for the API location.
                if (pPLocationStr.contains(",")) {
                    int count = pPLocationStr.length() - pPLocationStr.replace(",", DiceConstants.EMPTY_STRING).length();

                    if (count > 1) {
                        mCity = DiceConstants.EMPTY_STRING;
                        mState = DiceConstants.EMPTY_STRING;

                    } else if (pPLocationStr.contains(getString(R.string.default_location))) {
                        mState = pPLocationStr.substring(0, pPLocationStr.indexOf(","));
                        mCountry = pPLocationStr.substring(pPLocationStr.indexOf(",") + 1);
                    } else {

                        mCity = pPLocationStr.substring(0, pPLocationStr.indexOf(","));
                        mState = pPLocationStr.substring(pPLocationStr.indexOf(",") + 1);
                    }
                } else {
                    mCity = DiceConstants.EMPTY_STRING;
                    mState = DiceConstants.EMPTY_STRING;
                }


                searchData(pProgressBar, pPLocationStr, pIsResetFilter, pSearchStr, pIsFilter, pIsFromRecentList, pIsDeepLink);
            }


        } else {
            // City or state is already known, so the search goes ahead directly.
            searchData(pProgressBar, pPLocationStr, pIsResetFilter, pSearchStr, pIsFilter, pIsFromRecentList, pIsDeepLink);
        }
    }

    @NonNull
    private String setSearchString(String pSearchStr, String pLocationStr) {
        // Replaces the location between " in " and " location ". "Java in austin location 0.0" +
        // COMMA_LOCATION + "0.0" with "Austin,TX" becomes "Java in Austin,TX location 0.0" +
        // COMMA_LOCATION + "0.0". Returns null when either marker is missing or the new location
        // is empty.
        String searchStr = null;
        if (!TextUtils.isEmpty(pSearchStr)) {
            String[] strings = pSearchStr.split(" in ");
            if (strings != null && strings.length > 1) {
                strings = strings[1].split(" location ");
                if (strings != null && strings.length > 1) {
                    if (!TextUtils.isEmpty(pLocationStr)) {
                        searchStr = pSearchStr.split(" in ")[0] + " in " + pLocationStr.trim() + " location " + strings[1];
                    }
                }
            }
        }
        return searchStr;
    }

    /**
     * Final step before the API: it normalizes the location parts, applies or resets filters,
     * saves the location to preferences and sends the request. The field and
     * mLocationSearchResultString are set to pPLocationStr, while loc, built from mCity and
     * mState, is what the API and LOCATION_ONE receive.
     */
    private void searchData(final ProgressBar pProgressBar, final String pPLocationStr, final boolean pIsResetFilter, final String pSearchStr, final boolean pIsFilter,
                            final boolean pIsFromRecentList, final boolean pIsDeepLink) {
        try {
            String searchStr = pSearchStr;
            // fromCurrentLocation is written false on every search from this screen.
            this.mDemPreferences.edit().putBoolean("fromCurrentLocation", false).commit();
            String loc = DiceConstants.EMPTY_STRING;
            if (mCity != null && !mCity.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                // Capitalizes the first letter: "austin" becomes "Austin".
                mCity = Character.toUpperCase(mCity.charAt(0)) + mCity.substring(1);
                loc = mCity;
            }
            if (mState != null && !mState.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                // Strips commas and trims, so the " TX" left by splitting "Austin, TX" becomes
                // "TX", and loc becomes "Austin" + COMMA + "TX".
                mState = mState.replaceAll(DiceConstants.COMMA, DiceConstants.EMPTY_STRING).trim();
            }
            if (mState != null && !mState.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                mState = Character.toUpperCase(mState.charAt(0)) + mState.substring(1);

                if (loc.length() > 0) {
                    loc = loc + DiceConstants.COMMA + mState;
                } else {
                    loc = mState;
                }
            }

            //apply or reset the filters carried in the search string
            if (pIsFilter) {
                // Filters are either reset or restored from the part of the search string after "
                // filterString "; with no such part, they are reset. Nothing here runs when
                // pIsFilter is false.
                if (pIsResetFilter) {
                    resetFilterOptions();
                } else {
                    String[] strings = pSearchStr.split(" filterString ");
                    if (strings != null && strings.length > 1) {
                        if (strings[1] != null) {
                            setFilters(strings[1]);
                        } else {
                            resetFilterOptions();
                        }
                    } else {
                        resetFilterOptions();
                    }
                }
            }

            // On reset, the distance returns to "30" only when a city is known.
            if (pIsResetFilter) {
                if (mCity != null && !mCity.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                    mDistance = "30"; //set default for only valid location
                }
            }

            if (!TextUtils.isEmpty(loc)) {
                // A location without a comma overrides loc with its own capitalized text:
                // pPLocationStr "ontario" with a resolved state gives loc "Ontario".
                if (!TextUtils.isEmpty(pPLocationStr) && !pPLocationStr.contains(",")) {
                    loc = Character.toUpperCase(pPLocationStr.charAt(0)) + pPLocationStr.substring(1);
                }
            }

            // With no city or state, the country is used; without a country, default_location is
            // used and the search string's location is rewritten to it. That rewrite yields null
            // when the string lacks its markers.
            if (loc.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                if (!TextUtils.isEmpty(mCountry)) {
                    loc = mCountry.trim();
                } else {
                    searchStr = setSearchString(pSearchStr, getString(R.string.default_location));
                    loc = getString(R.string.default_location);
                }
            } else {
                if (TextUtils.isEmpty(loc)) {
                    loc = getString(R.string.default_location);
                }
            }

            final String srchStr = searchStr;
            // Field and result string take pPLocationStr, which fires the location watcher again.
            this.mLocationQueryEdit.setText(pPLocationStr);
            mLocationSearchResultString = pPLocationStr;
            // SharedPreferences has no double type, so coordinates are stored as their raw long
            // bits; reading them back needs Double.longBitsToDouble.
            this.mDemPreferences.edit().putLong(DiceConstants.LONGITUDE_ONE, Double.doubleToRawLongBits(mLongitude)).commit();
            this.mDemPreferences.edit().putLong(DiceConstants.LATITUDE_ONE, Double.doubleToRawLongBits(mLatitude)).commit();
            // CITY_NAME and municipality get the same value, as do SEARCH_REGION and region;
            // onResume reads municipality and region to decide whether to append the country.
            this.mDemPreferences.edit().putString(DiceConstants.CITY_NAME, mCity).commit();
            this.mDemPreferences.edit().putString(DiceConstants.SEARCH_REGION, mState).commit();
            mDemPreferences.edit().putString("municipality", mCity).commit();
            mDemPreferences.edit().putString("region", mState).commit();
            this.mDemPreferences.edit().putString(DiceConstants.LOCATION_ONE, loc).commit();
            this.mDemPreferences.edit().putString("country", mCountry).commit();
            //stores the keyword and location last entered on the search screen
            if (searchKeyWord != null && searchKeyWord.equalsIgnoreCase(getString(R.string.default_keywords)) && !(loc.equalsIgnoreCase(getString(R.string.default_location)))) {

                // Search Term Location is keyword + COLON + loc. A default_keywords search keeps
                // it only for a non-default location. A real keyword is title-cased, so "java
                // developer" saves "Java developer". An empty keyword with a real location saves
                // default_keywords, and anything else saves an empty string.
                mDemPreferences.edit().putString("Search Term Location", searchKeyWord + DiceConstants.COLON + loc).commit();
            } else if (searchKeyWord != null && !searchKeyWord.trim().equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !searchKeyWord.equalsIgnoreCase(getString(R.string.default_keywords))) {

                String tempValue = searchKeyWord;
                tempValue = Character.toTitleCase(tempValue.charAt(0)) + tempValue.substring(1);
                mDemPreferences.edit().putString("Search Term Location", tempValue + DiceConstants.COLON + loc).commit();
            } else if (searchKeyWord != null && (searchKeyWord.equalsIgnoreCase(DiceConstants.EMPTY_STRING) && !((loc.equalsIgnoreCase(getString(R.string.default_location)))))) {

                mDemPreferences.edit().putString("Search Term Location", getString(R.string.default_keywords) + DiceConstants.COLON + loc).commit();
            } else {

                mDemPreferences.edit().putString("Search Term Location", DiceConstants.EMPTY_STRING).commit();
            }

            // searchKeyWord is sent as typed and may be empty, while the search string uses
            // default_keywords for a blank keyword.
            DiceSearchJobManager.getInstance().getSearchJobList(searchKeyWord, loc, mLatitude, mLongitude, mCity, mState, getApplicationContext(),
                    new JobResponseListener() {
                        public void onJobResponse(ArrayList<Job> pJobsArray) {
                            // The response and error paths both set the same zoom level before
                            // doing anything else.
                            DiceApp.getInstance().setZoomLevel(11.8f);
                            // SEARCH_ONE is saved so that onResume can restore it into the keyword
                            // field.
                            mDemPreferences.edit().putString(DiceConstants.SEARCH_ONE, searchKeyWord).commit();
                            if (pJobsArray != null && pJobsArray.size() > 0) {
                                DiceApp.getInstance().setSearchResultsAvailabilty(true);
                            } else {
                                DiceApp.getInstance().setSearchResultsAvailabilty(false);
                            }
                            // Only searches that return at least one job are added to the recent
                            // lists, using srchStr and the LOCATION_ONE just saved.
                            if (DiceApp.getInstance().isSearchResultsAvailabilty()) {
                                updateCacheDataForLocationAndSearch(srchStr, mDemPreferences.getString(DiceConstants.LOCATION_ONE, DiceConstants.EMPTY_STRING));
                            }
                            AnalyticsHelper.trackSearch(SearchActivity.this, searchSource, mDistance, pPLocationStr);
                            mSearchingProgress.setVisibility(View.GONE);
                            // Cleared before leaving, so onResume restores the fields if the user
                            // comes back.
                            mSearching = false;
                            mDemPreferences.edit().putString(DiceConstants.SEARCH_TERM, searchKeyWord).commit();
                            Intent oIntent = new Intent(SearchActivity.this, MainDiceActivity.class);
                            oIntent.putExtra("default", DiceConstants.CURRENT_SECTION.SEARCH_RESULTS);
                            oIntent.putExtra(DiceConstants.JOB_SEARCH, pJobsArray == null ? new ArrayList<Job>() : pJobsArray);
                            // NEW_TASK with CLEAR_TASK starts MainDiceActivity in a fresh task,
                            // closing this screen and everything under it.
                            oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // Example: mPage 1 with a non-null list sends page 2 and leaves mPage
                            // at 2; a null list sends mPage unchanged along with an empty job
                            // list.
                            oIntent.putExtra("page", pJobsArray == null ? mPage : ++mPage);
                            oIntent.putExtra("deep_link_tracking", pIsDeepLink);
                            if (pJobsArray != null && pJobsArray.size() > 0) {
                                // pageCount comes from the first job; with no jobs it is left out.
                                oIntent.putExtra("pageCount", pJobsArray.get(0).getPageCount());
                            }
                            startActivity(oIntent);
                        }

                        public void onErrorResponse(Object object) {
                            pProgressBar.setVisibility(View.GONE);
                            mSearching = false;
                            DiceApp.getInstance().setZoomLevel(11.8f);

                            // Only VolleyError objects are handled further; anything else just
                            // stops the progress. Errors are matched on their toString text, in
                            // the order checked below.
                            if (object instanceof VolleyError) {

                                try {
                                    VolleyError volleyError = (VolleyError) object;
                                    if (volleyError != null) {
                                        // A parse failure resets the saved keyword to
                                        // default_keywords and still opens the results screen,
                                        // empty, with pageCount 1.
                                        if (volleyError.toString().contains("com.android.volley.ParseError")) {
                                            mDemPreferences.edit().putString(DiceConstants.SEARCH_ONE, getString(R.string.default_keywords)).commit();

                                            Intent oIntent = new Intent(SearchActivity.this, MainDiceActivity.class);
                                            oIntent.putExtra("default", DiceConstants.CURRENT_SECTION.SEARCH_RESULTS);
                                            oIntent.putExtra(DiceConstants.JOB_SEARCH, new ArrayList<Job>());
                                            oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                            oIntent.putExtra("page", mPage);
                                            oIntent.putExtra("pageCount", 1);
                                            oIntent.putExtra("deep_link_tracking", pIsDeepLink);
                                            startActivity(oIntent);
                                        } else if (volleyError.toString().contains("Invalid refresh token:")) {
                                            // An invalid refresh token goes straight to login
                                            // without a refresh attempt.
                                            doLogin();
                                        } else if (volleyError.toString().contains("invalid_token")) {
                                            // On the first auth failure, the token is refreshed
                                            // and the search retried once. The flag is cleared
                                            // right after errorHandling starts the asynchronous
                                            // refresh, so a later failure goes to login. The same
                                            // pattern repeats for each auth error text below,
                                            // including any message containing 401 or 403.
                                            if (mApiCalled) {
                                                errorHandling(pProgressBar, pPLocationStr, pIsResetFilter, srchStr, pIsFilter, pIsDeepLink);
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (volleyError.toString().contains("com.android.volley.AuthFailureError")) {
                                            if (mApiCalled) {
                                                errorHandling(pProgressBar, pPLocationStr, pIsResetFilter, srchStr, pIsFilter, pIsDeepLink);
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (volleyError.toString().trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                            if (mApiCalled) {
                                                errorHandling(pProgressBar, pPLocationStr, pIsResetFilter, srchStr, pIsFilter, pIsDeepLink);
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else if (volleyError.toString().contains("401")||volleyError.toString().contains("403")) {
                                            if (mApiCalled) {
                                                errorHandling(pProgressBar, pPLocationStr, pIsResetFilter, srchStr, pIsFilter, pIsDeepLink);
                                                mApiCalled = false;
                                            } else {
                                                doLogin();
                                            }
                                        } else {
                                            // All other errors are shown through
                                            // DisplayVolleyErrorMessage.
                                            DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(SearchActivity.this, volleyError, false, false);
                                        }
                                    }

                                } catch (Exception e) {
                                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                                    Log.getStackTraceString(e);
                                }
                            }
                        }
                    }, pIsFromRecentList, mPage);

            // Requested right after the search is sent, without waiting for its result.
            DiceAppliedJobManager.getInstance().getAppliedJobs(this, null);

        } catch (ArrayIndexOutOfBoundsException e) {

            // Both catches hide the progress bar; only the general one also runs the offlineDialog
            // check.
            Utility.getInstance().runWarnLog(DiceConstants.ARRAY_INDEX_OUT_OF_BOUNDS_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            if (pProgressBar != null) {
                pProgressBar.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            if (pProgressBar != null) {
                pProgressBar.setVisibility(View.GONE);
            }
            Utility.getInstance().offlineDialog(this);
        }
    }

    /**
     * Refreshes the token, then repeats the search from makeJobSearchCall with the same arguments,
     * except that pIsFromRecentList is forced true; a failed refresh goes to login.
     */
    private void errorHandling(final ProgressBar pProgressBar, final String pPLocationStr, final boolean pIsResetFilter, final String pSearchStr, final boolean pIsFilter, final boolean pIsDeepLink) {
        DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {

            @Override
            public void onTokenResponse() {
                makeJobSearchCall(pProgressBar, pPLocationStr, pIsResetFilter, pSearchStr, pIsFilter, true, pIsDeepLink);
            }

            @Override
            public void onErrorResponse() {
                doLogin();
            }

        }, true, false, true);

    }
    /**
     * Finishes any login screen DiceApp still holds, logs out and opens LogInActivity with request
     * code 341; an OK result with data reruns the search in onActivityResult.
     */
    private void doLogin() {

        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);

        }
        Utility.getInstance().doLogOut(this);
        Intent login = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        login.putExtra("from cover select", true);
        startActivityForResult(login, 341);
    }

    /**
     * This method  is used to reset the filter applied.
     */
    private void resetFilterOptions() {
        // Restores the default distance and clears stored filters through Utility. When both city
        // and state are non-empty, the thirty distance string is written back as the one active
        // filter, with FilterCount 1 and a FilterText of thirty plus the miles label.
        mDistance = "30";
        Utility.getInstance().resetFilters(this);
        if (mCity != null && !mCity.equalsIgnoreCase(DiceConstants.EMPTY_STRING) && mState != null && !mState.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            mDemPreferences.edit().putString(DiceConstants.FILTER_BY_DISTANCE, getString(R.string.thirty)).commit();
            mDemPreferences.edit().putInt("FilterCount", 1).commit();
            mDemPreferences.edit().putString("FilterText", getString(R.string.thirty) + DiceConstants.SPACE + getString(R.string.seekbar_distance_miles)).commit();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the voice recognizer. The first result becomes the keyword unless it equals
        // default_keywords, and the search runs with current filters kept.
        switch (requestCode) {

            case 1: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (text != null && text.size() > 0 && text.get(0) != null && !text.get(0).equalsIgnoreCase(getString(R.string.default_keywords))) {
                        mJobsQueryEdit.setText(text.get(0));
                    }
                    executeSearch(mLocationSearchResultString, mSearchingProgress, true, false, true, false);
                }

                break;
            }

            // Request 341 is the login screen from doLogin. On RESULT_OK with data, the
            // recognizer-result extra is read in the same way and the search reruns.
            case 341: {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (text != null && text.size() > 0 && text.get(0) != null && !text.get(0).equalsIgnoreCase(getString(R.string.default_keywords))) {
                            mJobsQueryEdit.setText(text.get(0));
                        }
                        executeSearch(mLocationSearchResultString, mSearchingProgress, true, false, true, false);
                    }
                }
                break;
            }

        }
    }

    /**
     * This method populates the recent search and location in the cached file, which is read back when the search screen is created.
     */
    private void updateCacheDataForLocationAndSearch(String pSearchStr, String pLocationString) {
        // Lists are created here if the cache read left them null. A null pSearchStr falls back to
        // the location text, and an empty one to default_location.
        if (alRecentSearches == null) {
            alRecentSearches = new ArrayList<String>();
        }
        if (alRecentLocation == null) {
            alRecentLocation = new ArrayList<String>();
        }
        if (pSearchStr == null) {
            pSearchStr = mLocationQueryEdit.getText().toString();
        }
        if (pSearchStr.equals(DiceConstants.EMPTY_STRING)) {
            pSearchStr = getString(R.string.default_location);
        }
        //below pSearchStr used with condition if location is default/Blank or any other location.
        SharedPreferences pref = this.getSharedPreferences("SearchFileMain", MODE_PRIVATE);
        String filterValue = pref.getString(DiceConstants.WHOLE_FILTER_VALUE, DiceConstants.EMPTY_STRING);
        filterValue = filterValue.replaceAll(DiceConstants.SEMI_COLON, DiceConstants.COMMA);
        String filterValueTag = pref.getString(DiceConstants.WHOLE_FILTER_VALUE_TAG, DiceConstants.EMPTY_STRING);

        String keywordStr;
        if(mJobsQueryEdit.getText().toString().trim().equalsIgnoreCase(DiceConstants.EMPTY_STRING)){
            keywordStr=getString(R.string.default_keywords);
        }else{
            keywordStr=mJobsQueryEdit.getText().toString().trim();
        }
        String searchEntry;
        // A string without "location" is treated as a bare location and wrapped into a full entry
        // with the current keyword and coordinates; a full entry is used as given.
        if (!pSearchStr.contains("location")) {
            searchEntry = keywordStr + " in " + pSearchStr.trim() + " location " + mLatitude + DiceConstants.COMMA_LOCATION + mLongitude;
        } else {
            searchEntry = pSearchStr.trim();
        }

        // Any old filter tail is cut off and the currently stored filter appended, so the entry
        // records the filters in force now.
        if (searchEntry.indexOf(" filterString ") > 0) {
            searchEntry = searchEntry.split(" filterString ")[0];
        }
        if (!filterValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            searchEntry = searchEntry + " filterString " + filterValue + " filtertagString " + filterValueTag;
        }

        // Removes the first case-insensitive duplicate. The break ends the loop right after the
        // removal, avoiding the ConcurrentModificationException that continuing the for-each would
        // raise.
        for (String str : alRecentSearches) {
            if (str.equalsIgnoreCase(searchEntry.toLowerCase())) {
                alRecentSearches.remove(str);
                break;
            }
        }
        // A list of exactly 10 drops its last entry before the new one goes on top, so it stays at
        // 10.
        if (alRecentSearches.size() == 10) {
            alRecentSearches.remove(alRecentSearches.size() - 1);
        }
        alRecentSearches.add(0, searchEntry);
        String locationEntry;
        // The location entry is the location text + " location " + coordinates, the form that the
        // recent-location adapter and tap handler split apart.
        if (!pSearchStr.contains("location")) {
            locationEntry = pSearchStr + " location " + mLatitude + DiceConstants.COMMA_LOCATION + mLongitude;
        } else {
            locationEntry = pLocationString + " location " + mLatitude + DiceConstants.COMMA_LOCATION + mLongitude;
        }
        if (locationEntry != null) {
            // containsCaseInsensitive itself removes every case-insensitive match and returns
            // false, so this branch's own remove is not reached.
            if (containsCaseInsensitive(locationEntry,alRecentLocation)) {
                alRecentLocation.remove(locationEntry);
            }
        }
        // Trims until fewer than 10 remain and then adds, so the list holds at most 10 afterwards.
        while (alRecentLocation.size() >= 10) {
            alRecentLocation.remove(alRecentLocation.size() - 1);
        }
        if (locationEntry != null)
            alRecentLocation.add(0, locationEntry);
        Utility.getInstance().writeDataInToCache(this, "recent_searches", alRecentSearches);
        Utility.getInstance().writeDataInToCache(this, "recent_location", alRecentLocation);
    }

    /**
     * Removes each entry equal to pal ignoring case, through the iterator so that removal during
     * the loop is allowed, and returns false in every case.
     */
    public synchronized boolean containsCaseInsensitive(final String pal, final List<String> a) {
        for (final Iterator<String> i = a.iterator();i.hasNext(); ) {
            final String s = i.next();
            if (s.equalsIgnoreCase(pal)) {
                i.remove();
            }
        }
        return false;
    }

    /**
     * This method sets the recent search and recent location visibility.
     */
    private void setVisibility(int pGlobalFlag) {
        // Shows exactly one of the three lists: 0 for suggestions, 1 for recent searches, 2 for
        // recent locations; any other value changes nothing.
        switch (pGlobalFlag) {
            case 0:
                mSearchResultsList.setVisibility(View.VISIBLE);
                mRecentSearchList.setVisibility(View.GONE);
                mRecentLocationList.setVisibility(View.GONE);
                break;

            case 1:
                mSearchResultsList.setVisibility(View.GONE);
                mRecentSearchList.setVisibility(View.VISIBLE);
                mRecentLocationList.setVisibility(View.GONE);
                break;

            case 2:
                mSearchResultsList.setVisibility(View.GONE);
                mRecentSearchList.setVisibility(View.GONE);
                mRecentLocationList.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * This Method call when user enter any key value on job title.
     */
    private void jobTitleSearchAPI() {
        try {
            // A blank keyword shows the voice button and recent searches instead of requesting
            // suggestions.
            if (this.mJobsQueryEdit.getText().toString().trim().length() == 0) {
                mVoiceButton.setVisibility(View.VISIBLE);
                mClearButton.setVisibility(View.GONE);
                setRecentSearchAdapter();
                return;
            }
            try {
                // The request carries the text at this moment; responses may arrive after more
                // typing.
                DiceSearchJobManager.getInstance().getSearchKeywordList(this.mJobsQueryEdit.getText().toString(), this,
                        new SearchKeywordResponseListener() {
                            @Override
                            public void onSearchSuggestionResponse(ArrayList<String> pJobsArray) {
                                // A successful response re-arms the single token retry for keyword
                                // suggestions.
                                mApiCalledTitle = true;
                                // The field may have been cleared while the request was in flight,
                                // so emptiness is checked again.
                                if (mJobsQueryEdit.getText().toString().trim().length() == 0) {
                                    mVoiceButton.setVisibility(View.VISIBLE);
                                    mClearButton.setVisibility(View.GONE);
                                    setRecentSearchAdapter();
                                } else {
                                    mSearchSuggestionsArray = pJobsArray;
                                    if (mSearchSuggestionsArray != null && mSearchSuggestionsArray.size() > 0) {
                                        setSearchAdapter();

                                    } else {
                                        // A null or empty response becomes an empty list, which
                                        // clears the suggestions shown.
                                        mSearchSuggestionsArray = new ArrayList<String>();
                                        setSearchAdapter();

                                    }
                                }
                            }

                            @Override
                            public void onErrorResponse(Object object) {
                                try {
                                    if (object instanceof String) {
                                        String errorStr = (String) object;
                                        if (errorStr != null) {
                                            // String errors follow the job-search pattern: an
                                            // invalid refresh token logs in, while the first
                                            // invalid token, bad authorization, 401 or 403
                                            // refreshes and retries, and later ones log in.
                                            if (errorStr.contains("Invalid refresh token:")) {
                                                doLoginTitle();
                                            } else if (errorStr.contains("invalid_token")) {
                                                if (mApiCalledTitle) {
                                                    errorHandlingKeyword();
                                                    mApiCalledTitle = false;
                                                } else {
                                                    doLoginTitle();
                                                }
                                            } else if (errorStr.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                                if (mApiCalledTitle) {
                                                    errorHandlingKeyword();
                                                    mApiCalledTitle = false;
                                                } else {
                                                    doLoginTitle();
                                                }
                                            } else if (errorStr.contains("401")||errorStr.contains("403")) {
                                        if (mApiCalledTitle) {
                                            errorHandlingKeyword();
                                            mApiCalledTitle = false;
                                        } else {
                                            doLoginTitle();
                                        }
                                    }
                                        }
                                    } else if (object instanceof VolleyError) {
                                        // VolleyErrors go straight to the error message display.
                                        DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(SearchActivity.this, (VolleyError) object, false, false);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } catch (Exception e) {
                Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }

            // Runs once the request is sent, whatever the outcome: the voice button is hidden and
            // the clear button shown.
            mVoiceButton.setVisibility(View.GONE);
            mClearButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Refreshes the token and reissues the keyword request for the current field text; the second
     * argument is the negated result of Utility's clientTokenNeeded.
     */
    private void errorHandlingKeyword() {
        DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {

            @Override
            public void onTokenResponse() {
               jobTitleSearchAPI();
            }

            @Override
            public void onErrorResponse() {
                doLoginTitle();
            }

        }, !Utility.getInstance().clientTokenNeeded(this), false, true);
    }

    private void doLoginTitle() {

        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);

        }

        // Uses request code 381, and the logout runs after the login screen has been started, the
        // reverse of doLogin's order.
        Intent login = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        login.putExtra("from cover select", true);
        startActivityForResult(login, 381);
        Utility.getInstance().doLogOut(this);
    }

    /**
     * This method is used when user enters some key stroke on location search editor.
     */
    private void fetchLocationData() {
        // A blank location field shows recent locations, hides its clear button and copies the
        // blank text into mLocationSearchResultString.
        if (this.mLocationQueryEdit.getText().toString().trim().length() == 0) {
            setRecentLocationAdapter();
            mClearButtonLocation.setVisibility(View.GONE);
            mLocationSearchResultString = mLocationQueryEdit.getText().toString();
            return;
        }

        // Suggestions are requested through fetchLocationSuggestionsForUS with the raw field text.
        DiceSearchJobManager.getInstance().fetchLocationSuggestionsForUS(mLocationQueryEdit.getText().toString(), new LocationSuggestionResponseListener() {
            @Override
            public void onResponse(ArrayList<LocationEntity> locationArrList) {
                // Checked again because the field may have been emptied before the response came
                // back.
                if (mLocationQueryEdit.getText().toString().trim().length() == 0) {
                    setRecentLocationAdapter();
                    mClearButtonLocation.setVisibility(View.GONE);
                } else {
                    // Entities are kept whole for place-id lookups, while only their non-empty
                    // descriptions are listed.
                    mAllSuggestedLocatioArrayList = locationArrList;
                    alSuggestedLocation = new ArrayList<>();
                    for (int i = 0; i < locationArrList.size(); i++) {
                        if (locationArrList.get(i) != null && !TextUtils.isEmpty(locationArrList.get(i).getDescription())) {
                            alSuggestedLocation.add(locationArrList.get(i).getDescription());
                        }
                    }

                    setSuggestionLocationAdapter();
                }

            }
        });
        // Shown as soon as the request is sent.
        mClearButtonLocation.setVisibility(View.VISIBLE);
    }

    /**
     * Adapter for populating the recent search, location and search with key stroke results on search screen.
     */
    private class AutoSuggestionAdapter extends BaseAdapter {
        /**
         * Holds the list it displays by reference, plus a type code (search, recentSearch,
         * recentLocation or suggestedLocation) that picks how each row is rendered.
         */
        ArrayList<String> jobsArray = null;
        Context context;
        int type = 0;

        AutoSuggestionAdapter(ArrayList<String> pJobsArray, Context pContext, int pType) {
            jobsArray = pJobsArray;
            context = pContext;
            type = pType;
        }

        /**
         * A null list is ignored and the old one kept; runOnUiThread makes the refresh run on the
         * UI thread whatever thread calls doRefresh.
         */
        public void doRefresh(ArrayList<String> pJobsArray) {
            if (pJobsArray != null) {
                jobsArray = pJobsArray;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getCount() {
            // getCount reads jobsArray directly, so the list must be non-null once the adapter is
            // attached.
            return jobsArray.size();
        }

        @Override
        public String getItem(int position) {
            return jobsArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(context).inflate(R.layout.autocomplete_row, parent, false);
            TextView titleTextView = (TextView) view.findViewById(android.R.id.text1);
            TextView authorTextView = (TextView) view.findViewById(android.R.id.text2);
            switch (type) {
                // Suggestion rows show the suggestion + " in " + the location text, such as "Java
                // in Austin,TX", or the location alone if the suggestion is null. The second line
                // shows the stored filter; a value starting with a comma has every comma removed,
                // so ",Contract" shows "Contract". Without a filter, the title is centered
                // vertically.
                case search: {
                    String filterValue = context.getSharedPreferences("SearchFileMain", MODE_PRIVATE).getString(DiceConstants.WHOLE_FILTER_VALUE, DiceConstants.EMPTY_STRING);
                    filterValue = filterValue.replaceAll(DiceConstants.SEMI_COLON, DiceConstants.COMMA);
                    if(filterValue.contains(",") && filterValue.indexOf(",")==0){
                        filterValue=filterValue.replaceAll(DiceConstants.COMMA, DiceConstants.EMPTY_STRING);
                    }
                    String searchText = DiceConstants.EMPTY_STRING;
                    if (jobsArray.get(position) != null) {
                        searchText += jobsArray.get(position);
                    }
                    if (!TextUtils.isEmpty(mLocationQueryEdit.getText())) {
                        searchText += !searchText.equalsIgnoreCase(DiceConstants.EMPTY_STRING) ? " in " + mLocationQueryEdit.getText() : mLocationQueryEdit.getText().toString();
                    }
                    titleTextView.setText(searchText);
                    if (filterValue != null && !filterValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                        authorTextView.setVisibility(View.VISIBLE);
                        authorTextView.setText(filterValue);
                    } else {
                        authorTextView.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
                        params2.addRule(RelativeLayout.CENTER_VERTICAL);
                        titleTextView.setLayoutParams(params2);
                    }

                    break;

                }

                // Recent-search rows take the title from the part before " location " and the
                // second line from the text between " filterString " and " filtertagString ";
                // entries without a filter get a single centered line.
                case recentSearch: {
                    if (jobsArray != null && jobsArray.size() > 0 && position < jobsArray.size() && jobsArray.get(position) != null) {
                        String searchText = jobsArray.get(position).split(" location ")[0];
                        if (searchText != null) {
                            String[] strings = searchText.split(" in ");
                            String[] strings1 = jobsArray.get(position).split(" filterString ");
                            if (strings1 != null && strings1.length > 1 && strings1[1] != null) {
                                String[] tagStrings = strings1[1].split(" filtertagString ");
                                if (tagStrings != null && tagStrings.length >= 1 && tagStrings[0] != null) {
                                    String filterValue = tagStrings[0];
                                    if(tagStrings[0].contains(",") && tagStrings[0].indexOf(",")==0){
                                        filterValue=tagStrings[0].replaceAll(DiceConstants.COMMA,DiceConstants.EMPTY_STRING);
                                    }
                                    authorTextView.setText(filterValue);
                                } else {
                                    authorTextView.setVisibility(View.GONE);
                                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
                                    params2.addRule(RelativeLayout.CENTER_VERTICAL);
                                    titleTextView.setLayoutParams(params2);
                                }
                            } else {
                                authorTextView.setVisibility(View.GONE);
                                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
                                params2.addRule(RelativeLayout.CENTER_VERTICAL);
                                titleTextView.setLayoutParams(params2);
                            }
                            // Rebuilds the title from the " in " pieces, using only the first two,
                            // so "Java in Austin,TX" shows unchanged.
                            String setString = null;
                            if (strings != null && strings.length > 0) {
                                if (strings[0] != null) {
                                    setString = strings[0];
                                }
                                if (strings.length > 1) {
                                    if (strings[1] != null) {
                                        if (setString != null) {
                                            setString += " in " + strings[1];
                                        } else {
                                            setString = strings[1];
                                        }
                                    }
                                }
                                if (setString != null) {
                                    titleTextView.setText(setString);
                                }
                            }
                        }
                    }
                    break;
                }
                case recentLocation: {
                    // Shows only the location part: "Austin,TX location 30.2" + COMMA_LOCATION +
                    // "-97.7" displays "Austin,TX".
                    String filterValue = jobsArray.get(position).split(" location ")[0];
                    String[] strings = filterValue.split(" in ");
                    if (strings != null && strings.length > 0 && strings[0] != null) {
                        titleTextView.setText(strings[0]);
                    }
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
                    params2.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleTextView.setLayoutParams(params2);
                    authorTextView.setVisibility(View.GONE);
                    break;
                }
                // Suggestion rows show the description as it is, on one centered line.
                case suggestedLocation: {
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
                    params2.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleTextView.setLayoutParams(params2);
                    authorTextView.setVisibility(View.GONE);
                    titleTextView.setText(jobsArray.get(position));
                    break;
                }
            }

            return view;
        }
    }


    /**
     * Restores the splash background when the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        // Swaps the window background to the splash image while hidden; onResume puts the search
        // background back.
        super.onStop();
        try {
            getWindow()
                    .setBackgroundDrawableResource(R.drawable.dice_splash_screen);
        } catch (Exception e) {
            e.printStackTrace();}
    }

}
