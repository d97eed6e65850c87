/*
 * Handles a click on a dialog action, choosing by actionType. A value of 0 opens the app's store
 * listing through a market URI and then closes the dialog. Any other value closes the dialog and
 * then starts an activity for the feedback form whose id comes from a string resource. If no
 * activity can handle the store URI, the error is logged, a short toast is shown, and the dialog
 * stays open.
 */
package app.jobs.colors;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;

import digest.AlertDialogHolder;
import app.barcode.AztecEncoder;
import com.telrorix.app.extensions.AnyExtensionsKt;

public final class AppActionClickListener implements View.OnClickListener {

    public final int actionType;

    public final AlertDialogHolder dialog;

    public final Activity activity;

    public AppActionClickListener(AlertDialogHolder digest, Activity activity, int actionType) {

        this.actionType = actionType;
        dialog = digest;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Only 0 is special-cased, so every other actionType, negative values included, falls
        // through to the feedback branch.
        switch (actionType) {

            case 0: // Open the store listing
                dialog.getClass();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=com.telrorix.app.jobs")));
                    ((android.app.AlertDialog) dialog.dialog).dismiss();
                }
                catch (android.content.ActivityNotFoundException e) {
                    // Log the error message.
                    Log.e(AnyExtensionsKt.getTAG(dialog), e.getMessage());
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.no_app_install_browser),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default: // LorroviaFeedback
                ((android.app.AlertDialog) dialog.dialog).dismiss();
                String lorroviaFormId = activity.getString(R.string.lorrovia_general_feedback_form_id);
                int formRequest = LorroviaActivity.FORM_REQUEST;
                activity.startActivity(AztecEncoder.createFormIntent(activity, lorroviaFormId));

                break;
        }
    }
}
