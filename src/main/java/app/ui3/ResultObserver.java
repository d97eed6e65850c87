/*
 * Turns the resume load result into an opened document. Success data is decoded from Base64, saved
 * to the cache file, and handed to a viewer app. Each failure along the way is passed to the
 * fragment's showError instead.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.telrorix.app.helpers.FileHelper;
import com.telrorix.app.jobs.R;

import java.io.File;

import app.auth.result.SuccessState;

/**
 * The resume sheet's load result (kind 2): the progress is hidden; the downloaded resume (Base64)
 * is written to a file under its name and opened in a viewer, and a failure is shown by the sheet.
 */
public final class ResultObserver implements Observer<Object> {
    public final int kind;
    public final ProgressBar progressBar;
    public final ManageResumeFragment fragment;

    public ResultObserver(int kind, ProgressBar progressBar, ManageResumeFragment fragment) {
        this.kind = kind;
        this.progressBar = progressBar;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object state) {
        // The progress bar is hidden for every outcome; a null bar is skipped.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (!(state instanceof SuccessState)) {
            // An ErrorState is unwrapped to its error, and any other non-success state is passed
            // on as it is.
            fragment.showError(state instanceof app.auth.result.ErrorState ? ((app.auth.result.ErrorState) state).error : state);
            return;
        }
        File file = FileHelper.getFile(fragment.requireContext(), fragment.resumeFileName);
        // A missing file and a failed save both end with the same reading error.
        if (file == null || !FileHelper.saveFile(file, FileHelper.decodeBase64String(String.valueOf(((SuccessState) state).data)))) {
            fragment.showError(fragment.getString(R.string.error_reading));
            return;
        }
        Uri uri = FileHelper.getFileUri(fragment.requireContext(), file);
        // The MIME type comes from the file name's extension, so a name ending in .pdf gives
        // application/pdf; an unknown extension gives a null type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // would throw.
        if (view.resolveActivity(fragment.requireContext().getPackageManager()) == null) {
            fragment.showError(fragment.getString(R.string.preview_error_no_activities));
            return;
        }
        fragment.startActivity(view);
        // The sheet is dismissed only after the viewer has been started.
        fragment.dismissSheet();
    }
}
