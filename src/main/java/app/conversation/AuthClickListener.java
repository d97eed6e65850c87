/*
 * Handles a click on the unauthenticated messaging screen by opening one of two screens for its
 * MessagingUnauthenticatedFragment, chosen by the action code fixed at construction. Registration
 * starts through the fragment's startActivity, while log in goes through the fragment's
 * loginLauncher.
 */
package app.conversation;

import android.content.Intent;
import android.view.View;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.messaging.ui.MessagingUnauthenticatedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AuthClickListener implements View.OnClickListener {
    public final MessagingUnauthenticatedFragment fragment;
    public final int action;

    public AuthClickListener(MessagingUnauthenticatedFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MessagingUnauthenticatedFragment fragment = this.fragment;
        // action 0 opens registration, any other action opens log in
        switch (action) {
            case 0: {
                // Fails with an exception before any Intent is built if the listener was made with
                // a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.getActivity(), RegisterActivity.class));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The Intent is built against the fragment's current activity at click time, not
                // when the listener was created.
                Intent intent = new Intent(fragment.getActivity(), LogInActivity.class);
                fragment.loginLauncher.launch(intent);
            }
        }
    }
}
