/*
 * Logs a failed Picasso image load, then reports the failure to the callback. For the log text it
 * prefers the exception's localized message. If that is null, it uses the something_went_wrong
 * string when the fragment has an activity, and otherwise the exception's toString.
 */
package app.recruiter.collectors;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.ui.ElbeBexFragment;

import com.squareup.picasso.Picasso;
import com.telrorix.app.extensions.AnyExtensionsKt;


public final class ImageLoadErrorListener implements Picasso.Listener {
    public final ElbeBexFragment fragment;
    public final ImageLoadCallback callback;

    public ImageLoadErrorListener(ElbeBexFragment fragment, ImageLoadCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onImageLoadFailed(Picasso loader, Uri uri, Exception exception) {
        String tag = AnyExtensionsKt.getTAG(this);
        String localizedMessage = exception.getLocalizedMessage();
        if (localizedMessage == null) {
            Context activity = this.fragment.getActivity();
            localizedMessage = activity != null
                    ? activity.getString(R.string.something_went_wrong)
                    : exception.toString();
        }
        Log.e(tag, localizedMessage);
        // The callback runs after logging on every failure, whichever message was chosen.
        this.callback.onLoadFailed();
    }
}
