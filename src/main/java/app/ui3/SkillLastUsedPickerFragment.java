/*
 * A dialog that lets the user pick a single year and keeps it in the activity-scoped
 * SkillsViewModel's lastUsedYear. The view model is fetched in onCreate, onViewCreated cuts the
 * picker down to its year spinner, presets it from lastUsedYear and bounds it, and onPause writes
 * the shown year back. The write happens on pause rather than on a button, so whatever year is
 * showing when the dialog is paused or dismissed becomes the stored value.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.EducationViewModelFactory;
import app.viewmodel.SkillsViewModel;

import com.telrorix.app.jobs.databinding.FragmentSkillLastUsedPickerBinding;

import java.util.Calendar;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public final class SkillLastUsedPickerFragment extends DialogFragment {
    public FragmentSkillLastUsedPickerBinding binding;
    public SkillsViewModel skillsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        EducationViewModelFactory factory = new EducationViewModelFactory(null);
        // Scoped to the host activity, so the year written in onPause is seen by any other part of
        // that activity using the same SkillsViewModel.
        ViewModelProvider provider = new ViewModelProvider(activity, factory);
        this.skillsViewModel = provider.get(SkillsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_skill_last_used_picker, parent, false);
        DatePicker picker = (DatePicker) rootView.findViewById(R.id.last_used_date_picker);
        // The date picker is the only required view; when it is absent the exception names its
        // resource.
        if (picker == null) {
            int missingId = R.id.last_used_date_picker;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            this.binding = FragmentSkillLastUsedPickerBinding.bind(rootView);
            return this.binding.getRoot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPause runs before this, so the binding is still set when the year is saved.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        SkillsViewModel viewModel = this.skillsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        } else {
            androidx.lifecycle.MutableLiveData lastUsedYear = viewModel.lastUsedYear;
            FragmentSkillLastUsedPickerBinding holder = this.binding;
            Intrinsics.checkNotNull(holder);
            // Only the year is read back; the picker's month and day are ignored.
            int year = holder.lastUsedDatePicker.getYear();
            lastUsedYear.setValue(year);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the year is picked, so the day and month spinners are hidden.
        Context context = this.getActivity();
        Resources resources;
        View dayPicker;
        if (context != null && (resources = context.getResources()) != null) {
            // getIdentifier finds the platform's own id for the day spinner inside DatePicker; if
            // the picker has no child with that id, nothing is hidden.
            int dayId = resources.getIdentifier("day", "id", "android");
            FragmentSkillLastUsedPickerBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            dayPicker = binding.lastUsedDatePicker.findViewById(dayId);
            if (dayPicker != null) {
                dayPicker.setVisibility(View.GONE);
            }
        }

        Context monthContext = this.getActivity();
        View monthPicker;
        Resources monthResources;
        if (monthContext != null && (monthResources = monthContext.getResources()) != null) {
            // Same lookup for the month spinner, done separately so a missing day spinner does not
            // stop the month one from being hidden.
            int monthId = monthResources.getIdentifier("month", "id", "android");
            FragmentSkillLastUsedPickerBinding holder = this.binding;
            Intrinsics.checkNotNull(holder);
            monthPicker = holder.lastUsedDatePicker.findViewById(monthId);
            if (monthPicker != null) {
                monthPicker.setVisibility(View.GONE);
            }
        }

        SkillsViewModel viewModel = this.skillsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
            throw null;
        } else {
            Integer savedYear = viewModel.lastUsedYear.getValue();
            // With no saved year the picker keeps its default of today's date.
            if (savedYear != null) {
                int selectedYear = savedYear;
                Calendar.getInstance().set(1, selectedYear);
                FragmentSkillLastUsedPickerBinding holder = this.binding;
                Intrinsics.checkNotNull(holder);
                // Month and day are fixed values because only the year is ever read back; no
                // change listener is set.
                holder.lastUsedDatePicker.init(selectedYear, 1, 1, null);
            }

            Calendar currentTime = Calendar.getInstance();
            Calendar earliestTime = Calendar.getInstance();
            // Field 1 is Calendar.YEAR; the earliest bound is the current year minus 31 plus 1, so
            // 30 years back on the same day and time, which with the current year counted offers
            // 31 years, and the latest bound is this moment.
            earliestTime.set(1, currentTime.get(1) - 31 + 1);
            FragmentSkillLastUsedPickerBinding maxHolder = this.binding;
            Intrinsics.checkNotNull(maxHolder);
            maxHolder.lastUsedDatePicker.setMaxDate(currentTime.getTimeInMillis());
            FragmentSkillLastUsedPickerBinding minHolder = this.binding;
            Intrinsics.checkNotNull(minHolder);
            minHolder.lastUsedDatePicker.setMinDate(earliestTime.getTimeInMillis());
        }
    }
}
