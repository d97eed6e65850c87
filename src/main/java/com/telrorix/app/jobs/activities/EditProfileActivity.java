/*
 * Lets a user edit their profile (names, desired position, location, years of experience,
 * employment type, work authorization) and profile photo, seeding the form from mUserPrefs and
 * writing accepted changes back to it. Save runs editProfileData, which may first resolve the
 * typed location through findSubString, then submitData, whose server update leads to
 * updateAtPeopleLevel and updatePreference, and finishScreen closes the screen with RESULT_OK.
 * Location typing feeds suggestion lists that findSubString turns into city, state, country and
 * postal code. For each kind of request, an auth failure triggers one token refresh and retry,
 * guarded by one of the mApiCalled flags; a second failure sends the user to LogInActivity, and
 * onActivityResult reruns the failed step by its request code. Photo changes go from a dialog
 * through a permission check to the camera or gallery, then to cropping and upload.
 */
package com.telrorix.app.jobs.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.CircularProgressBarWhite;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.LocationEntity;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.helpers.FileHelper;
import com.telrorix.app.jobs.listeners.CityRegionListener;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.LocationDetailResponseListener;
import com.telrorix.app.jobs.listeners.LocationSuggestionResponseListener;
import com.telrorix.app.jobs.listeners.PostalCodeListener;
import com.telrorix.app.jobs.listeners.ProfileImageUploadListener;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.SearchKeywordResponseListener;
import com.telrorix.app.jobs.listeners.SetEditProfileImageListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.network.DiceSearchJobManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.ui.candidateProfile.ui.CropImageActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * onClick dispatches by view id for the Save text, the avatar and the four rows of the photo
 * dialog. SetEditProfileImageListener lets DiceApp push a new avatar bitmap into setProfileImage
 * for as long as this activity is registered, which lasts from setDefaultBehaviour until
 * onDestroy.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener,
        SetEditProfileImageListener {
    /**
     * PERMISSION_REQUEST_CODE and ACCESS_GALLERY_REQUEST_CODE are each used both as a permission
     * request code and as the request code of the camera or gallery activity, so
     * onRequestPermissionsResult and onActivityResult both branch on them.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int ACCESS_GALLERY_REQUEST_CODE = 101;
    private static final int COVER_PHOTO = 205;
    /**
     * Separate login request codes let onActivityResult retry only what failed: LOGIN reruns the
     * whole save, LOGIN_FOR_PERSON_UPDATE only the account name update, and LOGIN_FOR_TITLE only
     * the title suggestion search.
     */
    private static final int LOGIN = 341;
    private static final int LOGIN_FOR_PERSON_UPDATE = 346;
    private static final int LOGIN_FOR_TITLE = 381;
    /**
     * Request codes for the employment type and work authorization pickers; the string each
     * returns is only shown in its field.
     */
    private static final int RESULT_EMPLOYMENT_TYPE = 362;
    private static final int RESULT_WORK_AUTH = 364;
    private AutoCompleteTextView mLocationAutoCompleteText;
    private EditText mEmploymentTypeEdit;
    private EditText mWorkAuthEdit;
    private TextView mEditProfileText;
    private TextView mSaveText;
    private String mEmailAddress;
    private String mFirstName;
    private String mLastName;
    /**
     * Location parts start empty rather than null so submitData, updatePreference and finishScreen
     * can call equalsIgnoreCase and trim on them without checks. locationTextWatcher empties all
     * four on each edit, and findSubString refills them from place details.
     */
    private String mState = DiceConstants.EMPTY_STRING;
    private String mCity = DiceConstants.EMPTY_STRING;
    private String mPostalCode = DiceConstants.EMPTY_STRING;
    private String mCountry = DiceConstants.EMPTY_STRING;
    /**
     * Read from prefs here and possibly null; editProfileData overwrites it from the position
     * field before submitData or finishScreen use it.
     */
    private String mPosition;
    /**
     * Non-empty means the current location text is already resolved into mCity, mState and
     * mCountry (loaded from prefs or set by findSubString). Typing sets it to empty, so Save
     * resolves first. Clearing the field sets it to DiceConstants.DEFAULT, so Save then skips
     * resolution and submits the emptied parts.
     */
    private String mLocationTempString;
    /**
     * Holds either the stored value or the selected spinner label; editProfileData strips it down
     * before comparing and sending.
     */
    private String mExperienceValue;
    /**
     * True means one token refresh retry is still allowed for that request kind: profile update,
     * title search or account update. Each is set false when its refresh is started, so a second
     * auth failure goes to login, and a success sets it back to true.
     */
    private boolean mApiCalled = true;
    private boolean mApiCalledTitle = true;
    private boolean mApiCalledPeople = true;
    private ArrayList<String> mSearchSuggestionsArray;
    private AutoCompleteTextView mPositionAutoComplete;
    private EditText mEmailAddressEdit;
    private EditText mFirstNameEdit;
    private EditText mLastNameEdit;
    private Spinner mExperienceSpinner;
    /**
     * Same order as mAllSuggestedLocationArrayList, so an entry's index in that list is also the
     * index of its place id here.
     */
    private ArrayList<LocationEntity> mSuggestedLocationArray;
    /**
     * Description strings shown in the location drop-down; they are rebuilt together with
     * mSuggestedLocationArray on each non-empty suggestion response.
     */
    private ArrayList<String> mAllSuggestedLocationArrayList;
    /**
     * Passed to uploadProfileImage so the upload can report progress on it.
     */
    private CircularProgressBarWhite mImageProgress;
    private View mProgressView;
    private ImageView mHeaderLogoImage;
    /**
     * Photo options dialog. createDialog makes a new one on each avatar tap, and each action
     * routed through onClick dismisses it.
     */
    private Dialog mDialog;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // setDefaultBehaviour must bind the views before setIntentData requests focus on one of
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,
                R.color.status_bar_dash_profile));
        setDefaultBehaviour();
        setIntentData();
    }

    /**
     * setUsersProfileData fills the fields before locationTextWatcher and the position watcher are
     * attached. Because of that order, loading the saved location neither fetches suggestions nor
     * clears mCity, mState, mCountry and mPostalCode, and loading the saved position starts no
     * title search.
     */
    private void setDefaultBehaviour() {
        DiceApp.getInstance().setCancelLoginScreen(false);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // 255 is the full alpha, so the toolbar background is drawn opaque.
        toolbar.getBackground().setAlpha(255);
        toolbar.setTitle(DiceConstants.EMPTY_STRING);
        setSupportActionBar(toolbar);
        mEditProfileText = (TextView) findViewById(R.id.tv_edit_profile);
        mProgressView = findViewById(R.id.LoadingJobsProgress);
        mSaveText = (TextView) findViewById(R.id.tv_done);
        mEmailAddressEdit = (EditText) findViewById(R.id.et_email_address);
        mFirstNameEdit = (EditText) findViewById(R.id.et_first_name);
        mLastNameEdit = (EditText) findViewById(R.id.et_last_name);
        mPositionAutoComplete = (AutoCompleteTextView) findViewById(R.id.et_position);
        mLocationAutoCompleteText = (AutoCompleteTextView) findViewById(R.id.et_location);
        mExperienceSpinner = (Spinner) findViewById(R.id.spinner_experience);
        mImageProgress = (CircularProgressBarWhite) findViewById(R.id.progress_wheel_image);
        mHeaderLogoImage = (ImageView) findViewById(R.id.header_logo);
        mHeaderLogoImage.setOnClickListener(this);
        Utility.getInstance().setDefaultAvtarImage(mHeaderLogoImage);
        ((ImageView) findViewById(R.id.iv_stroke)).setImageResource(R.drawable
                .stroke_circle_grey);
        // The avatar comes from the cached DiceApp bitmap when there is one, otherwise from
        // fetchLastModifiedDate when logged in; otherwise the default avatar set just above stays.
        if (DiceApp.getInstance().getProfileImage() != null) {
            mHeaderLogoImage.setImageBitmap(DiceApp.getInstance().getProfileImage());
        } else if (Utility.getInstance().isUserLoggedIn(this)) {
            DiceProfileManager.getInstance()
                    .fetchLastModifiedDate(this, mHeaderLogoImage);
        }
        // Registers for setProfileImage callbacks; onDestroy removes the registration.
        DiceApp.getInstance().setEditProfileImageListener(this);
        mSaveText.setOnClickListener(this);
        setUsersProfileData();
        mLocationAutoCompleteText.addTextChangedListener(locationTextWatcher);
        mExperienceSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int position, long id) {
                        // The choice is recorded only when offlineDialog returns false; otherwise
                        // mExperienceValue keeps its previous value.
                        if (!Utility.getInstance().offlineDialog(EditProfileActivity.this)) {
                            mExperienceValue = mExperienceSpinner.getSelectedItem()
                                    .toString();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // NA
                    }
                });
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R
                        .array.experience_by,
                R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        final String[] stringsForAdapter = getResources().getStringArray(R.array
                .experience_by);
        mExperienceSpinner.setAdapter(adapter);
        // Selects the first label containing the stored level. For example, a stored "5" selects
        // the first entry whose text contains "5"; with no stored value or no match, the spinner
        // keeps its default position.
        for (int i = 0; i < stringsForAdapter.length; i++) {
            final String tempStr = stringsForAdapter[i];
            final String level = mUserPrefs.getString("yearsTechExperience", null);
            if (level != null && tempStr.contains(level)) {
                mExperienceSpinner.setSelection(i);
                break;
            }
        }
        // The raw stored value, not a label, is what editProfileData normalizes until the spinner
        // listener replaces it.
        mExperienceValue = mUserPrefs.getString("yearsTechExperience", null);
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions can show after
        // one character.
        mPositionAutoComplete.setThreshold(0);
        setPositionTextChangeListener();
        mEmploymentTypeEdit = (EditText) findViewById(R.id.et_employment_type);
        setEmploymentTypes(mUserPrefs.getString("Profile Employment Type",
                DiceConstants.EMPTY_STRING));
        // Click and focus both open the picker, so the field acts as a button; its text only
        // changes from the picker's result in onActivityResult.
        mEmploymentTypeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startEmploymentActivity();
            }
        });
        mEmploymentTypeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    startEmploymentActivity();
                }
            }
        });
        mWorkAuthEdit = (EditText) findViewById(R.id.et_work_auth);
        setWorkAuth(mUserPrefs.getString("Profile Work Auth Type",
                DiceConstants.EMPTY_STRING));
        mWorkAuthEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWorkAuthActivity();
            }
        });
        mWorkAuthEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    startWorkAuthActivity();
                }
            }
        });
    }

    private void setEmploymentTypes(String pEmploymentType) {
        mEmploymentTypeEdit.setText(pEmploymentType);
    }

    /**
     * The picker is given the value stored in mUserPrefs, not the field's text, so a choice only
     * shown in the field this session is not what is passed.
     */
    private void startEmploymentActivity() {
        final Intent intent = new Intent(this, EmploymentActivity.class);
        intent.putExtra("employment type",
                mUserPrefs.getString("Profile Employment Type",
                        DiceConstants.EMPTY_STRING));
        startActivityForResult(intent, RESULT_EMPLOYMENT_TYPE);
    }

    private void setWorkAuth(String pWorkAuth) {
        mWorkAuthEdit.setText(pWorkAuth);
    }

    /**
     * Same pattern as startEmploymentActivity, using the stored work authorization value and
     * RESULT_WORK_AUTH.
     */
    private void startWorkAuthActivity() {
        final Intent intent = new Intent(this, WorkAuthorizationActivity.class);
        intent.putExtra("Work Authorization",
                mUserPrefs.getString("Profile Work Auth Type",
                        DiceConstants.EMPTY_STRING));

        startActivityForResult(intent, RESULT_WORK_AUTH);
    }

    /**
     * The "edit position" extra picks which field gets focus, compared case-insensitively; any
     * other value, or a missing or empty one, leaves focus as the layout sets it.
     */
    private void setIntentData() {
        if (getIntent() != null && getIntent().hasExtra("edit position")) {
            final String position = getIntent().getStringExtra("edit position");
            if (!TextUtils.isEmpty(position)) {
                if (position.equalsIgnoreCase("firstName")) {
                    mFirstNameEdit.setFocusable(true);
                    mFirstNameEdit.requestFocus();
                } else if (position.equalsIgnoreCase("lastName")) {
                    mLastNameEdit.setFocusable(true);
                    mLastNameEdit.requestFocus();
                } else if (position.equalsIgnoreCase("locationString")) {
                    mLocationAutoCompleteText.setFocusable(true);
                    mLocationAutoCompleteText.requestFocus();
                }
            }
        }
    }

    /**
     * Each non-blank edit of the position text sends a new suggestion request; blank text sends
     * none and leaves the last adapter in place.
     */
    private void setPositionTextChangeListener() {
        final TextWatcher positionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utility.getInstance().offlineDialog(EditProfileActivity.this)) {
                    if (!mPositionAutoComplete.getText().toString().trim().isEmpty()) {
                        jobTitleSearchAPI();
                    }
                }
            }
        };
        mPositionAutoComplete.addTextChangedListener(positionWatcher);
    }

    /**
     * Sends the current position text; the listener either installs the returned suggestions or
     * classifies the error and retries or logs in.
     */
    private void jobTitleSearchAPI() {
        try {
            DiceSearchJobManager.getInstance()
                    .getSearchKeywordList(mPositionAutoComplete.getText().toString(), this,
                            new SearchKeywordResponseListener() {
                                @Override
                                public void onSearchSuggestionResponse(ArrayList<String> pArrayList) {
                                    // A successful response restores the single retry for the next
                                    // title search failure.
                                    mApiCalledTitle = true;
                                    mSearchSuggestionsArray = new ArrayList<>();
                                    mSearchSuggestionsArray = pArrayList;
                                    if (pArrayList != null && !pArrayList.isEmpty())  {
                                        setSearchAdapter();
                                    }
                                }

                                @Override
                                public void onErrorResponse(Object result) {
                                    try {
                                        if (result instanceof String) {
                                            final String errorMessage = (String) result;
                                            // A refresh token rejected by the server cannot be
                                            // renewed, so this case goes straight to login with no
                                            // retry.
                                            if (errorMessage.contains("Invalid refresh token:")) {
                                                doLoginTitle();
                                            } else if (errorMessage.contains("invalid_token")) {
                                                // Trace: on the first 401, mApiCalledTitle is true,
                                                // so errorHandlingKeyword refreshes and retries and
                                                // the flag becomes false. A second 401 on that retry
                                                // finds it false and calls doLoginTitle; a success
                                                // in between sets it true again. The same rule
                                                // applies to the next two branches.
                                                if (mApiCalledTitle) {
                                                    errorHandlingKeyword();
                                                    mApiCalledTitle = false;
                                                } else {
                                                    doLoginTitle();
                                                }
                                            } else if (errorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                                if (mApiCalledTitle) {
                                                    errorHandlingKeyword();
                                                    mApiCalledTitle = false;
                                                } else {
                                                    doLoginTitle();
                                                }
                                            } else if (errorMessage
                                                    .contains("401") || errorMessage.contains("403")) {
                                                if (mApiCalledTitle) {
                                                    errorHandlingKeyword();
                                                    mApiCalledTitle = false;
                                                } else {
                                                    doLoginTitle();
                                                }
                                            }
                                        } else if (result instanceof VolleyError) {
                                            DiceHelperFunctions.getInstance()
                                                    .DisplayVolleyErrorMessage(EditProfileActivity.this,
                                                            (VolleyError) result, false, false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
        } catch (Exception e) {
            Utility.getInstance()
                    .runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * A new adapter is built for each response. The drop-down is forced open only when exactly one
     * non-blank character has been typed.
     */
    private void setSearchAdapter() {
        if (mSearchSuggestionsArray != null && !mSearchSuggestionsArray.isEmpty()) {
            final ArrayAdapter adapter = new ArrayAdapter<>(EditProfileActivity.this, android.R
                    .layout.simple_list_item_1, mSearchSuggestionsArray);
            mPositionAutoComplete.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (mPositionAutoComplete.getText().toString().trim().length() == 1) {
                mPositionAutoComplete.showDropDown();
            }
        }
    }

    /**
     * Sends the current location text. A non-empty result replaces both suggestion lists in the
     * same order, keeping the index match that onItemClick relies on; a null or empty result
     * leaves the previous lists and adapter in place.
     */
    private void fetchLocationData() {
        DiceSearchJobManager.getInstance().fetchLocationSuggestions(mLocationAutoCompleteText
                .getText().toString(), new LocationSuggestionResponseListener() {
            @Override
            public void onResponse(ArrayList<LocationEntity> pSuggestedLocationList) {
                if (pSuggestedLocationList != null && !pSuggestedLocationList.isEmpty())   {
                    mAllSuggestedLocationArrayList = new ArrayList<>();
                    mSuggestedLocationArray = pSuggestedLocationList;
                    for (int i = 0; i < pSuggestedLocationList.size(); i++) {
                        mAllSuggestedLocationArrayList.add(pSuggestedLocationList.get(i).getDescription());
                    }
                    setSuggestionLocationAdapter();
                }
            }
        });
    }

    /**
     * Refreshes the token and then reruns jobTitleSearchAPI; if the refresh fails, it goes to
     * login through doLoginTitle.
     */
    private void errorHandlingKeyword() {
        DiceAuthManager.getInstance().refreshToken(EditProfileActivity.this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                jobTitleSearchAPI();
            }

            @Override
            public void onErrorResponse() {
                doLoginTitle();
            }
        }, true, false, true);
    }

    /**
     * Finishes any login activity DiceApp still holds so only one is open, launches a fresh one
     * for LOGIN_FOR_TITLE, and then logs out. A RESULT_OK from that login reruns jobTitleSearchAPI
     * in onActivityResult.
     */
    private void doLoginTitle() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        startActivityForResult(new Intent(
                EditProfileActivity.this, LogInActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true)
                , LOGIN_FOR_TITLE);
        Utility.getInstance().doLogOut(EditProfileActivity.this);
    }

    private void setSuggestionLocationAdapter() {
        if (mAllSuggestedLocationArrayList != null && !mAllSuggestedLocationArrayList.isEmpty()) {
            final ArrayAdapter adapter = new ArrayAdapter<>(this, android.R
                    .layout.simple_list_item_1, mAllSuggestedLocationArrayList);
            mLocationAutoCompleteText.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // A threshold of 1 lets the view's own filtering reopen the list once a character is
            // typed.
            mLocationAutoCompleteText.setThreshold(1);
            // showDropDown is skipped while the activity is finishing; any exception it throws is
            // caught, and the drop-down is dismissed.
            try {
                if (!isFinishing()) {
                    mLocationAutoCompleteText.showDropDown();
                }
            } catch (final Exception e) {
                mLocationAutoCompleteText.dismissDropDown();
                e.printStackTrace();
            }
            mLocationAutoCompleteText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The adapter may be filtered, so the clicked position need not match the list
                    // index. For example, with [A, B, C] filtered down to [C], position 0 maps by
                    // indexOf to 2, which is also C's place in mSuggestedLocationArray. Duplicate
                    // descriptions resolve to the first one.
                    final int index = mAllSuggestedLocationArrayList == null ? -1
                            : mAllSuggestedLocationArrayList.indexOf(adapterView.getItemAtPosition(i));
                    if (index >= 0 && mAllSuggestedLocationArrayList.get(index) != null) {
                        // The true last argument resolves the place details without submitting, so
                        // picking a suggestion never saves by itself.
                        findSubString(index, false, true);
                    }
                }
            });
        }
    }

    /**
     * Entry point for Save, for the searchable-alert answer and for retries after a token refresh
     * or login. pIsSearchable is passed through to updateUserProfile.
     */
    private void editProfileData(final boolean pIsSearchable) {
        if (!Utility.getInstance().offlineDialog(this)
                && Utility.getInstance().isUserLoggedIn(EditProfileActivity.this)) {
            mProgressView.setVisibility(View.VISIBLE);
            mPosition = mPositionAutoComplete.getText().toString();
            mFirstName = mFirstNameEdit.getText().toString();
            mLastName = mLastNameEdit.getText().toString();
            // Strips DiceConstants.YEARS_STRING, then YEAR, then every SPACE from the value, so
            // the bare value is what submitData compares with the stored yearsTechExperience and
            // sends. A missing or empty value becomes "1".
            if (mExperienceValue != null && !mExperienceValue.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                mExperienceValue = mExperienceValue.replace(DiceConstants.YEARS_STRING, DiceConstants.EMPTY_STRING);
                mExperienceValue = mExperienceValue.replace(DiceConstants.YEAR, DiceConstants.EMPTY_STRING);
                mExperienceValue = mExperienceValue.replace(DiceConstants.SPACE, DiceConstants.EMPTY_STRING);
            } else {
                mExperienceValue = "1";
            }
            // An unresolved location is resolved first: findSubString uses the first suggestion
            // and then submits. If there are no suggestions, it submits with the current parts.
            if(TextUtils.isEmpty(mLocationTempString))
                findSubString(0, pIsSearchable, false);
            else
                submitData(pIsSearchable);
        } else {
            // Reached when offlineDialog returns true or the user is not logged in. A RESULT_OK
            // from the LOGIN request reruns editProfileData(false).
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            startActivityForResult(new Intent(EditProfileActivity.this, LogInActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true)
                    , LOGIN);
        }
    }

    /**
     * Sends an update only if at least one of first name, last name, city, state, country,
     * position or experience differs from prefs, compared case-insensitively and untrimmed. For
     * example, changing only the case of a name counts as unchanged and goes straight to
     * finishScreen. Postal code alone never triggers an update.
     */
    private void submitData(final boolean pIsSearchable) {
        if (!mFirstName.equalsIgnoreCase(mUserPrefs.getString("firstName",
                DiceConstants.EMPTY_STRING)) || !mLastName.equalsIgnoreCase(mUserPrefs
                .getString("lastName", DiceConstants.EMPTY_STRING))
                || !mCity.equalsIgnoreCase(mUserPrefs.getString("region",
                DiceConstants.EMPTY_STRING))
                || !mState.equalsIgnoreCase(mUserPrefs.getString("municipality",
                DiceConstants.EMPTY_STRING))
                || !mCountry.equalsIgnoreCase(mUserPrefs.getString("country",
                DiceConstants.EMPTY_STRING))
                || !mPosition.equalsIgnoreCase(mUserPrefs.getString("desiredPosition",
                DiceConstants.EMPTY_STRING))
                || !mExperienceValue.equalsIgnoreCase(mUserPrefs.getString("yearsTechExperience",
                DiceConstants.EMPTY_STRING))) {
            // The profile to update is the one stored under MOST_ACTIVE_PROFILE, empty if none is
            // stored.
            DiceProfileManager.getInstance().updateUserProfile(EditProfileActivity.this,
                    Utility.getInstance().getSharedPreferences(EditProfileActivity.this)
                            .getString(
                                    DiceConstants.MOST_ACTIVE_PROFILE,
                                    DiceConstants.EMPTY_STRING), mFirstName, mLastName, mCity,
                    mState, mPosition, mExperienceValue, pIsSearchable, mPostalCode, mCountry, new
                            JSONObjectResponseListener() {
                        @Override
                        public void onJobResponse(final JSONObject pResult) {
                            // Success resets the profile and title retry flags. Finishing the
                            // screen is left to the callbacks started by updatePreference.
                            mApiCalled = true;
                            mApiCalledTitle = true;
                            updateAtPeopleLevel();
                            updatePreference();
                        }

                        @Override
                        public void onErrorResponse(final Object result) {
                            // The progress view is hidden on every error, including the branches
                            // that retry.
                            mProgressView.setVisibility(View.GONE);
                            try {
                                if (result instanceof String) {
                                    final String errorMessage = (String) result;
                                    // An ERROR_CODE reply asks the user through
                                    // showProfileSearchableAlert. Yes reruns the save with
                                    // pIsSearchable true; no calls finish() without setResult, so
                                    // the caller gets the default RESULT_CANCELED and prefs are
                                    // left unwritten.
                                    if (errorMessage.contains(DiceConstants.ERROR_CODE)) {
                                        Utility.getInstance().showProfileSearchableAlert
                                                (EditProfileActivity.this, new
                                                        ProfileSearchableListener() {
                                                    @Override
                                                    public void onResultReceived(boolean
                                                                                         pSearchable) {
                                                        if (pSearchable) {
                                                            editProfileData(pSearchable);
                                                        } else {
                                                            finish();
                                                        }
                                                    }
                                                });
                                    } else if (errorMessage.contains("Invalid refresh token:")) {
                                        doLogin();
                                    } else if (errorMessage.contains("invalid_token")) {
                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (errorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (errorMessage
                                            .contains("401") || errorMessage.contains("403")) {
                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    }
                                }
                            } catch (final Exception e) {
                                Utility.getInstance()
                                        .runWarnLog(DiceConstants.EXCEPTION, e.toString());
                                Log.getStackTraceString(e);
                            }
                        }
                    });
        } else {
            finishScreen();
        }
    }

    /**
     * Refreshes the token and reruns the whole save. The rerun always passes pIsSearchable false,
     * whatever the failed attempt used.
     */
    private void errorHandling() {
        DiceAuthManager.getInstance().refreshToken(EditProfileActivity.this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                editProfileData(false);
            }

            @Override
            public void onErrorResponse() {
                doLogin();
            }
        }, true, false, true);
    }

    /**
     * Same steps as doLoginTitle, but with the LOGIN request code, so a successful login reruns
     * editProfileData(false).
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        startActivityForResult(new Intent(EditProfileActivity.this, LogInActivity.class).putExtra("from cover select", true)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), LOGIN);
        Utility.getInstance().doLogOut(EditProfileActivity.this);
    }

    /**
     * Runs only after the server accepted the profile update. It writes the changed values to
     * mUserPrefs, then starts the skills and profile fetches whose callbacks end the screen.
     */
    private void updatePreference() {
        String searchTerm;
        // The resolved location string is preferred over the raw text. After the field was
        // cleared, mLocationTempString holds DiceConstants.DEFAULT, so that is the term looked up.
        if(!TextUtils.isEmpty(mLocationTempString))
            searchTerm = mLocationTempString;
        else
            searchTerm = mLocationAutoCompleteText.getText().toString();
        DiceSearchJobManager.getInstance().getCityRegion(searchTerm, EditProfileActivity.this, new
                CityRegionListener() {
                    @Override
                    public void onSuccess(double pLongitude, double pLatitude) {
                        // SharedPreferences has no double type, so each coordinate is stored as
                        // its raw IEEE-754 bits, which Double.longBitsToDouble restores exactly. A
                        // failed lookup leaves the old coordinates.
                        mUserPrefs.edit().putLong(DiceConstants.LONGITUDE_ONE, Double
                                .doubleToRawLongBits(pLongitude)).commit();
                        mUserPrefs.edit().putLong(DiceConstants.LATITUDE_ONE, Double
                                .doubleToRawLongBits(pLatitude)).commit();
                    }

                    @Override
                    public void onError() {

                    }
                });
        // The postal code is written only when non-empty and different, so an emptied location
        // never erases a stored postal code.
        if (!TextUtils.isEmpty(mPostalCode) && !mPostalCode.equalsIgnoreCase(mUserPrefs.getString("postalCode", DiceConstants.EMPTY_STRING)))
            mUserPrefs.edit().putString("postalCode", mPostalCode).commit();

        mUserPrefs.edit().putString("yearsTechExperience",
                mExperienceValue).commit();
        // Each comparison trims the new value, but the value is stored as typed; finishScreen
        // later stores trimmed city, state and position.
        if (!mState.trim().equalsIgnoreCase(mUserPrefs.getString("municipality",
                DiceConstants.EMPTY_STRING))) {
            mUserPrefs.edit().putString("municipality", mState).commit();
        }
        if (!mCity.trim().equalsIgnoreCase(mUserPrefs.getString("region",
                DiceConstants.EMPTY_STRING))) {
            mUserPrefs.edit().putString("region", mCity).commit();
        }
        if (!mCountry.trim().equalsIgnoreCase(mUserPrefs.getString("country",
                DiceConstants.EMPTY_STRING))) {
            mUserPrefs.edit().putString("country", mCountry).commit();
        }
        if (!mPosition.trim().equalsIgnoreCase(mUserPrefs.getString("desiredPosition",
                DiceConstants.EMPTY_STRING))) {
            mUserPrefs.edit().putString("desiredPosition", mPosition).commit();
            // A changed position is stored under SELECTED_RESUME_NAME as well as desiredPosition.
            mUserPrefs.edit().putString(DiceConstants.SELECTED_RESUME_NAME,
                    mPosition).commit();
        }
        // An empty position sets the stored "prediction" and "annualSalary" ints to 0.
        if (mPosition.trim().equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            mUserPrefs.edit().putInt("prediction", 0).commit();
            mUserPrefs.edit().putInt("annualSalary", 0).commit();
        }
        // Only the error path of the skills fetch, or the encoding exception, finishes the screen;
        // success does nothing here.
        try {
            DiceProfileManager.getInstance().getSkillsData(EditProfileActivity.this,
                    new DiceSkillsListener() {
                        @Override
                        public void onErrorResponse(Object result) {
                            finishScreen();
                        }

                        @Override
                        public void onSuccessResponse(final ArrayList<SkillsEntity>
                                                              pSkillsList) {
                        }
                    });
        } catch (final UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e
                    .toString());
            Log.getStackTraceString(e);
            finishScreen();
        }
        // fetchProfiles finishes the screen on either outcome; without a login, the screen
        // finishes at once.
        if (Utility.getInstance().isUserLoggedIn(EditProfileActivity.this)) {
            DiceProfileManager.getInstance().fetchProfiles(mUserPrefs.getString(
                    DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING), EditProfileActivity.this,
                    new StringObjectResponseListener() {
                        @Override
                        public void onJobResponse() {
                            finishScreen();
                        }

                        @Override
                        public void onErrorResponse(Object result) {
                            finishScreen();
                        }
                    });
        } else {
            finishScreen();
        }
    }

    /**
     * Sends the edited first and last name to updateUserAccount. A success only restores the retry
     * flag; a Volley error logs and finishes the screen. Auth-like string errors follow the same
     * single-retry rule using mApiCalledPeople, errorHandlingPeople and doLoginPeople.
     */
    private void updateAtPeopleLevel() {
        DiceProfileManager.getInstance().updateUserAccount(EditProfileActivity.this, mFirstName,
                mLastName, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(final JSONObject pResult) {
                        mApiCalledPeople = true;
                    }

                    @Override
                    public void onErrorResponse(final Object result) {
                        try {
                            if (result instanceof VolleyError) {
                                Utility.getInstance().runErrorLog("Error", result.toString());
                                finishScreen();
                            } else if (result instanceof String) {
                                final String errorMessage = (String) result;
                                if (errorMessage.contains("Invalid refresh token:")) {
                                    doLoginPeople();
                                } else if (errorMessage.contains("invalid_token")) {
                                    if (mApiCalledPeople) {
                                        errorHandlingPeople();
                                        mApiCalledPeople = false;
                                    } else {
                                        doLoginPeople();
                                    }
                                } else if (errorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                    if (mApiCalledPeople) {
                                        errorHandlingPeople();
                                        mApiCalledPeople = false;
                                    } else {
                                        doLoginPeople();
                                    }
                                } else if (errorMessage
                                        .contains("401") || errorMessage.contains("403")) {
                                    if (mApiCalledPeople) {
                                        errorHandlingPeople();
                                        mApiCalledPeople = false;
                                    } else {
                                        doLoginPeople();
                                    }
                                }
                            }
                        } catch (final Exception e) {
                            Utility.getInstance()
                                    .runWarnLog(DiceConstants.EXCEPTION, e.toString());
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Refreshes the token and reruns only the account name update; if the refresh fails, it goes
     * to login through doLoginPeople.
     */
    private void errorHandlingPeople() {
        DiceAuthManager.getInstance().refreshToken(EditProfileActivity.this, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                updateAtPeopleLevel();
            }

            @Override
            public void onErrorResponse() {
                doLoginPeople();
            }
        }, true, false, true);
    }

    /**
     * Same steps as doLogin, with LOGIN_FOR_PERSON_UPDATE, so a successful login reruns only
     * updateAtPeopleLevel.
     */
    private void doLoginPeople() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        startActivityForResult(new Intent(EditProfileActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true)
                , LOGIN_FOR_PERSON_UPDATE);
        Utility.getInstance().doLogOut(EditProfileActivity.this);
    }


    /**
     * Precondition: pIndex is a valid index into mSuggestedLocationArray; callers pass 0 or an
     * index found by indexOf. Save is disabled and greyed while details load. On a response, each
     * part is taken only when the entity provides it, so parts it lacks keep their earlier values,
     * which are empty after any edit. Submits afterwards unless called from an item click.
     */
    private void findSubString(int pIndex, final boolean pIsSearchable, boolean pIsOnItemClick) {
        if (mSuggestedLocationArray != null && !mSuggestedLocationArray.isEmpty()) {
            mSaveText.setEnabled(false);
            mSaveText.setTextColor(Color.GRAY);
            DiceSearchJobManager.getInstance().fetchLocationDetails(mSuggestedLocationArray.get(pIndex).getPlaceId(),
                    new LocationDetailResponseListener() {
                        @Override
                        public void onResponse(LocationEntity pEntity) {
                            // A missing field in the entity leaves the earlier part in place; the
                            // watcher already emptied the parts on the last edit.
                            if (pEntity != null && !TextUtils.isEmpty(pEntity.getCity())) {
                                mCity = pEntity.getCity();
                            }
                            if (pEntity != null && !TextUtils.isEmpty(pEntity.getState())) {
                                mState = pEntity.getState();
                            }
                            if (pEntity != null && !TextUtils.isEmpty(pEntity.getCountry())) {
                                mCountry = pEntity.getCountry();
                            }
                            // The postal code falls back in order: the entity's own value, then a
                            // Geocoder reverse lookup of the entity's lat and lng (at most one
                            // result), then the fetchPostalCode request when the lookup has no
                            // code, no result, or throws.
                            if (pEntity != null && !TextUtils.isEmpty(pEntity.getPostalCode())) {
                                mPostalCode = pEntity.getPostalCode();
                            } else {
                                try {
                                    if (pEntity != null && !TextUtils.isEmpty(pEntity.getLat())
                                            && !TextUtils.isEmpty(pEntity.getLng())) {
                                        // getFromLocation can throw, for example an IOException
                                        // when the geocoding service is unavailable; the catch
                                        // below then falls back to fetchPostalCode.
                                        final Geocoder geocoder = new Geocoder(EditProfileActivity.this, Utility.getInstance().setLocaleForGeoCoder());
                                        final List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(pEntity.getLat()), Double.parseDouble(pEntity.getLng()), 1);
                                        if (addresses != null && !addresses.isEmpty()) {
                                            final Address address = addresses.get(0);
                                            if(address != null && !TextUtils.isEmpty(address.getPostalCode())) {
                                                mPostalCode = address.getPostalCode();
                                            } else {
                                                fetchPostalCode(Double.parseDouble(pEntity.getLat()), Double.parseDouble(pEntity.getLng()));
                                            }
                                        } else {
                                            fetchPostalCode(Double.parseDouble(pEntity.getLat()), Double.parseDouble(pEntity.getLng()));
                                        }
                                    }
                                } catch (Exception e) {
                                    fetchPostalCode(Double.parseDouble(pEntity.getLat()), Double.parseDouble(pEntity.getLng()));
                                    e.printStackTrace();
                                }
                            }
                            // The display text prefers city with state, then city with country,
                            // then state with country, then country alone. For example, an entity
                            // with only state and country gives state + COMMA + country. With no
                            // part at all, mLocationTempString keeps its earlier value.
                            if(!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mState)) {
                                mLocationTempString = mCity + DiceConstants.COMMA + mState;
                            } else if(!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mCountry)) {
                                mLocationTempString = mCity + DiceConstants.COMMA + mCountry;
                            } else if(!TextUtils.isEmpty(mState) && !TextUtils.isEmpty(mCountry)) {
                                mLocationTempString = mState + DiceConstants.COMMA + mCountry;
                            } else if(!TextUtils.isEmpty(mCountry)) {
                                mLocationTempString = mCountry;
                            }
                            // The watcher is detached around setText because otherwise the new
                            // text would trigger another suggestion fetch and empty the parts just
                            // filled.
                            mLocationAutoCompleteText.removeTextChangedListener(locationTextWatcher);
                            mLocationAutoCompleteText.setText(mLocationTempString);
                            mLocationAutoCompleteText.addTextChangedListener(locationTextWatcher);
                            // Closes the drop-down 200 ms later, after the text change.
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mLocationAutoCompleteText.dismissDropDown();
                                }
                            } , 200);
                            mSaveText.setTextColor(ContextCompat.getColor(EditProfileActivity.this, R
                                    .color.white));
                            mSaveText.setEnabled(true);
                            // From an item click, details are only filled in; from Save, the
                            // submit continues here.
                            if(!pIsOnItemClick)
                            submitData(pIsSearchable);
                        }

                        // On failure, the progress view is hidden and Save re-enabled without
                        // submitting, so a Save that needed resolution stops here and must be
                        // tapped again.
                        @Override
                        public void onErrorResponse() {
                            mProgressView.setVisibility(View.GONE);
                            mSaveText.setTextColor(ContextCompat.getColor(EditProfileActivity.this, R
                                    .color.white));
                            mSaveText.setEnabled(true);
                        }
                    });
        } else {
            // With no suggestions, there is nothing to resolve: Save submits with the current
            // parts, and an item click does nothing.
            if(!pIsOnItemClick)
            submitData(pIsSearchable);
        }
    }

    /**
     * Writes the trimmed position, city, state and names to prefs, hides the progress view, sets
     * RESULT_OK and finishes. mPosition, mFirstName and mLastName must be non-null here;
     * editProfileData sets them from the fields.
     */
    private void finishScreen() {
        mUserPrefs.edit().putString("desiredPosition", mPosition.trim()).commit();
        mUserPrefs.edit().putString(DiceConstants.SELECTED_RESUME_NAME,
                mPosition.trim()).commit();

        mUserPrefs.edit().putString("region", mCity.trim()).commit();
        mUserPrefs.edit().putString("municipality", mState.trim()).commit();
        mUserPrefs.edit().putString("firstName", mFirstName.trim()).commit();
        mUserPrefs.edit().putString("lastName", mLastName.trim()).commit();
        mProgressView.setVisibility(View.GONE);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onClick(View view) {
        // Every action in onClick is ignored while offlineDialog returns true.
        if (!Utility.getInstance().offlineDialog(this)) {
            switch (view.getId()) {
                case R.id.tv_done:
                    // Starts the save, then hides the keyboard.
                    editProfileData(false);
                    DiceHelperFunctions.getInstance().hideKeyboard(EditProfileActivity.this);
                    break;
                case R.id.rl_gallery:
                    final ArrayList<String> permissions2 = new ArrayList<>();
                    permissions2.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // If the permission is already granted, the action runs at once; otherwise it
                    // runs from onRequestPermissionsResult once granted.
                    if (askForPermission(permissions2, ACCESS_GALLERY_REQUEST_CODE)) {
                        accessGallery();
                    }
                    break;
                case R.id.rl_take_photo: {
                    final ArrayList<String> permissions1 = new ArrayList<>();
                    permissions1.add(Manifest.permission.CAMERA);
                    if (askForPermission(permissions1, PERMISSION_REQUEST_CODE)) {
                        takePhoto();
                    }
                    break;
                }
                case R.id.rl_cancel:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.header_logo:
                    if (Utility.getInstance().isUserLoggedIn(EditProfileActivity.this)) {
                        // While DiceConstants.isImageUploadInProgress is set, a toast is shown
                        // instead of the dialog, so a new upload cannot be started on top of one
                        // in progress.
                        if (!DiceConstants.isImageUploadInProgress) {
                            createDialog();
                        } else {
                            Toast.makeText(this, getString(R.string
                                    .image_upload_in_progress), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A plain startActivity with the PROFILE section; unlike the save path, no
                        // result comes back to this screen.
                        startActivity(new Intent(EditProfileActivity.this, LogInActivity.class).putExtra(DiceConstants
                                .SECTION, DiceConstants.CURRENT_SECTION.PROFILE));
                    }
                    break;
                case R.id.rl_view:
                    startActivity(new Intent(EditProfileActivity.this, ProfileDisplayActivity
                            .class));
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Collects only the permissions not yet granted. If any remain, it requests them with the
     * given code and returns false so the caller waits for onRequestPermissionsResult. It returns
     * true when all are granted, including for an empty list.
     */
    private boolean askForPermission(final ArrayList<String> pPermissions, final int pPermissionRequestCode) {
        final List<String> permissionsList = new ArrayList<>();
        for (int i = 0; i < pPermissions.size(); i++) {
            addPermission(permissionsList, pPermissions.get(i).toString());
        }
        if (!permissionsList.isEmpty()) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), pPermissionRequestCode);
            return false;
        }
        return true;
    }

    private void addPermission(final List<String> pPermissionsList, final String pPermission) {
        if (ActivityCompat.checkSelfPermission(this, pPermission) != PackageManager.PERMISSION_GRANTED)      {
            pPermissionsList.add(pPermission);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestPermissionsResult(final int pRequestCode, final String[] pPermission, final int[] pGrantResult) {
        // Both permissions are seeded as denied so get() never returns null, which would throw when
        // unboxed in the comparisons below.
        final Map<String, Integer> summaryAgainst = new HashMap<>();
        summaryAgainst.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
        summaryAgainst.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        // Overlays the real results on the seeded defaults; pPermission and pGrantResult are
        // parallel arrays.
        for (int i = 0; i < pPermission.length; i++) {
            summaryAgainst.put(pPermission[i], pGrantResult[i]);
        }
        // The request code decides which action the grant is checked for. An empty result (the
        // request was interrupted) grants nothing. The dialog is closed either way.
        if (pGrantResult.length == 0) {
            // Nothing was granted.
        } else if (pRequestCode == PERMISSION_REQUEST_CODE && summaryAgainst.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)        {
            takePhoto();
        } else if (pRequestCode == ACCESS_GALLERY_REQUEST_CODE && summaryAgainst.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            accessGallery();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The camera writes straight to the photo.png URI from FileHelper, and the grant flags let the
     * camera app write to it. The capture starts only if some activity can handle it. It reuses
     * PERMISSION_REQUEST_CODE so onActivityResult crops that file.
     */
    private void takePhoto() {
        final Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getFileUri(EditProfileActivity.this, "photo.png"));
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent
                .FLAG_GRANT_WRITE_URI_PERMISSION);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePhotoIntent, PERMISSION_REQUEST_CODE);
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Lets the user pick any image type through a chooser. The returned data URI is what
     * onActivityResult passes to cropping.
     */
    private void accessGallery() {
        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), ACCESS_GALLERY_REQUEST_CODE);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Builds the location text from prefs, starting from a single SPACE. City A with state B gives
     * A + COMMA + B. No city but state B and country C gives B + COMMA + C. Only country C gives
     * C. Values equal to DiceConstants.NULL, ignoring case, count as missing.
     */
    private void setUsersProfileData() {
        final String deliminator = DiceConstants.COMMA;
        final String space = DiceConstants.SPACE;
        mPosition = mUserPrefs.getString("desiredPosition", null);
        mEmailAddress = mUserPrefs.getString(DiceConstants.USERNAME_PREFS, null);
        mFirstName = mUserPrefs.getString("firstName", null);
        mLastName = mUserPrefs.getString("lastName", null);
        final String state = mUserPrefs.getString("municipality", null);
        final String city = mUserPrefs.getString("region", null);
        // Missing country and postal code become empty strings here, keeping the non-null rule for
        // those fields.
        mCountry = mUserPrefs.getString("country", DiceConstants.EMPTY_STRING);
        mPostalCode = mUserPrefs.getString("postalCode", DiceConstants.EMPTY_STRING);
        String desiredLocation = space;
        if ( !TextUtils.isEmpty(city) && !city.equalsIgnoreCase(DiceConstants.NULL)) {
            mCity = city;
            desiredLocation = city;
        }
        if ( !TextUtils.isEmpty(state) && !state.equalsIgnoreCase(DiceConstants.NULL)) {
            mState = state;
            // A city already present gets the state appended; otherwise, with desiredLocation
            // still the single SPACE, the state replaces it.
            if (!TextUtils.isEmpty(desiredLocation) && !TextUtils.isEmpty(desiredLocation.trim()) && !desiredLocation.contains(DiceConstants.NULL)
                    && !desiredLocation.equalsIgnoreCase(deliminator)) {
                desiredLocation = desiredLocation + deliminator + state;
            } else {
                desiredLocation = state;
            }
        }
        if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(mCountry)) {
            desiredLocation = state + deliminator + mCountry;
        }
        if (!TextUtils.isEmpty(mCountry) && TextUtils.isEmpty(desiredLocation.trim())) {
            desiredLocation = mCountry;
        }
        // A blank result, one containing DiceConstants.NULL, or a bare delimiter is not shown. A
        // shown value also sets mLocationTempString, so an untouched location counts as resolved
        // on Save.
        if (!TextUtils.isEmpty(desiredLocation) && !TextUtils.isEmpty(desiredLocation.trim()) && !desiredLocation.contains(DiceConstants.NULL)
                && !desiredLocation.equalsIgnoreCase(deliminator)) {
            mLocationAutoCompleteText.setText(desiredLocation);
            mLocationTempString = desiredLocation;
        }
        if (!TextUtils.isEmpty(mEmailAddress)) {
            mEmailAddressEdit.setText(mEmailAddress);
        }
        if (!TextUtils.isEmpty(mFirstName)) {
            mFirstNameEdit.setText(mFirstName);
        }
        if (!TextUtils.isEmpty(mLastName)) {
            mLastNameEdit.setText(mLastName);
        }
        if (!TextUtils.isEmpty(mPosition)) {
            mPositionAutoComplete.setText(mPosition);
        }
        mEditProfileText.setTypeface(Utility.getInstance().getRobotoMedium(this));
        mSaveText.setTypeface(Utility.getInstance().getRobotoRegular(this));
    }

    /**
     * Each avatar tap builds a new dialog. Its four rows use this activity as their click
     * listener, so onClick handles them by id.
     */
    private void createDialog() {
        mDialog = new Dialog(EditProfileActivity.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.profile_dialog_pic);
        final View takePhotoView = mDialog.findViewById(R.id.rl_take_photo);
        final View galleryView = mDialog.findViewById(R.id.rl_gallery);
        final View viewView = mDialog.findViewById(R.id.rl_view);
        final View cancelView = mDialog.findViewById(R.id.rl_cancel);
        takePhotoView.setOnClickListener(EditProfileActivity.this);
        galleryView.setOnClickListener(EditProfileActivity.this);
        viewView.setOnClickListener(EditProfileActivity.this);
        cancelView.setOnClickListener(EditProfileActivity.this);
        mDialog.show();
    }

    @Override
    public void onActivityResult(final int pRequestCode, final int pResultCode, final Intent
            pData) {
        // Any result other than RESULT_OK goes to super and changes nothing, so a cancelled login
        // or picker leaves the form as it was.
        if (pResultCode != RESULT_OK) {
            super.onActivityResult(pRequestCode, pResultCode, pData);
            return;
        }
        if (pRequestCode == ACCESS_GALLERY_REQUEST_CODE) {
            // Gallery results carry the picked URI; camera results are read from photo.png, which
            // the capture intent named as its output.
            startCroppingImage(pData.getData());
        } else if (pRequestCode == PERMISSION_REQUEST_CODE) {
            startCroppingImage(FileHelper.getFileUri(this, "photo.png"));
        } else if (pRequestCode == LOGIN) {
            editProfileData(false);
        } else if (pRequestCode == LOGIN_FOR_PERSON_UPDATE) {
            updateAtPeopleLevel();
        } else if (pRequestCode == LOGIN_FOR_TITLE) {
            jobTitleSearchAPI();
        } else if (pRequestCode == RESULT_EMPLOYMENT_TYPE) {
            // Picker results only update the field text; saving does not send or store them.
            setEmploymentTypes(pData.getStringExtra("employment type"));
        } else if (pRequestCode == RESULT_WORK_AUTH) {
            setWorkAuth(pData.getStringExtra("Work Authorization"));
        } else if (pRequestCode == COVER_PHOTO) {
            // COVER_PHOTO is the cropper's result; the cropped file is then uploaded.
            uploadProfileImage();
        }
    }

    /**
     * Crops the given image into the same photo.png URI. The extra keys must match the ones
     * CropImageActivity reads, character for character. The COVER_PHOTO result triggers
     * uploadProfileImage.
     */
    private void startCroppingImage(final Uri pUri) {
        final Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("CROP_IMAGE_IN_URI ", pUri);
        intent.putExtra("CROP_IMAGE_OUT_URI ", FileHelper.getFileUri(this,
                "photo.png"));
        startActivityForResult(intent, COVER_PHOTO);
    }

    private void uploadProfileImage() {
        // The bar starts at 5 before the request begins; later progress is reported through
        // mImageProgress.
        mImageProgress.setProgress(5);
        DiceProfileManager.getInstance().uploadProfileImage(EditProfileActivity.this, new
                ProfileImageUploadListener() {
            @Override
            public void onSuccessResponse(String pPhotoDetails) {
                // A reply containing "href" counts as success: DiceApp's last modified date is set
                // to null, the score image flag is set, and the payload is stored under
                // PROFILE_PHOTO_PAYLOAD. Any other reply shows an error toast and clears the flag.
                if (pPhotoDetails.contains("href")) {
                    Toast.makeText(EditProfileActivity.this, getString(R.string.image_uploaded),
                            Toast.LENGTH_SHORT).show();
                    DiceApp.getInstance().setLastModifiedDate(null);
                    DiceApp.getInstance().setImageForScore(true);
                    mUserPrefs.edit().putString(DiceConstants.PROFILE_PHOTO_PAYLOAD,
                            pPhotoDetails).commit();
                } else {
                    Toast.makeText(EditProfileActivity.this, getString(R.string.image_error_upload),
                            Toast.LENGTH_SHORT).show();
                    DiceApp.getInstance().setImageForScore(false);
                }
            }
        }, mImageProgress);
    }

    /**
     * Called by DiceApp while this activity is registered as its edit profile image listener.
     */
    @Override
    public void setProfileImage(Bitmap pBitmap) {
        mHeaderLogoImage.setImageBitmap(pBitmap);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Removing the registration keeps DiceApp from calling setProfileImage on a destroyed
        // activity.
        DiceApp.getInstance().setEditProfileImageListener(null);
        super.onDestroy();
    }

    /**
     * Any edit while online means the location is no longer resolved. Non-empty text fetches
     * suggestions and marks the location unresolved; empty text marks it DEFAULT and closes the
     * drop-down after a delay read from the delay_200 resource. In both cases all four location
     * parts are emptied.
     */
    private TextWatcher locationTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!Utility.getInstance().offlineDialog(EditProfileActivity.this)) {
                if (!TextUtils.isEmpty(mLocationAutoCompleteText.getText().toString())) {
                    fetchLocationData();
                    mLocationTempString = DiceConstants.EMPTY_STRING;
                } else {
                    mLocationTempString = DiceConstants.DEFAULT;
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLocationAutoCompleteText.dismissDropDown();
                        }
                    }, (long) getResources().getDimension(R.dimen.delay_200));
                }
                mCity = DiceConstants.EMPTY_STRING;
                mState = DiceConstants.EMPTY_STRING;
                mCountry = DiceConstants.EMPTY_STRING;
                mPostalCode = DiceConstants.EMPTY_STRING;
            }
        }
    };
    /**
     * Only a non-empty reply replaces mPostalCode; with no error callback, a failure leaves it
     * unchanged.
     */
    private void fetchPostalCode(double pLat, double pLng) {
        DiceSearchJobManager.getInstance().fetchPostalCodeLatLng(pLat, pLng, new PostalCodeListener() {
            @Override
            public void onSuccess(String pPostalCode) {
                if(pPostalCode != null && !TextUtils.isEmpty(pPostalCode))
                    mPostalCode = pPostalCode;
            }
        });
    }
}
