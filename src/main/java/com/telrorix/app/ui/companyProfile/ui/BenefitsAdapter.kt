package com.telrorix.app.ui.companyProfile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One entry of a benefit group. */
data class BenefitTextItem(val text: String)

/** A benefit group on the benefits page: its heading, its entries, and whether they are shown. */
data class BenefitItem(val type: String, val items: ArrayList<BenefitTextItem>) {
    var isExpanded = false
}

/**
 * The benefits page's list: one row per group, the heading with the group's entries below it when
 * expanded. A tap on a row expands or collapses it.
 */
class BenefitsAdapter(private val itemList: List<BenefitItem>) : RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    class BenefitViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BenefitViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val benefit = itemList[position]
        holder.text.text = if (benefit.isExpanded) {
            (listOf(benefit.type) + benefit.items.map { "• " + it.text }).joinToString("\n")
        } else {
            benefit.type
        }
        holder.text.setOnClickListener {
            benefit.isExpanded = !benefit.isExpanded
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
