package com.telrorix.app.candidateProfile.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telrorix.app.jobs.R

/** What a visible profile is and what it needs (the profile screen's visibility card); the close button finishes it. */
class ProfileVisilibilityDetailsActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_visibility_details)
        findViewById<View>(R.id.profile_visibility_details_close).setOnClickListener { finish() }
    }
}
