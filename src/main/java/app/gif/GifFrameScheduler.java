/*
 * Drives frame-by-frame loading of an animated GIF: it asks Glide to decode the decoder's next
 * frame into a DelayedFrameTarget scheduled from the current frame's delay. When onFrameReady
 * receives a frame, it swaps it in as currentFrame, redraws every registered GifDrawable and
 * starts the next load, so only one load is outstanding at a time under isLoadPending. A frame
 * that arrives while stopped waits in pendingFrame until loadNextFrame hands it over, and frames
 * that are no longer shown are sent to frameHandler as message 2. The constructor calls
 * applyTransformation, so requestBuilder carries the transformation before any load.
 */
package app.gif;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import l3.q_2;

public final class GifFrameScheduler {

  public final m3.d_2 bitmapPool;
  public final Handler frameHandler;
  public final RequestManager requestManager;
  public final ArrayList callbacks;
  public final i3.a_2 decoder;
  public RequestBuilder requestBuilder;

  /**
   * isRunning and isCleared are only read in this class; isLoadPending is set when a load starts
   * and cleared in onFrameReady.
   */
  public boolean isRunning;
  public boolean isLoadPending;
  public boolean isCleared;
  public DelayedFrameTarget currentFrame;
  public DelayedFrameTarget pendingFrame;
  public DelayedFrameTarget nextFrame;
  public Bitmap pendingBitmap;
  public int bitmapSize;
  public int frameWidth;
  public int frameHeight;

  public GifFrameScheduler(
      Glide glide,
      i3.e_2 gifDecoder,
      int width,
      int height,
      r3.d_2 frameTransformation,
      Bitmap firstFrame) {
    m3.d_2 pool = glide.x;
    ContextWrapper glideContext = glide.z;
    RequestManager manager = Glide.d(glideContext.getBaseContext());
    RequestManager bitmapManager = Glide.d(glideContext.getBaseContext());
    RequestBuilder bitmapRequest =
        new RequestBuilder(bitmapManager.x, bitmapManager, Bitmap.class, bitmapManager.y)
            .w(RequestManager.H);
    RequestBuilder sizedRequest = bitmapRequest.w(((x3.f_2) ((x3.f_2)
        ((x3.f_2) new x3.f_2().e(q_2.a)).u()).q())
        .k(width, height));
    this.callbacks = new ArrayList<>();
    this.requestManager = manager;
    // The handler runs on the main looper, so messages sent below are processed on the main
    // thread.
    this.frameHandler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(0, this));
    this.bitmapPool = pool;
    this.requestBuilder = sizedRequest;
    this.decoder = gifDecoder;
    applyTransformation(frameTransformation, firstFrame);
  }

  public final void loadNextFrame() {
    // Returns without doing anything while stopped or while a load is outstanding, which keeps at
    // most one request in flight.
    if (isRunning && !isLoadPending) {
      // A frame that onFrameReady stashed while stopped is delivered now instead of starting a new
      // load.
      if (pendingFrame != null) {
          DelayedFrameTarget pendingFrame = this.pendingFrame;
          this.pendingFrame = null;
        onFrameReady(pendingFrame);
      } else {
        isLoadPending = true;
        i3.a_2 gifDecoder = this.decoder;
        i3.e_2 standardGifDecoder = (i3.e_2) gifDecoder;
        i3.c_2 header = standardGifDecoder.l;
        // Display delay of the current frame
        int delayMs = -1;
        int currentIndex = -1;
        // The delay is 0 when header.c is not positive or k is negative, -1 when k is at or past
        // header.c, and otherwise the i value of element k in header.e.
        if (header.c <= 0 || (currentIndex = standardGifDecoder.k) < 0) {
          delayMs = 0;
        } else if (currentIndex < 0 || currentIndex >= header.c) {
          delayMs = -1;
        } else {
            List list = header.e;
            delayMs = ((i3.b_2)list.get(currentIndex)).i;
        }
          // Example: a delay of 100 at uptime 5000 schedules the target for 5100.
          long targetTime = (SystemClock.uptimeMillis() + delayMs);
        // k advances before the request and wraps after the last index; with header.c of 3, index
        // 2 becomes 0.
        standardGifDecoder.k = (standardGifDecoder.k + 1) % standardGifDecoder.l.c;
          nextFrame = new DelayedFrameTarget(frameHandler, standardGifDecoder.k, targetTime);
          RequestBuilder requestBuilder = this.requestBuilder;
          // A fresh Math.random() value is wrapped for each request, so consecutive requests never
          // carry the same value.
          a4.b_2 signature = new a4.b_2(Math.random());
          RequestBuilder nextRequest = requestBuilder.w(
              new x3.f_2()
                  .p(signature))
              .D(gifDecoder);
          nextRequest.B(nextFrame, nextRequest);
      }
    }
  }

  public final void onFrameReady(DelayedFrameTarget bridgeBase) {
    // The flag is cleared first, so the loadNextFrame call at the end can start the next request.
    isLoadPending = false;
    if (isCleared) {
      // Once cleared, the frame is only handed to the handler as message 2, and no further load
      // starts.
      frameHandler.obtainMessage(2, bridgeBase).sendToTarget();
    } else if (!isRunning) {
      // Kept for loadNextFrame, which delivers it once the scheduler is running again.
      pendingFrame = bridgeBase;
    } else {
      // A frame without a resource skips display but still leads to the next load below.
      if (bridgeBase.resource != null) {
          Bitmap pendingBitmap = this.pendingBitmap;
        // pendingBitmap, set by applyTransformation, is passed to bitmapPool.b once, on the first
        // frame that has a resource.
        if (pendingBitmap != null) {
          bitmapPool.b(pendingBitmap);
          this.pendingBitmap = null;
        }

        DelayedFrameTarget previousFrame = currentFrame;
          currentFrame = bridgeBase;
        // Walking from the end keeps the pass correct if the entry at i is removed while it is
        // handled.
        for (int i = callbacks.size() - 1; i >= 0; --i) {
            GifCallbackItem callback = (GifCallbackItem) callbacks.get(i);
            GifDrawable drawable = (GifDrawable) callback;
          Drawable.Callback innerCallback;
            // Climbs the callback chain through nested Drawables to the first holder that is not a
            // Drawable; if there is none, the drawable is stopped.
            for (innerCallback = drawable.getCallback();
              innerCallback instanceof Drawable;
                  innerCallback = ((Drawable) innerCallback).getCallback()) {}

          if (innerCallback == null) {
            drawable.stop();
            drawable.invalidateSelf();
          } else {
            drawable.invalidateSelf();
            GifFrameScheduler loader = drawable.state.frameLoader;
            DelayedFrameTarget current = loader.currentFrame;
            int ix = current != null ? current.index : -1;
            // loopCount rises each time the loader's current frame index equals header.c - 1, the
            // last index.
            if (ix == ((i3.e_2) loader.decoder).l.c - 1) {
              ++drawable.loopCount;
            }

            // A maxLoopCount of -1 means no limit. Example: with 2, the drawable stops on its
            // second pass over the last frame.
            if (drawable.maxLoopCount != -1 && drawable.loopCount >= drawable.maxLoopCount) {
              drawable.stop();
            }
          }
        }

        // The replaced frame is sent to the handler as message 2 only after the new one has been
        // shown.
        if (previousFrame != null) {
          frameHandler
              .obtainMessage(2, previousFrame)
              .sendToTarget();
        }
      }

      loadNextFrame();
    }
  }

  public final void applyTransformation(
      j3.q_2 transformation, Bitmap bitmap) {
    com.bumptech.glide.c_2.p(transformation);
    com.bumptech.glide.c_2.p(bitmap);
    // Held until the first frame with a resource arrives in onFrameReady.
    pendingBitmap = bitmap;
    // Adds the transformation to the request options that every later frame load uses.
    requestBuilder = requestBuilder.w(
        new x3.f_2().r(transformation, true));
    // bitmapSize comes from b4.m_2.c for the given bitmap; width and height are copied from it.
    bitmapSize = b4.m_2.c(bitmap);
    frameWidth = bitmap.getWidth();
    frameHeight = bitmap.getHeight();
  }
}
