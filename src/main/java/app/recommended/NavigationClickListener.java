/*
 * One click listener class serves two buttons of RecommendedJobsFragment, told apart by actionId.
 * 0 opens the main activity with Screen.YOUR_JOBS in the "default" extra, and any other value
 * opens it with Screen.JOB_SEARCH. The fragment passes 0 for the toolbar navigation and 1 for the
 * empty-state search button.
 */
package app.recommended;

import android.content.Intent;
import android.view.View;

import app.navigation.Screen;

import com.telrorix.app.jobs.activities.MainDiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionId;
    public final RecommendedJobsFragment fragment;

    public NavigationClickListener(RecommendedJobsFragment recommendedJobsFragment, int i) {
        this.actionId = i;
        this.fragment = recommendedJobsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so every other id, not just 1, falls to the JOB_SEARCH branch.
        switch (this.actionId) {
            case 0: {
                RecommendedJobsFragment recommendedJobsFragment = this.fragment;
                int i = RecommendedJobsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(recommendedJobsFragment, "this$0");
                Intent intent = new Intent(recommendedJobsFragment.getActivity(), MainDiceActivity.class);
                intent.putExtra("default", Screen.YOUR_JOBS);
                recommendedJobsFragment.startActivity(intent);
                return;
            }
            default: {
                RecommendedJobsFragment recommendedJobsFragment = this.fragment;
                int i = RecommendedJobsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(recommendedJobsFragment, "this$0");
                recommendedJobsFragment.startActivity(new Intent(recommendedJobsFragment.getActivity(), MainDiceActivity.class).putExtra("default", Screen.JOB_SEARCH));
                return;
            }
        }
    }
}
