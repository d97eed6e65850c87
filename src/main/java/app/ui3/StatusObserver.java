package app.ui3;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dashboard.DashboardFragment;
import app.dashboard.DashboardRefreshCoroutine;

import com.telrorix.app.messaging.data.UnreadMessageTracker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

/**
 * Unread-messages listener of a screen with a messaging toolbar item. Kind 1 is the dashboard: the
 * count arrives on the tracker's thread, so the toolbar items are switched on the main thread.
 */
public final class StatusObserver implements UnreadMessageTracker.UnreadMessagesReceivedListener {
    public final int kind;
    public final Object target;

    public StatusObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUnreadMessagesReceived(int count) {
        DashboardFragment dashboardFragment = (DashboardFragment) this.target;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dashboardFragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DashboardRefreshCoroutine(dashboardFragment, count, null));
    }
}
