/*
 * Runs the camera screen: onViewCreated binds the views, wires ButtonClickListener codes 0 to 3,
 * and creates a CameraPresenter from the theme argument along with a background handler thread.
 * The presenter's view field points back at this fragment and is cleared in onDestroyView; most
 * steps reach the fragment through that field, so they do nothing once it is null. An image picked
 * from the gallery is stored by onActivityResult as the presenter's pendingUri and shown by the
 * next onResume, which also switches the preview and the gallery thumbnail according to the
 * permissions held.
 */
package ub.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrorix.app.jobs.R;
import com.lorrovia.sdk.ubform.screenshot.UbScreenshotActivity;
import com.lorrovia.sdk.ubform.screenshot.camera.view.UbCameraView;
import com.lorrovia.sdk.ubform.screenshot.camera.view.UbGalleryThumbnailView;

import annotation.AnnotationFragment;

import app.tasks.ProtoEnums;
import kotlin.jvm.internal.Intrinsics;

import app.theme.FontSettings;
import app.theme.InternalTheme;

import androidx.core.content.ContextCompat;

import preview.CameraListenerHolder;

import util.MapUtils;

import java.util.NoSuchElementException;

public final class CameraFragment extends Fragment implements CameraView {
    public static final int NONE;
    public CameraPresenter presenter;
    public UbCameraView ubCameraView;
    public UbGalleryThumbnailView galleryButton;
    public ImageView galleryPlaceholderButton;
    public ImageView captureButton;
    public View deniedContainer;
    public final String pictureFileName;

    static {
        NONE = 0;
    }

    public CameraFragment() {
        pictureFileName = "lorrovia_picture.jpg";
    }

    /**
     * Opens AnnotationFragment on the Uri in the host UbScreenshotActivity; with any other host
     * nothing happens. The source is stored as source - 1 under "args_source", so the 2 passed by
     * onResume arrives as 1.
     */
    public final void showPreview(Uri uri, int source) {
        ProtoEnums.checkArgument(source, "source");
        FragmentActivity activity = this.getActivity();
        UbScreenshotActivity screenshotActivity = activity instanceof UbScreenshotActivity
                ? (UbScreenshotActivity) activity : null;
        if (screenshotActivity != null) {
            Fragment fragment = new AnnotationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("args_uri", uri);
            // A source of 0 throws a NullPointerException here instead of storing -1.
            if (source == 0) {
                throw null;
            }
            bundle.putInt("args_source", source - 1);
            fragment.setArguments(bundle);
            screenshotActivity.showFragment(fragment, true);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ub_fragment_camera, group, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar while the
        // camera is showing.
        activity.getWindow().addFlags(1024);

        // Each button gets its own ButtonClickListener, and its code selects the branch: 0 gallery
        // thumbnail, 1 placeholder, 2 capture, 3 close.
        View galleryView = view.findViewById(R.id.ub_button_gallery);
        Intrinsics.checkNotNullExpressionValue(galleryView, "view.findViewById(R.id.ub_button_gallery)");
        (this.galleryButton = (UbGalleryThumbnailView) galleryView).setOnClickListener(new ButtonClickListener(this, 0));

        View cameraView = view.findViewById(R.id.ub_camera);
        Intrinsics.checkNotNullExpressionValue(cameraView, "view.findViewById(R.id.ub_camera)");
        UbCameraView camera = this.ubCameraView = (UbCameraView) cameraView;
        // The callback in the camera view's listener holder gives that view a link back to this
        // fragment.
        CameraCallback callback = new CameraCallback(this);
        CameraListenerHolder listenerHolder = camera.listenerHolder;
        listenerHolder.listener = callback;

        View deniedView = view.findViewById(R.id.ub_camera_access_denied_container);
        Intrinsics.checkNotNullExpressionValue(deniedView, "view.findViewById(R.id.u\u2026_access_denied_container)");
        this.deniedContainer = deniedView;

        View placeholderView = view.findViewById(R.id.ub_button_gallery_placeholder);
        Intrinsics.checkNotNullExpressionValue(placeholderView, "view.findViewById(R.id.u\u2026tton_gallery_placeholder)");
        (this.galleryPlaceholderButton = (ImageView) placeholderView).setOnClickListener(new ButtonClickListener(this, 1));

        View captureView = view.findViewById(R.id.ub_button_capture);
        Intrinsics.checkNotNullExpressionValue(captureView, "view.findViewById(R.id.ub_button_capture)");
        (this.captureButton = (ImageView) captureView).setOnClickListener(new ButtonClickListener(this, 2));

        ((ImageView) view.findViewById(R.id.ub_button_close)).setOnClickListener(new ButtonClickListener(this, 3));

        // The theme must arrive in the arguments under "args_theme"; if there are no arguments or
        // no such entry, the method throws a NullPointerException before any presenter exists.
        Bundle arguments = this.getArguments();
        InternalTheme theme;
        if (arguments != null) {
            theme = (InternalTheme) arguments.getParcelable("args_theme");
        } else {
            theme = null;
        }

        if (theme == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        CameraPresenter newPresenter = new CameraPresenter(theme);
        this.presenter = newPresenter;
        // view must be set before the styling block below, which reads it back through the
        // presenter; onDestroyView clears it again.
        newPresenter.view = this;
        // Each view creation starts a new thread; onDestroyView quits its looper, so this handler
        // cannot be used after that point.
        HandlerThread thread = new HandlerThread("background");
        thread.start();
        newPresenter.backgroundHandler = new Handler(thread.getLooper());

        CameraPresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        CameraView currentView = current.view;
        if (currentView != null) {
            Fragment fragment = (CameraFragment) currentView;
            InternalTheme currentTheme = current.theme;
            Intrinsics.checkNotNullParameter(currentTheme, "theme");
            // getView() is already set because onViewCreated runs after onCreateView returns; the
            // null checks cover a layout that lacks one of these ids.
            View root = fragment.getView();
            FontSettings fonts = currentTheme.fonts;
            if (root != null) {
                TextView title = (TextView) root.findViewById(R.id.ub_camera_access_denied_title);
                if (title != null) {
                    // The title gets the theme's title font at the headline size; the body text
                    // and the access button get the base font at the title size.
                    title.setTypeface(currentTheme.getTitleFont());
                    title.setTextSize(fonts.headlineSize);
                }
            }

            View textRoot = fragment.getView();
            if (textRoot != null) {
                TextView text = (TextView) textRoot.findViewById(R.id.ub_camera_access_denied_text);
                if (text != null) {
                    text.setTypeface(currentTheme.font);
                    text.setTextSize(fonts.titleSize);
                }
            }

            View buttonRoot = fragment.getView();
            if (buttonRoot != null) {
                TextView accessButton = (TextView) buttonRoot.findViewById(R.id.ub_button_camera_access);
                if (accessButton != null) {
                    accessButton.setOnClickListener(new androidx.appcompat.widget.c_2(fragment, currentTheme, 4));
                    accessButton.setTypeface(currentTheme.font);
                    accessButton.setTextSize(fonts.titleSize);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        CameraPresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // Once view is cleared, later presenter calls such as a late permission result skip their
        // UI steps.
        current.view = null;
        Handler handler = current.backgroundHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundHandler");
            throw null;
        }
        // quitSafely lets messages that are already due run and then stops the thread started in
        // onViewCreated; if onViewCreated never set the handler, this throws the uninitialized
        // backgroundHandler exception.
        handler.getLooper().quitSafely();
    }

    @Override
    public final void onPause() {
        UbCameraView camera = this.ubCameraView;
        if (camera == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
            throw null;
        }
        // The camera is closed before super.onPause so the device is released whenever the
        // fragment leaves the foreground; onResume starts it again if permission is still held.
        camera.ubCameraController.close();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        CameraPresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // A pick saved by onActivityResult is shown only once: source 2 becomes args_source 1, and
        // the Uri is cleared even when no view is attached.
        Uri pendingUri = current.pendingUri;
        if (pendingUri != null) {
            CameraView currentView = current.view;
            if (currentView != null) {
                ((CameraFragment) currentView).showPreview(pendingUri, 2);
            }
            current.pendingUri = null;
        }

        CameraPresenter cameraPresenter = this.presenter;
        if (cameraPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when the permission is
        // held.
        int cameraPermission = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
        CameraView cameraView = cameraPresenter.view;
        // Declared here but set only in the gallery step below.
        boolean galleryGranted = false;
        if (cameraView != null) {
            // If granted, the preview is started and shown, the denied panel is hidden and capture
            // is enabled; if denied, the reverse, and the preview is never started.
            boolean cameraGranted = cameraPermission == 0;
            CameraFragment fragment = (CameraFragment) cameraView;
            if (cameraGranted) {
                UbCameraView startedCamera = fragment.ubCameraView;
                if (startedCamera == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
                    throw null;
                }
                startedCamera.start();
            }
            UbCameraView camera = fragment.ubCameraView;
            if (camera == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ubCameraView");
                throw null;
            }
            MapUtils.setVisible(camera, cameraGranted);
            View denied = fragment.deniedContainer;
            if (denied == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deniedContainer");
                throw null;
            }
            MapUtils.setVisible(denied, !cameraGranted);
            View capture = fragment.captureButton;
            if (capture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("captureButton");
                throw null;
            }
            capture.setEnabled(cameraGranted);
        }

        CameraPresenter galleryPresenter = this.presenter;
        if (galleryPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        int storagePermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        CameraView galleryView = galleryPresenter.view;
        if (galleryView != null) {
            if (storagePermission == 0) {
                galleryGranted = true;
            }
            CameraFragment fragment = (CameraFragment) galleryView;
            // The thumbnail is refreshed only when storage can be read; otherwise the placeholder,
            // whose click requests the permission, is shown in its place.
            if (galleryGranted) {
                UbGalleryThumbnailView refreshedGallery = fragment.galleryButton;
                if (refreshedGallery == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryButton");
                    throw null;
                }
                refreshedGallery.refresh();
            }
            UbGalleryThumbnailView gallery = fragment.galleryButton;
            if (gallery == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryButton");
                throw null;
            }
            MapUtils.setVisible(gallery, galleryGranted);
            ImageView placeholder = fragment.galleryPlaceholderButton;
            if (placeholder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryPlaceholderButton");
                throw null;
            }
            MapUtils.setVisible(placeholder, !galleryGranted);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // An empty result array, which Android delivers for a cancelled request, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
            // The storage request made by ButtonClickListener asks for one permission, so only the
            // first entry is read.
            int result = grantResults[0];
            boolean showRationale;
            // Code 1 is the camera request; if the permission is denied and the system will not
            // show a rationale, the presenter sends the user to the app settings.
            if (requestCode == 1) {
                showRationale = this.shouldShowRequestPermissionRationale("android.permission.CAMERA");
                CameraPresenter cameraPresenter = this.presenter;
                if (cameraPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

                cameraPresenter.handlePermissionResult(result, showRationale);
            }

            // Code 2 comes from the gallery placeholder; on a grant (0) the picker opens at once,
            // in the same way as ButtonClickListener's code 0.
            if (requestCode == 2) {
                showRationale = this.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
                CameraPresenter galleryPresenter = this.presenter;
                if (galleryPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

                galleryPresenter.handlePermissionResult(result, showRationale);
                if (result == 0) {
                    galleryPresenter = this.presenter;
                    if (galleryPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }

                    CameraView currentView = galleryPresenter.view;
                    if (currentView != null) {
                        FragmentActivity activity = ((CameraFragment) currentView).getActivity();
                        ComponentActivity screenshotActivity = activity instanceof UbScreenshotActivity
                                ? (UbScreenshotActivity) activity : null;
                        if (screenshotActivity != null) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction("android.intent.action.PICK");
                            intent.addFlags(67108864);
                            screenshotActivity.startActivityForResult(intent, 1001);
                        }
                    }
                }
            }
        }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is Activity.RESULT_OK; only a successful pick with request code 1001 is handled here,
        // and every other result goes to the superclass.
        if (resultCode == -1 && requestCode == 1001) {
            Uri uri;
            if (data != null) {
                uri = data.getData();
                // A missing Intent or Uri is dropped without any message.
                if (uri != null) {
                    CameraPresenter current = this.presenter;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }

                    // The Uri is stored instead of shown because the fragment resumes after the
                    // result is delivered, and onResume opens the preview then.
                    current.pendingUri = uri;
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
