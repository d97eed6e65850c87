/*
 * Dispatches check changes for several screens through one listener. A kind code chosen at
 * construction decides both the branch and the type that target is cast to. Kinds 0 to 4 serve the
 * register form's third-party box, the candidate profile visibility switch, the about-you and
 * ideal-job forms, and the work experience toggle that locks the end date. Any other kind treats
 * target as a Chip. Each branch reads and writes fields of its target directly, and a target of
 * the wrong type fails at the cast.
 */
package app.register.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import chipgroup.ChipGroupDelegate;

import chips.ChipCheckedHolder;

import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;
import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.DetailScreenBinding;
import app.binding.IdealJobBinding;
import app.binding.RadioButtonsHolder;

import app.dialog.DialogBuilder;

import app.profile.model.Candidate;
import app.profile.model.Completion;
import app.profile.model.CompletionFactor;

import app.ui3.CandidateProfileFragment;
import app.ui3.ModifyWorkExperienceFragment;
import app.ui3.ProfileDialogListener;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 4 select a screen branch. Every other value, negative ones included, selects the
     * Chip branch.
     */
    public final int kind;
    public final Object target;

    public ToggleCheckListener(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        Calendar calendar;
        int i10 = this.kind;
        Object obj = this.target;
        switch (i10) {
            case 0:
                RegisterActivity registerActivity = (RegisterActivity) obj;
                int i11 = RegisterActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // Only unchecking asks for confirmation: yes has no handler, while no passes code
                // 2 to RegisterDialogClickListener. Checking the box does nothing here.
                if (!z10) {
                    DialogBuilder dialogBuilder = new DialogBuilder(registerActivity);
                    dialogBuilder.setMessage(registerActivity.getString(R.string.third_party_dialog_text));
                    dialogBuilder.setTitle(registerActivity.getString(R.string.are_you_third_party));
                    dialogBuilder.setPositiveButton(registerActivity.getString(R.string.yes), null);
                    dialogBuilder.setNegativeButton(registerActivity.getString(R.string.no), new RegisterDialogClickListener(registerActivity, 2));
                    dialogBuilder.show();
                    return;
                }
                return;
            case 1:
                CandidateProfileFragment candidateProfileFragment = (CandidateProfileFragment) obj;
                int i12 = CandidateProfileFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(candidateProfileFragment, "this$0");
                // While isResetting is true every change is ignored, with no dialog and no flag
                // update.
                if (candidateProfileFragment.isResetting) {
                    return;
                }
                // pendingVisibility is set just before a programmatic setChecked, as in the
                // under-100 path below, and that call comes back into this listener. The callback
                // is consumed here by clearing the flag. When the switch ends up off, the help
                // icon is also updated.
                if (candidateProfileFragment.pendingVisibility != null) {
                    DetailScreenBinding detailScreenBinding = candidateProfileFragment.binding;
                    Intrinsics.checkNotNull(detailScreenBinding);
                    if (!detailScreenBinding.enableSwitch.isChecked()) {
                        candidateProfileFragment.updateHelpIcon(false);
                    }
                    candidateProfileFragment.pendingVisibility = null;
                    return;
                }
                // Handles the switch being turned on. A null candidate does nothing, and a
                // candidate without completion data or factors fails the null check.
                if (z10 && candidateProfileFragment.pendingVisibility == null) {
                    Candidate candidate = candidateProfileFragment.candidate;
                    if (candidate != null) {
                        Completion completion = candidate.completion;
                        ArrayList factors;
                        if (completion != null) {
                            factors = completion.factors;
                        } else {
                            factors = null;
                        }
                        Intrinsics.checkNotNull(factors);
                        // The completion flag of the factor with id 1, false when there is none
                        boolean factorComplete = false;
                        Iterator iterator = factors.iterator();
                        while (iterator.hasNext()) {
                            CompletionFactor completionFactor = (CompletionFactor) iterator.next();
                            if (completionFactor.factorId == 1) {
                                factorComplete = completionFactor.isComplete;
                                break;
                            }
                        }
                        boolean atNinetyPercent = false;
                        // A dialog is offered when factor 1 is incomplete and completion is
                        // exactly 90, or when completion is exactly 100. For example, 95 with
                        // factor 1 incomplete, or 90 with it complete, both go to the else branch
                        // and are forced off below.
                        if (!factorComplete) {
                            Candidate candidate2 = candidateProfileFragment.candidate;
                            Completion completion2;
                            atNinetyPercent = candidate2 != null && (completion2 = candidate2.completion) != null && completion2.completionPercent == 90;
                        }
                        if (atNinetyPercent) {
                            // isSaving is set when the dialog opens. The next qualifying change
                            // that finds it set clears it and returns with no dialog, so one
                            // repeat toggle is absorbed.
                            if (candidateProfileFragment.isSaving) {
                                candidateProfileFragment.isSaving = false;
                                return;
                            }
                        } else {
                            Candidate candidate3 = candidateProfileFragment.candidate;
                            Completion completion3;
                            Integer num;
                            if (candidate3 == null || (completion3 = candidate3.completion) == null) {
                                num = null;
                            } else {
                                num = completion3.completionPercent;
                            }
                            Intrinsics.checkNotNull(num);
                            // For completion of 99 or less, pendingVisibility is set first so the
                            // callback caused by setChecked(false) is swallowed, and then
                            // openProfileVisibility(false) runs.
                            if (num.intValue() <= 99) {
                                candidateProfileFragment.pendingVisibility = Boolean.FALSE;
                                DetailScreenBinding detailScreenBinding2 = candidateProfileFragment.binding;
                                Intrinsics.checkNotNull(detailScreenBinding2);
                                detailScreenBinding2.enableSwitch.setChecked(false);
                                candidateProfileFragment.openProfileVisibility(false);
                                return;
                            }
                            Candidate candidate4 = candidateProfileFragment.candidate;
                            Integer num2 = null;
                            if (candidate4 != null) {
                                Completion completion4 = candidate4.completion;
                                if (completion4 != null) {
                                    num2 = completion4.completionPercent;
                                }
                            }
                            Intrinsics.checkNotNull(num2);
                            // Only exactly 100 continues. Values above 100 return and leave the
                            // switch on.
                            if (num2.intValue() != 100) {
                                return;
                            }
                            // Uses the same one-shot isSaving guard as the 90 percent path.
                            if (candidateProfileFragment.isSaving) {
                                candidateProfileFragment.isSaving = false;
                                return;
                            }
                        }
                        candidateProfileFragment.isSaving = true;
                        // The flag is set even when the fragment has no activity and no dialog is
                        // shown, so the next qualifying change is then swallowed.
                        if (candidateProfileFragment.getActivity() != null) {
                            DialogBuilder dialogBuilder2 = new DialogBuilder(candidateProfileFragment.requireActivity());
                            dialogBuilder2.setMessage(candidateProfileFragment.getString(R.string.profile_visible_dialog_message));
                            dialogBuilder2.setTitle(R.string.profile_visible_dialog_title);
                            dialogBuilder2.setPositiveButton(R.string.yes, new ProfileDialogListener(candidateProfileFragment, 3));
                            dialogBuilder2.setNegativeButton(R.string.profile_visible_dialog_cancel, new ProfileDialogListener(candidateProfileFragment, 4));
                            // The dialog is kept in bottomSheet and made non-cancelable, so it
                            // closes only through the buttons with listener codes 3 or 4.
                            candidateProfileFragment.bottomSheet = dialogBuilder2.createDialog();
                            candidateProfileFragment.bottomSheet.setCancelable(false);
                            Dialog dialog = candidateProfileFragment.bottomSheet;
                            if (dialog != null) {
                                dialog.show();
                                return;
                            }
                        }
                    }
                    return;
                }
                // Handles the switch being turned off, using a one-shot isFetching guard. The
                // first change opens a non-cancelable three-button dialog with listener codes 0, 1
                // and 2. The next change that arrives with the flag set clears it without a
                // dialog.
                if (candidateProfileFragment.isFetching) {
                    candidateProfileFragment.isFetching = false;
                    return;
                }
                candidateProfileFragment.isFetching = true;
                candidateProfileFragment.dialog = new AlertDialog.Builder(candidateProfileFragment.requireActivity()).setTitle(R.string.profile_invisibility_dialog_title).setMessage(R.string.profile_invisible_dialog_message).setPositiveButton(R.string.profile_invisible_button, new ProfileDialogListener(candidateProfileFragment, 0)).setNegativeButton(R.string.profile_invisibile_feedback_button, new ProfileDialogListener(candidateProfileFragment, 1)).setNeutralButton(R.string.profile_stay_visible_button, new ProfileDialogListener(candidateProfileFragment, 2)).setCancelable(false).show();
                return;
            case 2:
                EditAboutYouActivity editAboutYouActivity = (EditAboutYouActivity) obj;
                int i13 = EditAboutYouActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(editAboutYouActivity, "this$0");
                // Any change, on or off, calls setLoading(true); the new state itself is not read.
                editAboutYouActivity.setLoading(true);
                return;
            case 3:
                IdealJobActivity idealJobActivity = (IdealJobActivity) obj;
                int i14 = IdealJobActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(idealJobActivity, "this$0");
                // setLoading(true) runs for both states. Turning on shows the desired locations;
                // turning off removes their title and list views.
                idealJobActivity.setLoading(true);
                if (z10) {
                    idealJobActivity.showDesiredLocations();
                    return;
                }
                IdealJobBinding idealJobBinding = idealJobActivity.binding;
                // Both reads of binding throw the lateinit error when it is unset, so this must
                // not fire before the activity has set its binding.
                if (idealJobBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = idealJobBinding.desiredLocationsTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.desiredLocationsTitle");
                ViewExtensionsKt.remove(textView);
                IdealJobBinding idealJobBinding2 = idealJobActivity.binding;
                if (idealJobBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = idealJobBinding2.desiredLocationsList;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.desiredLocationsList");
                ViewExtensionsKt.remove(textView2);
                return;
            case 4:
                ModifyWorkExperienceFragment modifyWorkExperienceFragment = (ModifyWorkExperienceFragment) obj;
                int i15 = ModifyWorkExperienceFragment.NONE;
                Intrinsics.checkNotNullParameter(modifyWorkExperienceFragment, "this$0");
                // Save is enabled on every change, before either branch runs.
                modifyWorkExperienceFragment.setSaveEnabled(true);
                if (z10) {
                    // Turning on keeps the current end date in tempCalendar when there is one,
                    // shows "----", clears any error, hides sixthView (visibility 4, keeping its
                    // space), locks the field and then sets endDate to now.
                    Calendar calendar2 = modifyWorkExperienceFragment.endDate;
                    if (calendar2 != null) {
                        modifyWorkExperienceFragment.tempCalendar = calendar2;
                    }
                    RadioButtonsHolder radioButtonsHolder = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder);
                    ((TextInputEditText) radioButtonsHolder.seventhView).setText("----");
                    RadioButtonsHolder radioButtonsHolder2 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder2);
                    ((TextInputLayout) radioButtonsHolder2.eighthView).setError(null);
                    RadioButtonsHolder radioButtonsHolder3 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder3);
                    ((ImageView) radioButtonsHolder3.sixthView).setVisibility(4);
                    RadioButtonsHolder radioButtonsHolder4 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder4);
                    ((TextInputEditText) radioButtonsHolder4.seventhView).setEnabled(false);
                    RadioButtonsHolder radioButtonsHolder5 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder5);
                    ((TextInputLayout) radioButtonsHolder5.eighthView).setEnabled(false);
                    RadioButtonsHolder radioButtonsHolder6 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder6);
                    ((TextInputLayout) radioButtonsHolder6.eighthView).setClickable(false);
                    // Calendar.getInstance gives the current moment in the default time zone and
                    // locale; it is assigned as endDate below.
                    calendar = Calendar.getInstance();
                } else {
                    // Turning off reopens the field empty, shows sixthView again and clears
                    // endDate. The saved date comes back only if the checks below pass; otherwise
                    // endDate stays null.
                    RadioButtonsHolder radioButtonsHolder7 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder7);
                    ((TextInputEditText) radioButtonsHolder7.seventhView).setEnabled(true);
                    RadioButtonsHolder radioButtonsHolder8 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder8);
                    ((TextInputEditText) radioButtonsHolder8.seventhView).setText("");
                    RadioButtonsHolder radioButtonsHolder9 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder9);
                    ((ImageView) radioButtonsHolder9.sixthView).setVisibility(0);
                    RadioButtonsHolder radioButtonsHolder10 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder10);
                    ((TextInputLayout) radioButtonsHolder10.eighthView).setEnabled(true);
                    RadioButtonsHolder radioButtonsHolder11 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder11);
                    ((TextInputLayout) radioButtonsHolder11.eighthView).setClickable(true);
                    modifyWorkExperienceFragment.endDate = null;
                    // No saved date, or no start date, leaves the end date empty.
                    if (modifyWorkExperienceFragment.tempCalendar == null) {
                        return;
                    }
                    Calendar calendar3 = modifyWorkExperienceFragment.startDate;
                    if (calendar3 == null) {
                        return;
                    }
                    Long timeInMillis = calendar3.getTimeInMillis();
                    Intrinsics.checkNotNull(timeInMillis);
                    long longValue = timeInMillis.longValue();
                    Calendar calendar4 = modifyWorkExperienceFragment.tempCalendar;
                    Intrinsics.checkNotNull(calendar4);
                    // The saved date is restored only when the start is strictly before it. A
                    // start of Jan 2020 with a saved end of Mar 2021 shows Mar 2021 again. A start
                    // equal to or after the saved end leaves the field empty.
                    if (!(longValue < calendar4.getTimeInMillis())) {
                        return;
                    }
                    RadioButtonsHolder radioButtonsHolder12 = modifyWorkExperienceFragment.binding;
                    Intrinsics.checkNotNull(radioButtonsHolder12);
                    TextInputEditText textInputEditText = (TextInputEditText) radioButtonsHolder12.seventhView;
                    Calendar calendar5 = modifyWorkExperienceFragment.tempCalendar;
                    Intrinsics.checkNotNull(calendar5);
                    textInputEditText.setText(ModifyWorkExperienceFragment.formatMonthYear(calendar5));
                    calendar = modifyWorkExperienceFragment.tempCalendar;
                }
                // Both branches meet here. The early returns above skip this line, so endDate
                // keeps the null set earlier.
                modifyWorkExperienceFragment.endDate = calendar;
                return;
            default:
                Chip chip = (Chip) obj;
                // When G is non-null, it is cast to ChipGroupDelegate and its checkedGroup to
                // r3_2.
                ChipCheckedHolder chipCheckedHolder = chip.G;
                if (chipCheckedHolder != null) {
                    ChipGroupDelegate chipGroupDelegate = (ChipGroupDelegate) chipCheckedHolder;
                    // On a check, a is called with the chip; on an uncheck, e is called with the
                    // chip and b. d follows whenever that call returns true.
                    if (z10) {
                        if (((r3_2) chipGroupDelegate.checkedGroup).a(chip)) {
                            ((r3_2) chipGroupDelegate.checkedGroup).d();
                        }
                    } else {
                        r3_2 checkedGroup = (r3_2) chipGroupDelegate.checkedGroup;
                        if (checkedGroup.e(chip, checkedGroup.b)) {
                            ((r3_2) chipGroupDelegate.checkedGroup).d();
                        }
                    }
                }
                // After the calls on the group, the chip's own listener in F, if set, gets the
                // same button and state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.F;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z10);
                    return;
                }
                return;
        }
    }
}
