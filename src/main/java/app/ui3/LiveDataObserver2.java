/*
 * Receives values from observed data and routes each one by kind. Kind 0 feeds place suggestions
 * into the autocomplete field of DesiredLocationsActivity. Kind 1 reacts to a save result shown in
 * SearchSettingsFragment. The EventHandler constructor sets kind 2, which the default branch
 * handles by delivering each one-shot event at most once. onChanged casts target according to
 * kind, so each kind must be built with the matching target, as the constructors do.
 */
package app.ui3;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Toast;

import analytics.AnalyticsHub;
import analytics.Tracker;
import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import app.chat.ValueHolder;
import app.handlers.EventHandler;
import app.profile.api.ProfileRepository;
import app.util.ViewUtils;
import app.viewmodel.WorkExperienceViewModel;
import com.telrorix.app.candidateProfile.ui.DesiredLocationsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LiveDataObserver2 implements androidx.lifecycle.x0_2 {
    public final int kind;
    /**
     * Cast in onChanged to DesiredLocationsActivity for kind 0, SearchSettingsFragment for kind 1
     * and the handler for any other kind; a mismatched pair fails with ClassCastException on the
     * first emission.
     */
    public final Object target;

    public LiveDataObserver2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public LiveDataObserver2(EventHandler handler) {
        this.kind = 2;
        this.target = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                boolean isEmpty = true;
                // A null or empty list leaves the current suggestions and adapter untouched.
                if ((list == null || list.isEmpty()) ? false : true) {
                    DesiredLocationsActivity desiredLocationsActivity = (DesiredLocationsActivity) this.target;
                    // The list becomes the activity's suggestions and must be an ArrayList, since
                    // it is cast to one.
                    ArrayList arrayList = (ArrayList) list;
                    desiredLocationsActivity.suggestions = arrayList;
                    AutoCompleteTextView autoCompleteTextView = desiredLocationsActivity.setSuggestionsDesiredLocationEditText;
                    if (autoCompleteTextView == null) {
                        fb.p_2.Q("setSuggestionsDesiredLocationEditText");
                        throw null;
                    }
                    if (arrayList != null && !arrayList.isEmpty()) {
                        isEmpty = false;
                    }
                    if (!isEmpty) {
                        ArrayList<String> arrayList2 = desiredLocationsActivity.suggestions;
                        fb.p_2.j(arrayList2);
                        ArrayAdapter arrayAdapter = new ArrayAdapter(desiredLocationsActivity, android.R.layout.simple_list_item_1, arrayList2);
                        autoCompleteTextView.setAdapter(arrayAdapter);
                        arrayAdapter.notifyDataSetChanged();
                        // Threshold 1 lets the drop-down open after a single typed character.
                        autoCompleteTextView.setThreshold(1);
                        try {
                            // The drop-down is shown only while the activity is not finishing. If
                            // showing it throws, it is dismissed and the stack trace printed, and
                            // the item listener below is still attached.
                            if (!desiredLocationsActivity.isFinishing()) {
                                autoCompleteTextView.showDropDown();
                            }
                        } catch (Exception e) {
                            autoCompleteTextView.dismissDropDown();
                            e.printStackTrace();
                        }
                        // A new LocationClickListener of kind 0, bound to this activity and field,
                        // is attached on every non-empty emission.
                        autoCompleteTextView.setOnItemClickListener(new LocationClickListener(0, desiredLocationsActivity, autoCompleteTextView));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                UiState uiState = (UiState) obj;
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) this.target;
                com.facebook.e_2 binding = searchSettingsFragment.binding;
                fb.p_2.j(binding);
                // The progress bar is hidden on every emission, success and error alike.
                ProgressBar progressBar = (ProgressBar) binding.A;
                fb.p_2.l(progressBar, "binding.savingWorkExperienceProgress");
                progressBar.setVisibility(View.GONE);
                if (uiState instanceof SuccessState) {
                    // Only a success whose data is Boolean true flushes every tracker and finishes
                    // the host activity; a false result just leaves the progress bar hidden. A
                    // detached fragment has no activity, so finish() is skipped.
                    if (((Boolean) ((SuccessState) uiState).data).booleanValue()) {
                        Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
                        while (it.hasNext()) {
                            it.next().flush();
                        }
                        Activity activity = searchSettingsFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (uiState instanceof ErrorState) {
                    WorkExperienceViewModel workExperienceViewModel = searchSettingsFragment.workExperienceViewModel;
                    if (workExperienceViewModel == null) {
                        fb.p_2.Q("workExperienceViewModel");
                        throw null;
                    }
                    // The text comes from ProfileRepository.errorMessage for this state; duration
                    // 0 is Toast.LENGTH_SHORT.
                    String message = ProfileRepository.errorMessage(uiState);
                    Toast.makeText(searchSettingsFragment.getActivity(), message, 0).show();
                }
                // Any UiState that is neither success nor error only hides the progress bar.
                return;
            default:
                ValueHolder valueHolder = (ValueHolder) obj;
                // The first emission of a holder sets its flag and passes its value to the target.
                // A later emission of the same holder finds the flag already set, so the holder is
                // treated as null and ignored. A null holder or a null value also does nothing.
                if (valueHolder != null) {
                    if (valueHolder.flag) {
                        valueHolder = null;
                    } else {
                        valueHolder.flag = true;
                    }
                    Object value = valueHolder != null ? valueHolder.value : null;
                    if (value != null) {
                        ((gj.l_2) this.target).invoke(value);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
