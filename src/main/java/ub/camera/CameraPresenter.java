/*
 * Holds the camera screen's theme and the state it shares with CameraFragment: the attached view,
 * which is null once the view is destroyed, a picked image Uri waiting for onResume, and a
 * background handler whose looper the fragment quits.
 */
package ub.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import app.theme.InternalTheme;

public final class CameraPresenter {
    public final InternalTheme theme;
    public CameraView view;
    public Uri pendingUri;
    public Handler backgroundHandler;

    public CameraPresenter(InternalTheme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.theme = theme;
    }

    public final void handlePermissionResult(int result, boolean shouldShowRequestPermissionRationale) {
        // Only a denial (-1) with no rationale to show opens the app's settings page: -1 with
        // false opens it, while -1 with true, or a grant (0), does nothing.
        if (result == -1 && !shouldShowRequestPermissionRationale) {
            CameraView view = this.view;
            if (view != null) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context requireActivity = ((CameraFragment) view).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                intent.setData(Uri.fromParts("package", requireActivity.getPackageName(), null));
                ((CameraFragment) view).startActivity(intent);
            }
        }
    }
}
