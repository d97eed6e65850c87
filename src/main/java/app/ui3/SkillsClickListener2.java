/*
 * Handles clicks on EditProfileFragment's skill controls, chosen by kind. Kinds 0 and 1 both open
 * a SkillLastUsedPickerFragment. Kind 2 and any other kind call changeYears on the fragment's
 * SkillsViewModel with true or false respectively, then re-run validateForm().
 */
package app.ui3;

import android.view.View;

import app.viewmodel.SkillsViewModel;
import com.telrorix.app.jobs.R;

public final class SkillsClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 2 and above, this fragment's skillsViewModel must be assigned before a click, or
     * the click throws.
     */
    public final EditProfileFragment fragment;

    public SkillsClickListener2(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A new picker is created on each click. It is shown only when the fragment is
                // attached to an activity, with the localized skills string as its fragment tag.
                androidx.fragment.app.DialogFragment skillsPickerDialogFragment = new SkillLastUsedPickerFragment();
                androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        skillsPickerDialogFragment.show(supportFragmentManager, this.fragment.getString(R.string.skills));
                    }
                    return;
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Identical to kind 0, so both views open the same picker.
                androidx.fragment.app.DialogFragment skillsPickerDialogFragment2 = new SkillLastUsedPickerFragment();
                androidx.fragment.app.FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                    if (supportFragmentManager2 != null) {
                        skillsPickerDialogFragment2.show(supportFragmentManager2, this.fragment.getString(R.string.skills));
                    }
                    return;
                }
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SkillsViewModel skillsViewModel = this.fragment.skillsViewModel;
                if (skillsViewModel != null) {
                    // The years change before validateForm(), so the form is checked with the new value.
                    skillsViewModel.changeYears(true);
                    this.fragment.validateForm();
                    return;
                }
                // A fragment whose skillsViewModel was never assigned throws
                // UninitializedPropertyAccessException here and changes nothing.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SkillsViewModel skillsViewModel2 = this.fragment.skillsViewModel;
                // Passes false where kind 2 passes true; validateForm() then runs on the updated
                // value.
                if (skillsViewModel2 != null) {
                    skillsViewModel2.changeYears(false);
                    this.fragment.validateForm();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("skillsViewModel");
                throw null;
        }
    }
}
