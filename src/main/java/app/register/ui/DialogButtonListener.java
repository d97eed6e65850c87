/*
 * Handles a dialog button press by switching on an action code fixed at construction, so one class
 * can serve many dialogs. Codes 0 and 16 dismiss the dialog and code 14 ends the process. Codes
 * outside 0 to 17 dismiss it when it is non-null. The other listed codes return without calling
 * anything on the dialog.
 */
package app.register.ui;

import android.content.DialogInterface;

import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;
import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

import app.ui3.ConfirmDialogFragment;
import app.ui3.EditProfileFragment;
import app.ui3.EducationEntryFragment;
import app.ui3.ModifyWorkExperienceFragment;
import app.ui3.ProfileSettingsFragment;
import app.ui3.SearchSettingsFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Chosen once per instance. onClick ignores its which argument, so every button that shares
     * one instance takes the same branch.
     */
    public final int action;

    public DialogButtonListener(int i10) {
        this.action = i10;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.action) {
            case 0:
                int i11 = RegisterActivity.REQUEST_CODE;
                // Dismisses directly with no null check, unlike the default branch.
                dialogInterface.dismiss();
                return;
            case 1:
                int i12 = EditAboutYouActivity.REQUEST_CODE;
                return;
            case 2:
                int i13 = ConfirmDialogFragment.REQUEST_CODE;
                return;
            case 3:
                return;
            case 4:
                int i14 = IdealJobActivity.REQUEST_CODE;
                return;
            case 5:
                int i15 = IdealJobActivity.REQUEST_CODE;
                return;
            case 6:
                int i16 = EducationEntryFragment.REQUEST_CODE;
                return;
            case 7:
                int i17 = EditProfileFragment.REQUEST_CODE;
                return;
            case 8:
                int i18 = ModifyWorkExperienceFragment.UnsavedChangesDialog.NONE;
                return;
            case 9:
                int i19 = ProfileSettingsFragment.REQUEST_CODE;
                return;
            case 10:
                int i20 = ProfileSettingsFragment.REQUEST_CODE;
                return;
            case 11:
                return;
            case 12:
                int i21 = SearchSettingsFragment.ClearSearchDialog.NONE;
                return;
            case 13:
                return;
            case 14:
                System.exit(0);
                // Reached only if System.exit returns, which it does not when the exit succeeds.
                // The throw makes sure control never continues past the exit call.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 15:
                return;
            case 16:
                // Breaks rather than returns, so control reaches the dismiss call after the
                // switch.
                break;
            case 17:
                int i22 = ConversationDetailsFragment.REQUEST_CODE;
                return;
            default:
                // Handles every code above 17 or below 0.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
        dialogInterface.dismiss();
    }
}
