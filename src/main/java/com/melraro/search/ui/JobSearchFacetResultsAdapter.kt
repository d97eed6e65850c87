/*
 * Lists the results of one facet as checkable rows labelled with the value and its count, e.g.
 * "Remote (12)". setFacetResults keeps copies of the given results, and clicks change the selected
 * flag on those copies. getSelectedResults then reports the choices. The facet's type decides
 * whether a click toggles only its own row or also clears every other selection.
 */
package com.melraro.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.melraro.search.JobSearchFacet
import com.melraro.search.JobSearchFacetResult

class JobSearchFacetResultsAdapter(private val _facet: JobSearchFacet) : RecyclerView.Adapter<JobSearchFacetResultsAdapter.ViewHolder>() {

	private val _facetResults = mutableListOf<JobSearchFacetResult>()

	override fun getItemCount(): Int = _facetResults.count()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val itemView = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)

		return ViewHolder(itemView)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(_facetResults[position], position)
	}

	/**
	 * Returns the adapter's copies, so it reflects the clicks made in this list.
	 */
	fun getSelectedResults() = _facetResults.filter { it.selected }

	fun setFacetResults(facetResults: List<JobSearchFacetResult>) {
		_facetResults.clear()

		// Copies keep selection changes from touching the caller's results
		for (result in facetResults) {
			_facetResults.add(result.copy())
		}

		notifyDataSetChanged()
	}

	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		fun bind(facetResult: JobSearchFacetResult, position: Int) {
			val checkedTextView = itemView as CheckedTextView
			checkedTextView.text = "${facetResult.displayValue} (${facetResult.count})"
			checkedTextView.isChecked = facetResult.selected

			itemView.setOnClickListener { handleClick(facetResult, position) }
		}

		fun handleClick(facetResult: JobSearchFacetResult, position: Int) {
			when (_facet.type) {
				JobSearchFacet.Type.SINGLE_CHOICE -> selectSingleChoice(facetResult)
				else -> selectMultipleChoice(facetResult, position)
			}
		}

		private fun selectMultipleChoice(facetResult: JobSearchFacetResult, position: Int) {
			// The position captured at bind time picks which row is redrawn.
			facetResult.selected = !facetResult.selected

			notifyItemChanged(position)
		}

		private fun selectSingleChoice(facetResult: JobSearchFacetResult) {
			// Matching is by ==, and the clicked result's flag is inverted while every other
			// selected result is cleared, so at most one stays selected. With A selected, clicking
			// B sets A to false and B to true. Clicking A again sets A to false, leaving nothing
			// selected.
			for ((index, result) in _facetResults.withIndex()) {
				if (result == facetResult) {
					result.selected = !facetResult.selected
					notifyItemChanged(index)
				}
				else if (result.selected) {
					result.selected = false
					notifyItemChanged(index)
				}
			}
		}
	}
}
