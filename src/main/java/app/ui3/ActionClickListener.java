/*
 * A click handler for a photo upload screen that picks one of three actions by its action number.
 * Action 0 checks the camera permission and then either opens the camera or asks for the
 * permission. Action 1 opens the system content picker for images. Any other number closes the
 * picker. Each action reports to the analytics trackers.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.telrorix.app.jobs.R;

import java.util.ArrayList;

import d0.Permissions;
import kotlin.jvm.internal.Intrinsics;
import h8.ToastUtils;
import analytics.AnalyticsHub;
import analytics.Tracker;
import com.telrorix.app.extensions.AnyExtensionsKt;

/**
 * Click listener for actions in [PhotoUploadFragment]
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the camera, 1 is the image picker, and any other value
     * closes the picker.
     */
    public final int action;
    public final PhotoUploadFragment fragment;

    public ActionClickListener(PhotoUploadFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PhotoUploadFragment fragment = this.fragment;
        // Arrow-form cases never fall through, so each click runs exactly one branch.
        switch (this.action) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.CAMERA");
                ArrayList<String> missingPermissions = new ArrayList<>();
                int size = permissions.size();
                boolean allGranted = false;
                // A permission counts as missing when the fragment has no activity or the check
                // does not return PERMISSION_GRANTED (0).
                for (int index = 0; index < size; index++) {
                    String permission = String.valueOf(permissions.get(index));
                    FragmentActivity activity = fragment.getActivity();
                    boolean granted = activity != null && Permissions.checkSelfPermission(activity, permission) == 0;
                    if (!granted) {
                        missingPermissions.add(permission);
                    }
                }
                // If any permission is missing, the request goes out with code 100 and the picker
                // closes in the same click. The camera opens only on a later click that finds
                // every permission granted.
                if (!missingPermissions.isEmpty()) {
                    fragment.requestPermissions(missingPermissions.toArray(new String[0]), 100);
                } else {
                    allGranted = true;
                }
                if (allGranted) {
                    // Every registered tracker is told of the camera choice before the camera is
                    // launched.
                    for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                        tracker.onCameraSelected();
                    }
                    fragment.launchCamera();
                } else {
                    fragment.closePicker();
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String[] mimeTypes = fragment.getResources().getStringArray(R.array.images_mime_array);
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                ActivityResultLauncher launcher = fragment.pickerLauncher;

                try {
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    // This runs when no installed app handles GET_CONTENT. The error is logged,
                    // and a toast is shown only while the fragment still has a context.
                    Log.e(AnyExtensionsKt.getTAG(fragment), String.valueOf(e.getMessage()));
                    Context context = fragment.getContext();
                    if (context != null) {
                        String msg = fragment.getString(R.string.no_app_found);
                        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.no_app_found)");
                        ToastUtils.show(context, msg);
                    }
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Trackers hear of the dismissal before the picker is closed.
                for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                    tracker.onPhotoPickerDismissed();
                }
                fragment.closePicker();
            }
        }
    }
}
