/*
 * A base activity that uses the coordinator layout by default and, after the superclass onCreate
 * runs, installs the job_search_tb toolbar as its action bar.
 */
package com.telrorix.app.jobs.custom

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.telrorix.app.jobs.R

abstract class JobSearchCoordinatorActivity(
	@LayoutRes layoutResId: Int = R.layout.activity_coordinator
) : SingleFragmentActivity(layoutResId) {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		with(findViewById<Toolbar>(R.id.job_search_tb)) {
			setSupportActionBar(this)
		}
	}
}
