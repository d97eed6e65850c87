/*
 * Shows a year picked for a skill on EditProfileFragment's form through the fragment's binding.
 * invoke, the Function1 entry point, casts its argument to Integer and hands it to onYearSelected,
 * which writes text into one of two fields.
 */
package app.ui3;

import android.widget.TextView;

import com.telrorix.app.jobs.databinding.FragmentModifySkillsBinding;
import com.telrorix.app.jobs.R;

import java.util.Calendar;

/**
 * Year picker result handler. Kind 0 fills the last-used selection, any other kind the years of experience;
 * invoke always returns Unit.
 */
public final class YearPickerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final EditProfileFragment fragment;

    public YearPickerCallback(EditProfileFragment editProfileFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    /**
     * The fragment's binding must be non-null whenever text is written, or the null check fails.
     */
    public final void onYearSelected(Integer num) {
        switch (this.kind) {
            case 0:
                // Editing an existing skill, a cleared (null) year shows "current" and validateForm()
                // is not called.
                if (this.fragment.hasExistingSkill && num == null) {
                    FragmentModifySkillsBinding jobItemBinding = this.fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding);
                    jobItemBinding.skillLastUsedSelection.setText(this.fragment.getString(R.string.current));
                }
                if (num != null) {
                    // Calendar.get(1) is Calendar.YEAR, so a pick equal to the current year shows
                    // the "current" string and any other year shows its digits. Both cases then
                    // re-run validateForm().
                    if (Calendar.getInstance().get(1) == num.intValue()) {
                        FragmentModifySkillsBinding jobItemBinding2 = this.fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding2);
                        jobItemBinding2.skillLastUsedSelection.setText(this.fragment.getString(R.string.current));
                    } else {
                        FragmentModifySkillsBinding jobItemBinding3 = this.fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding3);
                        jobItemBinding3.skillLastUsedSelection.setText(String.valueOf(num));
                    }
                    this.fragment.validateForm();
                }
                return;
            default:
                // A null value leaves the field unchanged, and this kind never calls
                // validateForm().
                if (num != null) {
                    FragmentModifySkillsBinding jobItemBinding4 = this.fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jobItemBinding4);
                    jobItemBinding4.skillYearsOfExperience.setText(String.valueOf(num));
                }
                return;
        }
    }

    /**
     * Both branches do the same thing. A non-Integer argument fails the cast with
     * ClassCastException, and null passes through as a null year.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onYearSelected((Integer) obj);
                return unit;
            default:
                onYearSelected((Integer) obj);
                return unit;
        }
    }
}
