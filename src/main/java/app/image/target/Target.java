/*
 * Declares the callbacks a load target receives when a load starts, fails, succeeds or is cleared,
 * plus asking for its size through a SizeReadyCallback and holding its current Request.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import strategy.CacheStrategy;

import app.image.request.Request;

public interface Target extends LifecycleListener {
    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource, CacheStrategy strategy);

    void onLoadStarted(Drawable placeholderDrawable);

    void onLoadCleared(Drawable placeholderDrawable);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    Request getRequest();

    void setRequest(Request r);
}
