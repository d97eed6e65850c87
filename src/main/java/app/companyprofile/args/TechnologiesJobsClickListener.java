/*
 * Opens the technologies list or the recent jobs list for a tap on a company profile. It first
 * records the chosen tab in the fragment's view model, then navigates with the items copied into a
 * typed array. Which screen opens is set only by the constructor used, since both take the same
 * three values in a different order.
 */
package app.companyprofile.args;

import android.view.View;

import app.companyprofile.CompanyProfileTab;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import com.telrorix.app.companyProfile.data.entity.Technologies;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;
import com.telrorix.app.elbeBex.data.models.JobPosted;

import java.util.List;

public final class TechnologiesJobsClickListener implements View.OnClickListener {
    public final int kind;
    public final CompanyProfileFragment fragment;
    /**
     * Used as the technologies heading, or as the jobs heading, where null becomes an empty
     * string.
     */
    public final String title;
    public final List items;

    /**
     * List before title gives kind 1, the jobs branch.
     */
    public TechnologiesJobsClickListener(CompanyProfileFragment companyProfileFragment, List items, String title) {
        this.kind = 1;
        this.fragment = companyProfileFragment;
        this.items = items;
        this.title = title;
    }

    /**
     * Title before list gives kind 0, the technologies branch.
     */
    public TechnologiesJobsClickListener(CompanyProfileFragment companyProfileFragment, String title, List items) {
        this.kind = 0;
        this.fragment = companyProfileFragment;
        this.title = title;
        this.items = items;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        List items = this.items;
        String title = this.title;
        CompanyProfileFragment companyProfileFragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                // Only this branch rejects a null title or list, and both checks throw before any
                // state changes.
                Intrinsics.checkNotNullParameter(title, "$subViewtitle");
                Intrinsics.checkNotNullParameter(items, "$technologies");
                companyProfileFragment.getViewModel().selectedTab.setValue(CompanyProfileTab.TECHNOLOGY);
                Object[] array = items.toArray(new Technologies[0]);
                Technologies[] technologies = (Technologies[]) array;
                // No company id is passed here; the third argument is null.
                CompanyProfileToTechnologiesAction companyProfileToTechnologiesAction = new CompanyProfileToTechnologiesAction(title, technologies, null);
                NavHostFragment.findNavController(companyProfileFragment).navigate(companyProfileToTechnologiesAction);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                companyProfileFragment.getViewModel().selectedTab.setValue(CompanyProfileTab.JOBS);
                // A null list fails here when toArray is called.
                Object[] array = items.toArray(new JobPosted[0]);
                JobPosted[] jobs = (JobPosted[]) array;
                // A null title becomes "", so the jobs screen always gets a non-null heading.
                String heading = title == null ? "" : title;
                String companyId = companyProfileFragment.companyId;
                CompanyProfileToRecentJobsAction companyProfileToRecentJobsAction = new CompanyProfileToRecentJobsAction(jobs, heading, companyId);
                NavHostFragment.findNavController(companyProfileFragment).navigate(companyProfileToRecentJobsAction);
                return;
            }
        }
    }
}
