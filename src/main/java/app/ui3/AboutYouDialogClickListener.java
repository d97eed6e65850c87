/*
 * Handles the buttons of a dialog in EditAboutYouActivity, choosing the action by kind. Kind 0
 * closes every registered analytics tracker and finishes the activity. Any other kind opens the
 * system settings page for this app.
 */
package app.ui3;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import analytics.AnalyticsHub;
import analytics.Tracker;

import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;

import java.util.Iterator;

public final class AboutYouDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditAboutYouActivity activity;

    public AboutYouDialogClickListener(EditAboutYouActivity editAboutYouActivity, int kind) {
        this.kind = kind;
        this.activity = editAboutYouActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int requestCode = EditAboutYouActivity.REQUEST_CODE;
                fb.p_2.m(this.activity, "this$0");
                // Each tracker in AnalyticsHub.trackers gets close() in iteration order; an empty
                // list goes straight to finish().
                Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
                while (it.hasNext()) {
                    it.next().close();
                }
                this.activity.finish();
                return;
            default:
                int requestCode1 = EditAboutYouActivity.REQUEST_CODE;
                fb.p_2.m(this.activity, "this$0");
                Intent intent = new Intent();
                // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI followed by this app's
                // package name opens this app's own details screen, where the user can change its
                // permissions.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                this.activity.startActivity(intent);
                return;
        }
    }
}
