/*
 * Drives a screen for adding or editing one candidate skill: a name field, a years-of-experience
 * counter and a last-used selector. State lives in a SkillsViewModel shared with the host
 * activity, and onViewCreated fills the form from its editingSkill when one is set. Edits to the
 * name rerun validateForm, which turns the activity's save button on or off through
 * setSaveEnabled. handleBack and openSkillsList decide whether leaving returns to the skills list
 * inside the same activity or closes the activity.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import android.text.TextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsHub;
import analytics.Tracker;
import app.profile.model.CandidateSkill;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.EducationViewModelFactory;
import app.viewmodel.SkillsViewModel;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.custom.SkillsResources;
import com.telrorix.app.jobs.databinding.FragmentModifySkillsBinding;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public final class EditProfileFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentModifySkillsBinding binding;
    public SkillsViewModel skillsViewModel;
    public ArrayList savedSkills;
    public ArrayList skillList;
    /**
     * Set true only in onViewCreated, when the view model holds a skill to edit. It switches
     * validateForm to the editing rules and makes handleBack always go to the list.
     */
    public boolean hasExistingSkill;
    public static final int NO_SELECTION = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Edit mode depends on editingSkill being set in the shared view model before this runs. A
        // null value leaves the form empty, for a new skill.
        CandidateSkill skill = skillsViewModel.editingSkill;
        
        if (skill != null) {
            hasExistingSkill = true;
            binding.skillNameEditText.setText(skill.skillName);
            skillsViewModel.yearsExperience.setValue(skill.yearsExperience);
            skillsViewModel.lastUsedYear.setValue(skill.yearLastUsed);
        }

        // The integer tells the shared SkillsClickListener2 class which control fired. The
        // last-used text and its title get separate codes, 0 and 1, and the experience buttons get
        // 2 and 3.
        binding.skillLastUsedSelection.setOnClickListener(new SkillsClickListener2(this, 0));
        binding.lastUsedTitle.setOnClickListener(new SkillsClickListener2(this, 1));
        binding.skillNameEditText.addTextChangedListener(textWatcher);
        binding.increaseSkillExperience.setOnClickListener(new SkillsClickListener2(this, 2));
        binding.decreaseSkillExperience.setOnClickListener(new SkillsClickListener2(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to requireActivity() gives this fragment the same SkillsViewModel
        // instance as other fragments of the host activity, so its values outlive this fragment's
        // replacement.
        skillsViewModel = new ViewModelProvider(
            requireActivity(),
            new EducationViewModelFactory(null)
        ).get(SkillsViewModel.class);
        
        DiceApplication app = DiceApplication.getInstance();
        // The skill names come from the app's skill resources; without them savedSkills and
        // skillList stay null.
        SkillsResources holder = app.getSkillResources();
        if (holder != null) {
            savedSkills = holder.getAllSkillsStringList();
        }
        // After this, skillList refers to the same list object as savedSkills, so a change through
        // one shows through the other.
        skillList = savedSkills;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_modify_skills, container, false);
        // Each lookup stores its ID in id before the null check. When a view is missing, id
        // therefore names the first missing one, and the exception below reports its resource
        // name.
        int id = R.id.decreaseSkillExperience;
        ImageView decreaseExp = (ImageView) view.findViewById(id);
        if (decreaseExp != null) {
            id = R.id.increaseSkillExperience;
            ImageView increaseExp = (ImageView) view.findViewById(id);
            if (increaseExp != null) {
                id = R.id.lastUsedTitle;
                TextView lastUsedTitle = (TextView) view.findViewById(id);
                if (lastUsedTitle != null) {
                    id = R.id.skillLastUsedSelection;
                    TextView skillLastUsed = (TextView) view.findViewById(id);
                    if (skillLastUsed != null) {
                        id = R.id.skillName_editText;
                        AutoCompleteTextView skillNameInput = (AutoCompleteTextView) view.findViewById(id);
                        if (skillNameInput != null) {
                            id = R.id.skill_name_layout;
                            TextInputLayout skillNameLayout = (TextInputLayout) view.findViewById(id);
                            if (skillNameLayout != null) {
                                id = R.id.skillYearsOfExperience;
                                TextView experienceYears = (TextView) view.findViewById(id);
                                if (experienceYears != null) {
                                    id = R.id.skill_years_of_experience_title;
                                    TextView experienceTitle = (TextView) view.findViewById(id);
                                    if (experienceTitle != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element has to be one.
                                        binding = new FragmentModifySkillsBinding((ConstraintLayout) view, decreaseExp, increaseExp, lastUsedTitle, skillLastUsed, skillNameInput, skillNameLayout, experienceYears, experienceTitle);
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // object itself may live on.
        binding = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the edit state when the screen is left for good (not when the app only goes to
        // the background). A later onViewCreated then sees a null currentSkill unless one is
        // assigned again, and treats the screen as adding a new skill.
        skillsViewModel.lastUsedYear.setValue(null);
        skillsViewModel.yearsExperience.setValue(0);
        skillsViewModel.editingIndex = null;
        skillsViewModel.editingSkill = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // AnalyticsHub.trackers is cast to ArrayList, so it has to hold one. Each tracker is
        // resumed on every resume of this fragment.
        Iterator iterator = ((ArrayList) AnalyticsHub.trackers).iterator();
        while (iterator.hasNext()) {
            ((Tracker) iterator.next()).resume();
        }

        // The observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed. The codes 0 and 1 select how YearPickerCallback treats the value.
        skillsViewModel.lastUsedYear.observe(getViewLifecycleOwner(), new YearPickerCallback(this, 0)::invoke);
        skillsViewModel.yearsExperience.observe(getViewLifecycleOwner(), new YearPickerCallback(this, 1)::invoke);
    }

    // Enables saving only for a complete entry that differs from the skill being edited.
    public final void validateForm() {
        Editable text = binding.skillNameEditText.getText();
        // Whitespace-only names trim to empty and so count as missing.
        CharSequence skillName = StringsKt.trim(text);
        CharSequence experienceSelection = binding.skillYearsOfExperience.getText();
        CharSequence lastUsedSelection = binding.skillLastUsedSelection.getText();
        
        if (hasExistingSkill) {
            if (skillName.length() > 0 && !binding.skillYearsOfExperience.getText().equals("0")) {
                CandidateSkill existingSkill = skillsViewModel.editingSkill;
                if (existingSkill != null) {
                    // Calendar.get(1) reads Calendar.YEAR, the current year.
                    int currentYear = Calendar.getInstance().get(1);
                    Integer lastUsedYear = existingSkill.yearLastUsed;
                    // When the stored year is not this year, saving is allowed if last used, name
                    // or experience differs from the stored skill. Example: stored 2019, 5 years,
                    // name Java; the screen shows 2019, 5 and Java, so nothing differs and saving
                    // stays off.
                    if (lastUsedYear == null || lastUsedYear.intValue() != currentYear) {
                        // String.valueOf of a null Integer gives "null", so a stored null year is
                        // compared with the text "null".
                        if (!Intrinsics.areEqual(String.valueOf(existingSkill.yearLastUsed), lastUsedSelection)) {
                            setSaveEnabled(true);
                            return;
                        }
                        if (!Intrinsics.areEqual(skillName.toString(), existingSkill.skillName) || 
                            !Intrinsics.areEqual(experienceSelection, String.valueOf(existingSkill.yearsExperience))) {
                            setSaveEnabled(true);
                            return;
                        }
                    } else if (!Intrinsics.areEqual(lastUsedSelection, "Current")) {
                        setSaveEnabled(true);
                        return;
                    } else if (!Intrinsics.areEqual(skillName.toString(), existingSkill.skillName) || 
                               !experienceSelection.equals(String.valueOf(existingSkill.yearsExperience))) {
                        setSaveEnabled(true);
                        return;
                    }
                }
            }
        } else if (StringsKt.trim(binding.skillNameEditText.getText()).length() > 0 && !experienceSelection.equals("0")) {
            Context activity = getActivity();
            // If the fragment is detached, the prompt is null, so equals returns false and this
            // check passes.
            if (!lastUsedSelection.equals(activity != null ? activity.getString(R.string.make_a_selection) : null)) {
                setSaveEnabled(true);
                return;
            }
        }
        
        // Every path that did not return above, including an edit with unchanged values, disables
        // saving.
        setSaveEnabled(false);
    }

    public final void setSaveEnabled(boolean enabled) {
        TextView saveButton = null;
        Activity activity = getActivity();
        if (activity != null) {
            // The button sits in the activity's layout, not in this fragment's view, so it is
            // looked up there. A detached fragment or a missing button turns the whole method into
            // a no-op.
            saveButton = (TextView) activity.findViewById(R.id.saveSkillsButton);
        }
        if (saveButton != null) {
            saveButton.setEnabled(enabled);
        }
        if (enabled) {
            if (saveButton != null) {
                saveButton.setAlpha(1.0f);
            }
        } else if (saveButton != null) {
            // Alpha 0.4 dims the button so it looks unavailable.
            saveButton.setAlpha(0.4f);
        }
    }

    public final void handleBack() {
        if (!hasExistingSkill) {
            // Without loaded skills there is no list to return to, so the screen closes.
            boolean shouldCloseDirectly = true;
            // Example: when adding a skill with three skills loaded, back returns to the list. A
            // null or empty list closes the activity instead.
            if (skillsViewModel.skills.getValue() != null) {
                ArrayList skills = (ArrayList) skillsViewModel.skills.getValue();
                shouldCloseDirectly = skills != null && skills.isEmpty();
            }
            if (!shouldCloseDirectly) {
                openSkillsList();
                return;
            }
        } else {
            openSkillsList();
            return;
        }
        
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final void openSkillsList() {
        // getFragmentManager() returns null when the fragment is not attached. Then no transaction
        // is made and nothing changes, not even the title.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = null;
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if (transaction != null) {
            ProfileSettingsFragment fragment = new ProfileSettingsFragment();
            Activity activity = getActivity();
            // The activity's shared title and save button are reset to the list screen's text
            // before the swap, because the list shows in the same activity.
            TextView skillsTitle = activity != null ? (TextView) activity.findViewById(R.id.skillsTitle) : null;
            if (skillsTitle != null) {
                Context context = getActivity();
                skillsTitle.setText(context != null ? context.getString(R.string.skills) : null);
            }

            Activity fragmentActivity = getActivity();
            TextView saveButton = fragmentActivity != null ? 
                (TextView) fragmentActivity.findViewById(R.id.saveSkillsButton) : null;
            if (saveButton != null) {
                Context context = getActivity();
                String saveText = null;
                if (context != null) {
                    String text = context.getString(R.string.action_save);
                    if (text != null) {
                        Locale locale = Locale.getDefault();
                        // Uppercasing uses the device's default locale, so the case rules follow
                        // the user's language.
                        saveText = text.toUpperCase(locale);
                    }
                }
                saveButton.setText(saveText);
            }

            // Replacing the container removes this fragment, and the transaction adds no
            // back-stack entry.
            transaction.replace(R.id.skillsFragmentContainer, fragment);
            transaction.commit();
        }
    }

    /**
     * Only afterTextChanged acts, so validation sees the field's final text after each edit. The
     * watcher is built along with the fragment object, so it exists before onViewCreated registers
     * it.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            validateForm();
        }
    };
}
