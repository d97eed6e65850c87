package app.ui3;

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
import app.events.FileHelper;
import app.util.LogTags;
import app.tasks.ProtoEnums;
import app.util.ToastHelper;
import app.viewmodel.MainViewModel;
import app.viewmodel.SaveDataJob;
import bb.w3_2;

import com.telrorix.app.candidateProfile.ui.CropImageActivity;
import com.telrorix.app.jobs.R;
import com.google.android.gms.internal.measurement.h3_2;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * Lets the user take or upload a profile photo. Request 100 is the camera; its photo is cropped
 * under request 205, and the crop result is uploaded through MainViewModel.
 */
public final class PhotoUploadFragment extends mb.g_2 {
    public SummaryBinding binding;
    public final androidx.activity.result.c_2<Intent> pickerLauncher;
    public final androidx.lifecycle.r1_2 viewModel;
    public static final int DEFAULT_REQUEST = 0;

    public PhotoUploadFragment() {
        this.viewModel = h3_2.e(this, hj.s_2.a(MainViewModel.class), new androidx.fragment.app.t1_2(this, 5), new ImageLoadCallback(this, 2), androidx.lifecycle.q1_2.A);
        // The launcher is registered in the constructor because AndroidX only allows
        // registerForActivityResult before the fragment is created.
        androidx.activity.result.c_2<Intent> registerForActivityResult = registerForActivityResult(new e.e_2(), new c0.g_2(2, this));
        fb.p_2.l(registerForActivityResult, "registerForActivityResul…        }\n        }\n    }");
        this.pickerLauncher = registerForActivityResult;
    }

    // True when the image, re-encoded as JPEG, is larger than 10000 KB.
    public static final boolean isTooLarge(Context context, Uri uri) throws FileNotFoundException {
        ContentResolver contentResolver = context.getContentResolver();
        // The whole image is decoded at full resolution, so memory grows with pixel count. Callers
        // catch any exception.
        Bitmap decodeStream = BitmapFactory.decodeStream(contentResolver != null ? contentResolver.openInputStream(uri) : null);
        fb.p_2.l(decodeStream, "decodeStream(imageStream)");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Integer division in KB: 10,240,000 bytes is exactly 10000 KB and passes, while
        // 10,241,024 bytes gives 10001 and is rejected.
        return byteArrayOutputStream.toByteArray().length / 1024 > 10000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri photoUri;
        super.onActivityResult(requestCode, resultCode, intent);
        String str = null;
        // -1 is RESULT_OK and 0 is RESULT_CANCELED. A cancel falls through to j() at the end; any
        // other result code returns without it.
        if (resultCode == -1) {
            // Camera result: the photo was written to FileHelper's photo URI, which goes to
            // cropping, and j() is not called.
            if (requestCode == 100) {
                androidx.fragment.app.e0_2 activity = getActivity();
                if (activity != null) {
                    photoUri = FileHelper.getPhotoUri(activity);
                } else {
                    photoUri = null;
                }
                startCrop(photoUri);
                return;
            }
            if (requestCode != 205) {
                return;
            }
            // A successful crop with a null intent skips this block and reaches j() at the end.
            if (intent != null) {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                Uri data = intent.getData();
                String string;
                String expression;
                // Each failure picks one message, shown as a toast below, and returns without j(),
                // so the fragment stays open for another try.
                if (data == null) {
                    string = getString(R.string.photo_upload_error);
                    expression = "getString(R.string.photo_upload_error)";
                } else {
                    androidx.fragment.app.e0_2 activity2 = getActivity();
                    if (activity2 != null) {
                        str = FileHelper.getMimeType(activity2, data);
                    }
                    if (str == null) {
                        string = getString(R.string.supported_formats_alert);
                        expression = "getString(R.string.supported_formats_alert)";
                    } else {
                        androidx.fragment.app.e0_2 activity3 = getActivity();
                        String displayName = activity3 != null ? FileHelper.getDisplayName(activity3, data) : null;
                        // A missing display name or unreadable bytes both end in the error_reading
                        // message.
                        if (displayName != null) {
                            androidx.fragment.app.e0_2 activity4 = getActivity();
                            byte[] readUriBytes = activity4 != null ? FileHelper.readUriBytes(activity4, data) : null;
                            if (readUriBytes != null) {
                                // The upload starts only when ProtoEnums.isSdkInitialized().
                                // Otherwise the session-expired toast is shown and the fragment
                                // closes.
                                if (ProtoEnums.isSdkInitialized()) {
                                    androidx.fragment.app.e0_2 activity5 = getActivity();
                                    if (activity5 != null) {
                                        MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
                                        // isUploading is set before the job is launched.
                                        mainViewModel.isUploading = true;
                                        w3_2.u(x7.u.l(mainViewModel), null, 0, new SaveDataJob(mainViewModel, activity5, displayName, str, readUriBytes, null), 3);
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Your session has expired. Please login again.", 0).show();
                                    j();
                                }
                                // The fragment closes right after the upload starts, without
                                // waiting for it to finish.
                                j();
                                return;
                            }
                        }
                        string = getString(R.string.error_reading);
                        expression = "getString(R.string.error_reading)";
                    }
                }
                fb.p_2.l(string, expression);
                ToastHelper.showToast(context, string);
                return;
            }
        } else if (resultCode != 0) {
            return;
        }
        j();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fb.p_2.m(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_upload_profile_photo, viewGroup, false);
        // missingId tracks the view being checked, so the exception names the first missing ID.
        int missingId = R.id.cancel;
        TextView textView = (TextView) com.bumptech.glide.c_2.y(inflate, R.id.cancel);
        if (textView != null) {
            missingId = R.id.cancelIcon;
            if (((ImageView) com.bumptech.glide.c_2.y(inflate, R.id.cancelIcon)) != null) {
                missingId = R.id.takeNewPhoto;
                TextView textView2 = (TextView) com.bumptech.glide.c_2.y(inflate, R.id.takeNewPhoto);
                if (textView2 != null) {
                    missingId = R.id.takeNewPhotoIcon;
                    if (((ImageView) com.bumptech.glide.c_2.y(inflate, R.id.takeNewPhotoIcon)) != null) {
                        missingId = R.id.uploadNewPhoto;
                        TextView textView3 = (TextView) com.bumptech.glide.c_2.y(inflate, R.id.uploadNewPhoto);
                        if (textView3 != null) {
                            missingId = R.id.uploadNewPhotoIcon;
                            if (((ImageView) com.bumptech.glide.c_2.y(inflate, R.id.uploadNewPhotoIcon)) != null) {
                                // The icons are only checked to be present; the binding keeps the
                                // three text views.
                                this.binding = new SummaryBinding((ConstraintLayout) inflate, textView, textView2, textView3, 0);
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                fb.p_2.l(constraintLayout, "binding.root");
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
        this.binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        fb.p_2.m(permissions, "permissions");
        fb.p_2.m(grantResults, "grantResults");
        // Both keys start at 0, the value of PackageManager.PERMISSION_GRANTED. Results overwrite
        // them, so a permission absent from the arrays reads as granted.
        HashMap hashMap = new HashMap();
        hashMap.put("android.permission.CAMERA", 0);
        hashMap.put("android.permission.READ_EXTERNAL_STORAGE", 0);
        int length = permissions.length;
        int index = 0;
        while (index < length) {
            hashMap.put(permissions[index], Integer.valueOf(grantResults[index]));
            index++;
        }
        // Only request 100 acts, and only on the camera entry; the storage entry is never read.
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
        fb.p_2.j(summaryBinding);
        // binding must be non-null here. Listeners are set on every resume, and each call replaces
        // the previous one.
        summaryBinding.subtitleView.setOnClickListener(new PhotoClickListener(this, 0));
        SummaryBinding summaryBinding2 = this.binding;
        fb.p_2.j(summaryBinding2);
        summaryBinding2.countView.setOnClickListener(new PhotoClickListener(this, 1));
        SummaryBinding summaryBinding3 = this.binding;
        fb.p_2.j(summaryBinding3);
        summaryBinding3.titleView.setOnClickListener(new PhotoClickListener(this, 2));
    }

    public final void startCrop(Uri uri) {
        Context applicationContext;
        Uri photoUri;
        // A null URI or a missing context ends the crop with no message.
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
            if (isTooLarge(applicationContext, uri)) {
                String string = getString(R.string.photo_upload_too_large_error);
                fb.p_2.l(string, "getString(R.string.photo_upload_too_large_error)");
                ToastHelper.showToast(applicationContext, string);
                return;
            }
        } catch (FileNotFoundException e) {
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage != null) {
                Log.e(LogTags.tagOf(this), localizedMessage);
            }
            return;
        } catch (Exception e2) {
            String localizedMessage2 = e2.getLocalizedMessage();
            if (localizedMessage2 != null) {
                Log.e(LogTags.tagOf(this), localizedMessage2);
            }
            return;
        }
        Intent intent = new Intent(getActivity(), CropImageActivity.class);
        // The extra keys end with a space, and CropImageActivity must read these exact strings.
        intent.putExtra("CROP_IMAGE_IN_URI ", uri);
        androidx.fragment.app.e0_2 activity = getActivity();
        if (activity != null) {
            photoUri = FileHelper.getPhotoUri(activity);
        } else {
            photoUri = null;
        }
        // The crop output goes to FileHelper's photo URI, the same one launchCamera gives the
        // camera.
        intent.putExtra("CROP_IMAGE_OUT_URI ", photoUri);
        startActivityForResult(intent, 205);
    }

    public final void launchCamera() {
        Uri photoUri;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        androidx.fragment.app.e0_2 activity = getActivity();
        if (activity != null) {
            photoUri = FileHelper.getPhotoUri(activity);
        } else {
            photoUri = null;
        }
        intent.putExtra("output", photoUri);
        // 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus FLAG_GRANT_WRITE_URI_PERMISSION (2), so the
        // camera app can write to the output URI.
        intent.addFlags(3);
        ComponentName componentName = null;
        Context context = getActivity();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // If no app handles IMAGE_CAPTURE, nothing starts and no message is shown.
                componentName = intent.resolveActivity(packageManager);
            }
        }
        if (componentName != null) {
            startActivityForResult(intent, 100);
        }
    }
}
