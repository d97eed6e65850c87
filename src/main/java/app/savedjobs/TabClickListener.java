/*
 * One click listener class serves three buttons, told apart by tab. Tab 0 refreshes the
 * UpdatesRefresher held by the MessagingRemoteDataSource. Tab 1 opens MainDiceActivity on the job
 * search screen, and any other value opens it on the your-jobs screen.
 */
package app.savedjobs;

import android.content.Intent;
import android.view.View;

import app.dice.ui.UpdatesRefresher;
import app.navigation.Screen;

import com.telrorix.app.jobs.activities.MainDiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final MessagingRemoteDataSource fragment;
    public final int tab;

    public TabClickListener(MessagingRemoteDataSource fragment, int i) {
        this.tab = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int tab = this.tab;
        MessagingRemoteDataSource fragment = this.fragment;
        switch (tab) {
            case 0:
                int i = MessagingRemoteDataSource.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UpdatesRefresher updatesRefresher = fragment.updatesRefresher;
                // updatesRefresher may be null, in which case the click does nothing.
                if (updatesRefresher != null) {
                    updatesRefresher.refresh();
                }
                break;
            case 1:
                int i2 = MessagingRemoteDataSource.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The screen to show travels as the "default" extra: Screen.JOB_SEARCH here and
                // Screen.YOUR_JOBS in the branch below.
                fragment.startActivity(new Intent(fragment.getActivity(), MainDiceActivity.class).putExtra("default", Screen.JOB_SEARCH));
                break;
            default:
                int i3 = MessagingRemoteDataSource.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getActivity(), MainDiceActivity.class);
                intent.putExtra("default", Screen.YOUR_JOBS);
                fragment.startActivity(intent);
                break;
        }
    }
}
