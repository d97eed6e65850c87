/*
 * Routes the results of several activity-result requests back into a conversation details
 * fragment, with kind choosing how the untyped result is read. Kind 0, kind 2 and the default
 * branch all end in handleAttachment with a Uri. That Uri comes from a returned intent, from a
 * result that is already a Uri, or from the fragment's cameraUri. Kind 1 handles a permission
 * answer by launching the camera or offering the settings screen. The listener keeps no state
 * beyond its kind and fragment, so listeners of different kinds can share one fragment.
 */
package app.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

public final class ActivityResultListener implements ActivityResultCallback {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 falls into the default branch.
     */
    public final int kind;
    public final ConversationDetailsFragment fragment;

    public ActivityResultListener(ConversationDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        Uri uri;
        int kind = this.kind;
        ConversationDetailsFragment conversationDetailsFragment = this.fragment;
        switch (kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                int defaultValue = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                // -1 is Activity.RESULT_OK; cancelled or failed results return without touching
                // the fragment.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // A successful result may still carry no intent or no data Uri, and then
                        // handleAttachment receives null.
                        uri = intent.getData();
                    } else {
                        uri = null;
                    }
                    conversationDetailsFragment.handleAttachment(uri);
                    return;
                }
                return;
            case 1:
                Boolean isGranted = (Boolean) result;
                int defaultValue1 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                // Throws NullPointerException if the callback delivers a null Boolean, before
                // either branch runs.
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                if (isGranted.booleanValue()) {
                    conversationDetailsFragment.launchCamera();
                    return;
                }
                // With the permission refused, a dialog offers the app settings screen through
                // PermissionDialogClickListener kind 0. If the fragment has no context, nothing is
                // shown.
                Context context = conversationDetailsFragment.getContext();
                if (context != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setMessage(R.string.no_camera_permission);
                    dialogBuilder.setPositiveButton(R.string.settings, new PermissionDialogClickListener(conversationDetailsFragment, 0));
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    dialogBuilder.show();
                    return;
                }
                return;
            case 2:
                Uri pickedUri = (Uri) result;
                int defaultValue2 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                // The Uri is forwarded as it is, null included.
                conversationDetailsFragment.handleAttachment(pickedUri);
                return;
            default:
                Boolean success = (Boolean) result;
                int defaultValue3 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // The fragment's stored cameraUri becomes the attachment only on success; a false
                // result leaves it unused.
                if (success.booleanValue()) {
                    conversationDetailsFragment.handleAttachment(conversationDetailsFragment.cameraUri);
                    return;
                }
                return;
        }
    }
}
