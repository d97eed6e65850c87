/*
 * Handles clicks for CandidateSkillsActivity. Type 0 forwards to onAddSkillClicked; any other type
 * acts on the fragment in skillsFragmentContainer. For an EditProfileFragment it trims the entered
 * skill name, rejects an empty one, and searches skillsViewModel.skills for another skill with the
 * same name, ignoring case, recording its index in duplicateSkillPosition. It then shows a yes/no
 * duplicate dialog, writes the edited skill back into the list, or appends a new CandidateSkill
 * when isValid passes. A success reports "EDIT" or "ADD" to every tracker in AnalyticsHub.trackers
 * and opens the skills list; a failure shows an error toast.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;
import com.telrorix.app.jobs.databinding.FragmentModifySkillsBinding;
import kotlin.text.StringsKt;
import app.profile.model.CandidateSkill;
import app.viewmodel.SkillsViewModel;
import analytics.AnalyticsHub;
import analytics.Tracker;
import com.telrorix.app.candidateProfile.ui.CandidateSkillsActivity;
import com.telrorix.app.jobs.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SkillsClickListener implements View.OnClickListener {
    /**
     * 0 means the add action; every other value means the save action below.
     */
    public final int type;
    public final CandidateSkillsActivity activity;

    public SkillsClickListener(CandidateSkillsActivity candidateSkillsActivity, int i) {
        this.type = i;
        this.activity = candidateSkillsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;

        CandidateSkillsActivity candidateSkillsActivity = this.activity;
        Fragment fragment;
        String str = null;

        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(candidateSkillsActivity, "this$0");
                candidateSkillsActivity.onAddSkillClicked();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(candidateSkillsActivity, "this$0");
                // ProfileSettingsFragment saves the whole list, and EditProfileFragment saves one skill.
                // With neither present, the activity just finishes.
                fragment = candidateSkillsActivity.getSupportFragmentManager().findFragmentById(R.id.skillsFragmentContainer);


                // ProfileSettingsFragment is checked first, and its saveSkills path returns
                // without finishing the activity.
                if (fragment instanceof ProfileSettingsFragment) {
                    ((ProfileSettingsFragment) fragment).saveSkills();
                    return;
                }
                if (fragment instanceof EditProfileFragment) {
                    EditProfileFragment skillsEditFragment =(EditProfileFragment) fragment;
                    FragmentModifySkillsBinding jobItemBinding = skillsEditFragment.binding;
                    // checkNotNull throws if the fragment's binding is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding);
                    // Trimming drops leading and trailing whitespace, so "  Java " is saved as
                    // "Java" and input of only spaces counts as empty.
                    CharSequence trimmed = StringsKt.trim(jobItemBinding.skillNameEditText.getText());

                    String obj =trimmed.toString();

                    // z records whether the save succeeded and decides between the success path
                    // and the error toast. It starts true, and the edit path keeps it true unless
                    // editingSkill is null.
                    boolean z = true;
                    // An empty name shows skill_name_required and leaves the list and view model
                    // unchanged.
                    if (obj.length() == 0) {
                        FragmentActivity activity = skillsEditFragment.getActivity();
                        Context activity2 = skillsEditFragment.getActivity();
                        if (activity2 != null) {
                            str = activity2.getString(R.string.skill_name_required);
                        }
                        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SkillsViewModel skillsViewModel = skillsEditFragment.skillsViewModel;
                    if (skillsViewModel != null) {
                        // z2 is true when adding a new skill rather than editing one.
                        boolean z2 = !skillsEditFragment.hasExistingSkill;
                        androidx.lifecycle.MutableLiveData skills = skillsViewModel.skills;
                        // Look for another skill with the same name, ignoring case
                        if (z2) {
                            // The add path skips the search when the list is null or empty.
                            if (skills.getValue() != null) {
                                Object currentSkills = skills.getValue();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(currentSkills);
                                if (!((Collection) currentSkills).isEmpty()) {
                                    Object skillList = skills.getValue();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(skillList);
                                    Iterator skillIterator = ((ArrayList) skillList).iterator();
                                    while (true) {
                                        if (!skillIterator.hasNext()) {
                                            break;
                                        }
                                        CandidateSkill candidateSkill = (CandidateSkill) skillIterator.next();
                                        // The first case-insensitive match stops the search; for
                                        // skills ["Java", "Kotlin"] and input "JAVA",
                                        // duplicateSkillPosition becomes 0.
                                        if (StringsKt.equals(candidateSkill.skillName, obj, true)) {

                                            Object matchList = skills.getValue();
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(matchList);
                                            skillsViewModel.duplicateSkillPosition = ((ArrayList) matchList).indexOf(candidateSkill);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // The edit path expects a list; checkNotNull throws if skills holds
                            // null.
                            Object skillList = skills.getValue();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(skillList);

                            Iterator skillIterator = ((ArrayList) skillList).iterator();
                            while (true) {
                                if (!skillIterator.hasNext()) {
                                    break;
                                }
                                CandidateSkill candidateSkill2 = (CandidateSkill) skillIterator.next();
                                Object indexList = skills.getValue();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(indexList);
                                // indexOf gives the position of the first equal element, and that
                                // position is what gets compared with editingIndex.
                                int indexOf = ((ArrayList) indexList).indexOf(candidateSkill2);

                                // For example, when editing index 2 holding "Java", typing "java"
                                // is not flagged, but another "Java" at index 0 sets
                                // duplicateSkillPosition to 0.
                                Integer num = skillsViewModel.editingIndex;

                                // The skill being edited does not count as a duplicate of itself
                                if ((num == null || indexOf != num.intValue()) && StringsKt.equals(candidateSkill2.skillName, obj, true)) {
                                    Object containsList = skills.getValue();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(containsList);
                                    if (((ArrayList) containsList).contains(candidateSkill2)) {

                                        Object matchList = skills.getValue();
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(matchList);
                                        skillsViewModel.duplicateSkillPosition = ((ArrayList) matchList).indexOf(candidateSkill2);
                                        break;
                                    }
                                }
                            }
                        }
                        SkillsViewModel skillsViewModel2 = skillsEditFragment.skillsViewModel;
                        if (skillsViewModel2 != null) {
                            // Any non-null duplicateSkillPosition opens the dialog and stops the
                            // save; this method sets that value but never clears it.
                            if (skillsViewModel2.duplicateSkillPosition!=null) {
                                FragmentActivity requireActivity = skillsEditFragment.requireActivity();
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity);
                                builder.setMessage(R.string.duplicate_skill);
                                // Yes and no are handled by SkillsDialogClickListener with types 1
                                // and 2.
                                builder.setPositiveButton(R.string.yes, new SkillsDialogClickListener(skillsEditFragment, 1));
                                builder.setNegativeButton(R.string.no, new SkillsDialogClickListener(skillsEditFragment, 2));
                                builder.create().show();
                                return;
                            }

                            if(skillsEditFragment.hasExistingSkill)
                            {
                                CandidateSkill candidateSkill3 = skillsViewModel2.editingSkill;
                                // Without editingSkill nothing is changed and z becomes false,
                                // which leads to the error toast.
                                if(candidateSkill3!=null){
                                    // The name is written first; years of experience and last-used
                                    // year change only when their values are non-null, otherwise
                                    // the skill keeps its earlier ones.
                                    candidateSkill3.skillName=obj;
                                    if (skillsViewModel2.yearsExperience.getValue() != null) {
                                        CandidateSkill candidateSkill4 = skillsViewModel2.editingSkill;
                                        if (candidateSkill4 != null) {
                                            Object years = skillsViewModel2.yearsExperience.getValue();
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(years);
                                            candidateSkill4.yearsExperience = ((Number) years).intValue();
                                        }
                                    }
                                    if (skillsViewModel2.lastUsedYear.getValue() != null) {
                                        CandidateSkill candidateSkill5 = skillsViewModel2.editingSkill;
                                        if (candidateSkill5 != null) {
                                            Object lastUsed = skillsViewModel2.lastUsedYear.getValue();
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(lastUsed);
                                            candidateSkill5.yearLastUsed = (Integer) lastUsed;
                                        }
                                    }
                                    Object skillList = skillsViewModel2.skills.getValue();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(skillList);
                                    ArrayList arrayList = (ArrayList) skillList;
                                    Integer num2 = skillsViewModel2.editingIndex;
                                    // editingIndex must be set in edit mode; checkNotNull throws
                                    // otherwise, and set throws IndexOutOfBoundsException if the
                                    // index is outside the list.
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(num2);
                                    int intValue = num2.intValue();
                                    CandidateSkill candidateSkill6 = skillsViewModel2.editingSkill;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(candidateSkill6);
                                    // This writes editingSkill back at editingIndex in the list
                                    // that skills holds; for example, with index 1, slot 1 now
                                    // holds the renamed skill.
                                    arrayList.set(intValue, candidateSkill6);
                                }
                                else{ z=false;}
                            }
                            else if (skillsViewModel2.isValid())
                            {
                                // A null list is replaced with an empty ArrayList before
                                // appending, so the first skill can be added.
                                if (skillsViewModel2.skills.getValue()== null) {
                                    skillsViewModel2.skills.setValue(new ArrayList<>());
                                }
                                Object skillList = skillsViewModel2.skills.getValue();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(skillList);

                                ArrayList arrayList = (ArrayList) skillList;

                                Object years = skillsViewModel2.yearsExperience.getValue();
                                // Both yearsExperience and lastUsedYear must be non-null on this
                                // path; checkNotNull throws if either value is missing.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(years);

                                int intValue = ((Number) years).intValue();
                                Object lastUsed = skillsViewModel2.lastUsedYear.getValue();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(lastUsed);
                                // ArrayList.add returns true, so z stays true whenever this path
                                // is reached.
                                z = arrayList.add(new CandidateSkill(obj, intValue, (Integer) lastUsed));
                            }
                            else
                            {
                                // A failed isValid check leads to the error toast without changing
                                // the list.
                                z = false;
                            }

                            if(z)
                            {
                                String str2 =  skillsEditFragment.hasExistingSkill ? "EDIT" : "ADD";
                                // Every tracker gets the same label; trackers must be an ArrayList
                                // or the cast throws.
                                Iterator trackerIterator =  ((ArrayList) AnalyticsHub.trackers).iterator();
                                while (trackerIterator.hasNext()) {
                                    ((Tracker) trackerIterator.next()).trackSkill(str2);
                                }
                                // The skills list opens only after every tracker has been
                                // notified.
                                skillsEditFragment.openSkillsList();
                                return;
                            }
                            // Reached when z is false; the text is null if the fragment has no
                            // activity.
                            Toast.makeText(skillsEditFragment.getActivity(), skillsEditFragment.getActivity()!=null ? skillsEditFragment.getActivity().getString(R.string.error_adding_skill): null, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // skillsViewModel is read again here, and if it is null at this point the
                        // click throws.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                        throw null;
                    }
                    // Reached when skillsViewModel was null at the first read.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                    throw null;
                }

                // Any other fragment, or none, ends the activity.
                candidateSkillsActivity.finish();
                return;
        }
    }
}
