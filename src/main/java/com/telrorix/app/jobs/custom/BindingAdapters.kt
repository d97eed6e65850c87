/*
 * Data binding adapters let layout XML set enabled state, HTML or string-resource text, images,
 * visibility and list contents, and hook focus, text, end-icon and page-change events. The binding
 * library picks each static method by the attribute names in its annotation and by the target view
 * type. So "enabled" resolves to the ChipGroup or SeekBar version depending on the view.
 */
package com.telrorix.app.jobs.custom

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

@Suppress("unused")
object BindingAdapters {
	@JvmStatic
	@BindingAdapter("enabled")
	fun setEnabled(chipGroup: ChipGroup, enabled: Boolean) {
		// Sets the flag on every child currently in the group; children added after this call keep
		// their own state.
		chipGroup.children.forEach { it.isEnabled = enabled }
	}

	@JvmStatic
	@BindingAdapter("enabled")
	fun setEnabled(seekBar: SeekBar, enabled: Boolean) {
		seekBar.isEnabled = enabled
	}

	@JvmStatic
	@BindingAdapter("html")
	fun setHtml(textView: TextView, html: String?) {
		// Null or blank input returns before touching the view, so the TextView keeps whatever
		// text it already had.
		if (html == null || html.isBlank())
			return

		val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
		// trim() strips leading and trailing whitespace from the parsed result, such as line
		// breaks left after block tags.
		textView.text = spanned.trim()
	}

	@JvmStatic
	@BindingAdapter("text")
	fun setText(textView: TextView, @StringRes stringId: Int?) {
		// A null id leaves the current text unchanged; a non-null id is resolved as a string
		// resource.
		stringId?.let(textView::setText)
	}

	@JvmStatic
	@BindingAdapter("src")
	fun setSrc(imageView: ImageView, @DrawableRes drawableId: Int) {
		imageView.setImageResource(drawableId)
	}

	@JvmStatic
	@BindingAdapter("endIconOnClick")
	fun setEndIconOnClickListener(layout: TextInputLayout, listener: View.OnClickListener) {
		// The bound listener receives the TextInputLayout itself as the clicked view, not the icon
		// view.
		layout.setEndIconOnClickListener { listener.onClick(layout) }
	}

	@JvmStatic
	@BindingAdapter("onFocusLost")
	fun setFocusLostListener(view: View, listener: () -> Unit) {
		// Replaces any focus listener already on the view; only the change to unfocused calls the
		// lambda.
		view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			if (!hasFocus)
				listener()
		}
	}

	@JvmStatic
	@BindingAdapter("onTextChanged")
	fun addTextChangedListener(textView: AutoCompleteTextView, listener: TextViewBindingAdapter.OnTextChanged) {
		textView.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Text replaced by picking a dropdown suggestion is filtered out, so the listener
				// only sees other edits such as typing.
				if (!textView.isPerformingCompletion)
					listener.onTextChanged(s, start, before, count)
			}

			override fun afterTextChanged(s: Editable?) {}
		})
	}

	@JvmStatic
	@BindingAdapter("items")
	fun setItems(listView: ListView, items: List<Any>) {
		// toList() copies the items, so the adapter's contents are fixed at bind time even if the
		// caller's list changes later.
		listView.adapter = ArrayAdapter(
			listView.context,
			android.R.layout.simple_list_item_multiple_choice,
			items.toList()
		)
	}

	@JvmStatic
	@BindingAdapter("items", "checkedItems")
	fun setCheckedItems(listView: ListView, items: List<Any>, checkedItems: List<Any>) {
		// Installs a fresh adapter first, so the check positions below index into the same items.
		setItems(listView, items)

		// The item at each index is checked when checkedItems holds an equal element. For example,
		// items [a, b, c] with checked [c] checks only position 2.
		items.forEachIndexed { index, year ->
			listView.setItemChecked(index, checkedItems.contains(year))
		}
	}

	@JvmStatic
	@BindingAdapter("onPageChanged")
	fun addPageChangedListener(viewPager: ViewPager, listener: OnPageChanged) {
		viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageSelected(position: Int) {
				// Reports only page selection, not scroll progress or scroll-state changes.
				listener.onPageChanged(position)
			}
		})
	}

	@JvmStatic
	@BindingAdapter("visible")
	fun setVisible(view: View, visible: Boolean) {
		// false collapses the view (GONE) instead of hiding it in place.
		view.visibility = if (visible) View.VISIBLE else View.GONE
	}

	@JvmStatic
	@BindingAdapter("invisible")
	fun setInvisible(view: View, invisible: Boolean) {
		// true hides the view but keeps its layout space, unlike gone.
		view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
	}

	@JvmStatic
	@BindingAdapter("gone")
	fun setGone(view: View, gone: Boolean) {
		view.visibility = if (gone) View.GONE else View.VISIBLE
	}

	/**
	 * A single-method interface, so a lambda from a binding expression can serve as the
	 * onPageChanged listener.
	 */
	fun interface OnPageChanged {
		fun onPageChanged(position: Int)
	}
}
