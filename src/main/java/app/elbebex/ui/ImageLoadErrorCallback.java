/*
 * When a status feed row's image fails to load, this listener removes that row's image view
 * through the remove extension so the failed image takes no space.
 */
package app.elbebex.ui;

import android.net.Uri;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import images.ImageLoadListener;
import images.ImageLoader;

import com.telrorix.app.extensions.ViewExtensionsKt;

public final class ImageLoadErrorCallback implements ImageLoadListener {
    public final StatusFeedViewHolder holder;

    public ImageLoadErrorCallback(StatusFeedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onImageLoadFailed(ImageLoader imageLoader, Uri uri, Exception e) {
        // The view is read from the holder's binding when the failure arrives, so it acts on
        // whichever row the holder shows at that moment.
        ImageView imageView = (ImageView) this.holder.binding.sixth;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.updateImageLayout");
        ViewExtensionsKt.remove(imageView);
    }
}
