/*
 * Image-load failure handler for the recruiter cover photo. When loading fails it sets the default
 * cover drawable as the view's background, the same drawable ElbeBexStateHandler applies directly
 * when a recruiter has no cover URL.
 */
package app.recruiter.collectors;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrorix.app.jobs.databinding.FragmentElbeBexBinding;

import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.ui.ElbeBexFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CoverPhotoResetCallback implements ImageLoadCallback {
    public final ElbeBexFragment fragment;

    public CoverPhotoResetCallback(ElbeBexFragment elbeBexFragment) {
        this.fragment = elbeBexFragment;
    }

    @Override
    public final void onLoadFailed() {
        FragmentElbeBexBinding radioButtonsHolder = this.fragment.binding;
        Intrinsics.checkNotNull(radioButtonsHolder);
        radioButtonsHolder.recruiterCoverPhoto.setBackgroundResource(R.drawable.recruiter_default_cover_photo);
    }
}
