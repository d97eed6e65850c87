/*
 * Image-load failure handler for the recruiter profile photo. On failure it asks the fragment to
 * show the initial that was captured when the handler was created.
 */
package app.recruiter.collectors;

import com.telrorix.app.elbeBex.ui.ElbeBexFragment;

public final class ProfilePhotoFallbackCallback implements ImageLoadCallback {
    public final ElbeBexFragment fragment;
    public final String recruiterInitial;

    public ProfilePhotoFallbackCallback(ElbeBexFragment elbeBexFragment, String str) {
        this.fragment = elbeBexFragment;
        this.recruiterInitial = str;
    }

    @Override
    public final void onLoadFailed() {
        this.fragment.setInitials(this.recruiterInitial);
    }
}
