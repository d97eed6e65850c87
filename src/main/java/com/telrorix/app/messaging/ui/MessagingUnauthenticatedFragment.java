package com.telrorix.app.messaging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.h4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import c0.ResultCallback;

import com.bumptech.glide.c_2;
import com.telrorix.app.jobs.R;

import e.ResultContract;

import app.tasks.Checks;

import fd.ViewUtils;

import digest.AlertDialogHolder;

import app.conversation.AuthClickListener;

/**
 * Reuses the error/empty layout to prompt for an account. The button and the sign-in text each get
 * their own AuthClickListener.
 */
public final class MessagingUnauthenticatedFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public final ActivityResultLauncher loginLauncher;

    public h4_2 layout;

    public AlertDialogHolder binding;

    public MessagingUnauthenticatedFragment() {
        // Must be registered during construction. AndroidX rejects registering a result launcher
        // once the fragment has moved past creation.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ResultContract(), new ResultCallback(8, this));
        Checks.checkExpressionValueNotNull(registerForActivityResult, "registerForActivityResul\u2026Success()\n        }\n    }");
        this.loginLauncher = registerForActivityResult;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_messaging_unauthenticated, viewGroup, false);
        // The only required child. If it is absent, the exception names its resource.
        View findChildViewById = c_2.y(inflate, R.id.unauthenticated_layout);
        if (findChildViewById == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.unauthenticated_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new AlertDialogHolder(15, (ConstraintLayout) inflate, h4_2.h(findChildViewById));
        ConstraintLayout root = this.binding.getRoot();
        Checks.checkExpressionValueNotNull(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        AlertDialogHolder binding = this.binding;
        Checks.assertNotNull(binding);
        h4_2 errorEmptyLayoutBinding = (h4_2) binding.unauthenticatedLayout;
        Checks.checkExpressionValueNotNull(errorEmptyLayoutBinding, "binding.unauthenticatedLayout");
        // Cached so the steps below can read it. Each later read re-checks it and throws an
        // uninitialized-property error if it is null.
        this.layout = errorEmptyLayoutBinding;
        TextView textView = (TextView) errorEmptyLayoutBinding.E;
        textView.setText(getString(R.string.empty_conversations_title));
        h4_2 errorEmptyLayoutBinding2 = this.layout;
        if (errorEmptyLayoutBinding2 == null) {
            Checks.throwUninitialized("layout");
            throw null;
        }
        TextView textView2 = (TextView) errorEmptyLayoutBinding2.D;
        textView2.setText(getString(R.string.unauthenticated_messages_text_body));
        h4_2 errorEmptyLayoutBinding3 = this.layout;
        if (errorEmptyLayoutBinding3 == null) {
            Checks.throwUninitialized("layout");
            throw null;
        }
        Button button = (Button) errorEmptyLayoutBinding3.B;
        button.setText(getString(R.string.create_free_account));
        h4_2 errorEmptyLayoutBinding4 = this.layout;
        if (errorEmptyLayoutBinding4 == null) {
            Checks.throwUninitialized("layout");
            throw null;
        }
        TextView textView3 = (TextView) errorEmptyLayoutBinding4.A;
        Checks.checkExpressionValueNotNull(textView3, "layout.noConversationsHaveAnAccount");
        // These two prompts are made visible here explicitly. showEmptyState in
        // ConversationsListFragment sets only the title, body and button.
        ViewUtils.showView(textView3);
        h4_2 errorEmptyLayoutBinding5 = this.layout;
        if (errorEmptyLayoutBinding5 == null) {
            Checks.throwUninitialized("layout");
            throw null;
        }
        TextView textView4 = (TextView) errorEmptyLayoutBinding5.z;
        Checks.checkExpressionValueNotNull(textView4, "layout.noConversationsSignIn");
        ViewUtils.showView(textView4);
        h4_2 errorEmptyLayoutBinding6 = this.layout;
        if (errorEmptyLayoutBinding6 == null) {
            Checks.throwUninitialized("layout");
            throw null;
        }
        ((Button) errorEmptyLayoutBinding6.B).setOnClickListener(new AuthClickListener(this, 0));
        h4_2 errorEmptyLayoutBinding7 = this.layout;
        if (errorEmptyLayoutBinding7 != null) {
            ((TextView) errorEmptyLayoutBinding7.z).setOnClickListener(new AuthClickListener(this, 1));
        } else {
            Checks.throwUninitialized("layout");
            throw null;
        }
    }
}
