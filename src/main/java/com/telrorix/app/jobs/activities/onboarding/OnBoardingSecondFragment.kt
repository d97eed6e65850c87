/*
 * Plays a looping video from the app's raw resources and records in isVideoPlaying whether
 * playback has been started. handleVideoDisplay starts the video from onActivityCreated and sets
 * the flag, and onPause clears it. onResume restarts playback only when the flag is clear, so the
 * first resume after creation does not start the video a second time.
 */
package com.telrorix.app.jobs.activities.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.databinding.FragmentOnboardingSecondBinding

class OnBoardingSecondFragment : Fragment() {

    private var _binding: FragmentOnboardingSecondBinding? = null
    private val binding get() = _binding!!
    var isVideoPlaying = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingSecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleVideoDisplay()
    }


    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreenView("onboardingGoVisibleView")
        if (!this.isVideoPlaying)
            handleVideoDisplay()
    }

    private fun handleVideoDisplay() {
        isVideoPlaying = true
        // Builds a resource URI from a string resource prefix, the package name and the raw video
        // id.
        val video = getString(R.string.android_resource) + requireActivity().packageName + "/" + R.raw.go_visible_android
        binding.goVisibleVideoView.setVideoPath(video)
        binding.goVisibleVideoView.start()
        // VideoView hands out its MediaPlayer in the prepared callback, where looping is turned on
        // so the clip repeats.
        binding.goVisibleVideoView.setOnPreparedListener { mediaPlayer -> mediaPlayer.isLooping = true }
    }

    override fun onPause() {
        super.onPause()
        isVideoPlaying = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
