/*
 * Shows a sign-in prompt in place of the conversation list, reusing the no-conversations layout
 * with account-creation text, a create-account button and a visible sign-in link. Any activity
 * launched through loginLauncher reports its result to the callback registered in the constructor,
 * which navigates to the conversation list only on RESULT_OK. The binding and layout fields live
 * from view creation until onDestroyView, where both are cleared.
 */
package com.telrorix.app.messaging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentMessagingUnauthenticatedBinding;
import com.telrorix.app.jobs.databinding.NoConversationsLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.conversation.AuthClickListener;

public final class MessagingUnauthenticatedFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Registered in the constructor because activity-result callbacks must be registered before
     * the fragment is created; launching it later delivers the result to the lambda there.
     */
    public final ActivityResultLauncher loginLauncher;

    /**
     * The included no-conversations layout, taken from binding in onViewCreated; cleared along
     * with binding in onDestroyView.
     */
    public NoConversationsLayoutBinding layout;

    public FragmentMessagingUnauthenticatedBinding binding;

    public MessagingUnauthenticatedFragment() {
        // The lambda runs when a launched activity returns; any result other than RESULT_OK, such
        // as a cancel, leaves this prompt showing.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Signed in: on to the conversations.
            if (result.getResultCode() == Activity.RESULT_OK) {
                NavHostFragment.findNavController(this).navigate(MessagingUnauthenticatedFragmentDirections.Companion.actionMessagingUnauthenticatedFragmentToConversationsListFragment());
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026Success()\n        }\n    }");
        this.loginLauncher = registerForActivityResult;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_messaging_unauthenticated, viewGroup, false);
        // Only the included unauthenticated_layout is required; if it is absent, inflation fails
        // with its resource name in the message.
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.unauthenticated_layout);
        if (findChildViewById == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.unauthenticated_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = FragmentMessagingUnauthenticatedBinding.bind(inflate);
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both references are dropped so no views are held after the view is destroyed;
        // onViewCreated sets layout again for the next view.
        this.binding = null;
        this.layout = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentMessagingUnauthenticatedBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        NoConversationsLayoutBinding unauthenticatedLayout = binding.unauthenticatedLayout;
        Intrinsics.checkNotNullExpressionValue(unauthenticatedLayout, "binding.unauthenticatedLayout");
        // Cached so the remaining steps read the same included layout; each later read checks that
        // it is set and throws an uninitialized-property error if it is not.
        this.layout = unauthenticatedLayout;
        TextView titleView = unauthenticatedLayout.noConversationsViewTitle;
        titleView.setText(getString(R.string.empty_conversations_title));
        if (this.layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
        TextView bodyView = this.layout.noConversationsViewText;
        bodyView.setText(getString(R.string.unauthenticated_messages_text_body));
        if (this.layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
        Button button = this.layout.noConversationsViewButton;
        button.setText(getString(R.string.create_free_account));
        if (this.layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
        // The list's empty state uses the same layout type but never touches these two views; here
        // both are made visible.
        TextView haveAnAccountView = this.layout.noConversationsHaveAnAccount;
        Intrinsics.checkNotNullExpressionValue(haveAnAccountView, "layout.noConversationsHaveAnAccount");
        ViewExtensionsKt.show(haveAnAccountView);
        if (this.layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
        TextView signInView = this.layout.noConversationsSignIn;
        Intrinsics.checkNotNullExpressionValue(signInView, "layout.noConversationsSignIn");
        ViewExtensionsKt.show(signInView);
        if (this.layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
        // The create-account button and the sign-in text get AuthClickListeners built with this
        // fragment and the values 0 and 1 respectively.
        this.layout.noConversationsViewButton.setOnClickListener(new AuthClickListener(this, 0));
        if (this.layout != null) {
            this.layout.noConversationsSignIn.setOnClickListener(new AuthClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
    }
}
