/*
 * Supplies themed text rows for a dropdown picker, with each row showing one entry in the theme's
 * typeface, font size and text color. New rows are inflated once and keep a holder in their tag,
 * so reused rows skip the view lookup. The same filter object is returned on every request.
 */
package app.classpath

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.theme.InternalTheme
import com.telrorix.app.jobs.R

internal class PickerAdapter(private val theme: InternalTheme, data: List<CharSequence>) :
    BaseAdapter(), Filterable {

    private val items = data
    private val filter = PickerFilter()

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItem(position: Int): CharSequence? {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Styling is applied again on every call, not only when a row is inflated, because a recycled
     * row may have come from any position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        var view = convertView

        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.ub_picker_dropdown, parent,
                    false)
            holder = ViewHolder()
            holder.title = view.findViewById<View>(R.id.ub_picker_dropdown_element) as TextView
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        holder.title.typeface = theme.typeface
        holder.title.textSize = theme.fonts.size
        holder.title.setTextColor(theme.colors.text)
        holder.title.text = items[position]

        return view
    }

    private class ViewHolder {
        lateinit var title: TextView
    }
}
