/*
 * Handles a tap on one row of the photo upload sheet; the row is fixed by the index given at
 * construction.
 */
package app.ui3;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrorix.app.jobs.R;

/**
 * The photo sheet's three rows: 0 takes a new photo (asking for the camera first, request 100),
 * 1 picks an image from the device, 2 cancels.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoUploadFragment fragment;
    public final int index;

    public PhotoClickListener(PhotoUploadFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The camera opens right away only when the permission is already granted.
                // Otherwise this tap only requests it with code 100 and does not launch the
                // camera.
                if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    this.fragment.launchCamera();
                } else {
                    this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
                }
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", this.fragment.getResources().getStringArray(R.array.images_mime_array));
                this.fragment.pickerLauncher.launch(intent);
                return;
            // Any index other than 0 and 1 dismisses the sheet.
            default:
                this.fragment.dismiss();
        }
    }
}
