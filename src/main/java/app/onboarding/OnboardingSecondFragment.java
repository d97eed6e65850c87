/*
 * Shows the second onboarding page, whose video plays from a raw resource and loops. playVideo
 * first runs from onActivityCreated. videoStarted then makes the following onResume skip a second
 * start, and onPause clears it so each later resume plays the video again. The binding lives from
 * onCreateView until onDestroyView, and playVideo needs it.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.databinding.FragmentOnboardingSecondBinding;

import analytics.AnalyticsHub;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingSecondFragment extends Fragment {

    public FragmentOnboardingSecondBinding binding;
    /**
     * True from a playVideo call until the next pause; onResume plays only while it is false.
     */
    public boolean videoStarted;
    public static final int START_INDEX = 0;

    public OnboardingSecondFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

         // Inflated without attaching; the fragment attaches the returned root.
         var view = inflater.inflate(R.layout.fragment_onboarding_second, parent, false);
        // viewId tracks the lookup in progress so a missing view is named in the exception: a
        // missing video view, for example, reports goVisibleVideoView.
        int viewId = R.id.dice_balloon_logo;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.dice_balloon_logo);
        if (imageView != null) {
            viewId = R.id.fragment_two_subtitle;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.fragment_two_subtitle);
            if (textView != null) {
                viewId = R.id.fragment_two_title;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.fragment_two_title);
                if (textView2 != null) {
                    viewId = R.id.goVisibleVideoView;
                    VideoView videoView = (VideoView)ViewBindings.findChildViewById(view, R.id.goVisibleVideoView);
                    if (videoView != null) {
                        viewId = R.id.guideline;
                        // The three guidelines are only checked for presence; none is used
                        // afterwards in this class.
                        Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, R.id.guideline);
                        if (guideline != null) {
                            viewId = R.id.horizontal_guideline;
                            Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(view, R.id.horizontal_guideline);
                            if (guideline2 != null) {
                                viewId = R.id.horizontal_guideline1;
                                Guideline guideline3 = (Guideline)ViewBindings.findChildViewById(view, R.id.horizontal_guideline1);
                                if (guideline3 != null) {
                                    var constraintLayout = (ConstraintLayout)view;
                                    // Reached only when all seven children exist.
                                    this.binding = FragmentOnboardingSecondBinding.bind(constraintLayout);
                                    var constraintLayout2 = this.binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                    return constraintLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any null lookup above ends here, with the id's resource name in the message.
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // First playback; it sets videoStarted, so the onResume that follows does not start the
        // video a second time.
        this.playVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsHub.trackScreenView("onboardingGoVisibleView");
        // On first display, playVideo runs in onActivityCreated and is skipped here; after a pause
        // the flag is false, so returning plays it again.
        if (!this.videoStarted) {
            this.playVideo();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the flag so the next resume restarts playback.
        this.videoStarted = false;
    }

    public final void playVideo() {
        this.videoStarted = true;
        // Built from the android_resource string, the package name and the raw video id.
        String videoUri = this.getString(R.string.android_resource) + this.requireActivity().getPackageName() + "/" + R.raw.go_visible_android;
        var binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Setting the path again on each call restarts the video from its beginning.
        binding.goVisibleVideoView.setVideoPath(videoUri);
        var binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.goVisibleVideoView.start();
        var binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);

        // The listener turns on looping once the player is prepared.
        binding3.goVisibleVideoView.setOnPreparedListener(new LoopingPreparedListener());
    }
}
