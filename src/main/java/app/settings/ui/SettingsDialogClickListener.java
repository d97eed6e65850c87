/*
 * Dialog button handler for the settings screen whose action is fixed by the kind given at
 * construction: kinds 0 and 1 both refresh location services, and any other kind asks for
 * notification access.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.os.Build;

import com.telrorix.app.settings.ui.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsDialogClickListener(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity settingsActivity = this.activity;
        // The clicked button index is ignored; only kind decides what runs.
        switch (this.kind) {
            case 0:
                int i10 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.updateLocationServices();
                return;
            case 1:
                int i11 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.updateLocationServices();
                return;
            default:
                int i12 = SettingsActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // From API 33 on, posting notifications is a runtime permission, so it is
                // requested through the launcher; older versions have no such permission, so the
                // app's notification settings are opened instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    settingsActivity.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                    return;
                } else {
                    settingsActivity.openNotificationSettings();
                    return;
                }
        }
    }
}
