/*
 * Shows the id and title of a job search result read from a Parcelable extra on the launching
 * intent. The two newIntent builders differ in how they target: one names this class explicitly,
 * and the other sets only ACTION_JOB_DETAIL, so whichever activity is registered for that action
 * receives it.
 */
package com.melraro.search.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melraro.search.JobSearchResult
import com.melraro.search.R

open class JobDetailActivity : AppCompatActivity(R.layout.activity_job_detail) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val jobSearchResult = getJobSearchResult(intent)

		// When the extra is missing, both text views are left unset.
		jobSearchResult?.let {
			findViewById<TextView>(R.id.id_text).text = it.id
			findViewById<TextView>(R.id.title_text).text = it.title
		}
	}

	companion object {
		@JvmField val EXTRA_JOB_SEARCH_RESULT = "com.melraro.search.job_search_result"
		@JvmField val ACTION_JOB_DETAIL = "com.melraro.search.ACTION_JOB_DETAIL"

		@JvmStatic
		fun getJobSearchResult(intent: Intent) : JobSearchResult? {
			return intent.getParcelableExtra(EXTRA_JOB_SEARCH_RESULT)
		}

		@JvmStatic
		fun newIntent(context: Context, searchResult: JobSearchResult) : Intent {
			return Intent(context, JobDetailActivity::class.java).apply { putExtra(EXTRA_JOB_SEARCH_RESULT, searchResult) }
		}

		@JvmStatic
		fun newIntent(searchResult: JobSearchResult) : Intent {
			return Intent(ACTION_JOB_DETAIL).apply { putExtra(EXTRA_JOB_SEARCH_RESULT, searchResult) }
		}
	}
}
