/*
 * Builds the rows of a grouped keyword-suggestion list, with one bold header row per group
 * followed by one plain row per term. setItems flattens the groups into the private _items list
 * and refreshes the view. getView and bindView then draw each row from that list. Count and item
 * lookups read _items rather than ArrayAdapter's own storage.
 */
package com.melraro.search.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melraro.search.KeywordSuggestionGroup
import com.melraro.search.R

class GroupListAdapter(context: Context) : ArrayAdapter<GroupListAdapterItem>(context, android.R.layout.simple_list_item_1) {

    private val _items = mutableListOf<GroupListAdapterItem>()

    override fun getCount() = _items.size
    override fun getItem(position: Int): GroupListAdapterItem = _items[position]

    /**
     * A recycled convertView is reused as is, and only a null one causes a new simple_list_item_1
     * row to be inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemView = convertView

        if (itemView == null) {
            itemView = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        }

        bindView(position, itemView!!)

        return itemView
    }

    private fun bindView(position: Int, itemView: View) {
        val item = getItem(position)
        val textView = itemView.findViewById<TextView>(android.R.id.text1)

        textView.text = item.text

        // Both branches set the typeface because a recycled row may still be bold from an earlier
        // header.
        if (item.type == GroupListAdapterItem.Type.GROUP_NAME) {
            textView.typeface = Typeface.DEFAULT_BOLD
        }
        else {
            textView.typeface = Typeface.DEFAULT
        }

        // Group headers consume touches so they can't be selected
        itemView.setOnTouchListener { v, motionEvent ->
            item.type == GroupListAdapterItem.Type.GROUP_NAME
        }
    }

    /**
     * Appends to _items without clearing it first. A group of any type other than GENERAL or TITLE
     * is skipped together with its terms. For example, a TITLE group with terms "a" and "b" adds
     * three rows: the job_title header, then "a", then "b".
     */
    fun setItems(groups: List<KeywordSuggestionGroup>) {
        for (group in groups) {
            var name: String = ""

            when (group.type) {
                KeywordSuggestionGroup.Type.GENERAL -> name = context.getString(R.string.keyword)
                KeywordSuggestionGroup.Type.TITLE -> name = context.getString(R.string.job_title)
                else -> continue
            }

            val nameItem = GroupListAdapterItem(name, GroupListAdapterItem.Type.GROUP_NAME)

            _items.add(nameItem)

            for (term in group.terms) {
                val item = GroupListAdapterItem(term)

                _items.add(item)
            }
        }
        notifyDataSetChanged()
    }
}
