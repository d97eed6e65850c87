/*
 * Click listener for the recruiter updates screen whose action depends on kind. Kind 0 navigates
 * up through the fragment's NavController, and any other value refreshes the fragment's full
 * status feed adapter.
 */
package app.recruiter.collectors;

import android.view.View;

import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment;

import androidx.navigation.fragment.NavHostFragment;
import com.telrorix.app.elbeBex.ui.adapters.StatusFeedFullViewAdapter;
import kotlin.jvm.internal.Intrinsics;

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
                // checkNotNullParameter throws if the captured fragment is null; the fragment is
                // fixed at construction.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null adapter turns the click into a no-op rather than an error.
                StatusFeedFullViewAdapter updatesRefresher = fragment.adapter;
                if (updatesRefresher != null) {
                    updatesRefresher.refresh();
                }
                return;
            }
        }
    }
}
