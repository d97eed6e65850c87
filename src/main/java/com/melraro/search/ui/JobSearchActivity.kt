/*
 * Collects job search criteria in a JobSearchViewModel shown by JobSearchFragment, and starts the
 * results screen from the submit menu item. An optional JobSearchRequest passed in the intent
 * fills the view model once, on first creation. submitSearch builds the request from the view
 * model and reports the radius to analytics only when it was changed.
 */
package com.melraro.search.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.melraro.common.ui.CoordinatorActivity
import com.melraro.search.JobSearchRequest
import com.melraro.search.R

open class JobSearchActivity(@LayoutRes resId: Int = R.layout.activity_coordinator) : CoordinatorActivity(resId) {

	/**
	 * The view model comes from a factory that is given this activity as its Context.
	 */
	private val _viewModel: JobSearchViewModel by viewModels(factoryProducer = { JobSearchViewModelFactory(this@JobSearchActivity as Context) })

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// When the activity is recreated, the intent's request is not applied again, so the view
		// model keeps its current values.
		if (savedInstanceState == null) {
			setupViewModel(getJobSearchRequest(intent))
		}
	}

	override fun createFragment(): JobSearchFragment = JobSearchFragment.newInstance()

	private fun setupViewModel(searchRequest: JobSearchRequest?) {
		// With no request, the view model keeps whatever values the factory gave it.
		if (searchRequest != null) {
			_viewModel.keyword.set(searchRequest.keyword)
			_viewModel.locationKeyword.set(searchRequest.locationKeyword)
			_viewModel.currentLatitude.set(searchRequest.latitude)
			_viewModel.currentLongitude.set(searchRequest.longitude)
			_viewModel.radius.set(searchRequest.radius)
			_viewModel.radiusUnit.set(searchRequest.radiusUnit)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu) : Boolean {
		menuInflater.inflate(R.menu.menu_job_search, menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem) : Boolean {
		when (item.itemId) {
			R.id.submit_menuItem -> {
				submitSearch()
				return true
			}
		}

		// Any other menu item goes to the superclass.
		return super.onOptionsItemSelected(item)
	}

	protected open fun submitSearch() {
		val request = _viewModel.jobSearchRequest

		// The radius is tracked only when hasModifiedRadius is true, so an untouched default is
		// never reported.
		if (_viewModel.hasModifiedRadius) {
			AnalyticsHelper.trackJobSearchRadius(request.radius, request.radiusUnit)
		}

		startActivity(JobSearchResultsActivity.newIntent(request))
	}

	companion object {
		@JvmField val EXTRA_JOB_SEARCH_REQUEST = "com.melraro.search.job_search_request"

		@JvmStatic
		fun getJobSearchRequest(intent: Intent) : JobSearchRequest? {
			return intent.getParcelableExtra(EXTRA_JOB_SEARCH_REQUEST)
		}

		@JvmStatic
		@JvmOverloads
		fun newIntent(context: Context, searchRequest: JobSearchRequest? = null) : Intent {
			return Intent(context, JobSearchActivity::class.java).apply { putExtra(EXTRA_JOB_SEARCH_REQUEST, searchRequest) }
		}
	}
}
