/*
 * Sends an analytics screen view and runs the floatingParadeView animation only while the fragment
 * is resumed, starting it in onResume and stopping it in onPause.
 */
package com.telrorix.app.jobs.activities.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.databinding.FragmentOnboardingThirdBinding

class OnBoardingThirdFragment : Fragment() {

    private var _binding: FragmentOnboardingThirdBinding? = null
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingThirdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreenView("onboardingInsightsView")
        // Started on each resume to pair with the stop in onPause.
        binding.floatingParadeView.startAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.floatingParadeView.stopAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point binding must not be read, because _binding!! would throw.
        _binding = null
    }

}
