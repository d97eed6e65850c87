/*
 * Glide request listener for an image load on the apply screen. Both callbacks return false, so
 * Glide goes on with its own handling of the result.
 */
package app.jobapply;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrorix.app.jobApply.ui.JobApplyActivity;

/**
 * Listens to the company logo load on the apply screen: a failed load shows the default logo.
 */
public final class JobApplyHandler implements RequestListener<Drawable> {
	public final JobApplyActivity activity;

	public JobApplyHandler(JobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
		activity.showDefaultLogo();
		// Returning false still lets Glide call the target's own failure handling after the
		// default logo is shown.
		return false;
	}

	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
		// A successful load needs no extra work here.
		return false;
	}
}
