package app.jobapply;

import com.telrorix.app.jobApply.ui.ExternalApplyActivity;
import com.telrorix.app.jobs.custom.Banner;

import app.tasks.p_2;

import app.jobs.colors.CallbackArg;

/**
 * When id is 0, the activity finishes. Any other id first dismisses whatever the callback value
 * holds, then starts the save job.
 */
public final class ApplyResultHandler extends hj.h_2 implements gj.l_2 {
    public final ExternalApplyActivity activity;
    public final int id;

    public ApplyResultHandler(ExternalApplyActivity externalApplyActivity, int id) {
        super(1);
        this.id = id;
        this.activity = externalApplyActivity;
    }

    public final void handle(CallbackArg callbackArg) {
        switch (this.id) {
            case 0:
                p_2.m(callbackArg, "it");
                this.activity.finish();
                return;
            default:
                p_2.m(callbackArg, "it");
                Object value = callbackArg.value;
                // Only the first matching type is dismissed. A value of none of these types is
                // left alone, but the save job still starts.
                if (value instanceof g.k_2) {
                    ((g.k_2) value).dismiss();
                } else if (value instanceof Banner) {
                    ((Banner) value).dismiss();
                } else if (value instanceof hc.m_2) {
                    ((hc.m_2) value).a(3);
                }
                int saveMenuId = ExternalApplyActivity.saveMenuId;
                this.activity.startSaveJob();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both ids return the same unit value, so callers cannot tell them apart by the result.
        vi.m_2 unit = vi.m_2.a;
        switch (this.id) {
            case 0:
                handle((CallbackArg) obj);
                return unit;
            default:
                handle((CallbackArg) obj);
                return unit;
        }
    }
}
