/*
 * Reacts to each registration UI state by updating the register screen. create makes a fresh
 * handler holding the state, and invoke runs that copy's invokeSuspend, which branches on the
 * state's type. Loading locks every input control, success reports to the analytics trackers and
 * opens the main screen, and error reports a failure and shows a dialog. Success and error both
 * show the loading overlay first and hide it last. A state of any other type changes nothing.
 */
package app.register.ui;

import android.content.Intent;

import analytics.AnalyticsHub;
import analytics.Tracker;

import com.bumptech.glide.d_2;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;

import core.EmptyResult;

import coroutines.ResumeHandle;

import app.dialog.DialogBuilder;

import functions.BinaryFunction;

import kotlin.jvm.internal.Intrinsics;

import suspend.SuspendBlock;

import java.util.ArrayList;
import java.util.Iterator;

public final class RegisterStateHandler extends SuspendBlock implements BinaryFunction {
    /**
     * Set only by create on the new copy, just before invokeSuspend reads it. A handler built by
     * the constructor alone has it null.
     */
    public Object state;
    public final RegisterActivity activity;

    public RegisterStateHandler(RegisterActivity registerActivity, ResumeHandle continuation) {
        super(2, continuation);
        this.activity = registerActivity;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        RegisterStateHandler registerStateHandler = new RegisterStateHandler(this.activity, continuation);
        registerStateHandler.state = obj;
        return registerStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call handles its state on its own copy, so states arriving one after another never
        // overwrite each other's field.
        return ((RegisterStateHandler) create((UiState2) obj, (ResumeHandle) continuation)).invokeSuspend(EmptyResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        d_2.x(obj);
        UiState2 uiState2 = (UiState2) this.state;
        boolean z10 = uiState2 instanceof LoadingState2;
        RegisterActivity registerActivity = this.activity;
        if (z10) {
            int i10 = RegisterActivity.REQUEST_CODE;
            // Input type 0 accepts no text input and end icon mode 0 removes the birth date icon,
            // so the form cannot be edited while the request runs. Nothing in this handler
            // re-enables them.
            registerActivity.disableFields();
            registerActivity.binding.emailEditText.setEnabled(false);
            registerActivity.binding.emailEditText.setInputType(0);
            registerActivity.binding.passwordEditText.setEnabled(false);
            registerActivity.binding.passwordEditText.setInputType(0);
            registerActivity.binding.confirmPasswordEditText.setEnabled(false);
            registerActivity.binding.confirmPasswordEditText.setInputType(0);
            registerActivity.binding.birthDateEditText.setEnabled(false);
            registerActivity.binding.birthDateEditText.setInputType(0);
            registerActivity.binding.birthDateLayout.setEndIconMode(0);
            registerActivity.binding.optInCheckBox.setEnabled(false);
            registerActivity.binding.thirdPartyCheckBox.setEnabled(false);
            registerActivity.binding.signInButton.setEnabled(false);
            registerActivity.binding.facebookButton.setEnabled(false);
            registerActivity.binding.googleButton.setEnabled(false);
            registerActivity.binding.appleButton.setEnabled(false);
        } else if (uiState2 instanceof SuccessState2) {
            RegisterActivity.showLoading(registerActivity);
            Object obj3 = ((SuccessState2) uiState2).candidateId;
            // A null id skips tracking and navigation, leaving the user on the form with the
            // overlay hidden again.
            if (obj3 != null) {
                boolean isChecked = registerActivity.binding.optInCheckBox.isChecked();
                // The second tracker flag is the inverse of the third-party box: an unchecked box
                // sends true.
                boolean z11 = !registerActivity.binding.thirdPartyCheckBox.isChecked();
                Iterator it = ((ArrayList<Tracker>) AnalyticsHub.trackers).iterator();
                while (it.hasNext()) {
                    ((Tracker) it.next()).trackRegistration(isChecked, z11);
                }
                registerActivity.startActivity(new Intent(registerActivity.context, (Class<?>) MainDiceActivity.class));
                // finish takes the register screen off the back stack, so going back from the main
                // screen does not return here.
                registerActivity.finish();
            }
            RegisterActivity.hideLoading(registerActivity);
        } else if (uiState2 instanceof ErrorState2) {
            RegisterActivity.showLoading(registerActivity);
            Object obj4 = ((ErrorState2) uiState2).error;
            // Only a String error can match the server text below. Any other type becomes null and
            // gets the generic dialog.
            if (obj4 instanceof String) {
                obj2 = (String) obj4;
            } else {
                obj2 = null;
            }
            Iterator it2 = ((ArrayList<Tracker>) AnalyticsHub.trackers).iterator();
            while (it2.hasNext()) {
                ((Tracker) it2.next()).trackFailure();
            }
            // An exact match on this server text, case included, shows a yes/no dialog whose
            // buttons pass codes 0 and 1 to RegisterDialogClickListener. Any other text gets a
            // single OK button with no handler.
            if (Intrinsics.areEqual(obj2, "Resource already exists")) {
                DialogBuilder dialogBuilder = new DialogBuilder(registerActivity);
                dialogBuilder.setMessage(R.string.email_already_registered);
                dialogBuilder.setPositiveButton(R.string.yes, new RegisterDialogClickListener(registerActivity, 0));
                dialogBuilder.setNegativeButton(R.string.no, new RegisterDialogClickListener(registerActivity, 1));
                dialogBuilder.show();
            } else {
                DialogBuilder dialogBuilder2 = new DialogBuilder(registerActivity);
                dialogBuilder2.setMessage(R.string.generic_server_error);
                dialogBuilder2.setPositiveButton(R.string.ok, null);
                dialogBuilder2.show();
            }
            RegisterActivity.hideLoading(registerActivity);
        }
        return EmptyResult.INSTANCE;
    }
}
