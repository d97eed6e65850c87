/*
 * Wraps a CameraFragment; onViewCreated installs it as the camera view's listener.
 */
package ub.camera;

public final class CameraCallback {
    public final CameraFragment fragment;

    public CameraCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

}
