/*
 * Lists the search facets as checkable rows and routes a tap on a row by facet type. setFacets
 * replaces the whole list, and each bound row shows the facet's name and selected flag. True/false
 * facets toggle their filter directly in the view model. Company facets open a company search
 * sheet, and every other type opens a results bottom sheet, both through the fragment manager
 * passed in.
 */
package com.melraro.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melraro.search.JobSearchFacet

class JobSearchFacetsAdapter internal constructor(private val _fragmentManager: FragmentManager, private val _viewModel: JobSearchFacetsViewModel) : RecyclerView.Adapter<JobSearchFacetsAdapter.ViewHolder>() {
    private val _facets = ArrayList<JobSearchFacet>()
    override fun getItemCount(): Int {
        return _facets.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This platform layout's root is a CheckedTextView, which the cast in bind relies on.
        val facetView = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        return ViewHolder(facetView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_facets[position])
    }

    fun setFacets(facets: List<JobSearchFacet>) {
        _facets.clear()
        _facets.addAll(facets)
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(facet: JobSearchFacet) {
            val listItem = itemView as CheckedTextView
            listItem.text = facet.displayName
            // The check mark reflects facet.selected only at bind time. A tap does not change it
            // here, so the row shows a new state only when it is rebound.
            listItem.isChecked = facet.selected
            // Set on every bind so a recycled holder acts on the facet it now shows, not one bound
            // earlier.
            itemView.setOnClickListener { handleClick(facet) }
        }

        fun handleClick(facet: JobSearchFacet) {
            when (facet.type) {
                JobSearchFacet.Type.TRUE_FALSE -> {
                    selectTrueFalse(facet)
                }
                JobSearchFacet.Type.COMPANY -> {
                    showCompanies(facet)
                }
                else -> {
                    showFacetResults(facet)
                }
            }
        }

        private fun selectTrueFalse(facet: JobSearchFacet) {
            _viewModel.toggleFilter(facet)
        }

        private fun showCompanies(facet: JobSearchFacet) {
            val companyFacetSearchFragment = CompanySearchFragment.newInstance(facet)
            companyFacetSearchFragment.show(_fragmentManager, "CompanySearchFragment")
        }

        private fun showFacetResults(facet: JobSearchFacet) {
            val resultsFragment = JobSearchFacetResultsFragment.newInstance(facet)
            resultsFragment.show(_fragmentManager, "JobSearchFacetResultsFragment")
        }
    }
}
