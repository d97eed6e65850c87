/*
 * Shows the values of one search facet as checkable rows with their counts, and keeps which ones
 * are selected. setFacetResults stores copy() of each incoming result, so selection flags are
 * changed on those stored objects, and getSelectedFacetResults filters them. The row layout is
 * single-choice when the facet's name equals the posted-date string and multiple-choice otherwise.
 * A click flips one row for multi-choice facets, or keeps at most one row selected for
 * SINGLE_CHOICE facets. For the posted-date facet, a click also notifies the registered listener.
 */
package com.telrorix.app.jobSearch.ui.adpters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.models.JobSearchFacetResult
import com.telrorix.app.jobs.R

class JobSearchFacetResultsAdapter(private val _facet: JobSearchFacet) :
    RecyclerView.Adapter<JobSearchFacetResultsAdapter.ViewHolder>() {

    private val _facetResults: MutableList<JobSearchFacetResult> = mutableListOf()
    private var mOnItemClickLister: OnItemClickListener? = null
    /**
     * Assigned in onCreateViewHolder, so it is set before any row exists to be clicked;
     * selectSingleChoice reads it.
     */
    lateinit var context : Context
    override fun getItemCount(): Int {
        return _facetResults.size
    }
    
    fun getSelectedFacetResults(): List<JobSearchFacetResult> {
        return _facetResults.filter {
            it.selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            if (_facet.name == parent.resources.getString(R.string.posted_date)) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.checktextview_list_item_single_choice, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.checktextview_list_item_multiple_choice, parent, false)
            }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(_facetResults[position], position)
    }

    /**
     * Clears before adding, so each call replaces the previous results instead of appending.
     */
    fun setFacetResults(facetResults: List<JobSearchFacetResult>) {
        _facetResults.clear()
        facetResults.forEach {
            _facetResults.add(it.copy())
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(facetResult: JobSearchFacetResult, position: Int) {
            (itemView as CheckedTextView).text = "${facetResult.displayValue} (${facetResult.count})"
            (itemView as CheckedTextView).isChecked = facetResult.selected
            // The listener keeps the position from bind time, and that position is passed on to
            // notifyItemChanged and to the listener.
            itemView.setOnClickListener {
                handleClick(facetResult, position)
            }
        }

        private fun handleClick(facetResult: JobSearchFacetResult, position: Int) {
            when(_facet.type) {
                JobSearchFacet.Type.SINGLE_CHOICE -> selectSingleChoice(facetResult, position)
                else -> selectMultipleChoice(facetResult, position)
            }
        }

        private fun selectMultipleChoice(facetResult: JobSearchFacetResult, position: Int) {
            facetResult.selected = !facetResult.selected
            notifyItemChanged(position)
        }

        /**
         * Example: with A selected, clicking B clears A and selects B; clicking A again while it
         * is selected clears it, so no row is selected. Each changed row is redrawn on its own.
         */
        private fun selectSingleChoice(facetResult: JobSearchFacetResult, position: Int) {
            _facetResults.forEachIndexed { index, item ->
                if (item == facetResult) {
                    item.selected = !facetResult.selected
                    notifyItemChanged(index)
                } else if (item.selected) {
                    item.selected = false
                    notifyItemChanged(index)
                }
            }

            // The listener gets a null view, only the clicked position.
            if (_facet.name == context.resources.getString(R.string.posted_date)){
                mOnItemClickLister?.onItemClicked(null,position)
            }

        }


    }

    /**
     * Passing null removes the listener, and posted-date clicks then notify no one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickLister = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClicked(view: View?, pos: Int)
    }
}
