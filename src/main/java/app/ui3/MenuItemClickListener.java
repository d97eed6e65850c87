/*
 * Toolbar menu clicks for six fragment types come through this listener, and classId decides which
 * type target is cast to, so a classId paired with a fragment of a different type throws
 * ClassCastException. For the messaging items most branches open MessagingActivity at the
 * conversation list and then call AnalyticsHub.trackFlush. Other branches open settings, share a
 * company name, apply a facet selection, or open the job filters and search screens. The returned
 * boolean tells the toolbar whether the click counts as handled.
 */
package app.ui3;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.FacetResultsFragment;
import app.ui.JobSearchResultsFragment;
import app.jobs.viewmodel.SearchFilterViewModel;
import com.telrorix.app.companyProfile.CompanyProfileAppChooserReciever;
import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;
import com.telrorix.app.jobSearch.ui.JobSearchActivity;
import com.telrorix.app.jobSearch.ui.JobSearchFacetsActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.SettingsActivity;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.messaging.ui.MessagingActivity;
import app.dashboard.DashboardFragment;
import app.yourjobs.YourJobsFragment;
import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsHub;
import kotlin.text.StringsKt;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Fixed per instance: 0 candidate profile, 1 company profile, 2 dashboard, 3 facet results, 4
     * job search results, and any other value your jobs.
     */
    public final int classId;
    public final Fragment target;

    public MenuItemClickListener(Fragment fragment, int i) {
        this.classId = i;
        this.target = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Used only in case 1, as a flag that becomes 1 when the company name is null or blank.
        int i = 0;
        switch (this.classId) {
            case 0:
                CandidateProfileFragment2 candidateProfileFragment2 = (CandidateProfileFragment2) this.target;
                int i3 = CandidateProfileFragment2.CLASS_INIT;
                Intrinsics.checkNotNullParameter(candidateProfileFragment2, "this$0");
                int itemId = menuItem.getItemId();
                // The read and unread messaging items lead to the same screen with the same extra.
                if (itemId == R.id.action_messaging || itemId == R.id.action_messaging_unread) {
                    Intent putExtra = new Intent(candidateProfileFragment2.getActivity(), (Class<?>) MessagingActivity.class).putExtra("messagingFragment", "CONVERSATION_LIST_VIEW");
                    Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(activity, Messagi…T_CONVERSATION_LIST_VIEW)");
                    candidateProfileFragment2.startActivity(putExtra);
                    // trackFlush is called after startActivity has been issued, once per messaging
                    // click.
                    AnalyticsHub.trackFlush();
                } else if (itemId == R.id.action_settings) {
                    // Settings opens only when offlineDialog returns false and the fragment is added with an
                    // activity. Otherwise nothing opens, but the click still counts as handled.
                    if (!Utility.getInstance().offlineDialog(candidateProfileFragment2.getActivity()) && candidateProfileFragment2.getActivity() != null && candidateProfileFragment2.isAdded()) {
                        candidateProfileFragment2.startActivity(new Intent(candidateProfileFragment2.getActivity(), (Class<?>) SettingsActivity.class));
                    }
                } else {
                    // Any other item id returns false, so the click is reported as not handled.
                    return false;
                }
                return true;
            case 1:
                CompanyProfileFragment companyProfileFragment = (CompanyProfileFragment) this.target;
                int i4 = CompanyProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(companyProfileFragment, "this$0");
                // Only the share item is handled here; every other id returns false.
                if (menuItem.getItemId() == R.id.action_sharing_company) {
                    String str = companyProfileFragment.companyName;
                    if (str == null || StringsKt.isBlank(str)) {
                        i = 1;
                    }
                    // A null or blank companyName opens no share sheet, yet the click still
                    // returns true.
                    if (i == 0) {
                        Intent putExtra2 = new Intent(companyProfileFragment.getActivity(), (Class<?>) CompanyProfileAppChooserReciever.class).putExtra("companyProfileId", companyProfileFragment.companyId);
                        Intrinsics.checkNotNullExpressionValue(putExtra2, "Intent(this.activity, Co…ILE_ID, companyProfileId)");
                        // The broadcast PendingIntent carries the companyId to
                        // CompanyProfileAppChooserReciever, and its IntentSender is passed to
                        // createChooser, which sends it when the user picks a share target.
                        PendingIntent broadcast = PendingIntent.getBroadcast(companyProfileFragment.getActivity(), 0, putExtra2, 167772160);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        // Only the company name is shared, as plain text through a standard send
                        // intent.
                        intent.putExtra("android.intent.extra.TEXT", companyProfileFragment.companyName);
                        intent.setType("text/plain");
                        Intent createChooser = Intent.createChooser(intent, null, broadcast.getIntentSender());
                        createChooser.addFlags(131072);
                        companyProfileFragment.startActivity(createChooser);
                    }
                    return true;
                }
                return false;
            case 2:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                int i5 = DashboardFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "item");
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.action_messaging || itemId2 == R.id.action_messaging_unread) {
                    // This branch builds the intent from the fragment's own activity field rather
                    // than from getActivity().
                    Intent intent2 = new Intent(dashboardFragment.activity, MessagingActivity.class);
                    intent2.putExtra("messagingFragment", "CONVERSATION_LIST_VIEW");
                    dashboardFragment.startActivity(intent2);
                    AnalyticsHub.trackFlush();
                    return true;
                }
                return false;
            case 3:
                FacetResultsFragment facetResultsFragment = (FacetResultsFragment) this.target;
                int i6 = FacetResultsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(facetResultsFragment, "this$0");
                ((SearchFilterViewModel) facetResultsFragment.viewModel$delegate.getValue()).updateChoice(facetResultsFragment.getFacet(), facetResultsFragment.getAdapter().getSelection());
                facetResultsFragment.refreshList();
                // The item id is not checked, so every item in this toolbar applies the selection
                // and returns true.
                return true;
            case 4:
                JobSearchResultsFragment jobSearchResultsFragment = (JobSearchResultsFragment) this.target;
                int i7 = JobSearchResultsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(jobSearchResultsFragment, "this$0");
                int itemId3 = menuItem.getItemId();
                if (itemId3 == R.id.action_filters) {
                    Context context = jobSearchResultsFragment.getContext();
                    Intent filtersIntent = null;
                    if (context != null) {
                        int i9 = JobSearchFacetsActivity.CLASS_INIT;
                        filtersIntent = new Intent(context, JobSearchFacetsActivity.class);
                        // The filters screen gets the current searchRequest under the
                        // job_search_request key, while the search screen below gets it under
                        // "jobSearchRequest".
                        filtersIntent.putExtra("com.telrorix.app.jobSearch.job_search_request", jobSearchResultsFragment.searchRequest);
                    }
                    jobSearchResultsFragment.startActivity(filtersIntent);
                    return false;
                } else if (itemId3 == R.id.action_search) {
                    // searchJobState is set to null before JobSearchActivity is opened.
                    jobSearchResultsFragment.getViewModel().searchJobState.setValue(null);
                    Intent intent3 = new Intent(jobSearchResultsFragment.getContext(), (Class<?>) JobSearchActivity.class);
                    intent3.putExtra("jobSearchRequest", jobSearchResultsFragment.searchRequest);
                    jobSearchResultsFragment.startActivity(intent3);
                    return false;
                } else if (itemId3 != R.id.action_messaging && itemId3 != R.id.action_messaging_unread) {
                    // Every path of this branch returns false, including the three that start an
                    // activity.
                    return false;
                } else {
                    Intent putExtra3 = new Intent(jobSearchResultsFragment.getActivity(), (Class<?>) MessagingActivity.class).putExtra("messagingFragment", "CONVERSATION_LIST_VIEW");
                    jobSearchResultsFragment.startActivity(putExtra3);
                    AnalyticsHub.trackFlush();
                    return false;
                }
            default:
                YourJobsFragment yourJobsFragment = (YourJobsFragment) this.target;
                int i8 = YourJobsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(yourJobsFragment, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // The item id is read twice here, once per comparison, but both reads return the
                // same value.
                if (menuItem.getItemId() == R.id.action_messaging || menuItem.getItemId() == R.id.action_messaging_unread) {
                    Intent putExtra4 = new Intent(yourJobsFragment.getActivity(), (Class<?>) MessagingActivity.class).putExtra("messagingFragment", "CONVERSATION_LIST_VIEW");
                    Intrinsics.checkNotNullExpressionValue(putExtra4, "Intent(activity, Messagi…T_CONVERSATION_LIST_VIEW)");
                    yourJobsFragment.startActivity(putExtra4);
                    AnalyticsHub.trackFlush();
                    return true;
                }
                return false;
        }
    }
}
