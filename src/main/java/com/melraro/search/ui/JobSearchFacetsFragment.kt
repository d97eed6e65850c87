/*
 * Shows the search facets in a scrolling list and keeps that list in step with a view model shared
 * with the host activity. onCreateView binds the layout to the view model, then onViewCreated sets
 * up the adapter and observes facets, so each list the view model publishes goes straight into the
 * adapter.
 */
package com.melraro.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melraro.search.R
import com.melraro.search.databinding.FragmentJobSearchFacetsBinding

class JobSearchFacetsFragment : Fragment(R.layout.fragment_job_search_facets) {

    /**
     * activityViewModels scopes this to the activity, so screens in the same activity share one
     * working request. The factory needs a context, so the fragment must be attached before this
     * is first read.
     */
    private val _viewModel: JobSearchFacetsViewModel by activityViewModels {
        JobSearchViewModelFactory(context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentJobSearchFacetsBinding.inflate(inflater, container, false)
        binding.viewModel = _viewModel
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
        // even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val facetsAdapter = JobSearchFacetsAdapter(fragmentManager!!, _viewModel)
        requireView().findViewById<RecyclerView>(R.id.facets_recycler).let {
            it.adapter = facetsAdapter
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        }

        // The observer is removed with the view. A LiveData that already holds a list delivers it
        // on start, so a recreated view is refilled without a new load.
        _viewModel.facets.observe(viewLifecycleOwner, Observer { result ->
            facetsAdapter.setFacets(result)
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = JobSearchFacetsFragment()
    }
}
