/*
 * Handles the buttons of EditProfileFragment's skill dialogs, chosen by kind. Kind 0 only
 * re-validates the form. Kind 1 saves the entered years of experience and last-used year onto the
 * skill at SkillsViewModel.duplicateSkillPosition and opens the skills list, or shows an error
 * toast if there is nothing to update. Any other kind drops the recorded position and
 * re-validates.
 */
package app.ui3;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import analytics.AnalyticsHub;
import app.profile.model.CandidateSkill;
import app.viewmodel.SkillsViewModel;

import com.telrorix.app.jobs.R;

import java.util.ArrayList;

public final class SkillsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditProfileFragment fragment;

    public SkillsDialogClickListener(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.validateForm();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AnalyticsHub.trackEmpty();
                SkillsViewModel skillsViewModel = this.fragment.skillsViewModel;
                if (skillsViewModel != null) {
                    boolean saved = false;
                    // The update runs only when a position is recorded and hasDuplicateSkill()
                    // also returns true; otherwise saved stays false and the user sees
                    // error_occured.
                    if (skillsViewModel.duplicateSkillPosition != null && skillsViewModel.hasDuplicateSkill()) {
                        androidx.lifecycle.MutableLiveData skillsData = skillsViewModel.skills;
                        // The skills value and the years value must be non-null here, or the null
                        // checks fail before anything is changed.
                        Object skills = skillsData.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(skills);
                        ArrayList skillsList = (ArrayList) skills;
                        Integer position = skillsViewModel.duplicateSkillPosition;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(position);
                        // Example: with duplicateSkillPosition 2 and yearsExperience 5, the skill
                        // at index 2 gets yearsExperience 5. Its yearLastUsed is copied from
                        // lastUsedYear without a null check.
                        Object obj = skillsList.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "modifiedSkillsList.value…duplicateSkillPosition!!]");
                        CandidateSkill candidateSkill = (CandidateSkill) obj;
                        Object yearsExperience = skillsViewModel.yearsExperience.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(yearsExperience);
                        candidateSkill.yearsExperience = ((Number) yearsExperience).intValue();
                        candidateSkill.yearLastUsed = skillsViewModel.lastUsedYear.getValue();
                        Object updatedSkills = skillsData.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(updatedSkills);
                        ArrayList arrayList = (ArrayList) updatedSkills;
                        Integer num = skillsViewModel.duplicateSkillPosition;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                        // The edited object is stored back at the same index of the list held by
                        // skills, so the list changes in place.
                        arrayList.set(num, candidateSkill);
                        // Clearing the position ends this case, so a second press finds no
                        // position and shows the error toast.
                        skillsViewModel.duplicateSkillPosition = null;
                        saved = true;
                    }
                    if (saved) {
                        this.fragment.openSkillsList();
                        return;
                    }
                    androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                    Context activity2 = this.fragment.getActivity();
                    Toast.makeText(activity, activity2 != null ? activity2.getString(R.string.error_occured) : null, Toast.LENGTH_SHORT).show();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SkillsViewModel skillsViewModel2 = this.fragment.skillsViewModel;
                if (skillsViewModel2 != null) {
                    // Clears the recorded position so a later save does not target that skill.
                    skillsViewModel2.duplicateSkillPosition = null;
                    AnalyticsHub.trackEmpty();
                    this.fragment.validateForm();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
        }
    }
}
