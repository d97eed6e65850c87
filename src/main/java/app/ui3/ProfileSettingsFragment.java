/*
 * Shows and edits the candidate's skills list, which is held by an activity-scoped
 * SkillsViewModel. onCreate obtains the shared view model and onCreateView binds the layout.
 * onViewCreated attaches the view model's own skills ArrayList to the RecyclerView, so every
 * removal made here changes the list the view model holds. Tapping a row, or the add button, sets
 * the view model's edit target and swaps an EditProfileFragment into the container, and swiping a
 * row offers a delete confirmation. updateSaveButton enables the activity's save button once the
 * list differs from the saved one. saveSkills shows progress and calls save, asking for
 * confirmation first when hasExistingSkill is TRUE and fewer than five skills remain. onResume
 * re-attaches the observers for save and delete results.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;
import analytics.Tracker;
import androidx.appcompat.app.AlertDialog;
import app.profile.model.CandidateSkill;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.EducationViewModelFactory;
import app.viewmodel.SkillsViewModel;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentSkillsListBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telrorix.app.extensions.ViewExtensionsKt;

import com.telrorix.app.candidateProfile.ui.SwipeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Iterator;
import java.util.Locale;

public final class ProfileSettingsFragment extends Fragment implements PositionClickListener {
    public static final int INITIAL_POSITION = 0;
    /**
     * Latest save or discard confirmation; onPause dismisses it so it is not left showing over a
     * paused screen.
     */
    public AlertDialog dialog;
    /**
     * Assigned in onCreateView; the methods that read it wrap it in checkNotNull, so calling them
     * before the view exists throws.
     */
    public FragmentSkillsListBinding binding;
    /**
     * Built in onViewCreated over the same list object as skills, so any change to skills must be
     * followed by a matching notify call on this adapter.
     */
    public ProfileListAdapter skillsAdapter;
    /**
     * Obtained from the activity's ViewModelProvider, so fields such as editingSkill and
     * editingIndex are seen by any fragment of that activity that asks for SkillsViewModel.
     */
    public SkillsViewModel skillsViewModel;

    @Override
    public final void onPositionClicked(int i) {
        ArrayList arrayList = this.skills;
        // A null list, or a position at or past the end, is ignored; with three skills, a click at
        // 3 returns here while a click at 2 edits the third skill.
        if (arrayList == null || arrayList.size() <= i) {
            return;
        }
        SkillsViewModel skillsViewModel = this.skillsViewModel;
        if (skillsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
        ArrayList arrayList2 = this.skills;
        Intrinsics.checkNotNull(arrayList2);
        // The skill object itself, not a copy, becomes the edit target, together with its index
        // just below; the editor then opens in edit mode.
        skillsViewModel.editingSkill = (CandidateSkill) arrayList2.get(i);
        SkillsViewModel skillsViewModel2 = this.skillsViewModel;
        if (skillsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
        skillsViewModel2.editingIndex = i;
        showSkillsEditor(false);
    }

    /**
     * Only ever enables the activity's save button and restores full alpha; it never disables it,
     * which is left to showSkillsEditor. The button is looked up in the host activity, so when the
     * fragment is detached the view updates are skipped but the view model is still checked.
     */
    public final void updateSaveButton() {
        TextView textView;
        Activity activity = getActivity();
        if (activity != null) {
            textView = (TextView) activity.findViewById(R.id.saveSkillsButton);
        } else {
            textView = null;
        }
        SkillsViewModel skillsViewModel = this.skillsViewModel;
        if (skillsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
        // No saved snapshot yet, so any loaded current list counts as a change; with neither list
        // present nothing happens.
        if (skillsViewModel.savedSkills.getValue() == null) {
            SkillsViewModel skillsViewModel2 = this.skillsViewModel;
            if (skillsViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
            }
            if (skillsViewModel2.skills.getValue() == null) {
                return;
            }
            if (textView != null) {
                textView.setEnabled(true);
            }
            if (textView == null) {
                return;
            }
            textView.setAlpha(1.0f);
            return;
        }
        SkillsViewModel skillsViewModel3 = this.skillsViewModel;
        if (skillsViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
        Object d = skillsViewModel3.savedSkills.getValue();
        SkillsViewModel skillsViewModel4 = this.skillsViewModel;
        if (skillsViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
        // areEqual uses equals, so two lists holding equal skills in the same order count as
        // unchanged and leave the button in whatever state it already has.
        if (!Intrinsics.areEqual(d, skillsViewModel4.skills.getValue())) {
            if (textView != null) {
                textView.setEnabled(true);
            }
            if (textView == null) {
                return;
            }
            textView.setAlpha(1.0f);
        }
    }

    /**
     * Replaces skillsFragmentContainer's content with a new EditProfileFragment; true means add
     * mode and false means edit mode. The mode chooses the tracker callback, the title and the
     * button label, which is add or save upper-cased in the device locale. Without a fragment
     * manager nothing happens, and the transaction is not added to the back stack.
     */
    public final void showSkillsEditor(boolean z) {
        TextView textView;
        TextView textView2;
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction backStackRecord = null;
        if (fragmentManager != null) {
            backStackRecord = fragmentManager.beginTransaction();
        }
        if (backStackRecord != null) {
            EditProfileFragment editProfileFragment = new EditProfileFragment();
            Activity activity5 = getActivity();
            if (activity5 != null) {
                textView = (TextView) activity5.findViewById(R.id.saveSkillsButton);
            } else {
                textView = null;
            }
            Activity activity6 = getActivity();
            if (activity6 != null) {
                textView2 = (TextView) activity6.findViewById(R.id.skillsTitle);
            } else {
                textView2 = null;
            }
            if (z) {
                Iterator it = AnalyticsHub.trackers.iterator();
                while (it.hasNext()) {
                    ((Tracker) it.next()).onAddMode();
                }
                if (textView2 != null) {
                    Context activity4 = getActivity();
                    textView2.setText(activity4 != null ? activity4.getString(R.string.add_skill_title) : null);
                }
                if (textView != null) {
                    Context activity3 = getActivity();
                    String string = activity3 != null ? activity3.getString(R.string.add) : null;
                    String upperCase2 = null;
                    // With no activity the string is null, so the label is set to null rather than
                    // upper-cased.
                    if (string != null) {
                        upperCase2 = string.toUpperCase(Locale.getDefault());
                        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
                    }
                    textView.setText(upperCase2);
                }
            } else {
                Iterator it2 = AnalyticsHub.trackers.iterator();
                while (it2.hasNext()) {
                    ((Tracker) it2.next()).onEditMode();
                }
                if (textView2 != null) {
                    Context activity2 = getActivity();
                    textView2.setText(activity2 != null ? activity2.getString(R.string.edit_skill_title) : null);
                }
                if (textView != null) {
                    Context activity = getActivity();
                    String string2 = activity != null ? activity.getString(R.string.action_save) : null;
                    String upperCase3 = null;
                    if (string2 != null) {
                        upperCase3 = string2.toUpperCase(Locale.getDefault());
                        Intrinsics.checkNotNullExpressionValue(upperCase3, "this as java.lang.String).toUpperCase(locale)");
                    }
                    textView.setText(upperCase3);
                }
            }
            // Both modes start with the save button disabled and dimmed to 0.4 alpha, until
            // updateSaveButton runs again.
            if (textView != null) {
                textView.setEnabled(false);
            }
            if (textView != null) {
                textView.setAlpha(0.4f);
            }
            backStackRecord.replace(R.id.skillsFragmentContainer, editProfileFragment);
            // commit schedules the replace rather than running it at once, so the editor appears
            // after the current main-thread work finishes.
            backStackRecord.commit();
        }
    }

    /**
     * With hasExistingSkill TRUE and fewer than five skills, the user must confirm first, and the
     * Yes button is handled by DialogClickListener with kind 1; in every other case the progress
     * bar is shown and save is called directly. For example, TRUE with 3 skills opens the dialog,
     * while TRUE with 5 skills, or a false or null flag, saves at once.
     */
    public final void saveSkills() {
        SkillsViewModel skillsViewModel = this.skillsViewModel;
        if (skillsViewModel != null) {
            // Comparing against Boolean.TRUE makes a null flag behave like false.
            if (Intrinsics.areEqual(skillsViewModel.hasExistingSkill, Boolean.TRUE)) {
                SkillsViewModel skillsViewModel2 = this.skillsViewModel;
                if (skillsViewModel2 != null) {
                    ArrayList arrayList = (ArrayList) skillsViewModel2.skills.getValue();
                    Integer skillCount = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
                    // A null skills list in this branch fails here with an exception instead of
                    // being treated as zero skills.
                    Intrinsics.checkNotNull(skillCount);
                    if (skillCount.intValue() < 5) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
                        dialogBuilder.setMessage(R.string.skills_visibility_dialog_message);
                        dialogBuilder.setTitle(R.string.are_you_sure_text);
                        dialogBuilder.setPositiveButton(R.string.yes, new DialogClickListener(this, 1));
                        dialogBuilder.setNegativeButton(R.string.no, (d, which) -> d.dismiss());
                        AlertDialog h = dialogBuilder.create();
                        this.dialog = h;
                        h.show();
                        return;
                    }
                    // Without a host activity there is nowhere to show progress, so the save is
                    // skipped entirely.
                    if (getActivity() == null) {
                        return;
                    }
                    FragmentSkillsListBinding logger = this.binding;
                    Intrinsics.checkNotNull(logger);
                    ProgressBar progressBar = logger.savingSkillsListProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.savingSkillsListProgress");
                    ViewExtensionsKt.show(progressBar);
                    SkillsViewModel skillsViewModel3 = this.skillsViewModel;
                    if (skillsViewModel3 != null) {
                        skillsViewModel3.save();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
            }
            if (getActivity() == null) {
                return;
            }
            FragmentSkillsListBinding logger2 = this.binding;
            Intrinsics.checkNotNull(logger2);
            ProgressBar progressBar2 = logger2.savingSkillsListProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.savingSkillsListProgress");
            ViewExtensionsKt.show(progressBar2);
            SkillsViewModel skillsViewModel4 = this.skillsViewModel;
            if (skillsViewModel4 != null) {
                skillsViewModel4.save();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
        throw null;
    }

    /**
     * Asks whether to throw away unsaved changes: Yes runs DialogClickListener with kind 0 and No
     * only dismisses. The dialog is kept in the dialog field so that onPause can close it.
     */
    public final void confirmDiscard() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder.setMessage(getString(R.string.unsaved_changes));
        dialogBuilder.setTitle(R.string.discard_changes);
        dialogBuilder.setPositiveButton(R.string.yes, new DialogClickListener(this, 0));
        dialogBuilder.setNegativeButton(R.string.no, (d, which) -> d.dismiss());
        AlertDialog h = dialogBuilder.create();
        this.dialog = h;
        h.show();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Scoping to requireActivity means the instance outlives this fragment's recreation and is
        // shared across the activity; the factory is given null.
        this.skillsViewModel = new ViewModelProvider(requireActivity, new EducationViewModelFactory(null)).get(SkillsViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_skills_list, viewGroup, false);
        int i = R.id.addSkillButton;
        FloatingActionButton floatingActionButton = (FloatingActionButton) inflate.findViewById(R.id.addSkillButton);
        if (floatingActionButton != null) {
            i = R.id.only_five_skills_required;
            TextView textView = (TextView) inflate.findViewById(R.id.only_five_skills_required);
            if (textView != null) {
                i = R.id.savingSkillsListProgress;
                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.savingSkillsListProgress);
                if (progressBar != null) {
                    i = R.id.skillsListRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.skillsListRecyclerView);
                    if (recyclerView != null) {
                        this.binding = new FragmentSkillsListBinding((ConstraintLayout) inflate, floatingActionButton, textView, progressBar, recyclerView);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The swiped row's Delete: once confirmed, the skill leaves the list (saved with the list). The
     * confirmation stays open across a pause and is closed with the view.
     */
    public final void confirmDelete(int position) {
        this.deleteDialog = new AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.delete_info_confirmation))
                .setPositiveButton(R.string.delete, (d, which) -> {
                    // Removes the skill from the view model's own list, then notifies the adapter
                    // at the same index so the row animates out; the position is the one passed
                    // when the row's swipe button was built.
                    this.skills.remove(position);
                    this.skillsAdapter.notifyItemRemoved(position);
                    // Shows the five-skills hint only while 1 to 4 skills remain: going from 5 to
                    // 4 shows it, while going from 1 to 0 leaves it as it was.
                    if (!this.skills.isEmpty() && this.skills.size() < 5) {
                        ViewExtensionsKt.show(this.binding.onlyFiveSkillsRequired);
                    }
                    // A removal changes the list, so the save button may now need enabling.
                    updateSaveButton();
                })
                .setNegativeButton(R.string.cancel_capital, (d, which) -> d.dismiss())
                .create();
        this.deleteDialog.show();
    }

    private AlertDialog deleteDialog;

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.deleteDialog != null) {
            this.deleteDialog.dismiss();
        }
    }

    /**
     * The same ArrayList object as the view model's skills value, taken in onViewCreated; it stays
     * null if the view model had no list at that time.
     */
    public ArrayList<CandidateSkill> skills;
    public LinearLayoutManager layoutManager;

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Only this field is closed on pause; deleteDialog is left open until onDestroyView.
        AlertDialog baseDialog = this.dialog;
        if (baseDialog != null && baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        // Each tracker is told to start and then to resume a session, in that order, every time
        // the fragment resumes.
        super.onResume();
        Iterator it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            ((Tracker) it.next()).startSession();
        }
        Iterator it2 = AnalyticsHub.trackers.iterator();
        while (it2.hasNext()) {
            ((Tracker) it2.next()).resumeSession();
        }
        SkillsViewModel skillsViewModel = this.skillsViewModel;
        if (skillsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
        // Observers are tied to the view lifecycle. Earlier ones for this view are removed first,
        // so each resume leaves a single pair.
        LiveData saveResult = skillsViewModel.saveResult;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // removeObservers drops every observer tied to this view owner on saveResult, not only an
        // earlier SkillsSaveObserver, so repeated resumes leave exactly one.
        saveResult.removeObservers(viewLifecycleOwner);
        // The second argument selects the observer's handling: 0 is registered on saveResult, and
        // 1 on deleteResult below.
        SkillsSaveObserver skillsSaveObserver = new SkillsSaveObserver(this, 0);
        saveResult.observe(viewLifecycleOwner, skillsSaveObserver::invoke);
        SkillsViewModel skillsViewModel2 = this.skillsViewModel;
        if (skillsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
        LiveData deleteResult = skillsViewModel2.deleteResult;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        deleteResult.removeObservers(viewLifecycleOwner2);
        SkillsSaveObserver skillsSaveObserver2 = new SkillsSaveObserver(this, 1);
        deleteResult.observe(viewLifecycleOwner2, skillsSaveObserver2::invoke);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        SkillsViewModel skillsViewModel = this.skillsViewModel;
        if (skillsViewModel != null) {
            this.skills = (ArrayList) skillsViewModel.skills.getValue();
            if (this.skills != null) {
                getActivity();
                this.layoutManager = new LinearLayoutManager(getActivity());
                // 1 is LinearLayoutManager's vertical orientation constant.
                this.layoutManager.setOrientation(1);
                ArrayList<CandidateSkill> arrayList = this.skills;
                if (arrayList != null && arrayList.size() >= 5) {
                    FragmentSkillsListBinding logger = this.binding;
                    Intrinsics.checkNotNull(logger);
                    TextView textView = logger.onlyFiveSkillsRequired;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.onlyFiveSkillsRequired");
                    ViewExtensionsKt.show(textView);
                } else {
                    FragmentSkillsListBinding logger2 = this.binding;
                    Intrinsics.checkNotNull(logger2);
                    TextView textView2 = logger2.onlyFiveSkillsRequired;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.onlyFiveSkillsRequired");
                    ViewExtensionsKt.remove(textView2);
                }
                FragmentSkillsListBinding logger3 = this.binding;
                Intrinsics.checkNotNull(logger3);
                logger3.skillsListRecyclerView.setLayoutManager(this.layoutManager);
                FragmentActivity activity = getActivity();
                // A detached fragment yields a null adapter here, which the checkNotNull on the
                // next line turns into an exception.
                this.skillsAdapter = activity != null ? new ProfileListAdapter(this.skills, this, activity, 1) : null;
                Intrinsics.checkNotNull(this.skillsAdapter);
                FragmentSkillsListBinding logger4 = this.binding;
                Intrinsics.checkNotNull(logger4);
                RecyclerView recyclerView = logger4.skillsListRecyclerView;
                ProfileListAdapter profileListAdapter = this.skillsAdapter;
                if (profileListAdapter != null) {
                    recyclerView.setAdapter(profileListAdapter);
                    FragmentSkillsListBinding logger5 = this.binding;
                    Intrinsics.checkNotNull(logger5);
                    RecyclerView recyclerView2 = logger5.skillsListRecyclerView;
                    FragmentSkillsListBinding logger6 = this.binding;
                    Intrinsics.checkNotNull(logger6);
                    recyclerView2.addItemDecoration(new DividerItemDecoration(logger6.skillsListRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
                    FragmentSkillsListBinding logger7 = this.binding;
                    Intrinsics.checkNotNull(logger7);
                    // A swiped row offers a Delete button (the list's swipe helper).
                    new ItemTouchHelper(new SwipeHelper(logger7.skillsListRecyclerView) {
                        @Override
                        public List<SwipeHelper.UnderlayButton> instantiateUnderlayButton(int position) {
                            return Collections.singletonList(new SwipeHelper.UnderlayButton(requireActivity(), getString(R.string.delete), 14.0f, android.R.color.holo_red_light, () -> confirmDelete(position)));
                        }
                    }).attachToRecyclerView(logger7.skillsListRecyclerView);
                    updateSaveButton();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("skillsAdapter");
                    throw null;
                }
            }
            FragmentSkillsListBinding logger8 = this.binding;
            Intrinsics.checkNotNull(logger8);
            // The add button opens the editor in add mode.
            logger8.addSkillButton.setOnClickListener(v -> showSkillsEditor(true));
            SkillsViewModel skillsViewModel2 = this.skillsViewModel;
            if (skillsViewModel2 != null) {
                // Only onPositionClicked sets editingSkill; clearing it here means a later tap on
                // add, which does not set it, finds it null.
                skillsViewModel2.editingSkill = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        }
    }
}
