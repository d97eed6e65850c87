/*
 * Turns keyword suggestion groups into one flat list of bold header rows, each followed by its
 * terms. setItems fills a private row list, and getCount and getItem read that list in place of
 * the ArrayAdapter's own storage. getView reuses or inflates a one-line row and binds its text,
 * weight and touch handling.
 */
package com.telrorix.app.jobSearch.ui.adpters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup
import com.telrorix.app.jobs.R

class GroupListAdapter(context: Context) : ArrayAdapter<GroupListAdapterItem>(context, android.R.layout.simple_list_item_1) {

    private val _items: MutableList<GroupListAdapterItem> = mutableListOf()
    /**
     * getCount and getItem are overridden together so the base adapter sizes and reads rows from
     * _items rather than from its internal list.
     */
    override fun getCount(): Int = _items.size

    override fun getItem(position: Int): GroupListAdapterItem = _items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?:
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        bindView(position, view)
        return view
    }

    /**
     * Both typeface branches are needed because a recycled row may still be bold from an earlier
     * header.
     */
    private fun bindView(position: Int, view: View) {
        val item = getItem(position)
        val text1 = view.findViewById<TextView>(android.R.id.text1)
        text1!!.text = item.text
        if (item.type == GroupListAdapterItem.Type.GROUP_NAME) {
            text1!!.typeface = Typeface.DEFAULT_BOLD
        } else {
            text1!!.typeface = Typeface.DEFAULT
        }
        // Group headers consume touches so they cannot be selected
        view.setOnTouchListener { _, _ ->  item.type == GroupListAdapterItem.Type.GROUP_NAME }
    }

    /**
     * Rows are added after those already held, and each group's header comes before its terms.
     */
    fun setItems(groups: List<KeywordSuggestionGroup>) {
        groups.forEach {
            // A group of any other type is skipped with all its terms, because return@forEach
            // moves straight on to the next group.
            val groupName = when(it.type) {
                KeywordSuggestionGroup.Type.GENERAL -> context.getString(R.string.keyword)
                KeywordSuggestionGroup.Type.TITLE -> context.getString(R.string.job_title)
                else -> return@forEach
            }
            val listItem = GroupListAdapterItem(text = groupName, type = GroupListAdapterItem.Type.GROUP_NAME)
            _items.add(listItem)
            it.terms.forEach {term ->
                val listItem = GroupListAdapterItem(term, GroupListAdapterItem.Type.GROUP_ITEM)
                _items.add(listItem)
            }
        }
        // One notify after the whole loop redraws the list once.
        notifyDataSetChanged()
    }
}
