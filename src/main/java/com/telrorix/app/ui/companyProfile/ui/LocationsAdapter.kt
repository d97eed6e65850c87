/*
 * Shows company locations as single text rows through ListAdapter, which compares old and new
 * lists with DIFF and rebinds only the rows that changed.
 */
package com.telrorix.app.ui.companyProfile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.companyProfile.data.entity.LocationsDisplay

/**
 * The locations page's list: each location's name, the headquarters marked as such.
 */
class LocationsAdapter : ListAdapter<LocationsDisplay, LocationsAdapter.LocationViewHolder>(DIFF) {

    class LocationViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocationViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = getItem(position).location
        val name = location?.displayName.orEmpty()
        /**
         * A null location or displayName gives an empty row. Headquarters applies only when the
         * flag is exactly true, so null counts as not headquarters.
         */
        holder.text.text = if (location?.headquarters == true) "$name (Headquarters)" else name
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LocationsDisplay>() {
            // Rows match when their location objects are equal, so a moved location keeps its row.
            // Whole-item equality then decides whether the row is rebound.
            override fun areItemsTheSame(oldItem: LocationsDisplay, newItem: LocationsDisplay) = oldItem.location == newItem.location
            override fun areContentsTheSame(oldItem: LocationsDisplay, newItem: LocationsDisplay) = oldItem == newItem
        }
    }
}
