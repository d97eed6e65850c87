/*
 * Observes results for the settings screen's communications opt-in and updates its switch and
 * progress bar. Kind 0 handles a UiState carrying the loaded opt-in value, and any other kind
 * handles the response to an update request. The update path clears the switch's click listener
 * while it may change the switch, then puts communicationsOptInClickListener back.
 */
package app.settings.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.auth.model.ApiErrorResponse;
import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.auth.result.UiState;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.settings.ui.SettingsActivity;
import com.telrorix.app.subscription.UpdateSubscriptionResponseDto;

public final class SettingsStateObserver implements Observer {
    public final SettingsActivity settingsActivity;
    public final int kind;

    public SettingsStateObserver(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsActivity settingsActivity = this.settingsActivity;
        // Kind 0 is the only explicit case; every other value takes the update-response path.
        switch (this.kind) {
            case 0:
                UiState uiState = (UiState) obj;
                int i = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // On success the bar is hidden and the switch set to the Boolean payload; a null
                // payload makes checkNotNull throw after the bar is already hidden.
                if (uiState instanceof SuccessState) {
                    View view = settingsActivity.progressBar;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    view.setVisibility(4);
                    Boolean enabled = (Boolean) ((SuccessState) uiState).data;
                    SwitchCompat switchCompat = settingsActivity.communicationsOptInSwitch;
                    if (switchCompat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                        throw null;
                    }
                    Intrinsics.checkNotNull(enabled);
                    switchCompat.setChecked(enabled.booleanValue());
                    return;
                }
                // On error the opt-in shows as off rather than keeping its previous value.
                if (uiState instanceof ErrorState) {
                    SwitchCompat switchCompat2 = settingsActivity.communicationsOptInSwitch;
                    if (switchCompat2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                        throw null;
                    }
                    switchCompat2.setChecked(false);
                    View view2 = settingsActivity.progressBar;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    view2.setVisibility(4);
                    return;
                }
                // Any other UiState subtype leaves both views untouched.
                return;
            default:
                // The response is held through its ApiErrorResponse supertype, so only the error
                // fields are read.
                ApiErrorResponse updateSubscriptionResponseDto = (UpdateSubscriptionResponseDto) obj;
                int i10 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SwitchCompat switchCompat3 = settingsActivity.communicationsOptInSwitch;
                if (switchCompat3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                    throw null;
                }
                // Captures the switch state before anything changes, because a failed update sets
                // the switch to its opposite.
                boolean isChecked = switchCompat3.isChecked();
                View view3 = settingsActivity.progressBar;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // The bar is hidden before the null check, so even a null response clears it.
                view3.setVisibility(4);
                // A null response changes nothing else, and the switch keeps whatever value the
                // click gave it.
                if (updateSubscriptionResponseDto != null) {
                    SwitchCompat switchCompat4 = settingsActivity.communicationsOptInSwitch;
                    if (switchCompat4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                        throw null;
                    }
                    switchCompat4.setOnClickListener(null);
                    // Either field being non-null counts as failure: a captured checked value of
                    // true becomes false, and an error toast appears.
                    if (updateSubscriptionResponseDto.getError() != null || updateSubscriptionResponseDto.getErrorDescription() != null) {
                        SwitchCompat switchCompat5 = settingsActivity.communicationsOptInSwitch;
                        if (switchCompat5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                            throw null;
                        }
                        switchCompat5.setChecked(!isChecked);
                        Toast.makeText(settingsActivity, settingsActivity.getString(R.string.error_occured), 0).show();
                    }
                    // The click listener is restored after both success and failure, as long as a
                    // response arrived.
                    SwitchCompat switchCompat6 = settingsActivity.communicationsOptInSwitch;
                    if (switchCompat6 != null) {
                        switchCompat6.setOnClickListener(settingsActivity.communicationsOptInClickListener);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                        throw null;
                    }
                }
                return;
        }
    }
}
