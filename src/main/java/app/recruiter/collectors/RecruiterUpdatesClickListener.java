package app.recruiter.collectors;

import android.view.View;

import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment;

import app.dice.ui.UpdatesRefresher;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two views of the updates screen. Kind 0 runs the fragment-level call
 * below; any other kind asks the fragment's adapter to refresh.
 */
public final class RecruiterUpdatesClickListener implements View.OnClickListener {
    public final int kind;
    public final RecruiterUpdatesFragment fragment;

    public RecruiterUpdatesClickListener(RecruiterUpdatesFragment recruiterUpdatesFragment, int i) {
        this.kind = i;
        this.fragment = recruiterUpdatesFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RecruiterUpdatesFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                int i2 = RecruiterUpdatesFragment.FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                com.bumptech.glide.d_2.k(fragment).n();
                return;
            }
            default: {
                int i3 = RecruiterUpdatesFragment.FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UpdatesRefresher updatesRefresher = fragment.adapter;
                // The adapter may not be assigned yet. In that case the click does nothing rather
                // than throwing.
                if (updatesRefresher != null) {
                    updatesRefresher.refresh();
                }
                return;
            }
        }
    }
}
