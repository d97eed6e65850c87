/*
 * Hosts the job alerts fragment in its container. newIntent builds the plain intent that starts
 * the screen with no extras.
 */
package com.telrorix.app.jobs.activities.jobalerts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telrorix.app.jobAlerts.ui.JobAlertsFragment
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.ActivityJobAlertsBinding

/**
 * The bottom tab's job alerts screen: hosts [JobAlertsFragment].
 */
class JobAlertsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJobAlertsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Skipped on recreation, when the fragment manager restores the existing alerts fragment.
        // Adding a new one would replace the restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, JobAlertsFragment.newInstance())
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, JobAlertsActivity::class.java)
    }
}
