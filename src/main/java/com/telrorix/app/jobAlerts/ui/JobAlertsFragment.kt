/*
 * Shows the user's job alerts through data binding, backed by a JobAlertsViewModel scoped to the
 * host activity, so other fragments in that activity share the same instance. The list reloads on
 * every onResume and whenever refresh() is called. The recycler's adapter gets the child fragment
 * manager, the view lifecycle owner and the view model. In the logged-out view, the zero-state
 * buttons lead to search, registration or sign-in.
 */
package com.telrorix.app.jobAlerts.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrorix.app.jobAlerts.viewmodels.JobAlertViewModelFactory
import com.telrorix.app.jobAlerts.viewmodels.JobAlertsViewModel
import com.telrorix.app.jobSearch.ui.JobSearchActivity
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.jobs.activities.auth.RegisterActivity
import com.telrorix.app.jobs.databinding.FragmentJobAlertsBinding

/**
 * The user's job alerts; the view model is shared with [ModifyJobAlertFragment], which refreshes
 * it when its sheet closes.
 */
class JobAlertsFragment : Fragment() {

    /**
     * The factory runs only when the activity has no JobAlertsViewModel yet; later lookups return
     * the existing one.
     */
    private val _viewModel: JobAlertsViewModel by activityViewModels {
        JobAlertViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentJobAlertsBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.viewModel = _viewModel
        // LiveData in binding expressions updates the views only while the view lifecycle is
        // active, and stops when the view is destroyed even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = JobAlertsAdapter(childFragmentManager, viewLifecycleOwner, _viewModel)
        // Logged out: search, register or sign in, as on the other logged-out views.
        binding.loggedOutView.zerostateButtonOne.setOnClickListener { startSearchActivity(it.context) }
        binding.loggedOutView.zerostateButtonTwo.setOnClickListener { startActivity(Intent(it.context, RegisterActivity::class.java)) }
        binding.loggedOutView.zerostateSignIn.setOnClickListener { startActivity(Intent(it.context, LogInActivity::class.java)) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads the alerts; a resumed fragment is attached, so
        // requireContext() has a context to return.
        _viewModel.refresh(requireContext())
    }

    /**
     * Does the same reload as onResume for callers outside the lifecycle; requireContext() throws
     * IllegalStateException if the fragment is not attached.
     */
    fun refresh() = _viewModel.refresh(requireContext())

    /**
     * Called by the empty banner's button.
     */
    fun startSearchActivity(context: Context) {
        startActivity(Intent(context, JobSearchActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun newInstance() = JobAlertsFragment()
    }
}
