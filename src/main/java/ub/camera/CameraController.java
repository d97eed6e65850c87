/*
 * Base for camera back ends: subclasses report availability and permission, open and close the
 * device and switch the source. The base keeps the listener holder, which must not be null, and a
 * layout state that can be replaced.
 */
package ub.camera;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import preview.CameraListenerHolder;

import kotlinx.coroutines.f0_2;

public abstract class CameraController {
    public static final UbAspectRatio DEFAULT_RATIO = f0_2.o(4, 3);
    public final CameraListenerHolder callback;
    public CameraLayoutState state;

    public CameraController(CameraListenerHolder callback, CameraLayoutState state) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.state = state;
    }

    public abstract boolean isAvailable();

    public abstract boolean hasPermission(Context context);

    public abstract void open();

    public abstract void close();

    public abstract void setSource(int source);
}
