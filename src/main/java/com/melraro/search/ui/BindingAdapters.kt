/*
 * Binds custom layout attributes to view setters and listeners through data binding. The three
 * visibility attributes differ in the state they choose: visible hides with GONE, invisible hides
 * with INVISIBLE, and gone hides with GONE, with each showing the view otherwise. The list
 * adapters fill a ListView with checkbox rows, and when checkedItems is also bound, the same fill
 * runs before the rows are checked. The listener adapters wrap framework callbacks so the layout
 * receives only the events it needs, such as text edits that do not come from choosing a dropdown
 * suggestion or focus leaving the view.
 */
package com.melraro.search.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputLayout

object BindingAdapters {
    @BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // false yields GONE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("invisible")
    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        // true yields INVISIBLE, so the view keeps its layout space while hidden.
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("gone")
    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @BindingAdapter("items")
    @JvmStatic
    fun setItems(listView: ListView, items: List<Any>) {
        // A new adapter is built on every rebind, and toList copies the items so later changes to
        // the bound list do not reach the rows. The multiple choice row layout shows the check
        // state only when the ListView uses a multiple choice mode.
        listView.adapter = ArrayAdapter<Any>(
            listView.context,
            android.R.layout.simple_list_item_multiple_choice,
            items.toList()
        )
    }

    /**
     * Data binding uses this adapter instead of setItems when both attributes are set on the same
     * ListView.
     */
    @BindingAdapter("items", "checkedItems")
    @JvmStatic
    fun setCheckedItems(listView: ListView, items: List<Any>, checkedItems: List<Any>) {
        // The adapter is replaced first so the check marks below apply to the new rows and not the
        // old ones.
        setItems(listView, items)

        // Each position is set explicitly to true or false, so rows checked earlier are cleared.
        // contains uses equals, so an item that appears twice in items is checked at both
        // positions.
        items.forEachIndexed { pos, value ->
            listView.setItemChecked(pos, checkedItems.contains(value))
        }
    }

    @BindingAdapter("onTextChanged")
    @JvmStatic
    fun setTextChangedListener(textView: AutoCompleteTextView, listener: TextViewBindingAdapter.OnTextChanged) {
        textView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skip changes caused by picking a suggestion from the dropdown
                if (!textView.isPerformingCompletion) {
                    listener.onTextChanged(s, start, before, count)
                }
            }
        })
    }

    @BindingAdapter("onFocusLost")
    @JvmStatic
    fun setFocusLostListener(view: View, listener: () -> Unit) {
        // Any focus listener already set on the view is replaced. The callback runs only when
        // focus is lost and ignores focus gained.
        view.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                listener()
            }
        }
    }

    @BindingAdapter("endIconOnClick")
    @JvmStatic
    fun setEndIconOnClickListener(layout: TextInputLayout, listener: View.OnClickListener) {
        // The layout, and not the icon view, is passed as the clicked view.
        layout.setEndIconOnClickListener { listener.onClick(layout) }
    }

    @BindingAdapter("text")
    @JvmStatic
    fun setText(textView: TextView, stringId: Int?) {
        // A null id leaves the current text unchanged. Otherwise the value is resolved as a string
        // resource id.
        stringId?.also { textView.setText(it) }
    }

    @BindingAdapter("enabled")
    @JvmStatic
    fun setEnabled(seekBar: SeekBar, enabled: Boolean) {
        // Bound only for SeekBar, and a disabled bar ignores user drags.
        seekBar.isEnabled = enabled
    }
}
