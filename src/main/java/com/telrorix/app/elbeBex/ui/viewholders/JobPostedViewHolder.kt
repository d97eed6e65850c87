/*
 * Fills one job row from a JobPosted. bind stores the item, writes the texts, starts the logo
 * load, then shows or removes views depending on which fields are present. The stored item is also
 * read by the click listener set once in init, so a recycled holder reports the id of the item it
 * last bound. The logo is fetched with Picasso, and the first-letter text is the fallback when
 * there is no URL or the load fails.
 */
package com.telrorix.app.elbeBex.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.extensions.remove
import com.telrorix.app.extensions.show
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.ItemJobPostedBinding
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.getRelativeTimeSpan
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class JobPostedViewHolder(
	private val binding: ItemJobPostedBinding,
	private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

	private var jobPosted: JobPosted? = null

	fun bind(jobPosted: JobPosted) {
		this.jobPosted = jobPosted
		setJobPostedData()
		showAvailableData()
	}

	init {
		binding.root.setOnClickListener {
			// Nothing is sent when no item has been bound yet or the id is null.
			this.jobPosted?.id?.let { id ->
				onClick.invoke(id)
			}
		}
	}


	private fun setJobPostedData() {
		binding.titleText.text = jobPosted?.title
		binding.logoText.text = jobPosted?.jobCompanyNameFirstLetter
		binding.postedDateText.text = getFormattedDate()
		binding.companyText.text = getCompanyName()
		binding.locationText.text = getJobLocation()
		setCompanyLogoImage()
	}


	private fun showAvailableData() {
		if (jobPosted?.postedDate.isNullOrBlank().not()) {
			binding.postedDateText.show()
		} else {
			binding.postedDateText.remove()
		}
		if (jobPosted?.easyApply == true) {
			binding.easyApplyText.show()
		} else {
			binding.easyApplyText.remove()
		}
		// A remote job keeps the location row visible even with no display name, because
		// getJobLocation then yields the remote label.
		if (jobPosted?.jobLocation?.displayName.isNullOrBlank().not()
			|| jobPosted?.isRemote == true
		) {
			binding.locationText.show()
		} else {
			binding.locationText.remove()
		}
	}

	private fun getFormattedDate(): String {
		return getRelativeTimeSpan(jobPosted?.postedDate) ?: ""
	}

	private fun getCompanyName(): String {
		if (jobPosted?.companyName.isNullOrBlank()) {
			return binding.root.context.getString(R.string.non_disclosed)
		}
		return jobPosted?.companyName ?: ""
	}


	private fun getJobLocation(): String {
		val isJobLocationEmpty = jobPosted?.jobLocation?.displayName.isNullOrBlank()

		// A blank name with isRemote true gives the remote label, and a name with isRemote false
		// gives the name alone. Every other case falls to the combined string, for example a name
		// with remote true or isRemote null. That string gets a null argument when the name is
		// missing.
		return when {
			isJobLocationEmpty && jobPosted?.isRemote == true -> {
				binding.root.context.getString(R.string.remote)
			}
			!isJobLocationEmpty && jobPosted?.isRemote == false -> {
				jobPosted?.jobLocation?.displayName ?: ""
			}
			else -> {
				binding.locationText.context.getString(
					R.string.location_or_remote,
					jobPosted?.jobLocation?.displayName
				)
			}
		}
	}

	private fun setCompanyLogoImage() {
		// A null URL sends no request; any pending load is cancelled and the letter is shown instead.
		jobPosted?.companyLogoUrlFormatted?.let { url ->
			loadCompanyLogo(url = url)
		} ?: run {
			Picasso.get().cancelRequest(binding.logoImage)
			binding.logoImage.setImageDrawable(null)
			binding.logoImage.remove()
			binding.logoText.show()
		}
	}

	private fun loadCompanyLogo(url: String) {
		Picasso.get().load(url).into(binding.logoImage, object : Callback {
			override fun onSuccess() {
				binding.logoImage.show()
			}

			override fun onError(e: Exception?) {
				binding.logoText.show()
				binding.logoImage.remove()
			}
		})
	}

}
