package app.recruiter.collectors;

/**
 * Told when a recruiter profile image (cover or photo) could not be loaded, so the screen can
 * show its fallback.
 */
public interface ImageLoadCallback {
    void onLoadFailed();
}
