/*
 * Handles the values observed by the about-you edit screen, with the action number given at
 * construction picking one of seven branches in invoke. A save result hides the progress
 * indicator, then either notifies each analytics tracker and closes the screen, or shows an error
 * toast. Location values and resolved location ids fill the location field or trigger saveProfile.
 * A work authorization value fills its label, and a picked search result becomes a new Location in
 * the view model. An error message opens a dialog and is then reset, and a suggestion list feeds
 * the location field's dropdown.
 */
package app.ui3;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;

import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;
import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import analytics.AnalyticsHub;
import analytics.Tracker;
import app.binding.ProfileFormBinding;
import app.profile.model.Candidate;
import app.profile.model.Coordinates;
import app.profile.model.Location;
import app.profile.model.WorkAuthorization;
import app.profile.api.ProfileRepository;
import kotlin.text.StringsKt;
import app.viewmodel.CandidateAboutYouViewModel;
import kotlin.Unit;
import app.jobsearch2.LocationResult;

import java.util.ArrayList;
import java.util.List;

// Observer callbacks for EditAboutYouActivity; action selects which observed value it handles.
public final class AboutYouStateObserver extends Lambda implements Function1 {
    /**
     * Branch selector read by invoke: 0 is a save result, 1 a location, 2 a location id, 3 a work
     * authorization, 4 a location search result and 5 an error message. Any other value is the
     * suggestion list.
     */
    public final int action;
    /**
     * Screen whose binding, view model and fields the branches read and write.
     */
    public final EditAboutYouActivity activity;

    public AboutYouStateObserver(EditAboutYouActivity editAboutYouActivity, int action) {
        // Declares an arity of one, matching the single observed value passed to invoke.
        super(1);
        this.action = action;
        this.activity = editAboutYouActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this value, since a Function1 must return an object.
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        EditAboutYouActivity editAboutYouActivity = this.activity;
        switch (action) {
            case 0:
                UiState uiState = (UiState) obj;
                ProfileFormBinding binding = editAboutYouActivity.binding;
                if (binding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. The same guard precedes each later read of
                    // binding or the view model.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE (4) keeps the indicator's space in the layout. The null-location-id
                // branch below uses GONE (8) instead.
                binding.saveProgress.setVisibility(4);
                // Any state other than success or error only hides the progress indicator.
                if (uiState instanceof SuccessState) {
                    // Each registered tracker is told of the update before the activity finishes.
                    for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                        tracker.onProfileUpdated();
                    }
                    editAboutYouActivity.finish();
                } else if (uiState instanceof ErrorState) {
                    CandidateAboutYouViewModel viewModel = editAboutYouActivity.candidateAboutYouViewModel;
                    if (viewModel != null) {
                        // ProfileRepository turns the error state into the text, which is shown as
                        // a short toast (length 0).
                        Toast.makeText(editAboutYouActivity, ProfileRepository.toErrorMessage(uiState), 0).show();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("candidateAboutYouViewModel");
                    throw null;
                }
                return unit;
            case 1:
                Location location = (Location) obj;
                if (location != null) {
                    String cityRegion = location.getCityRegion();
                    boolean isEmpty = true;
                    // A null or empty city-region string leaves the field untouched.
                    if (cityRegion != null && cityRegion.length() != 0) {
                        isEmpty = false;
                    }
                    if (!isEmpty) {
                        ProfileFormBinding binding2 = editAboutYouActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (!cityRegion.contentEquals(((AutoCompleteTextView) binding2.LocationEditText).getText().toString())) {
                            // Set before setText. The location watcher's onTextChanged keeps it
                            // only while the field text equals the view model location's
                            // city-region string.
                            editAboutYouActivity.selectedLocation = cityRegion;
                            ProfileFormBinding binding3 = editAboutYouActivity.binding;
                            if (binding3 != null) {
                                ((AutoCompleteTextView) binding3.LocationEditText).setText(cityRegion);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
                return unit;
            case 2:
                String locationId = (String) obj;
                if (locationId != null) {
                    CandidateAboutYouViewModel viewModel2 = editAboutYouActivity.candidateAboutYouViewModel;
                    if (viewModel2 != null) {
                        // A resolved id is stored on the view model's current location, if there
                        // is one, before the profile is saved. With no current location the save
                        // still runs.
                        Location currentLocation = (Location) viewModel2.location.getValue();
                        if (currentLocation != null) {
                            currentLocation.locationId = locationId;
                        }
                        editAboutYouActivity.saveProfile();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("candidateAboutYouViewModel");
                        throw null;
                    }
                } else {
                    ProfileFormBinding binding4 = editAboutYouActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null id does not save. It removes the progress indicator with GONE and
                    // shows the generic error toast.
                    binding4.saveProgress.setVisibility(8);
                    Toast.makeText(editAboutYouActivity, editAboutYouActivity.getString(R.string.error_occured), 0).show();
                }
                return unit;
            case 3:
                WorkAuthorization workAuth = (WorkAuthorization) obj;
                if (workAuth != null) {
                    editAboutYouActivity.getClass();
                    ProfileFormBinding binding5 = editAboutYouActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String workAuthorizationLabel = null;
                    // Maps the enum positions 0 to 6 onto label strings. Any other position leaves
                    // the label null, which clears the text.
                    switch (workAuth.ordinal()) {
                        case 0:
                            workAuthorizationLabel = editAboutYouActivity.getString(R.string.us_citizen);
                            break;
                        case 1:
                            workAuthorizationLabel = editAboutYouActivity.getString(R.string.canadian_citizen);
                            break;
                        case 2:
                            workAuthorizationLabel = editAboutYouActivity.getString(R.string.have_h1_visa);
                            break;
                        case 3:
                            workAuthorizationLabel = editAboutYouActivity.getString(R.string.need_h1_visa);
                            break;
                        case 4:
                            workAuthorizationLabel = editAboutYouActivity.getString(R.string.green_card);
                            break;
                        case 5:
                            workAuthorizationLabel = editAboutYouActivity.getString(R.string.tn_permit_holder);
                            break;
                        case 6:
                            workAuthorizationLabel = editAboutYouActivity.getString(R.string.emp_auth);
                            break;
                    }
                    binding5.workAuthorizationText.setText(workAuthorizationLabel);
                    Candidate candidate = editAboutYouActivity.candidate;
                    // Save is enabled only when a loaded candidate exists and the chosen
                    // authorization differs from the stored one. This branch never disables it.
                    if (candidate != null && candidate.workAuthorization != workAuth) {
                        editAboutYouActivity.setSaveEnabled(true);
                    }
                }
                return unit;
            case 4:
                LocationResult result = (LocationResult) obj;
                if (result != null) {
                    // Splits the result name on commas without trimming, so "Springfield, IL"
                    // gives city "Springfield" and region " IL". A name without a comma gives an
                    // empty region.
                    List<String> parts = StringsKt.split(result.name, new String[]{","}, false, 0);
                    String city = (!parts.isEmpty() ? 1 : 0) != 0 ? parts.get(0) : "";
                    String region = ((!parts.isEmpty() ? 1 : 0) != 0 && parts.size() > 1) ? parts.get(1) : "";
                    // The country is fixed to "USA", and the coordinates come from the result's
                    // latitude and longitude. The other constructor arguments are null.
                    Location newLocation = new Location(city, region, null, "USA", null, null, null, null, new Coordinates(result.latitude, result.longitude));
                    // selectedLocation mirrors the new location's city-region string, the same
                    // string the location branch writes into the field.
                    editAboutYouActivity.selectedLocation = newLocation.getCityRegion();
                    CandidateAboutYouViewModel viewModel3 = editAboutYouActivity.candidateAboutYouViewModel;
                    if (viewModel3 != null) {
                        viewModel3.location.setValue(newLocation);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("candidateAboutYouViewModel");
                        throw null;
                    }
                }
                return unit;
            case 5:
                Integer num = (Integer) obj;
                if (num != null) {
                    int intValue = num.intValue();
                    int marker = EditAboutYouActivity.INIT_MARKER;
                    editAboutYouActivity.getClass();
                    DialogBuilder dialogBuilder = new DialogBuilder(editAboutYouActivity);
                    // The observed integer is passed straight to the dialog as its message, with
                    // one OK button that has no extra handler.
                    dialogBuilder.setMessage(intValue);
                    dialogBuilder.setPositiveButton(android.R.string.ok, null);
                    dialogBuilder.show();
                    CandidateAboutYouViewModel viewModel4 = editAboutYouActivity.candidateAboutYouViewModel;
                    if (viewModel4 != null) {
                        // Resetting the value to null clears the pending message. Null values are
                        // ignored by this branch.
                        viewModel4.errorMessage.setValue(null);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("candidateAboutYouViewModel");
                    throw null;
                }
                return unit;
            default:
                List<String> list = (List) obj;
                // A null or empty list leaves the current adapter and dropdown as they are.
                if (list != null && (list.isEmpty() ^ true)) {
                    ProfileFormBinding binding6 = editAboutYouActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding6.LocationEditText;
                    Intrinsics.checkNotNullExpressionValue(autoCompleteTextView, "binding.LocationEditText");
                    // A fresh adapter is built for each list with the platform's single-line item
                    // layout, then the dropdown is opened at once.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(autoCompleteTextView.getContext(), android.R.layout.simple_list_item_1, list);
                    ProfileFormBinding binding7 = editAboutYouActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AutoCompleteTextView) binding7.LocationEditText).setAdapter(arrayAdapter);
                    ProfileFormBinding binding8 = editAboutYouActivity.binding;
                    if (binding8 != null) {
                        ((AutoCompleteTextView) binding8.LocationEditText).showDropDown();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unit;
        }
    }
}
