/*
 * Holds an activity and a URL together as one pair; both fields are final and set once in the
 * constructor.
 */
package app.dashboard;

import com.telrorix.app.homeView.DashBoardWebActivity;

public final class DashboardArgs {
    public final DashBoardWebActivity activity;
    public final String url;

    public DashboardArgs(DashBoardWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
