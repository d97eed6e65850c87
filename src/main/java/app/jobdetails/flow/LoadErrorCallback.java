/*
 * Logs an image load failure and then runs the supplied callback.
 */
package app.jobdetails.flow;

import android.net.Uri;
import android.util.Log;

import common.LogTags;
import images.ImageLoadListener;
import images.ImageLoader;

public final class LoadErrorCallback implements ImageLoadListener {
    public final Callback callback;

    public LoadErrorCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ImageLoader loader, Uri uri, Exception exception) {
        String message = exception.getLocalizedMessage();
        if (message != null) {
            String tag = LogTags.getTag(this);
            Log.e(tag, message);
        }
        // The callback runs even when the exception has no message, in which case nothing is
        // logged.
        callback.run();
    }
}
