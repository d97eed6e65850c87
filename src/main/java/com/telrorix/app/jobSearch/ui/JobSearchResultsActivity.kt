/*
 * Opens the job search results screen. newIntent packs an optional search request into the intent.
 * onCreate gives the whole extras bundle to a new results fragment in the fragment container.
 */
package com.telrorix.app.jobSearch.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.ActivityJobSearchResultsBinding

/**
 * Hosts [JobSearchResultsFragment]; the intent's extras become the fragment's arguments, so a
 * "jobSearchRequest" extra is the search that is shown.
 */
class JobSearchResultsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJobSearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and replacing it would drop that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, JobSearchResultsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, jobSearchRequest: JobSearchRequest? = null): Intent {
            return Intent(context, JobSearchResultsActivity::class.java).apply {
                // With a null request no extra is put, so the fragment's arguments carry no
                // search.
                jobSearchRequest?.let { putExtra("jobSearchRequest", it as Parcelable) }
            }
        }
    }
}
