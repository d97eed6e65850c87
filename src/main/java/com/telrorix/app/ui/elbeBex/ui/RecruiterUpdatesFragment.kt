/*
 * Shows a recruiter's updates as a paged list. onViewCreated copies the recruiter id and name from
 * the navigation arguments, sets up the toolbar, and builds an adapter wrapped with a retryable
 * load-state header and footer. It then launches two coroutines in the view's scope. The first
 * submits each paging stream from the view model to the adapter, and the second shows the progress
 * bar during a refresh and the error layout when the refresh fails. The binding and adapter are
 * cleared in onDestroyView, and onResume sends analytics for the recruiter and the page.
 */
package com.telrorix.app.ui.elbeBex.ui

import adapters.RecruiterUpdatesAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrorix.app.jobs.databinding.FragmentRecruiterUpdatesBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loadstate.AdapterCallback
import navargs.RecruiterUpdatesArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.RecruiterUpdatesViewModel

class RecruiterUpdatesFragment : Fragment() {

    private val viewModel: RecruiterUpdatesViewModel by viewModel()
    private val args: RecruiterUpdatesArgs by navArgs()
    /**
     * Filled in onViewCreated. onResume uses it, so it must be set before the fragment resumes,
     * which the lifecycle order ensures.
     */
    private lateinit var recruiterId: String
    private lateinit var recruiterName: String
    private var _binding: FragmentRecruiterUpdatesBinding? = null
    private val binding: FragmentRecruiterUpdatesBinding
        get() = _binding!!
    private var updatesAdapter: RecruiterUpdatesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecruiterUpdatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling both fields lets the old view be released, and each new view gets its own
        // adapter.
        updatesAdapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackRecruiterViewName(
            recruiterId = recruiterId,
            source = "RECRUITER_UPDATES_VIEW"
        )
        AnalyticsTracker.trackPageName("RECRUITER_UPDATES_VIEW")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recruiterId = args.recruiterId
        recruiterName = args.recruiterName

        binding.let {
            it.updatesTb.subtitle = recruiterName
            it.updatesTb.setNavigationOnClickListener { _ -> findNavController().navigateUp() }
            // The adapter compares items with its own DIFF_CALLBACK when new pages are submitted.
            updatesAdapter = RecruiterUpdatesAdapter(RecruiterUpdatesAdapter.DIFF_CALLBACK)
            // This plain adapter is swapped out a few lines down for the version with load-state
            // header and footer.
            it.recruiterUpdatesRv.adapter = updatesAdapter
            val layoutManager = LinearLayoutManager(context)
            it.recruiterUpdatesRv.layoutManager = layoutManager
            updatesAdapter?.let { adapter ->
                // Header and footer show the paging load state with a retry action
                it.recruiterUpdatesRv.adapter = adapter.withLoadStateHeaderAndFooter(
                    AdapterCallback(adapter::retry),
                    AdapterCallback(adapter::retry),
                )
            }

            // The error layout's button retries the failed refresh through the adapter.
            it.recruiterErrorLayout.clickButton.setOnClickListener { _ ->
                updatesAdapter?.retry()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels submitting an older stream once a newer one is emitted.
            viewModel.getRecruiterUpdates(recruiterId).collectLatest { pagingData ->
                updatesAdapter?.submitData(pagingData)
            }
        }

        // Bound to the view lifecycle, so it stops when the view is destroyed. Updates without a
        // binding are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            updatesAdapter?.loadStateFlow?.collectLatest { loadState ->
                val currentBinding = _binding ?: return@collectLatest
                // Visibility follows only the refresh state. Errors while loading more pages
                // appear in the footer or header rows.
                currentBinding.updatesPb.isVisible = loadState.refresh is LoadState.Loading
                currentBinding.recruiterErrorLayout.root.isVisible =
                    loadState.refresh is LoadState.Error
            }
        }
    }
}
