package ub.camera;

import androidx.lifecycle.q1_2;

import action.RetryAction;

/**
 * Holds the current preview state.
 */
public abstract class CameraLayoutState {
    /**
     * Starts at a shared default, so it is never null after construction.
     */
    public RetryAction transition = q1_2.R;
    /** The preview width */
    public int previewWidth;
    /** The preview height */
    public int previewHeight;
}
