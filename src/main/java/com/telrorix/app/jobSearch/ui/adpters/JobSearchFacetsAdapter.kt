/*
 * Lists search facets, drawing TRUE_FALSE facets as a labelled switch and every other type as a
 * checkable text row. Pressing a switch calls the view model's toggleFilter. Clicking a row opens
 * a dialog through the supplied FragmentManager: a company search for COMPANY facets, or the
 * facet's result list otherwise. The value from getItemViewType chooses both the inflated layout
 * and the branch that bind takes, so those two must stay in step. setFacets replaces the whole
 * list and redraws every row.
 */
package com.telrorix.app.jobSearch.ui.adpters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.ui.CompanySearchFragment
import com.telrorix.app.jobSearch.ui.JobSearchFacetResultsFragment
import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel
import com.telrorix.app.jobs.R

class JobSearchFacetsAdapter(private val _fragmentManager: FragmentManager, private val _viewModel: JobSearchFacetsViewModel) :
    RecyclerView.Adapter<JobSearchFacetsAdapter.ViewHolder>() {

    private val _facets: MutableList<JobSearchFacet> = mutableListOf()
    /**
     * View-type ids given to RecyclerView; the two values must differ so switch rows and check
     * rows are never recycled into each other.
     */
    private var TYPE_SWITCH: Int = 0
    private val TYPE_MULTI_SELECT: Int = 1

    override fun getItemCount(): Int {
        return _facets.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a TRUE_FALSE facet gives 0 and gets the toggle layout, while a COMPANY facet
        // gives 1 and gets the multiple-choice row.
        return if (_facets[position].type == JobSearchFacet.Type.TRUE_FALSE) TYPE_SWITCH else TYPE_MULTI_SELECT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = if (viewType == TYPE_SWITCH) {
            LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item_toggle, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_facets[position])
    }

    fun setFacets(facets: List<JobSearchFacet>) {
        _facets.clear()
        _facets.addAll(facets)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(facet: JobSearchFacet) {
            // itemViewType is the type RecyclerView recorded for this holder, so it matches the
            // layout inflated in onCreateViewHolder.
            if(itemViewType == TYPE_SWITCH) {
                val layout = itemView as ConstraintLayout
                layout.findViewById<TextView>(R.id.itemName)!!.text = facet.displayName
                // When a switch row is recycled, the listener from the previous bind is still
                // attached as isChecked is set here, so that listener runs for the old facet
                // unless the press check below stops it.
                layout.findViewById<Switch>(R.id.item_switch)!!.isChecked = facet.selected
                layout.findViewById<Switch>(R.id.item_switch)!!.setOnCheckedChangeListener { _, _ ->
                    // Only react to user presses, not to programmatic changes while binding
                    if (layout.findViewById<Switch>(R.id.item_switch)!!.isPressed) {
                        _viewModel.toggleFilter(facet)
                    }
                }
            } else {
                (itemView as CheckedTextView).text = facet.displayName
                (itemView as CheckedTextView).isChecked = facet.selected
                itemView.setOnClickListener {
                    handleClick(facet)
                }
            }
        }

        /**
         * Opens a dialog or toggles the filter depending on the facet's type.
         */
        private fun handleClick(facet: JobSearchFacet) {
            when(facet.type) {
                JobSearchFacet.Type.TRUE_FALSE -> selectTrueFalse(facet)
                JobSearchFacet.Type.COMPANY -> showCompanies(facet)
                else -> showFacetResults(facet)
            }
        }

        private fun selectTrueFalse(facet: JobSearchFacet) {
            _viewModel.toggleFilter(facet)
        }

        private fun showCompanies(facet: JobSearchFacet) {
            // The tag passed to show names the dialog inside the FragmentManager.
            val companyFragement = CompanySearchFragment.newInstance(facet)
            companyFragement.show(_fragmentManager, "CompanySearchFragment")
        }

        private fun showFacetResults(facet: JobSearchFacet) {
            val frag = JobSearchFacetResultsFragment.newInstance(facet)
            frag.show(_fragmentManager, "JobSearchFacetResultsFragment")
        }

    }
}
