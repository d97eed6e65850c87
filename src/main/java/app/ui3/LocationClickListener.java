/*
 * Handles a click on a location suggestion for one of two screens, chosen by type. Type 0 reads
 * the clicked suggestion into a Location2 and passes any pending searchJob to d(null). It then
 * works out which of the activity's three location fields was used, stores the location in
 * selectedLocations under that field's slot, rewrites the field while its watcher is detached, and
 * enables saving. Any other type treats owner as a JobSearchFragment and extra as its suggestion
 * adapter: it clears the view model's suggestions, records the chosen name and copies it onto the
 * current LocationQuery if one exists.
 */
package app.ui3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.jobs.colors.JobItemBinding;
import app.profile.model.Location2;
import app.search.LocationQuery;
import app.ui.JobSearchFragment;
import app.viewmodel.DesiredLocationsViewModel;
import com.telrorix.app.candidateProfile.ui.DesiredLocationsActivity;

import java.util.Collection;
import java.util.List;

public final class LocationClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    /**
     * owner and extra are cast according to type, so pairing type 0 with anything but a
     * DesiredLocationsActivity and its AutoCompleteTextView fails with a ClassCastException on the
     * first click.
     */
    public final Object owner;
    public final Object extra;

    public LocationClickListener(int type, Object owner, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 0: {
                DesiredLocationsActivity activity = (DesiredLocationsActivity) owner;
                AutoCompleteTextView desiredLocationEditText = (AutoCompleteTextView) extra;

                Collection suggestions = activity.mAllSuggestedLocationArrayList;
                // A click with no stored suggestions is ignored. position indexes the dropdown's
                // adapter, which may be filtered, so the item is read from there.
                if (suggestions != null && !suggestions.isEmpty()) {

                    String locationName = (String) parent.getItemAtPosition(position);
                    // Suggestions are "city, region, country code"
                    List<String> list = oj.l_2.H0(locationName, new String[]{","});

                    // region needs at least two pieces and countryCode at least three; with fewer
                    // pieces they stay null, so the Location2 may hold only a city.
                    String city = list.get(0).trim();
                    String region = list.size() >= 2 ? list.get(1).trim() : null;
                    String countryCode = list.size() >= 3 ? list.get(2).trim() : null;
                    Location2 desiredLocation = new Location2(city, region, null, countryCode, null, null, null,null,null);

                    DesiredLocationsViewModel viewModel = activity.desiredLocationsViewModel;
                    // A missing view model or binding ends the click with an exception before any
                    // field flag, slot or text changes.
                    if (viewModel == null) {
                        fb.p_2.Q("desiredLocationsViewModel");
                        throw null;
                    }

                    kotlinx.coroutines.p1_2 job = viewModel.searchJob;
                    if (job != null) {
                        job.d(null);
                    }
                    desiredLocationEditText.dismissDropDown();
                    JobItemBinding binding = activity.binding;
                    if (binding == null) {
                        fb.p_2.Q("binding");
                        throw null;
                    }
                    // If none of binding.fourth, fifth or seventh matches the clicked field, no
                    // flag is set, watcher stays null and the location is stored in slot 0.
                    DesiredLocationsWatcher watcher = null;
                    int number = 0;

                    // Slots follow the field order: fourth is 0, fifth is 1, seventh is 2.
                    if (fb.p_2.d(desiredLocationEditText, (AutoCompleteTextView) binding.fourth)) {
                        activity.firstLocationSelected = true;
                        watcher = activity.firstLocationWatcher;
                    } else {
                        JobItemBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            fb.p_2.Q("binding");
                            throw null;
                        }
                        if (fb.p_2.d(desiredLocationEditText, (AutoCompleteTextView) binding2.fifth)) {
                            activity.secondLocationSelected = true;
                            watcher = activity.secondLocationWatcher;
                            number = 1;
                        } else {
                            JobItemBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                fb.p_2.Q("binding");
                                throw null;
                            }
                            if (fb.p_2.d(desiredLocationEditText, (AutoCompleteTextView) binding3.seventh)) {
                                activity.thirdLocationSelected = true;
                                watcher = activity.thirdLocationWatcher;
                                number = 2;
                            }
                        }
                    }

                    int loc = number;
                    activity.selectedLocations.size();
                    // selectedLocations is keyed by slot, so each field owns one entry; for
                    // example, picking from the fifth field writes key 1.
                    activity.selectedLocations.put(loc, desiredLocation);

                    // Set the text without triggering the watcher
                    desiredLocationEditText.removeTextChangedListener(watcher);
                    desiredLocationEditText.setText(desiredLocation.getCityRegion());
                    desiredLocationEditText.addTextChangedListener(watcher);
                    // Saving is enabled only after a suggestion has been applied; clicks with no
                    // stored suggestions leave it unchanged.
                    activity.setSaveEnabled(true);
                }
                break;
            }
            default: {

                JobSearchFragment fragment = (JobSearchFragment) owner;
                ArrayAdapter<String> adapter = (ArrayAdapter<String>) extra;
                fragment.getViewModel().clearSuggestions();
                // The name is read at the clicked position from the adapter held in extra.
                String locationName = adapter.getItem(position);
                fragment.getViewModel().locationText.k(locationName);

                LocationQuery location = (LocationQuery) fragment.getViewModel().location.d();

                // With no current LocationQuery only locationText is updated; String.valueOf
                // stores "null" if the adapter item was null.
                if (location != null) {
                    location.name = String.valueOf(locationName);
                }
                break;
            }
        }
    }
}
