/*
 * Shows a paged tech news list. The view is inflated into a binding, and the adapter is wrapped
 * with load-state header and footer rows. Two coroutines tied to the view lifecycle then feed the
 * adapter paging data from the view model and show a progress view while the source refreshes. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.telrorix.app.homeView.technews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.homeView.technews.ui.viewmodel.TechNewsListViewModel
import com.telrorix.app.jobs.activities.BaseFragment
import com.telrorix.app.jobs.custom.CustomLinearLayoutManager
import com.telrorix.app.jobs.databinding.FragmentDashboardFeedBinding
import com.telrorix.app.elbeBex.ui.adapters.CommonLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TechNewsFragment : BaseFragment() {

    private val viewmodel by viewModel<TechNewsListViewModel>()

    var techNewsAdapter: TechNewsAdapter? = null

    private lateinit var recyclerView: RecyclerView
    private var _binding: FragmentDashboardFeedBinding? = null
    /**
     * Throws if read after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!

    private var visibleToUser = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        collectUiState()
    }

    private fun setupAdapter() {
        recyclerView = binding.recyclerDashboard
        recyclerView.layoutManager = CustomLinearLayoutManager(requireActivity())
        techNewsAdapter = TechNewsAdapter()
        recyclerView.adapter = techNewsAdapter
        // The wrapped adapter replaces the plain one just set. Both header and footer retry
        // through the same paging adapter.
        techNewsAdapter?.let { it ->
            recyclerView.adapter = it.withLoadStateHeaderAndFooter(
                header = CommonLoadStateAdapter { it.retry() },
                footer = CommonLoadStateAdapter { it.retry() }
            )
        }
    }

    private fun collectUiState() {

        //Data collect from UI States
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels submitting an earlier PagingData as soon as a newer one is
            // emitted.
            viewmodel.getTechNews().collectLatest {
                techNewsAdapter?.submitData(it)
            }
        }

        //Loader Handling
        viewLifecycleOwner.lifecycleScope.launch {
            techNewsAdapter?.loadStateFlow?.collect {
                // Only the source refresh state is checked, so appending or prepending pages
                // leaves the progress view hidden.
                binding.loadingTechNews.visibility =
                    if (it.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            visibleToUser = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view. Both collectors run in the view lifecycle scope, which is
        // cancelled with the view.
        _binding = null
    }
}
