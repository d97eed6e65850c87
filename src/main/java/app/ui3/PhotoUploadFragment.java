/*
 * Bottom-sheet fragment that obtains a profile photo and hands it on for upload. An image comes
 * either from the camera (launchCamera, request 100, written to FileHelper's "photo.png" URI) or
 * through pickerLauncher. Both paths go through startCrop, which rejects oversized images and
 * starts CropImageActivity for a result. onActivityResult then checks the cropped URI's type, name
 * and bytes and, for a logged-in user, launches SaveDataJob on MainViewModel's scope before
 * dismissing. The view model comes from the activity's store, so its state is shared with the
 * activity rather than owned by this fragment.
 */
package app.ui3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SummaryBinding;
import com.telrorix.app.helpers.FileHelper;
import com.telrorix.app.extensions.AnyExtensionsKt;
import app.viewmodel.MainViewModel;
import app.viewmodel.SaveDataJob;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import app.viewmodel.EducationViewModelFactory;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.telrorix.app.ui.candidateProfile.ui.CropImageActivity;
import com.telrorix.app.jobs.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class PhotoUploadFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroy; onResume reads it without a null check, so
     * onResume must run between those two.
     */
    public SummaryBinding binding;
    public final ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Resolved from requireActivity()'s ViewModelStore, so it is the activity's MainViewModel and
     * can only be read once the fragment is attached.
     */
    public final Lazy viewModel;
    public static final int DEFAULT_REQUEST = 0;

    public PhotoUploadFragment() {
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> new EducationViewModelFactory(null));
        // The launcher is registered in the constructor because AndroidX only allows
        // registerForActivityResult before the fragment is created.
        // A picked image goes to cropping like a camera photo.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK (-1) with a non-null intent reaches startCrop, and a cancelled pick
            // does nothing. startCrop itself ignores a null picked URI.
            if (result.getResultCode() == -1 && result.getData() != null) {
                startCrop(result.getData().getData());
            }
        });
        this.pickerLauncher = registerForActivityResult;
    }

    // True when the image, re-encoded as JPEG, is larger than 10000 KB.
    public static final boolean isTooLarge(Context context, Uri uri) throws FileNotFoundException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = contentResolver != null ? contentResolver.openInputStream(uri) : null;
        Bitmap decodeStream;
        // The stream is closed in finally whether or not decoding succeeds, and a failure to close
        // is ignored.
        try {
            decodeStream = BitmapFactory.decodeStream(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Integer division floors the kilobytes. For example, 10,240,000 bytes is 10000 KB and
        // passes, while 10,241,024 bytes is 10001 KB and is too large.
        return byteArrayOutputStream.toByteArray().length / 1024 > 10000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri photoUri;
        super.onActivityResult(requestCode, resultCode, intent);
        String str = null;
        // -1 is RESULT_OK and 0 is RESULT_CANCELED. A cancel falls through to dismiss() at the end; any
        // other result code returns without it.
        if (resultCode == Activity.RESULT_OK) {
            // Camera result: the photo was written to FileHelper's photo URI, which goes to
            // cropping, and dismiss() is not called.
            if (requestCode == 100) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // A detached fragment gives a null URI, which startCrop ignores.
                    photoUri = FileHelper.getFileUri(activity, "photo.png");
                } else {
                    photoUri = null;
                }
                startCrop(photoUri);
                return;
            }
            // Any other request code returns without dismiss(), so results for other requests
            // leave the sheet open.
            if (requestCode != DiceConstants.CROP_IMAGE_RESULT_CODE) {
                return;
            }
            // A successful crop with a null intent skips this block and reaches dismiss() at the end.
            if (intent != null) {
                Context context = getContext();
                if (context == null) {
                    // Without a context no message can be shown, so this returns with no toast and
                    // no dismiss().
                    return;
                }
                Uri data = intent.getData();
                String string;
                String expression;
                // Each failure picks one message, shown as a toast below, and returns without dismiss(),
                // so the fragment stays open for another try.
                if (data == null) {
                    string = getString(R.string.photo_upload_error);
                    expression = "getString(R.string.photo_upload_error)";
                } else {
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        // A detached fragment leaves the type null and produces the
                        // unsupported-format message, just as an unknown type does.
                        str = FileHelper.getType(activity2, data);
                    }
                    if (str == null) {
                        string = getString(R.string.supported_formats_alert);
                        expression = "getString(R.string.supported_formats_alert)";
                    } else {
                        FragmentActivity activity3 = getActivity();
                        // Name and bytes are read only after a type is found; a null from either
                        // falls through to the error_reading message.
                        String displayName = activity3 != null ? FileHelper.getName(activity3, data) : null;
                        if (displayName != null) {
                            FragmentActivity activity4 = getActivity();
                            byte[] readUriBytes = activity4 != null ? FileHelper.getBytes(activity4, data) : null;
                            if (readUriBytes != null) {
                                // Only a logged-in user uploads. If the activity is gone by this
                                // point nothing is launched, yet the sheet is still dismissed
                                // below.
                                if (Utility.getInstance().isUserLoggedIn(getActivity())) {
                                    FragmentActivity activity5 = getActivity();
                                    if (activity5 != null) {
                                        MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
                                        mainViewModel.isUploading = true;
                                        // SaveDataJob receives the display name, the type from
                                        // FileHelper.getType and the bytes. It runs on the view
                                        // model's scope, which belongs to the activity, so
                                        // dismissing the sheet right after does not cancel it.
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDataJob(mainViewModel, activity5, displayName, str, readUriBytes, null));
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Your session has expired. Please login again.", Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                                dismiss();
                                return;
                            }
                        }
                        string = getString(R.string.error_reading);
                        expression = "getString(R.string.error_reading)";
                    }
                }
                                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            return;
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
                // Inflated with the fragment's own inflater and not attached to the container,
                // because a fragment's view is returned unattached.
                View inflate = getLayoutInflater().inflate(R.layout.fragment_upload_profile_photo, viewGroup, false);
        // missingId always names the view about to be looked up, so a failed lookup throws with
        // that view's name. For example, if the cancel text exists but cancelIcon does not, the
        // message ends with cancelIcon's resource name.
        int missingId = R.id.cancel;
        TextView textView = (TextView) inflate.findViewById(R.id.cancel);
        if (textView != null) {
            missingId = R.id.cancelIcon;
            if (((ImageView) inflate.findViewById(R.id.cancelIcon)) != null) {
                missingId = R.id.take_new_photo;
                TextView textView2 = (TextView) inflate.findViewById(R.id.take_new_photo);
                if (textView2 != null) {
                    missingId = R.id.takeNewPhotoIcon;
                    if (((ImageView) inflate.findViewById(R.id.takeNewPhotoIcon)) != null) {
                        missingId = R.id.upload_new_photo;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.upload_new_photo);
                        if (textView3 != null) {
                            missingId = R.id.uploadNewPhotoIcon;
                            if (((ImageView) inflate.findViewById(R.id.uploadNewPhotoIcon)) != null) {
                                // The three text views are kept in the binding; the icons are only
                                // checked for presence.
                                this.binding = new SummaryBinding((ConstraintLayout) inflate, textView, textView2, textView3, 0);
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment no longer holds the inflated views once destroyed.
        this.binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, which Android delivers when the request is interrupted, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        // Both permissions start at 0, the value of PackageManager.PERMISSION_GRANTED. Each
        // reported permission then overwrites its entry with the matching grantResults value at
        // the same index.
        HashMap hashMap = new HashMap();
        hashMap.put("android.permission.CAMERA", 0);
        hashMap.put("android.permission.READ_EXTERNAL_STORAGE", 0);
        int length = permissions.length;
        int index = 0;
        while (index < length) {
            hashMap.put(permissions[index], Integer.valueOf(grantResults[index]));
            index++;
        }
        // Request 100 opens the camera only when the camera entry holds 0.
        if (requestCode == 100) {
            Integer num = (Integer) hashMap.get("android.permission.CAMERA");
            if (num != null && num.intValue() == 0) {
                launchCamera();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SummaryBinding summaryBinding = this.binding;
        // Listeners of PhotoClickListener kinds 0, 1 and 2, each bound to this fragment, are
        // attached on every resume; the binding must already exist from onCreateView.
        summaryBinding.subtitleView.setOnClickListener(new PhotoClickListener(this, 0));
        SummaryBinding summaryBinding2 = this.binding;
        summaryBinding2.countView.setOnClickListener(new PhotoClickListener(this, 1));
        SummaryBinding summaryBinding3 = this.binding;
        summaryBinding3.titleView.setOnClickListener(new PhotoClickListener(this, 2));
    }

    /**
     * Shared step for both the camera result and the picker result; a null URI or a detached
     * fragment with no application context returns silently.
     */
    public final void startCrop(Uri uri) {
        Context applicationContext;
        Uri photoUri;
        if (uri == null) {
            return;
        }
        Context context = getContext();
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        if (applicationContext == null) {
            return;
        }
        try {
            // The size check decodes the whole image. An image that is too large shows
            // photo_upload_too_large_error and stops. A missing file or any other failure during
            // the check is logged under this class's tag when it has a message, and also stops
            // with nothing shown to the user.
            if (isTooLarge(applicationContext, uri)) {
                String string = getString(R.string.photo_upload_too_large_error);
                                Toast.makeText(applicationContext, string, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (FileNotFoundException e) {
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage != null) {
                Log.e(AnyExtensionsKt.getTAG(this), localizedMessage);
            }
            return;
        } catch (Exception e2) {
            String localizedMessage2 = e2.getLocalizedMessage();
            if (localizedMessage2 != null) {
                Log.e(AnyExtensionsKt.getTAG(this), localizedMessage2);
            }
            return;
        }
        // Crop input is the chosen URI and crop output is FileHelper's URI for "photo.png", the
        // same file name the camera path writes to.
        Intent intent = new Intent(getActivity(), CropImageActivity.class);
        intent.putExtra("CROP_IMAGE_IN_URI ", uri);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            photoUri = FileHelper.getFileUri(activity, "photo.png");
        } else {
            photoUri = null;
        }
        intent.putExtra("CROP_IMAGE_OUT_URI ", photoUri);
        // The result returns to onActivityResult under CROP_IMAGE_RESULT_CODE, where the checks
        // and upload happen.
        startActivityForResult(intent, DiceConstants.CROP_IMAGE_RESULT_CODE);
    }

    /**
     * Uses request code 100, which onActivityResult and onRequestPermissionsResult both match.
     */
    public final void launchCamera() {
        Uri photoUri;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            photoUri = FileHelper.getFileUri(activity, "photo.png");
        } else {
            photoUri = null;
        }
        // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the photo to this URI instead
        // of returning it in the intent. This is why onActivityResult rebuilds the URI rather than
        // reading the result intent.
        intent.putExtra("output", photoUri);
        // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus FLAG_GRANT_WRITE_URI_PERMISSION (2),
        // letting the camera app read and write the target URI.
        intent.addFlags(3);
        ComponentName componentName = null;
        Context context = getActivity();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                componentName = intent.resolveActivity(packageManager);
            }
        }
        // If no app handles image capture, or the fragment is detached, nothing starts and no
        // message is shown.
        if (componentName != null) {
            startActivityForResult(intent, 100);
        }
    }
}
