/*
 * Implements x0_2 by handing each value that reaches onChanged to the gj.l_2 handler given at
 * construction. The id picks one of 24 switch branches: ids 0 to 22 have their own case, and any
 * other id falls to the default. Every branch ends in the same handler.invoke(obj) call, so the
 * value the handler receives never depends on id.
 */
package app.jobapply;

import androidx.lifecycle.x0_2;

import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobSearch.ui.JobSearchFacetsActivity;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.elbeBex.ui.ElbeBexFragment;

import app.tasks.p_2;

import app.loader.QuestionnaireActivity;
import app.ui.SearchFacetsFragment;
import app.ui.JobSearchFragment;
import app.ui.JobSearchResultsFragment;
import app.jobs.alerts.JobAlertsFragment;
import app.jobs.alerts.ModifyJobAlertFragment;
import app.savedjobs.SavedJobsViewModel;

public final class LiveDataObserver implements x0_2 {
    /**
     * The same handler instance serves every call to onChanged for the life of this observer.
     */
    public final gj.l_2 handler;
    /**
     * Negative ids and ids above 22 reach the default branch, which runs the same steps as id 22.
     */
    public final int id;

    public LiveDataObserver(int id, gj.l_2 handler) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        int id = this.id;
        gj.l_2 handler = this.handler;
        // Example: id 7 reads JobSearchResultsFragment.NO_FLAG, calls p_2.m with the handler and
        // "$tmp0", then passes obj to the handler. Id 40 does the same through the default branch,
        // reading SavedJobsViewModel.DEFAULT_VALUE.
        switch (id) {
            case 0: {
                int unsetValue = JobApplyActivity.unsetValue;
                // Every branch except those for ids 14 and 16 passes the handler and the text
                // "$tmp0" to p_2.m before invoking it.
                p_2.m(handler, "$tmp0");
                // obj reaches the handler as it is, with no cast or null check in this class.
                handler.invoke(obj);
                return;
            }
            case 1: {
                int requestCode = QuestionnaireActivity.REQUEST_CODE;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 2: {
                int defaultValue = JobSearchFacetsActivity.DEFAULT_VALUE;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 3: {
                int tagId = SearchFacetsFragment.TAG_ID;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            // Ids 4 to 6 read JobSearchFragment.NO_FLAG and ids 7 to 12 read
            // JobSearchResultsFragment.NO_FLAG. Within each group the branches are identical.
            case 4: {
                int noFlag = JobSearchFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 5: {
                int noFlag = JobSearchFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 6: {
                int noFlag = JobSearchFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 7: {
                int noFlag = JobSearchResultsFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 8: {
                int noFlag = JobSearchResultsFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 9: {
                int noFlag = JobSearchResultsFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 10: {
                int noFlag = JobSearchResultsFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 11: {
                int noFlag = JobSearchResultsFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 12: {
                int noFlag = JobSearchResultsFragment.NO_FLAG;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 13: {
                int requestCode = MainDiceActivity.REQUEST_CODE;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            // Ids 14 and 16 invoke the handler directly, with no p_2.m call and no static field
            // read.
            case 14: {
                handler.invoke(obj);
                return;
            }
            case 15: {
                int defaultValue = ElbeBexFragment.DEFAULT_VALUE;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 16: {
                handler.invoke(obj);
                return;
            }
            // Id 17 makes the p_2.m call but reads no static field.
            case 17: {
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 18: {
                // Ids 18 and 19 share JobAlertsFragment.defaultIndex, ids 20 and 21 share
                // ModifyJobAlertFragment.DEFAULT_INDEX, and id 22 matches the default branch.
                int defaultIndex = JobAlertsFragment.defaultIndex;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 19: {
                int defaultIndex = JobAlertsFragment.defaultIndex;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 20: {
                int defaultIndex = ModifyJobAlertFragment.DEFAULT_INDEX;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 21: {
                int defaultIndex = ModifyJobAlertFragment.DEFAULT_INDEX;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 22: {
                int defaultValue = SavedJobsViewModel.DEFAULT_VALUE;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            default: {
                int defaultValue = SavedJobsViewModel.DEFAULT_VALUE;
                p_2.m(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
        }
    }
}
