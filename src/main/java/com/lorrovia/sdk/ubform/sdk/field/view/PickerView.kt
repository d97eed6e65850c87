/*
 * Builds a picker form field: a UBSpinner that lists the presenter's option titles after a leading
 * empty entry and is styled from the theme. The spinner, its adapter and the item list are all
 * lazy, so they are first created when buildSpecialisedView adds the spinner to the root view.
 * That method then restores any stored selection by shifting the presenter's option index by one.
 * The nested adapter inflates dropdown rows and reuses them through a view holder kept in each
 * row's tag.
 */
package com.lorrovia.sdk.ubform.sdk.field.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovia.sdk.ubform.R
import com.lorrovia.sdk.ubform.customViews.UBSpinner
import com.lorrovia.sdk.ubform.sdk.field.contract.PickerContract
import com.lorrovia.sdk.ubform.sdk.field.presenter.PickerPresenter
import com.lorrovia.sdk.ubform.sdk.field.view.common.ElementBorderBackgroundCreator
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldView
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme

class PickerView(context: Context, field: PickerPresenter) : FieldView<PickerPresenter>(context, field), PickerContract.View, ElementBorderBackgroundCreator {

    /**
     * The presenter's preselected value is shown as the hint until restoreSelectedValue or a user
     * choice puts text in the spinner.
     */
    private val spinner by lazy {

        val ren = context.resources
        UBSpinner(context, fieldPresenter).apply {
            val ubSpinnerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val padding = ren.getDimensionPixelOffset(R.dimen.ub_element_picker_padding)
            setPadding(padding, padding, padding, padding)
            layoutParams = ubSpinnerParams
            hint = fieldPresenter.preselectedValue
            background = createElementBorderBackground(theme, context)
            dropDownVerticalOffset = ren.getDimensionPixelOffset(R.dimen.ub_element_picker_dropdown_offset)
            typeface = theme.typefaceRegular
            setDropDownBackgroundDrawable(ColorDrawable(theme.colors.card))
            setTextColor(theme.colors.text)
            setHintTextColor(theme.colors.hint)
            // Reading dataAdapter here builds items first and then the adapter, both on first
            // access.
            adapter = dataAdapter
        }
    }

    private val dataAdapter: UBAdapter by lazy {
        UBAdapter(theme, items)
    }

    private val items: List<String> by lazy {
        // Position 0 holds the presenter's empty value, so option i sits at adapter position i +
        // 1; for example, options A and B give [empty, A, B].
        listOf(fieldPresenter.emptyValue) + fieldPresenter.options.map { it.title }
    }

    override fun buildSpecialisedView() {
        rootView.addView(spinner)
        restoreSelectedValue()
    }

    /**
     * An index of -1 means nothing is selected and the hint stays visible; any other index is an
     * index in options, shifted by one to give its adapter position.
     */
    private fun restoreSelectedValue() {
        val index = fieldPresenter.indexFromSelectedValue
        if (index != -1) {
            // For example, index 1 maps to adapter position 2, which holds the second option's
            // title. Only the displayed text is set here.
            spinner.setText(spinner.adapter.getItem(index + 1).toString())
        }
    }

    override fun refreshView() {
        // override to prevent superclass behaviour
    }

    /**
     * Build spinner dropdown item view.
     */
    private class UBAdapter(private val theme: UbInternalTheme, private val data: List<String>) : BaseAdapter(), Filterable {
        private val ubFilter = UBFilter()

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Any {
            return data[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * When convertView is null, a new row is inflated and its holder is stored in the tag.
         * Otherwise the holder is read back from the recycled row's tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val returnView: View
            val viewHolder: ViewHolder

            if (convertView == null) {
                returnView = LayoutInflater.from(parent.context).inflate(R.layout.ub_picker_dropdown, parent, false)
                viewHolder = ViewHolder()
                viewHolder.title = returnView.findViewById(R.id.ub_picker_dropdown_element)
                returnView.tag = viewHolder
            } else {
                returnView = convertView
                viewHolder = convertView.tag as ViewHolder
            }
            // Styling is applied again on every call, so a recycled row looks the same as a
            // freshly inflated one.
            viewHolder.title.typeface = theme.typefaceRegular
            viewHolder.title.textSize = theme.fonts.textSize
            viewHolder.title.setTextColor(theme.colors.text)
            viewHolder.title.text = data[position]

            return returnView
        }

        override fun getFilter(): Filter {
            return ubFilter
        }

        private class ViewHolder {
            /**
             * Assigned right after inflation in getView, before any read.
             */
            lateinit var title: TextView
        }

        private class UBFilter : Filter() {
            /**
             * Returns empty results, and publishResults does nothing, so filtering leaves the
             * adapter's data and count unchanged.
             */
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                return Filter.FilterResults()
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {

            }
        }
    }
}
