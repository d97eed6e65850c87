/*
 * Routes a click to one of the two date pickers of the owning ModifyWorkExperienceFragment. The
 * action code fixed at construction picks which one, so one listener class can serve several
 * views.
 */
package app.ui3;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final ModifyWorkExperienceFragment owner;

    public ClickHandler(ModifyWorkExperienceFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ModifyWorkExperienceFragment owner = this.owner;
        int none = ModifyWorkExperienceFragment.NONE;
        // Codes 0 and 1 open the start-date picker. Code 2 and every other value, including
        // negatives, open the end-date picker.
        switch (action) {
            case 0:
                owner.showStartDatePicker();
                break;
            case 1:
                owner.showStartDatePicker();
                break;
            case 2:
                owner.showEndDatePicker();
                break;
            default:
                owner.showEndDatePicker();
                break;
        }
    }
}
