/*
 * Shows a recruiter's posted jobs as a paged list. Navigation arguments supply the recruiter id,
 * the name and whether to show all jobs. onViewCreated copies them into fields, wires the adapter
 * with a load-state header and footer, and starts two view-scoped coroutines. One feeds paging
 * data from the view model into the adapter, and the other toggles the progress bar and error
 * layout from the adapter's refresh state. The binding and adapter live only between onCreateView
 * and onDestroyView, and onResume reports the recruiter and page view to analytics.
 */
package com.telrorix.app.ui.elbeBex.ui

import adapters.JobsPostedAdapter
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
import com.telrorix.app.jobs.databinding.FragmentRecruiterJobsPostedBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loadstate.AdapterCallback
import navargs.JobsPostedArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.JobsPostedViewModel

class RecruiterJobsPostedFragment : Fragment() {

    private val viewModel: JobsPostedViewModel by viewModel()
    private val args: JobsPostedArgs by navArgs()
    /**
     * Set from the navigation arguments in onViewCreated. onResume reads it, which relies on the
     * view being created before the fragment resumes.
     */
    private lateinit var recruiterId: String
    private lateinit var recruiterName: String
    private var showAllJobs: Boolean = false
    private var _binding: FragmentRecruiterJobsPostedBinding? = null
    private val binding: FragmentRecruiterJobsPostedBinding
        get() = _binding!!
    private var jobsAdapter: JobsPostedAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecruiterJobsPostedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter and binding keeps the fragment from holding the destroyed view
        // tree. A new view builds a fresh adapter in onViewCreated.
        jobsAdapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackRecruiterViewName(
            recruiterId = recruiterId,
            source = "RECRUITER_JOBS_VIEW"
        )
        AnalyticsTracker.trackPageName("RECRUITER_JOBS_VIEW")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recruiterId = args.recruiterId
        recruiterName = args.recruiterName
        showAllJobs = args.showAllJobs

        binding.let {
            it.jobsPostedTb.subtitle = recruiterName
            it.jobsPostedTb.setNavigationOnClickListener { _ -> findNavController().navigateUp() }
            // The listener ignores both arguments, so tapping a job does nothing on this screen.
            jobsAdapter = JobsPostedAdapter(JobsPostedAdapter.JobClickListener { _, _ ->

            })
            val layoutManager = LinearLayoutManager(context)
            it.recruiterJobsPostedRv.layoutManager = layoutManager

            // This is replaced just below by the concatenated adapter that wraps this one.
            it.recruiterJobsPostedRv.adapter = jobsAdapter
            jobsAdapter?.let { adapter ->
                // Header and footer show the paging load state with a retry action
                it.recruiterJobsPostedRv.adapter = adapter.withLoadStateHeaderAndFooter(
                    AdapterCallback(adapter::retry),
                    AdapterCallback(adapter::retry)
                )
            }

            // The full-screen error button retries the failed load through the same adapter.
            it.recruiterErrorLayout.clickButton.setOnClickListener { _ ->
                jobsAdapter?.retry()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer paging data arrives, so only
            // the latest stream is shown.
            viewModel.getJobsPosted(recruiterId, showAllJobs).collectLatest { pagingData ->
                jobsAdapter?.submitData(pagingData)
            }
        }

        // Runs in the view's scope, so it stops with the view. Load states that arrive after
        // onDestroyView are dropped by the null binding check.
        viewLifecycleOwner.lifecycleScope.launch {
            jobsAdapter?.loadStateFlow?.collectLatest { loadState ->
                val currentBinding = _binding ?: return@collectLatest
                // Only the refresh state drives these views. Append and prepend states are shown
                // by the footer and header instead.
                currentBinding.jobsPostedPb.isVisible = loadState.refresh is LoadState.Loading
                currentBinding.recruiterErrorLayout.root.isVisible =
                    loadState.refresh is LoadState.Error
            }
        }
    }
}
