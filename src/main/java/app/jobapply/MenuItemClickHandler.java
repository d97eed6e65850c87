/*
 * Handles a menu item click by kind. Kind 0 treats target as an ExternalApplyActivity and calls
 * startSaveJob. Any other kind casts target to xg.c_2 and then xg.f_2, passes its view, if there
 * is one, to ya.b_2.k and, when presenter P and its field a are both set, calls a() on the entry
 * of presenter.c at a's current item. Both branches return true, which under Android's listener
 * contract marks the click as consumed.
 */
package app.jobapply;

import android.view.MenuItem;
import android.view.View;

import com.telrorix.app.jobApply.ui.ExternalApplyActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;

import app.tasks.p_2;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ExternalApplyActivity externalApplyActivity = (ExternalApplyActivity) obj;
                int saveMenuId = ExternalApplyActivity.saveMenuId;
                p_2.m(externalApplyActivity, "this$0");
                p_2.m(menuItem, "it");
                externalApplyActivity.startSaveJob();
                return true;
            default:
                xg.c_2 feedbackForm = (xg.c_2) obj;
                int requestCode = LorroviaActivity.REQUEST_CODE;
                p_2.m(feedbackForm, "$form");
                p_2.m(menuItem, "it");
                xg.f_2 feedbackFormFragment = (xg.f_2) feedbackForm;
                View view = feedbackFormFragment.getView();
                if (view != null) {
                    ya.b_2.k(view);
                }
                ah.a_2 presenter = feedbackFormFragment.P;
                if (presenter != null) {
                    yg.b_2 pagerState = presenter.a;
                    if (pagerState != null) {
                        ((fh.a_2) presenter.c.get(((bh.b_2) pagerState).getCurrentItem())).a();
                    }
                }
                return true;
        }
    }
}
