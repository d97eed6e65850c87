/*
 * Handles clicks on the camera screen's buttons, choosing what to do from an action code fixed at
 * construction. It reads the fragment's presenter and camera view, which exist only after
 * CameraFragment.onViewCreated has set them. Code 0 opens the image picker, 1 asks for storage
 * permission, 2 closes the camera controller and any other code presses back.
 */
package ub.camera;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity;
import com.lorrovia.sdk.ubform.screenshot.camera.view.UbCameraView;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Set per button in CameraFragment.onViewCreated: gallery thumbnail 0, gallery placeholder 1,
     * capture 2, close 3.
     */
    public final int action;
    public final CameraFragment fragment;

    public ButtonClickListener(CameraFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final int id = this.action;
        CameraFragment param = this.fragment;
        switch (id) {
            case 0:
            {
                CameraPresenter presenter = param.presenter;
                // The presenter is null until onViewCreated runs; the Intrinsics call throws, so
                // the following throw null is never reached.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                CameraView cameraView = presenter.view;
                if (cameraView != null) {
                    // presenter.view is cast to CameraFragment, so it must be one; the picker
                    // starts only when the host is a UbScreenshotActivity, otherwise the click
                    // does nothing.
                    FragmentActivity activity = ((CameraFragment) cameraView).getActivity();
                    ComponentActivity screenshotActivity = activity instanceof UbScreenshotActivity
                            ? (UbScreenshotActivity) activity : null;
                    if (screenshotActivity != null) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction("android.intent.action.PICK");
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP; 1001 is the request code
                        // CameraFragment.onActivityResult checks for.
                        intent.addFlags(67108864);
                        screenshotActivity.startActivityForResult(intent, 1001);
                    }
                }
                return;
            }
            case 1:
                // Request code 2 selects the storage branch of
                // CameraFragment.onRequestPermissionsResult.
                param.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
                return;
            case 2:
            {
                UbCameraView cameraView = param.ubCameraView;
                if (cameraView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
                    throw null;
                }
                cameraView.ubCameraController.close();
                return;
            }
            default:
                param.requireActivity().onBackPressed();
                return;
        }
    }
}
