/*
 * Routes a click for a ConversationsListFragment by the type given at construction: type 0 asks
 * the fragment's view model for conversations again, and any other type opens MainDiceActivity on
 * the job search screen; each path then notifies every registered analytics tracker.
 */
package app.conversation;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsHub;
import analytics.Tracker;
import app.navigation.Screen;

import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.messaging.ui.ConversationsListFragment;


public final class ConversationClickListener implements View.OnClickListener {
    public final int type;
    public final ConversationsListFragment fragment;

    public ConversationClickListener(ConversationsListFragment conversationsListFragment, int type) {
        this.type = type;
        this.fragment = conversationsListFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ConversationsListFragment fragment = this.fragment;
        // The default branch comes first, so any type other than 0, for example 1 or -1, takes the
        // job-search path.
        switch (type) {
            default: {
                int defaultValue = ConversationsListFragment.DEFAULT_VALUE;
                Intent intent = new Intent(fragment.getActivity(), MainDiceActivity.class);
                intent.putExtra("default", Screen.JOB_SEARCH);
                // The intent carries Screen.JOB_SEARCH under the "default" key, which
                // MainDiceActivity reads to pick its first screen.
                fragment.requireActivity().startActivity(intent);
                for (Tracker tracker : AnalyticsHub.trackers) {
                    tracker.onJobSearchClicked();
                }
                break;
            }
            // As the last case it needs no break.
            case 0: {
                int defaultValue = ConversationsListFragment.DEFAULT_VALUE;
                fragment.getViewModel().getConversations();
                for (Tracker tracker : AnalyticsHub.trackers) {
                    tracker.onReloadClicked();
                }
            }
        }
    }
}
