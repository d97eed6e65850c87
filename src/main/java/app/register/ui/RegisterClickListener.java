/*
 * Handles taps on the registration screen and picks the action from the index fixed at
 * construction, so one listener class serves several buttons of the same RegisterActivity. Index 0
 * leaves the screen, index 1 checks the form and starts sign-up, index 2 runs the activity's
 * secondary action, and any other index shows an information dialog. The submit path reads every
 * field through the activity's binding and marks each invalid field with an error message. Only
 * when all four fields pass does it build a Registration and launch the sign-up coroutine on the
 * AuthViewModel.
 */
package app.register.ui;

import android.content.Intent;
import android.view.View;

import app.auth2.Registration;
import app.binding.RegisterBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.DialogBuilder;
import app.receiver.DeviceInfo;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.compat.CompatUtils;

import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;

import java.util.regex.Pattern;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own actions, and any other value falls
     * to the dialog branch.
     */
    public final int index;
    /**
     * Every branch uses this activity's binding, view model or navigation; each branch throws at
     * once if the reference is null.
     */
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        RegisterActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = RegisterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When this activity is the root of its task, finishing alone would close the
                // task, so the main screen is started first to leave something on screen.
                // Otherwise finishing simply returns to the screen below.
                if (activity.isTaskRoot()) {
                    activity.startActivity(new Intent(activity, MainDiceActivity.class));
                    activity.finish();
                } else {
                    activity.finish();
                }
                return;
            case 1:
                int i3 = RegisterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RegisterBinding registerBinding = activity.binding;
                // Each read of binding repeats this check: if the activity has not set its binding
                // yet, the Kotlin helper throws UninitializedPropertyAccessException naming
                // binding, so the throw null after it is never reached.
                if (registerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = registerBinding.firstNameInput.getText();
                // A first name is valid when the text is non-null and holds at least one
                // non-whitespace character; the last name uses the same rule.
                boolean validFirstName = text != null && !StringsKt.isBlank(text);
                RegisterBinding registerBinding2 = activity.binding;
                if (registerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text2 = registerBinding2.lastNameInput.getText();
                boolean validLastName = text2 != null && !StringsKt.isBlank(text2);
                RegisterBinding registerBinding3 = activity.binding;
                if (registerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // CompatUtils.isValidEmail decides email validity; when the emailInput view is
                // missing, it receives null.
                boolean validEmail = CompatUtils.isValidEmail(registerBinding3.emailInput != null ? registerBinding3.emailInput.getText() : null);
                RegisterBinding registerBinding4 = activity.binding;
                if (registerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text3 = registerBinding4.passwordInput != null ? registerBinding4.passwordInput.getText() : null;
                // Password needs at least 8 characters with a letter and a digit
                boolean validPassword = false;
                // Worked example: abcdefg1 has 8 characters with letters and a digit and passes;
                // abcdefgh fails the digit search and abc12 fails the length test. Without flags,
                // both patterns match only ASCII letters and ASCII digits.
                if (!(text3 == null || StringsKt.isBlank(text3)) && text3.length() >= 8) {
                    Pattern compile = Pattern.compile("[a-zA-Z]");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    if (compile.matcher(text3).find()) {
                        Pattern compile2 = Pattern.compile("\\d");
                        Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                        if (compile2.matcher(text3).find()) {
                            validPassword = true;
                        }
                    }
                }
                // All four checks run before any error is shown, so every bad field gets its
                // message on the same tap. valid starts from the first-name result, and later
                // fields can only turn it false, never back to true.
                boolean valid;
                if (validFirstName) {
                    RegisterBinding registerBinding5 = activity.binding;
                    if (registerBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Setting the error to null clears a message left by an earlier failed tap.
                    registerBinding5.firstNameLayout.setError(null);
                    valid = true;
                } else {
                    RegisterBinding registerBinding17 = activity.binding;
                    if (registerBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string4 = activity.getString(R.string.provide_first_name);
                    registerBinding17.firstNameLayout.setError(string4);
                    valid = false;
                }
                RegisterBinding registerBinding6 = activity.binding;
                if (validLastName) {
                    if (registerBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerBinding6.lastNameLayout.setError(null);
                } else {
                    if (registerBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string3 = activity.getString(R.string.provide_last_name);
                    registerBinding6.lastNameLayout.setError(string3);
                    valid = false;
                }
                RegisterBinding registerBinding7 = activity.binding;
                if (validEmail) {
                    if (registerBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerBinding7.emailLayout.setError(null);
                } else {
                    if (registerBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string2 = activity.getString(R.string.email_invalid);
                    registerBinding7.emailLayout.setError(string2);
                    valid = false;
                }
                RegisterBinding registerBinding8 = activity.binding;
                if (validPassword) {
                    if (registerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerBinding8.passwordLayout.setError(null);
                } else {
                    if (registerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string = activity.getString(R.string.password_invalid);
                    registerBinding8.passwordLayout.setError(string);
                    valid = false;
                }
                // Nothing is sent unless all four fields passed; after any failure the method
                // returns once the messages are shown.
                if (valid) {
                    // The activity is notified on the click thread before the sign-up coroutine is
                    // launched.
                    activity.onRegisterStarted();
                    RegisterBinding registerBinding9 = activity.binding;
                    if (registerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The fields are read again here rather than reused from the checks above;
                    // String.valueOf turns a null text into the string null.
                    String valueOf = String.valueOf(registerBinding9.emailInput.getText());
                    RegisterBinding registerBinding10 = activity.binding;
                    if (registerBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String valueOf2 = String.valueOf(registerBinding10.passwordInput.getText());
                    RegisterBinding registerBinding11 = activity.binding;
                    if (registerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String valueOf3 = String.valueOf(registerBinding11.firstNameInput.getText());
                    RegisterBinding registerBinding12 = activity.binding;
                    if (registerBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String valueOf4 = String.valueOf(registerBinding12.lastNameInput.getText());
                    RegisterBinding registerBinding13 = activity.binding;
                    if (registerBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean isChecked = registerBinding13.consentCheckBox.isChecked();
                    RegisterBinding registerBinding14 = activity.binding;
                    if (registerBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The Registration receives the inverse of the opt-out box, so a checked
                    // opt-out sends false and an unchecked one sends true; consent is passed as
                    // shown.
                    boolean z = !registerBinding14.optOutCheckBox.isChecked();
                    // Argument order is email, password, first name, last name, consent flag, then
                    // the inverted opt-out flag.
                    Registration registration = new Registration(valueOf, valueOf2, valueOf3, valueOf4, isChecked, z);
                    // The view model comes from the activity's lazy holder; getClass throws
                    // NullPointerException if it is null, before anything is launched.
                    AuthViewModel viewModel = (AuthViewModel) activity.viewModelLazy.getValue();
                    viewModel.getClass();
                    // Starts RegisterContinuation with this view model and registration in the
                    // coroutine scope that DeviceInfo.scopeOf gives for the view model, with
                    // default start and no extra context; onClick returns without waiting for it.
                    BuildersKt.launch(DeviceInfo.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterContinuation(viewModel, registration, null));
                }
                return;
            case 2:
                int i7 = RegisterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onSecondaryAction();
                return;
            default:
                int i8 = RegisterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows the third-party verification notice with a single OK button handled by a
                // DialogButtonListener built with index 0.
                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                dialogBuilder.setMessage(activity.getString(R.string.third_party_info));
                dialogBuilder.setTitle(activity.getString(R.string.third_party_verification));
                dialogBuilder.setPositiveButton(activity.getString(R.string.ok), new DialogButtonListener(0));
                dialogBuilder.show2();
                return;
        }
    }
}
