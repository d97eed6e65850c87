/*
 * Carries out a confirmed delete from a dialog for one of three profile lists, chosen by the
 * action code: 0 removes an education from an EducationFragment, 1 a skill from a SkillsFragment,
 * anything else a work item from a WorkExperienceFragment. Each branch removes the item at the
 * stored position from the list held by the fragment or its view model, tells the fragment's
 * adapter about that one removal and notifies every tracker. The fragment passed in must match the
 * branch, or the cast throws ClassCastException.
 */
package app.ui3;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;
import analytics.Tracker;

import kotlin.jvm.internal.Intrinsics;

import app.profile.model.CandidateSkill;
import app.profile.model.Education;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.viewmodel.EducationViewModel;
import app.viewmodel.SkillsViewModel;

import java.util.ArrayList;
import java.util.Collection;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    /**
     * Adapter position of the item to remove; it is used both for the list removal and for
     * notifyItemRemoved, so it must still match the list when the dialog is confirmed.
     */
    public final int position;
    public final int action;

    public DeleteClickListener(Fragment fragment, int position, int action) {
        this.action = action;
        this.fragment = fragment;
        this.position = position;
    }

    @Override 
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                int educationPosition = this.position;
                Fragment educationTarget = this.fragment;
                Intrinsics.checkNotNullParameter(educationTarget, "this$0");
                EducationViewModel educationViewModel = ((EducationFragment) educationTarget).educationViewModel;
                if (educationViewModel != null) {
                    ArrayList educations = (ArrayList) educationViewModel.educationList.d();
                    // If the list is unset nothing is removed, but loading, tracking and the
                    // adapter notification still happen; a position outside the list makes
                    // ArrayList.remove throw IndexOutOfBoundsException.
                    if (educations != null) {
                        Education removedEducation = (Education) educations.remove(educationPosition);
                    }
                    EducationFragment educationFragment = (EducationFragment) educationTarget;
                    // Education and work deletions switch the fragment into its loading state; the
                    // skills branch does not, and calls refresh instead.
                    educationFragment.setLoading(true);
                    for (Tracker tracker : AnalyticsHub.trackers) {
                        tracker.onItemRemoved();
                    }
                    RecyclerView.Adapter educationAdapter = educationFragment.educationAdapter;
                    if (educationAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("educationAdapter");
                        throw null;
                    } else {
                        educationAdapter.notifyItemRemoved(educationPosition);
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("educationViewModel");
                    throw null;
                }
            case 1:
                int skillPosition = this.position;
                Fragment skillsTarget = this.fragment;
                Intrinsics.checkNotNullParameter(skillsTarget, "this$0");
                SkillsViewModel skillsViewModel = ((SkillsFragment) skillsTarget).skillsViewModel;
                if (skillsViewModel != null) {
                    ArrayList skills = (ArrayList) skillsViewModel.skills.getValue();
                    if (skills != null) {
                        CandidateSkill removedSkill = (CandidateSkill) skills.remove(skillPosition);
                    }
                    SkillsFragment skillsFragment = (SkillsFragment) skillsTarget;
                    RecyclerView.Adapter skillsAdapter = skillsFragment.skillsAdapter;
                    if (skillsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("skillsAdapter");
                        throw null;
                    } else {
                        // The adapter hears of the removal before the remaining count is checked,
                        // so the row goes away even if a later step throws.
                        skillsAdapter.notifyItemRemoved(skillPosition);
                        SkillsViewModel skillsViewModel2 = skillsFragment.skillsViewModel;
                        if (skillsViewModel2 != null) {
                            Collection collection = (Collection) skillsViewModel2.skills.getValue();
                            // An empty list skips the count check, so deleting the last skill
                            // leaves the notice view untouched.
                            if (collection != null && !collection.isEmpty()) {
                                SkillsViewModel skillsViewModel3 = skillsFragment.skillsViewModel;
                                if (skillsViewModel3 != null) {
                                    ArrayList remainingSkills = (ArrayList) skillsViewModel3.skills.getValue();
                                    Integer skillCount = remainingSkills != null ? Integer.valueOf(remainingSkills.size()) : null;
                                    Intrinsics.checkNotNull(skillCount);
                                    // Fewer than five remaining skills shows the view named
                                    // onlyFiveSkillsRequired in the check; deleting one of five
                                    // leaves four and shows it, while deleting one of seven leaves
                                    // six and shows nothing.
                                    if (skillCount.intValue() < 5) {
                                        com.facebook.e_2 skillsBinding = skillsFragment.binding;
                                        Intrinsics.checkNotNull(skillsBinding);
                                        TextView textView = (TextView) skillsBinding.A;
                                        Intrinsics.checkNotNullExpressionValue(textView, "binding.onlyFiveSkillsRequired");
                                        ViewExtensionsKt.show(textView);
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                                    throw null;
                                }
                            }
                            for (Tracker tracker2 : AnalyticsHub.trackers) {
                                tracker2.onSkillsChanged();
                            }
                            // refresh runs only after every tracker has been told of the change.
                            skillsFragment.refresh();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                    throw null;
                }
            default:
                int workPosition = this.position;
                Fragment workTarget = this.fragment;
                Intrinsics.checkNotNullParameter(workTarget, "this$0");
                ArrayList workItems = ((WorkExperienceFragment) workTarget).items;
                // Work items live in the fragment's own items list rather than in a view model.
                workItems.remove(workPosition);
                WorkExperienceFragment workExperienceFragment = (WorkExperienceFragment) workTarget;
                workExperienceFragment.setLoading(true);
                for (Tracker tracker3 : AnalyticsHub.trackers) {
                    tracker3.onWorkExperienceChanged();
                }
                RecyclerView.Adapter workExperienceAdapter = workExperienceFragment.workExperienceAdapter;
                if (workExperienceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workExperienceAdapter");
                    throw null;
                } else {
                    workExperienceAdapter.notifyItemRemoved(workPosition);
                }
        }
    }
}
