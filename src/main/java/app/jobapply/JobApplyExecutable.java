/*
 * Implements s9.b_2. For an instance built with the q9.j_2 constructor, execute calls a on the
 * owner's d field, cast to q9.d_2, with the l9.i_2 item, itemIndex + 1 and false, and then returns
 * null.
 */
package app.jobapply;

import com.telrorix.app.jobApply.ui.JobApplyActivity;

import app.jobapply.popup.ActionPopupWindow;

public final class JobApplyExecutable implements s9.b_2 {
    public final Object owner;
    public final int itemIndex;
    public final Object item;

    public JobApplyExecutable(JobApplyActivity jobApplyActivity, int itemIndex, ActionPopupWindow actionPopupWindow) {
        this.owner = jobApplyActivity;
        this.itemIndex = itemIndex;
        this.item = actionPopupWindow;
    }

    public JobApplyExecutable(q9.j_2 owner, l9.i_2 item, int itemIndex) {
        this.owner = owner;
        this.item = item;
        this.itemIndex = itemIndex;
    }

    @Override
    public final Object execute() {
        q9.j_2 owner = (q9.j_2) this.owner;
        l9.i_2 item = (l9.i_2) this.item;
        // The index passed on is one past the stored one: for example, itemIndex 2 sends 3.
        int nextIndex = itemIndex + 1;
        ((q9.d_2) owner.d).a(item, nextIndex, false);
        return null;
    }
}
