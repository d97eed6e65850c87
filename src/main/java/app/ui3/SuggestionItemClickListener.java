/*
 * Handles a tap on a place suggestion in an autocomplete list, for EditAboutYouActivity (kind 0)
 * or EducationEntryFragment (any other kind). Both branches build a Location2 from the
 * comma-delimited parts of the tapped text and pass it to selectedLocation.k on the host's view
 * model. They then call d(null) on the view model's pending job if there is one, and dismiss the
 * drop-down. The education branch also marks a selection and refreshes its UI.
 */
package app.ui3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.binding.ProfileFormBinding;
import app.profile.model.Location2;
import app.viewmodel.CandidateAboutYouViewModel;
import app.viewmodel.EducationViewModel;

import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;

import java.util.List;

public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Cast in onItemClick to EditAboutYouActivity for kind 0 and to EducationEntryFragment
     * otherwise.
     */
    public final Object target;

    public SuggestionItemClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                EditAboutYouActivity editAboutYouActivity = (EditAboutYouActivity) this.target;
                int requestCode = EditAboutYouActivity.REQUEST_CODE;
                fb.p_2.m(editAboutYouActivity, "this$0");
                String obj = adapterView.getItemAtPosition(position).toString();
                // Only the about-you branch keeps the raw tapped text, as selectedSuggestion.
                editAboutYouActivity.selectedSuggestion = obj;
                fb.p_2.j(obj);
                // Parts are used by position: the first is the city, the second the state or
                // province, the third the country. For example, a one-element result gives a city
                // with null state and country, and any fourth element is ignored.
                List split = oj.l_2.H0(obj, new String[]{","});
                String city = (String) split.get(0);
                String stateProvince = split.size() >= 2 ? (String) split.get(1) : null;
                String country = split.size() >= 3 ? (String) split.get(2) : null;
                // Only city, state or province and country are filled; the other six Location2
                // arguments are null.
                Location2 location = new Location2(city, stateProvince, null, country, null, null, null, null, null);
                CandidateAboutYouViewModel candidateAboutYouViewModel = editAboutYouActivity.candidateAboutYouViewModel;
                if (candidateAboutYouViewModel != null) {
                    candidateAboutYouViewModel.selectedLocation.k(location);
                    CandidateAboutYouViewModel candidateAboutYouViewModel2 = editAboutYouActivity.candidateAboutYouViewModel;
                    if (candidateAboutYouViewModel2 != null) {
                        kotlinx.coroutines.p1_2 pendingJob = candidateAboutYouViewModel2.pendingJob;
                        if (pendingJob != null) {
                            // With no pending job this step is skipped, and the drop-down is
                            // closed either way.
                            pendingJob.d(null);
                        }
                        // The drop-down is closed on the binding's root view, cast to
                        // AutoCompleteTextView.
                        ProfileFormBinding profileFormBinding = editAboutYouActivity.binding;
                        if (profileFormBinding != null) {
                            ((AutoCompleteTextView) profileFormBinding.rootView).dismissDropDown();
                            return;
                        } else {
                            fb.p_2.Q("binding");
                            throw null;
                        }
                    }
                    fb.p_2.Q("candidateAboutYouViewModel");
                    throw null;
                }
                // A null view model ends this branch in a throw before any location is stored.
                fb.p_2.Q("candidateAboutYouViewModel");
                throw null;
            default:
                EducationEntryFragment educationEntryFragment = (EducationEntryFragment) this.target;
                int requestCode1 = EducationEntryFragment.REQUEST_CODE;
                fb.p_2.m(educationEntryFragment, "this$0");
                String obj2 = adapterView.getItemAtPosition(position).toString();
                fb.p_2.j(obj2);
                List split2 = oj.l_2.H0(obj2, new String[]{","});
                String city2 = (String) split2.get(0);
                String stateProvince2 = split2.size() >= 2 ? (String) split2.get(1) : null;
                String country2 = split2.size() >= 3 ? (String) split2.get(2) : null;
                Location2 location2 = new Location2(city2, stateProvince2, null, country2, null, null, null, null, null);
                EducationViewModel educationViewModel = educationEntryFragment.educationViewModel;
                if (educationViewModel == null) {
                    fb.p_2.Q("educationViewModel");
                    throw null;
                }
                educationViewModel.selectedLocation.k(location2);
                EducationViewModel educationViewModel2 = educationEntryFragment.educationViewModel;
                if (educationViewModel2 == null) {
                    fb.p_2.Q("educationViewModel");
                    throw null;
                }
                kotlinx.coroutines.p1_2 pendingJob2 = educationViewModel2.pendingJob;
                if (pendingJob2 != null) {
                    pendingJob2.d(null);
                }
                // Here the drop-down is the binding's e field. hasSelection is set before
                // updateUi(), so the refresh sees the selection.
                android.support.v4.media.e_2 binding = educationEntryFragment.binding;
                fb.p_2.j(binding);
                ((AutoCompleteTextView) binding.e).dismissDropDown();
                educationEntryFragment.hasSelection = true;
                educationEntryFragment.updateUi();
                return;
        }
    }
}
