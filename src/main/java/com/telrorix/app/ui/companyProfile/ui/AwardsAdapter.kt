/*
 * Binds a list of awards to plain text rows, reading the given list by position on each bind.
 */
package com.telrorix.app.ui.companyProfile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.companyProfile.data.entity.Accomplishments

/**
 * The awards page's grid: each award's name, with its year below when there is one.
 */
class AwardsAdapter(private val awards: MutableList<Accomplishments>) : RecyclerView.Adapter<AwardsAdapter.AwardViewHolder>() {

    class AwardViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = awards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AwardViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val award = awards[position]
        // A null name is dropped as well. For example, "Top Employer" with year "2020" gives two
        // lines, while a blank year gives only the name.
        holder.text.text = listOfNotNull(award.name, award.year?.takeIf { it.isNotBlank() }).joinToString("\n")
    }
}
