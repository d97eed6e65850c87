/*
 * Single click handler shared by views on the settings screen, where the kind fixed at
 * construction selects the action. The actions include updating the communications opt-in through
 * the subscriptions view model, opening the profile, web and feedback screens, asking for
 * notification or location access, and passing a labelled text view's content to e_2.u().m. It
 * reads SettingsActivity fields directly, so those must be set before any click, or a Kotlin
 * uninitialised-property exception is thrown.
 */
package app.settings.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.activity.ActivityRecreateHelper;
import app.auth2.TokenStore;
import app.barcode.AztecEncoder;
import app.content.Colors;
import app.navigation.Screen;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.InternalWebActivity;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.settings.ui.SettingsActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.jobs.network.SubcriptionsViewModel;
import com.facebook.e_2;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        // Kinds 0 to 10 have their own cases; any other value, negatives included, falls to the
        // default, which handles the JWT token view.
        switch (this.kind) {
            case 0:
                int i = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                String str = TokenStore.userToken;
                // Without both a token and a user id no request can be sent, so the switch is
                // flipped back, undoing the toggle the click made, and an error toast is shown.
                if (str == null || TokenStore.userId == null) {
                    SwitchCompat communicationsOptInSwitch = settingsActivity.communicationsOptInSwitch;
                    if (communicationsOptInSwitch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                        throw null;
                    }
                    communicationsOptInSwitch.setChecked(!communicationsOptInSwitch.isChecked());
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.error_occured), 0).show();
                    return;
                }
                View view2 = settingsActivity.progressBar;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // The progress bar shown here is hidden again by SettingsStateObserver once it
                // receives a state or a response.
                view2.setVisibility(0);
                SubcriptionsViewModel subcriptionsViewModel = settingsActivity.viewModel;
                if (subcriptionsViewModel != null) {
                    String candidateToken = TokenStore.userToken;
                    Intrinsics.checkNotNull(candidateToken);
                    Integer candidateId = TokenStore.userId;
                    Intrinsics.checkNotNull(candidateId);
                    int intValue = candidateId.intValue();
                    SwitchCompat switchCompat = settingsActivity.communicationsOptInSwitch;
                    if (switchCompat != null) {
                        // Sends the switch's current state, which is the value after the click, as
                        // the new opt-in choice.
                        subcriptionsViewModel.updateSubscriptions(candidateToken, intValue, switchCompat.isChecked());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("communicationsOptInSwitch");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                int i10 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intent intent = new Intent(settingsActivity, MainDiceActivity.class);
                // Passes Screen.PROFILE under the "default" extra for MainDiceActivity to read.
                intent.putExtra("default", Screen.PROFILE);
                settingsActivity.startActivity(intent);
                return;
            case 2:
                int i11 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                // The clicked view must be a TextView, or the cast throws; its text goes with a
                // label to e_2.u().m, and kinds 3, 9, 10 and the default repeat this with other
                // labels.
                e_2.u().m(settingsActivity, "Candidate ID", ((TextView) view).getText());
                return;
            case 3:
                int i12 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                e_2.u().m(settingsActivity, "Twilio Token", ((TextView) view).getText());
                return;
            case 4:
                int i13 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SwitchCompat toggleCallsSwitch = settingsActivity.notificationSwitch;
                if (toggleCallsSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationSwitch");
                    throw null;
                }
                // Undoes the toggle the click made, so the switch does not change from the click
                // alone.
                toggleCallsSwitch.setChecked(!toggleCallsSwitch.isChecked());
                // Requests the permission only when the check does not return 0 (granted) and the
                // device runs API 33 or later; on API 31, for example, the SDK test fails and the
                // settings page opens even without the permission.
                if (Colors.checkPermission(settingsActivity, "android.permission.POST_NOTIFICATIONS") != 0 && Build.VERSION.SDK_INT >= 33) {
                    settingsActivity.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                Intent intent2 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package extra tells the system notification settings screen which app to
                // show.
                intent2.putExtra("android.provider.extra.APP_PACKAGE", settingsActivity.getPackageName());
                settingsActivity.openSettings(intent2);
                return;
            case 5:
                int i14 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SwitchCompat geoLocationSwitch = settingsActivity.locationServicesSwitch;
                if (geoLocationSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationServicesSwitch");
                    throw null;
                }
                // Again reverts the click's toggle before deciding how to proceed.
                geoLocationSwitch.setChecked(!geoLocationSwitch.isChecked());
                // With coarse location granted the change is applied at once; otherwise the
                // permission is requested with locationPermissionRequestCode so the activity can
                // tell this request's result apart.
                if (Colors.checkPermission(settingsActivity.getBaseContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    settingsActivity.updateLocationServices();
                    return;
                } else {
                    ActivityRecreateHelper.requestPermissions(settingsActivity, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, settingsActivity.locationPermissionRequestCode);
                    return;
                }
            case 6:
                int i15 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.startActivity(new Intent(settingsActivity, InternalWebActivity.class));
                return;
            case 7:
                int i16 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                e_2 u10 = e_2.u();
                u10.getClass();
                // The feedback form opens only when e_2.D returns false for this activity;
                // otherwise the click does nothing.
                if (!e_2.D(settingsActivity)) {
                    String string = settingsActivity.getString(R.string.lorrovia_general_feedback_form_id);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.usabi…general_feedback_form_id)");
                    int i17 = LorroviaActivity.COMPANION_ID;
                    // The form id from the string resource is turned into an intent by
                    // AztecEncoder.createFormIntent.
                    settingsActivity.startActivity(AztecEncoder.createFormIntent(settingsActivity, string));
                    return;
                }
                return;
            case 8:
                int i18 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // B gets the application context rather than the activity, and refreshScreen runs
                // only after it returns.
                e_2.u().B(settingsActivity.getApplicationContext());
                settingsActivity.refreshScreen();
                return;
            case 9:
                int i19 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                e_2.u().m(settingsActivity, "User ID", ((TextView) view).getText());
                return;
            case 10:
                int i20 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                e_2.u().m(settingsActivity, "Responsys Device ID", ((TextView) view).getText());
                return;
            default:
                int i21 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                e_2.u().m(settingsActivity, "JWT Token", ((TextView) view).getText());
                return;
        }
    }
}
